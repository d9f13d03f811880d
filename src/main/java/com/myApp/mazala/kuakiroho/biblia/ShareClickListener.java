/*
 * Shares a day's Bible readings as plain text through the system chooser. The message is built
 * when the button is clicked, from the title, the month name, the fragment's current day, the four
 * readings and a store link that uses the host's package name.
 */
package com.myApp.mazala.kuakiroho.biblia;

import android.content.Intent;
import android.view.View;

public final class ShareClickListener implements View.OnClickListener {
        public final BibleReadingActivity.ReadingFragment fragment;
        public final String title;
        public final String monthName;
        /**
         * Only indices 0 to 3 are used, so the array needs at least four entries.
         */
        public final String[] verses;

        public ShareClickListener (BibleReadingActivity.ReadingFragment fragment, String title, String monthName, String[] verses) {
            this.fragment = fragment;
            this.title = title;
            this.monthName = monthName;
            this.verses = verses;
        }

        @Override
        public final void onClick(View view) {

            // fragment.day and fragment.host are read at click time, so the fragment must still
            // hold its host activity when the button is pressed.
            String message = "USOMAJI WA BIBLIA".concat("\n").concat(title.toUpperCase()).concat("\n\n") +
                    "Usomaji wa Biblia kwa mwezi " + monthName + ", leo ni siku ya " + fragment.day + ". Usomaji leo ni kama ifuatavyo:".concat("\n\n") +
                    "—".concat(verses[0]) + "\n" +
                    "—".concat(verses[1]) + "\n" +
                    "—".concat(verses[2]) + "\n" +
                    "—".concat(verses[3]) + "\n\n\n" +
                    "Unaweza kusoma vitabu hivi kupitia programu tumishi ya kua kiroho. " +
                    "https://play.google.com/store/apps/details?id=" + fragment.host.getPackageName();

            Intent webIntent = new Intent();
            webIntent.setAction(Intent.ACTION_SEND);
            webIntent.putExtra(Intent.EXTRA_TEXT,message);
            webIntent.setType("text/plain");

            // A null chooser title lets the system use its default.
            Intent intent = Intent.createChooser(webIntent, null);

            fragment.startActivity(intent);
        }
    }
