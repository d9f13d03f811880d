/*
 * Turns a seek bar position into a text-size scale shown live on the preview, and saves the last
 * values to AlarmFragment.prefs when the user lets go.
 */
package app.ui;

import android.widget.SeekBar;

import java.util.Locale;

public final class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AlarmFragment owner;
    public float textSize;
    public int progress;
    public String label;

    public TextSizeSeekListener(AlarmFragment owner) {
        this.owner = owner;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // Locale.ENGLISH keeps ASCII digits on any device, so a progress of 50 gives "50 %".
        String progressString = String.format(Locale.ENGLISH, "%d %%", progress);
        label = progressString;
        owner.binding.seekBarText.setText(progressString);
        this.progress = progress;
        // Each 100 of progress adds 0.2 to the scale. A progress of 50 gives 0.1, so the preview
        // is drawn at 1.1 times its size.
        textSize = (progress / 100F) * 0.2F;
        owner.binding.textSizePreview.setScaleX(1F + textSize);
        owner.binding.textSizePreview.setScaleY(1F + textSize);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Saves the values left by the last onProgressChanged. If none has run on this listener, they
     * are 0, 0 and null.
     */
    public void onStopTrackingTouch(SeekBar seekBar) {
        AlarmFragment.prefs.edit()
                .putInt("seekBarProgress", progress)
                .putFloat("textSize", textSize)
                .putString("seekBarText", label).apply();
    }
}
