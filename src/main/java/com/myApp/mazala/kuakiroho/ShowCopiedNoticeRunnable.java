package com.myApp.mazala.kuakiroho;

import x0.G_2;

public final class ShowCopiedNoticeRunnable implements Runnable {
    public final CopyKeshaOnClickListener host;

    public ShowCopiedNoticeRunnable(CopyKeshaOnClickListener host) {
        this.host = host;
    }

    @Override
    public final void run() {
        G_2 activity = host.host.listener;
        KeshaActivity.showCopyHint(KeshaActivity.SCROLL_DELAY_MS, activity,
                "Kesha la asubuhi limenakiliwa kwenye ubao");
    }
}
