/*
 * Bottom sheet behavior that can refuse to intercept touches, either entirely through
 * touchDisabled or only in a region at the bottom-right of the parent through guardCorners. In
 * every other case it defers to BottomSheetBehavior, and any exception raised while deciding is
 * printed and treated as no interception.
 */
package com.myApp.mazala.kuakiroho;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.util.ViewUtils;

public class SheetBehavior<S extends View> extends BottomSheetBehavior<S> {
    
    /**
     * When true, every interception request returns false before any other check.
     */
    public boolean touchDisabled = false;
    /**
     * On by default; when false, touches are handed to the superclass with no corner test.
     */
    public boolean guardCorners = true;
    public SheetBehavior() {
        super();
    }
    
    /**
     * Lets the behavior be created from layout attributes.
     */
    public SheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, S child, MotionEvent event) {
        if (touchDisabled) return false;
        
        try {
            if (guardCorners) {
                // Touches in the bottom-right corner area are not handled by the sheet
                float dangerZoneWidth = ViewUtils.getDensity(child.getContext()) * 88;
                float dangerZoneHeight = ViewUtils.getDensity(child.getContext()) * 48 + LauncherActivity.screenWidth;

                // Raw screen coordinates are measured from the parent's right and bottom edges,
                // and the touch is skipped only when both distances fall inside the zone.
                if (parent.getWidth() - event.getRawX() < dangerZoneWidth && parent.getHeight() - event.getRawY() < dangerZoneHeight) return false;
                return super.onInterceptTouchEvent(parent,child, event);
            }
            else return super.onInterceptTouchEvent(parent,child, event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
