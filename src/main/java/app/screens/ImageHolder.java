package app.screens;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.MultiTypeAdapter;

import databinding.BigPic2Binding;

/**
 * Row of the picture grid, holding the binding of layout big_pic_2.
 */
public final class ImageHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final BigPic2Binding binding;

    public ImageHolder(MultiTypeAdapter adapter, BigPic2Binding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
