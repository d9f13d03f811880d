package app.lesson.ui3;

import S0.X_2;

import android.view.View;
import android.widget.TextView;

public final class CommentHeaderHolder extends X_2 {
    /**
     * Not set by the constructor; whoever creates the holder assigns it.
     */
    public TextView textView;

    public CommentHeaderHolder(View view) {
        super(view);
    }
}
