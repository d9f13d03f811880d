package app.ui;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * A view holder with two text views.
 */
public final class TextRowHolder extends BaseViewHolder {
	/**
	 * The constructor sets neither field; both stay null until assigned.
	 */
	public TextView firstText;
	public TextView secondText;

	public TextRowHolder(View view) {
		super(view);
	}
}
