package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder with two text views.
 */
public final class TextRowHolder extends RecyclerView.ViewHolder {
	/**
	 * The constructor sets neither field; both stay null until assigned.
	 */
	public TextView firstText;
	public TextView secondText;

	public TextRowHolder(View view) {
		super(view);
	}
}
