/*
 * Turns a dial rotation angle into a two-digit hour label and passes both to the AM/PM picker
 * page. Each exact multiple of 30 from 30 to 330 maps to angle / 30, written as "01" to "11". Both
 * 0 and 360 map to "12".
 */
package com.myApp.mazala.kuakiroho;

import app.ui.AngleListener;

public final class TimePickerListener implements AngleListener {
    public final TimePicker.AmPmPageFragment picker;

    public TimePickerListener(TimePicker.AmPmPageFragment picker) {
        this.picker = picker;
    }

    @Override
    public final void onRotationChanged(float angle) {
        // Comparisons are exact float equality, so an angle such as 45 or 30.5 matches no branch
        // and no call is made.
        if (angle != 0 && angle != 360) {

            if (angle == 30) {
                picker.applyHourAngle("01", angle);
            }
            else if (angle == 60) {
                picker.applyHourAngle("02", angle);
            }
            else if (angle == 90) {
                picker.applyHourAngle("03", angle);
            }
            else if (angle == 120){
                picker.applyHourAngle("04", angle);
            }
            else if (angle == 150){
                picker.applyHourAngle("05", angle);
            }
            else if (angle == 180){
                picker.applyHourAngle("06", angle);
            }
            else if (angle == 210){
                picker.applyHourAngle("07", angle);
            }
            else if (angle == 240){
                picker.applyHourAngle("08", angle);
            }
            else if (angle == 270){
                picker.applyHourAngle("09", angle);
            }
            else if (angle == 300){
                picker.applyHourAngle("10", angle);
            }
            else if (angle == 330){
                picker.applyHourAngle("11", angle);
            }
        }
        else{
                // 360 is reported as 0.0, so 12 o'clock always reaches the picker with the same
                // angle.
                picker.applyHourAngle("12", 0.0f);
        }
    }
}
