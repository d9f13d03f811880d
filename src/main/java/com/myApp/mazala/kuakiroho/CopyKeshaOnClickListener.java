/*
 * Copies one devotion entry to the clipboard. It formats the stored paragraph list for the
 * dialog's index into a plain-text block with a weekday header. It then closes the dialog with a
 * back press and, 300 ms later, posts ShowCopiedNoticeRunnable to show a confirmation.
 */
package com.myApp.mazala.kuakiroho;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.util.ViewUtils;

public final class CopyKeshaOnClickListener implements View.OnClickListener {
    public final KeshaActivity.CopyDialogFragment host;

    public CopyKeshaOnClickListener(KeshaActivity.CopyDialogFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        KeshaActivity.CopyDialogFragment dialog = this.host;
        Context context = dialog.listener;
        int index = dialog.index;
        boolean searchVisibleFlag = KeshaActivity.searchVisible;

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService("clipboard");

        // Entries in devotionData are keyed by the index as a decimal string. Each must hold at
        // least five strings: topic, two body paragraphs, footer and date; fewer makes the get
        // calls throw.
        ArrayList<String> paragraphs = KeshaActivity.devotionData.getStringArrayList(String.valueOf(index));

        // A missing entry copies nothing, but the dialog is still closed and the notice is still
        // shown.
        if (paragraphs != null) {
            String body = paragraphs.get(1) + "\n\n" + paragraphs.get(2) + "\n\n";

            String footer = paragraphs.get(3);

            String topic = paragraphs.get(0);
            String date = paragraphs.get(4);

            int[] dateParts = ViewUtils.parseDate(date);
            // The date string is split into three numbers, which give a weekday and then its day
            // name for the header.
            String showDate = ViewUtils.getDayName(ViewUtils.weekdayOf(dateParts[0],
                    dateParts[1], dateParts[2]));

            String paid = ViewUtils.stripBoldMarkers(footer);

            String text = "KESHA LA ASUBUHI\n" + "\n" + showDate.toUpperCase() + ", "
                    + date.toUpperCase() + "\n" + "SOMO: " + topic.toUpperCase() + "\n\n" + body + "\n\n" + paid + "\n\n"

                    + "\n\n" + "Nakala hii imenakiliwa kutoka kwenye programu tumishi ya Kua Kiroho. " +
                    "Unaweza kupakua programu hii kupitia linki ifuatayo: ";

            String url = "https://play.google.com/store/apps/details?id=com.myApp.mazala.kuakiroho";

            text = text + url;

            // The date also serves as the clip's label.
            ClipData clipData = ClipData.newPlainText(date, text);
            clipboard.setPrimaryClip(clipData);
        }

        dialog.listener.onBackPressed();

        KeshaActivity.uiHandler.postDelayed(new ShowCopiedNoticeRunnable(this), 300L);
    }
}
