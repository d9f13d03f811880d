/*
 * Holds the views of the reminders and text-size screen: a root DrawerLayout with a content
 * layout, two parallel reminder rows each made of a switch, hour, minute and AM/PM texts in nested
 * layouts, a seek bar for text size with its label and preview, and a toolbar. The binding only
 * stores what its public constructor receives; no inflation or lookup happens here, and no field
 * is checked for null.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Binding for layout alarm_fragment (AlarmFragment): the two reminder rows (switch, hour, minute,
 * AM/PM), the reading text size slider with its preview, and the toolbar.
 */
public final class AlarmFragmentBinding implements androidx.viewbinding.ViewBinding {
    public final DrawerLayout root;
    /**
     * The row fields come in pairs, one ending in 1 and one in 2, for the two reminder rows.
     */
    public final TextView hourText1;
    public final TextView hourText2;
    public final TextView minuteText1;
    public final TextView minuteText2;
    public final ConstraintLayout contentLayout;
    public final TextView seekBarText;
    public final TextView textSizePreview;
    public final LinearLayout timeLayout1;
    public final LinearLayout timeLayout2;
    public final MaterialSwitch alarmSwitch1;
    public final MaterialSwitch alarmSwitch2;
    public final AppCompatSeekBar textSizeSeekBar;
    public final LinearLayout sessionRow1;
    public final LinearLayout sessionRow2;
    public final RelativeLayout timeContainer1;
    public final RelativeLayout timeContainer2;
    public final TextView amPmText1;
    public final TextView amPmText2;
    public final Toolbar toolbar;

    /**
     * Arguments are positional and many share a type, so swapping, say, hourText1 and minuteText1
     * still compiles but wires the wrong views; callers must keep this order.
     */
    public AlarmFragmentBinding(DrawerLayout root, TextView hourText1, TextView hourText2, TextView minuteText1, TextView minuteText2, ConstraintLayout contentLayout, TextView seekBarText, TextView textSizePreview, LinearLayout timeLayout1, LinearLayout timeLayout2, MaterialSwitch alarmSwitch1, MaterialSwitch alarmSwitch2, AppCompatSeekBar textSizeSeekBar, LinearLayout sessionRow1, LinearLayout sessionRow2, RelativeLayout timeContainer1, RelativeLayout timeContainer2, TextView amPmText1, TextView amPmText2, Toolbar toolbar) {
        this.root = root;
        this.hourText1 = hourText1;
        this.hourText2 = hourText2;
        this.minuteText1 = minuteText1;
        this.minuteText2 = minuteText2;
        this.contentLayout = contentLayout;
        this.seekBarText = seekBarText;
        this.textSizePreview = textSizePreview;
        this.timeLayout1 = timeLayout1;
        this.timeLayout2 = timeLayout2;
        this.alarmSwitch1 = alarmSwitch1;
        this.alarmSwitch2 = alarmSwitch2;
        this.textSizeSeekBar = textSizeSeekBar;
        this.sessionRow1 = sessionRow1;
        this.sessionRow2 = sessionRow2;
        this.timeContainer1 = timeContainer1;
        this.timeContainer2 = timeContainer2;
        this.amPmText1 = amPmText1;
        this.amPmText2 = amPmText2;
        this.toolbar = toolbar;
    }

    /**
     * Returns the DrawerLayout, the outermost view.
     */
    @Override
    public DrawerLayout getRoot() {
        return root;
    }
}
