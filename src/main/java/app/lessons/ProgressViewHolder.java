package app.lessons;

import S0.BaseViewHolder;

import u1.ProgressIndicator;

import android.view.View;

/**
 * The progress indicator field is left unset by the constructor.
 */
public final class ProgressViewHolder extends BaseViewHolder {
    public ProgressIndicator progressView;

    public ProgressViewHolder(View view) {
        super(view);
    }
}
