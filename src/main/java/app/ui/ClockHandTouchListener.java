/*
 * Turns a touch on a clock-face view into a hand rotation snapped to 30-degree steps. Touch-down
 * loads the last saved angle for the hand type and the session named by
 * AlarmFragment.alarmSessionKey, and records the view's size and screen position. Move and up
 * events convert the raw position into view coordinates, computeHandleRotation maps it to a
 * clockwise angle from twelve o'clock, and evaluateAngleForAnimation snaps and animates it,
 * keeping currentRotation as the state between events. After a lift with angleListener set,
 * TaskRunnable kind 4 is posted 400 ms later. A down must precede move or up, since viewRect is
 * set there.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.click.TaskRunnable;

import java.util.Objects;


public final class ClockHandTouchListener implements View.OnTouchListener {
    /**
     * Read on touch-down only, for the saved hour or minute angle.
     */
    public final SharedPreferences prefs;
    /**
     * Touch-down point in view coordinates; used only for the ratio logged during moves.
     */
    public float initialX, initialY;
    public int width;
    public int height;
    /**
     * 111 selects the hour angle keys; any other value selects the minute keys.
     */
    public final int handType;
    /**
     * Set from the saved angle on touch-down, then by evaluateAngleForAnimation to a multiple of
     * 30 between 0 and 360, where 0 and 360 are both twelve o'clock.
     */
    public float currentRotation;
    /**
     * Last action seen; on lift, a value of ACTION_DOWN means a tap with no move in between.
     */
    public int touchState;
    public Rect viewRect;
    public AngleListener angleListener;

    /**
     * The activity is only null-checked, not kept; rotation stays 0 until a touch-down loads the
     * saved angle.
     */
    public ClockHandTouchListener(SharedPreferences prefs, int handType, FragmentActivity fragmentManager) {
        Objects.requireNonNull(fragmentManager);
        currentRotation = 0;
        this.prefs = prefs;
        this.handType = handType;
    }

    /**
     * Takes the view centre as pivot and measures clockwise from the top. Points on the centre
     * lines get 0, 90, 180 or 270; others use atan of the offset ratio in their quarter. In a 200
     * by 200 view, (150, 50) is quarter 11 with ratio (100-50)/(150-100)=1, atan gives 45, and
     * 90-45=45 degrees.
     */
    public float computeHandleRotation(float rawX, float rawY) {
        float rotateAngle = 0;
        if (rawX == width * 0.5 && rawY >= 0 && rawY <= height * 0.5) {
            rotateAngle = 0;
        } else if ((rawX >= width * 0.5 && rawX <= width) && rawY == height * 0.5) {
            rotateAngle = 90;
        } else if (rawX == width * 0.5 && rawY >= width * 0.5 && rawY <= height) {
            rotateAngle = 180;
        } else if (rawX >= 0 && rawX <= width * 0.5 && rawY == height * 0.5) {
            rotateAngle = 270;
        } else {
            if (getQuadrant(rawX, rawY) == 11) {/*x > width / 2 && y < height /2*/
                //Get negative ratio
                float negRatio = (height * 0.5f - rawY) / (rawX - width * 0.5f);
                double angle2 = Math.atan(negRatio);
                angle2 = Math.toDegrees(angle2);
                angle2 = 90 - angle2;
                rotateAngle = (float) angle2;
                Log.d("tag", "computeHandleRotation: computed angle FIRST_QUARTER == " + rotateAngle);

            } else if (getQuadrant(rawX, rawY) == 22) {//x > width / 2 && y > height / 2
                //Get positive ratio
                float posRatio = (rawY - height * 0.5f) / (rawX - width * 0.5f);
                // In a 200 by 200 view, (150, 150) gives ratio 1, atan 45, so 90+45=135.
                double angle2 = Math.atan(posRatio);
                angle2 = Math.toDegrees(angle2);
                angle2 = 90 + angle2;
                rotateAngle = (float) angle2;
                Log.d("tag", "computeHandleRotation: computed angle SECOND_QUARTER == " + rotateAngle);

            } else if (getQuadrant(rawX, rawY) == 33) {//x < width /2 && y > height/2.
                //Get negative ratio
                float negRatio = (rawY - height *0.5f) / (width *0.5f - rawX);
                // (50, 150) gives ratio 1, so 90-45=45, plus 180 is 225.
                double angle2 = Math.atan(negRatio);
                angle2 = Math.toDegrees(angle2);
                angle2 = 90 - angle2;
                rotateAngle = 180 + (float) angle2;
                Log.d("tag", "computeHandleRotation: computed angle THIRD_QUARTER == " + rotateAngle);

            } else {//x<width /2 && y < height /2
                //Get positive ratio
                float posRatio = (height * 0.5f - rawY) / (width *0.5f - rawX);
                // (50, 50) gives ratio 1, so 270+45=315.
                double angle2 = Math.atan(posRatio);
                angle2 = Math.toDegrees(angle2);
                angle2 = 270 + angle2;
                rotateAngle = (float) angle2;
                Log.d("tag", "computeHandleRotation: computed angle FOURTH_QUARTER == " + rotateAngle);
            }
        }
        return rotateAngle;
    }

    /**
     * Static and independent of currentRotation: animates from whatever rotation the view shows
     * now to the target over 300 ms, easing in and out.
     */
    public static void animateRotation(View view, float rotateAngle) {
        float angleCurrent = view.getRotation();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.ROTATION, angleCurrent, rotateAngle);
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        objectAnimator.setInterpolator(interpolator);
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    /**
     * Snaps to the nearest multiple of 30, each step taking the 30 degrees around it: 44 becomes
     * 30 and 46 becomes 60, anything above 345 becomes 360, and exactly 15 matches no branch and
     * stays 0.
     */
    public void evaluateAngleForAnimation(View view, float angle) {
        float rotateAngle = 0;
        if (angle < 15) {
            rotateAngle = 0;
        } else if (angle > 15 && angle <= 45) {
            rotateAngle = 30;
        } else if (angle > 45 && angle <= 75) {
            rotateAngle = 60;
        } else if (angle > 75 && angle <= 105) {
            rotateAngle = 90;
        } else if (angle > 105 && angle <= 135) {
            rotateAngle = 120;
        } else if (angle > 135 && angle <= 165) {
            rotateAngle = 150;
        } else if (angle > 165 && angle <= 195) {
            rotateAngle = 180;
        } else if (angle > 195 && angle <= 225) {
            rotateAngle = 210;
        } else if (angle > 225 && angle <= 255) {
            rotateAngle = 240;
        } else if (angle > 255 && angle <= 285) {
            rotateAngle = 270;
        } else if (angle > 285 && angle <= 315) {
            rotateAngle = 300;
        } else if (angle > 315 && angle <= 345) {
            rotateAngle = 330;
        } else if(angle > 345){
            rotateAngle = 360;
        }

        Log.d("tag", "evaluateAngleForAnimation: currentRotation == " + currentRotation);
        Log.d("tag", "evaluateAngleForAnimation: rotateAngle == " + rotateAngle);
        // Only a change of snapped step animates, so moves within one step do nothing.
        if (currentRotation != rotateAngle) {
            Log.d("tag", "evaluateAngleForAnimation: currentRotation1 == " + currentRotation);
            Log.d("tag", "evaluateAngleForAnimation: rotateAngle1 == " + rotateAngle);
            // Handles crossings of twelve o'clock so the hand moves one short step instead of
            // sweeping round: 0 and 360 are the same spot and need nothing; from 360 to 30 the
            // view is reset to 0 first, and from 0 to 330 it is set to 360 first.
            if ((currentRotation == 0 && rotateAngle == 360 ) || (currentRotation == 360 && rotateAngle == 0)) {
                //Do nothing
            }  else if(currentRotation == 360 && rotateAngle == 30){
                view.setRotation(0);
                animateRotation(view, rotateAngle);
                currentRotation = rotateAngle;
            } else if(currentRotation == 0 && rotateAngle == 330){
                view.setRotation(360);
                animateRotation(view, rotateAngle);
                currentRotation = rotateAngle;
            } else if(currentRotation == 30 && rotateAngle == 360){
                animateRotation(view, 0);
                currentRotation = 0;
            } else if(currentRotation == 330 && rotateAngle == 0){
                animateRotation(view, 360);
                currentRotation = 360;
            } else {
                animateRotation(view, rotateAngle);
                currentRotation = rotateAngle;
            }
        }
    }

    // 11, 22, 33 and 44: first to fourth quarter, clockwise from the top right
    public int getQuadrant(float x, float y) {
        // Points exactly on a centre line match none of the first three tests and return 44.
        if (x > width * 0.5f && y < height * 0.5f) {
            return 11;
        }
        if (x > width * 0.5f && y > height * 0.5f) {
            return 22;
        }
        if (x < width * 0.5f && y > height * 0.5f) {
            return 33;
        }
        return 44;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Stops parents from intercepting, so a scrolling container cannot take over the drag.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // A session key other than the two named leaves currentRotation unchanged; saved hour
            // angles default to 240 and minute angles to 0.
            if(handType == 111){
                if(AlarmFragment.alarmSessionKey.equalsIgnoreCase("alarmSession1")){
                    currentRotation = prefs.getFloat("hourAngle1", 240);
                } else if(AlarmFragment.alarmSessionKey.equalsIgnoreCase("alarmSession2")){
                    currentRotation = prefs.getFloat("hourAngle2", 240);
                }
            } else {
                if(AlarmFragment.alarmSessionKey.equalsIgnoreCase("alarmSession1")){
                    currentRotation = prefs.getFloat("minuteAngle1", 0);
                } else if(AlarmFragment.alarmSessionKey.equalsIgnoreCase("alarmSession2")){
                    currentRotation = prefs.getFloat("minuteAngle2", 0);
                }
            }
            touchState = MotionEvent.ACTION_DOWN;
            width = view.getWidth();
            height = view.getHeight();
            viewRect = new Rect();
            view.getGlobalVisibleRect(viewRect);
            // Raw screen position minus the view's visible top-left gives coordinates relative to
            // the view.
            initialX = event.getRawX() - viewRect.left;
            initialY = event.getRawY() - viewRect.top;
            Log.d("tag", "computeHandleRotation: width == " + width);
            Log.d("tag", "computeHandleRotation: height == " + height);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
            // A lift right after a down is a tap, so it snaps here; after a drag, the move events
            // have already snapped the hand.
            if (touchState == MotionEvent.ACTION_DOWN) {
                //Relate view and touch event to 'view' coordinate system.
                float xTouch = event.getRawX() - viewRect.left;
                float yTouch = event.getRawY() - viewRect.top;
                float rotateAngle = computeHandleRotation(xTouch, yTouch);
                evaluateAngleForAnimation(view, rotateAngle);
                // Called because onTouch consumes the events, so click listeners and accessibility
                // still see a click.
                view.performClick();
            }

            // The 400 ms delay is longer than the 300 ms rotation animation started on this lift.
            if(angleListener != null){
                Handler onClickDelayer = new Handler();
                onClickDelayer.postDelayed(new TaskRunnable(this, 4), 400);
                Log.d("tag", "onTouch: on Clock Changed is passed");
            }
            touchState = MotionEvent.ACTION_UP;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            float xTouch = event.getRawX() - viewRect.left;
            float yTouch = event.getRawY() - viewRect.top;
            float finalX = event.getRawX() - viewRect.left;
            float finalY = event.getRawY() - viewRect.top;
            // The ratio against the down point is only logged; the rotation below uses the current
            // point alone.
            float ratio = (initialY - finalY) / (initialX - finalX);
            Log.d("tag", "onTouch: ratio == " + ratio);
            Log.d("tag", "onTouch: abs.ratio == " + Math.abs(ratio));
            Log.d("tag", "onTouch: initialX == " + initialX);
            Log.d("tag", "onTouch: finalX == " + finalX);

            float rotateAngle = computeHandleRotation(xTouch, yTouch);
            evaluateAngleForAnimation(view, rotateAngle);
            Log.d("tag", "computeHandleRotation: rawX == " + event.getRawX());
            Log.d("tag", "computeHandleRotation: rawY == " + event.getRawY());
            Log.d("tag", "computeHandleRotation: getX == " + viewRect.left);
            Log.d("tag", "computeHandleRotation: getY == " + viewRect.top);
            Log.d("tag", "computeHandleRotation: xTouch == " + xTouch);
            Log.d("tag", "computeHandleRotation: yTouch == " + yTouch);
            touchState = MotionEvent.ACTION_MOVE;
        }
        // Consuming every event, including the down, keeps the move and up events coming to this
        // listener.
        return true;
    }
}
