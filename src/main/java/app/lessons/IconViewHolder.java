package app.lessons;

import D1.DialogLayoutBinding;

import S0.BaseViewHolder;

import android.view.View;

/**
 * The binding field is left unset by the constructor.
 */
public final class IconViewHolder extends BaseViewHolder {
    public DialogLayoutBinding iconView;

    public IconViewHolder(View view) {
        super(view);
    }
}
