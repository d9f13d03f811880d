/*
 * Clickable text span that opens a verse dialog through BibleUtils.openVerseDialog when tapped. It
 * passes the stored verse code, position and colors with a final 0, and uses the activity taken
 * from the clicked view's context.
 */
package app.bible.ui;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import androidx.appcompat.app.AppCompatActivity;
import app.bible.BibleUtils;

final public class VerseSpan extends ClickableSpan {

    public final String verseCode;
    public final int position;
    public final int[] colors;

    public VerseSpan(String verseCode, int position, int[] colors) {
        super();
        this.verseCode = verseCode;
        this.position = position;
        this.colors = colors;
    }

    @Override
    public final void onClick(@NonNull View view) {

        // The cast assumes the view belongs to a AppCompatActivity. Any other context throws
        // ClassCastException.
        AppCompatActivity context = (AppCompatActivity) view.getContext();

        BibleUtils.openVerseDialog(context, verseCode, position, colors, 0);
    }
}
