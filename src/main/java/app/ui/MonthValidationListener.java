/*
 * Handles the completion of one Firestore document fetch per month and reports into a shared
 * MonthlyDataLoader, which counts finished callbacks in pendingCount and keeps each month's result
 * in loadedMonths. A month passes when its document exists and its year field equals the current
 * year, compared ignoring case. When the count reaches months.length, downloadMonths starts only
 * if every month passed; otherwise DownloadFragment is set to state 102 with a message. An error
 * shows its message once per loader, guarded by the invalid flag.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import app.util.ViewUtils;

public final class MonthValidationListener implements OnCompleteListener {
    /**
     * The month key this fetch belongs to. It must equal the matching value in tracker.months,
     * since the final scan looks results up by those values.
     */
    public final int monthIndex;
    public final MonthlyDataLoader tracker;

    public MonthValidationListener(MonthlyDataLoader tracker, int monthIndex) {
        this.tracker = tracker;
        this.monthIndex = monthIndex;
    }

    @Override
    public void onComplete(Task task) {
        // Counted before any check, so a failed fetch or a missing document still moves the total
        // toward the point that triggers the final scan.
        tracker.pendingCount++;

        try {
            if (!task.isSuccessful()) {
                throw new Exception("The Month validation data was not fetched successfully");
            }

            DocumentSnapshot snapshot = (DocumentSnapshot) task.getResult();
            boolean validationSuccess;

            if (snapshot.exists()) { // Check if document exists
                // Get the 'year' field from the document
                String docState = snapshot.getString("year");
                String currentMonth = String.valueOf(ViewUtils.getCurrentYear());


                Log.d("Kesha", "onComplete: The docState == null, " + (docState == null));
                Log.e("Kesha", "onComplete: docState == " + docState);
                Log.e("Kesha", "onComplete: monthIndex == " + monthIndex);

                // A missing year field is thrown as NullPointerException so it reaches the first
                // catch, whose message differs from the one used for failed fetches.
                if (docState == null) {
                    throw new NullPointerException("The field for which data is requested does not exist");
                } else if (docState.equalsIgnoreCase(currentMonth)) {
                    validationSuccess = true;
                    Log.e("Kesha", "onComplete: docState for monthIndex == " + monthIndex + ", is valid");
                } else {
                    validationSuccess = false;
                    Log.e("Kesha", "onComplete: docState for monthIndex == " + monthIndex + ", is not valid");
                }
            } else {
                validationSuccess = false; // Document does not exist
                Log.e("Kesha", "onComplete: docState for monthIndex == " + monthIndex + ", was not found");
            }

            // Update state for the current month
            tracker.loadedMonths.put(monthIndex, validationSuccess);

            // Check if all months have been processed
            if (tracker.pendingCount == tracker.months.length) {
                // Scans months in order. The first month stored as false sets state 102 and stops;
                // reaching the last index with every month true starts downloadMonths once. For
                // example, with three months, the third callback to finish runs this scan.
                for (int i = 0; i < tracker.months.length; i++) {
                    if (!tracker.loadedMonths.get(tracker.months[i])) {
                        DownloadFragment.setDownloadState(tracker.context, 102);
                        DownloadFragment.animateTerminalState(tracker.context, "Kesha la asubuhi haliko tayari, bado linaandaliwa. Utaweza kulipakua likishakuwa tayari", false);
                        break;
                    } else if (i == tracker.months.length - 1) {
                        MonthlyDataLoader.downloadMonths(tracker, tracker.months);
                    }
                }
            }
        } catch (NullPointerException e) {
            // invalid makes the message appear only once even if several months fail. Resetting
            // pendingCount keeps later callbacks from reaching the total: with three months and a
            // failure at count 1, the other two bring it only to 2.
            if (!tracker.invalid) {
                tracker.invalid = true;
                DownloadFragment.setDownloadState(tracker.context, 102);
                DownloadFragment.animateTerminalState(tracker.context, "Kesha la asubuhi haliko tayari, bado linaandaliwa.  Utaweza kulipakua likishakuwa tayari", false);
                e.printStackTrace();

                // Reset the completion counter
                tracker.pendingCount = 0;
            }
        } catch (Exception e) {
            // Same once-only handling for a failed fetch or any other error, with a different
            // message.
            if (!tracker.invalid) {
                tracker.invalid = true;
                DownloadFragment.setDownloadState(tracker.context, 102);
                DownloadFragment.animateTerminalState(tracker.context, "Taarifa ya kesha inayoifahamisha programu kuwa kesha liko tayari au bado, haikupakuliwa. Kuna hitilafu ya kimtandao imetokea.", false);
                e.printStackTrace();


                // Reset the completion counter
                tracker.pendingCount = 0;
            }
        }
    }
}
