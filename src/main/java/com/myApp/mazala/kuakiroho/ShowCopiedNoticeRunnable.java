/*
 * Posted after a copy to show a confirmation text through KeshaActivity.textClicked, using
 * SCROLL_DELAY_MS and the copy dialog's listener activity.
 */
package com.myApp.mazala.kuakiroho;

import androidx.fragment.app.FragmentActivity;

public final class ShowCopiedNoticeRunnable implements Runnable {
    public final CopyKeshaOnClickListener host;

    public ShowCopiedNoticeRunnable(CopyKeshaOnClickListener host) {
        this.host = host;
    }

    @Override
    public final void run() {
        FragmentActivity activity = host.host.listener;
        KeshaActivity.textClicked(KeshaActivity.SCROLL_DELAY_MS, activity,
                "Kesha la asubuhi limenakiliwa kwenye ubao");
    }
}
