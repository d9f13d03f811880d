/*
 * Passes each rotation angle received as an AngleListener, unchanged, to the held
 * HourPageFragment's applyAngle.
 */
package com.myApp.mazala.kuakiroho;

import app.ui.AngleListener;

    // Helper class to forward values
    public final class ValueForwardingListener implements AngleListener {
        public final TimePicker.HourPageFragment listener;

        public ValueForwardingListener(TimePicker.HourPageFragment listener) {
            this.listener = listener;
        }

        @Override
        public final void onRotationChanged(float angle) {
            listener.applyAngle(angle);
        }
    }
