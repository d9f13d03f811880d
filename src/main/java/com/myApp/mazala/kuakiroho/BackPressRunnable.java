/*
 * Delayed step that calls onBackPressed on the copy dialog's listener activity, reached through
 * the click listener's host.
 */
package com.myApp.mazala.kuakiroho;

public final class BackPressRunnable implements Runnable {
    public final DelayedBackOnClickListener host;

    public BackPressRunnable(DelayedBackOnClickListener host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.host.listener.onBackPressed();
    }
}
