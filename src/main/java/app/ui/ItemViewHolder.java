/*
 * Row holder for MultiTypeAdapter. It looks up two TextViews, styles the first with a colour and a
 * rounded background, and makes the whole row clickable through a listener built from this holder.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.util.ViewUtils;

/**
 * A ViewHolder that manages two TextViews.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
	public final MultiTypeAdapter adapter;
	public final TextView firstText;
	public final TextView secondText;

	public ItemViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
		super(view);
		this.adapter = multiTypeAdapter;
		this.firstText = (TextView) view.findViewById(2131296831);
		this.secondText = (TextView) view.findViewById(2131297492);
		// The adapter's data field is cast to Context, so it must hold one when the holder is
		// built. The rounded background uses colour -1 and radius 28.
		this.firstText.setTextColor(ContextCompat.getColor((Context) multiTypeAdapter.data, 2131100022));
		this.firstText.setBackground(ViewUtils.createRoundedDrawable((Context) multiTypeAdapter.data, -1, 28.0f));
		view.setOnClickListener(new ActionClickListener3(this, 20));
	}
}
