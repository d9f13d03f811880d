/*
 * Handles the end of one Firebase Storage download in a batch that a LessonFetchTask owner runs
 * for one lesson. Each listener adds its success to the owner's shared pendingCount. The listener
 * whose success brings that counter to total decides whether the owner reports the lesson ready or
 * first fetches its data. A failure deletes this listener's file and cancels every unfinished task
 * in the owner's pendingItems, which stops the batch. Unless this task was itself canceled, it
 * then shows an end-of-download message through DownloadFragment. The kind value picks among
 * near-identical branches that differ only in which owner method finishes the work.
 */
package app.lesson2;

import android.content.Context;
import android.util.Log;

import app.ui.DownloadFragment;
import app.util.ViewUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageException;
import com.google.firebase.storage.StorageTask;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

import java.io.File;
import java.util.ArrayList;

public final class LessonDownloadListener implements OnCompleteListener {
    /**
     * Selects the branch in onComplete. 0 finishes through didReceiveBeginnerLessonData, 1 sends
     * failures to the owner's handleSpecificError, and every other value, including 2 and 3, takes
     * one shared path.
     */
    public final int kind;

    /**
     * Passed to the owner as the first argument, named quarter, of its availability, completion
     * and fetch calls.
     */
    public final int group;

    /**
     * Local file this download writes to; it is deleted when the download fails, and the result of
     * delete() is ignored.
     */
    public final File downloadFile;

    /**
     * Must be a LessonFetchTask, because every branch casts it. Any other Runnable throws
     * ClassCastException on the first callback.
     */
    public final Runnable target;

    /**
     * Passed as the second argument of the owner calls, the lesson position.
     */
    public final int part;

    /**
     * Passed as the third argument of the owner calls, the lesson id.
     */
    public final int index;

    /**
     * Value the owner's pendingCount must reach exactly before the batch counts as finished.
     */
    public final int total;

    /**
     * Stores its arguments unchanged. Note that total comes second and kind comes last in the
     * parameter list.
     */
    public LessonDownloadListener(
        Runnable target, int total, int group, int part, int index, File file, int kind
    ) {
        this.kind = kind;
        this.target = target;
        this.total = total;
        this.group = group;
        this.part = part;
        this.index = index;
        this.downloadFile = file;
    }
    /**
     * Called once per download task. Success and failure are told apart only by
     * task.isSuccessful(), so a canceled task takes the failure path.
     */
    @Override
    public final void onComplete(Task task) {
        // Each case ends in return, so only one branch runs per callback.
        switch (this.kind) {
            case 3: {
                int quarter = this.group;
                int lessonPosition = this.part;
                int lessonId = this.index;
                File file = this.downloadFile;
                LessonFetchTask owner = (LessonFetchTask) this.target;
                if (task.isSuccessful()) {
                    // The counter lives on the owner, not here, so all listeners of one batch add
                    // to the same value. For example, with total 3 and pendingCount already at 1,
                    // the next success makes it 2 and does nothing; the one after makes it 3 and
                    // runs the check below.
                    owner.pendingCount++;
                    // The check is exact equality, so once the counter passes total no later
                    // success triggers anything. total must equal the number of listeners created
                    // for the batch plus the files that the listing found on disk.
                    if (owner.pendingCount == this.total) {
                        // If the owner already holds the lesson's data, it is reported at once;
                        // otherwise performLessonFetch loads it first.
                        if (owner.lessonDataIsAvailable(quarter, lessonPosition, lessonId)) {
                            owner.didReceiveLessonData(quarter, lessonPosition, lessonId);
                        } else {
                            owner.performLessonFetch(quarter, lessonPosition, lessonId);
                        }
                    }
                } else {
                    // A failed task with no exception skips all cleanup and shows no message.
                    Exception ex = task.getException();
                    if (ex != null) {
                        // The cast comes before anything else, so this path assumes every failure
                        // is a StorageException. Any other type would throw ClassCastException out
                        // of the callback.
                        StorageException storageException = (StorageException) ex;
                        String errorMessage = String.valueOf(ex.getMessage());
                        Log.e(Lesson.logTag, "onFailure: ".concat(errorMessage));
                        // Removes whatever this failed download left at downloadFile.
                        file.delete();
                        // Cancels every sibling that is still running, so one failure ends the
                        // whole batch. Tasks that have already completed are skipped.
                        ArrayList pendingItems = owner.pendingItems;
                        for (int i = 0; i < pendingItems.size(); i++) {
                            if (!((StorageTask) pendingItems.get(i)).isComplete()) {
                                ((StorageTask) pendingItems.get(i)).cancel();
                            }
                        }
                        // Siblings canceled by the loop above report back through their own
                        // listeners on this same failure path. Returning here for a canceled task
                        // stops each of them from showing its own message, so only a task that
                        // failed by itself shows one.
                        if (task.isCanceled()) {
                            return;
                        }
                        Context context = owner.context;
                        // Error codes fall into three groups, each with its own message. Any code
                        // not named in the first two groups gets the third message.
                        int errorCode = storageException.getErrorCode();
                        if (errorCode == -13011 || errorCode == -13010 || errorCode == -13012) {
                            String message = "Robo ya lesoni unayohitaji kuipakua haijakamilika, inawezekana ipo kwenye maandalizi";
                            // Every failure message in this listener is shown with false as the
                            // last argument.
                            DownloadFragment.animateTerminalState(context, message, false);
                            return;
                        } else if (errorCode == -13020 || errorCode == -13021) {
                            String message2 = "Mawasiliano kati ya watoa huduma na programu hayakufanikiwa. Wasiliana na watoa huduma kwa msaada zaidi";
                            DownloadFragment.animateTerminalState(context, message2, false);
                            return;
                        } else {
                            String message3 = "Kuna hitilafu ya kimtandao imetokea wakati lesoni inapakuliwa, unaweza jaribu tena.";
                            DownloadFragment.animateTerminalState(context, message3, false);
                            return;
                        }
                    } else {
                        return;
                    }
                }
                return;
            }
            // Same steps as kind 3.
            case 2: {
                int quarter2 = this.group;
                int lessonPosition2 = this.part;
                int lessonId2 = this.index;
                File file2 = this.downloadFile;
                LessonFetchTask owner2 = (LessonFetchTask) this.target;
                if (task.isSuccessful()) {
                    owner2.pendingCount++;
                    if (owner2.pendingCount == this.total) {
                        if (owner2.lessonDataIsAvailable(quarter2, lessonPosition2, lessonId2)) {
                            owner2.didReceiveLessonData(quarter2, lessonPosition2, lessonId2);
                        } else {
                            owner2.performLessonFetch(quarter2, lessonPosition2, lessonId2);
                        }
                    }
                } else {
                    Exception ex2 = task.getException();
                    if (ex2 != null) {
                        StorageException storageException2 = (StorageException) ex2;
                        String errorMessage2 = String.valueOf(ex2.getMessage());
                        Log.e(Lesson.logTag, "onFailure: ".concat(errorMessage2));
                        file2.delete();
                        ArrayList pendingItems2 = owner2.pendingItems;
                        for (int i2 = 0; i2 < pendingItems2.size(); i2++) {
                            if (!((StorageTask) pendingItems2.get(i2)).isComplete()) {
                                ((StorageTask) pendingItems2.get(i2)).cancel();
                            }
                        }
                        if (task.isCanceled()) {
                            return;
                        }
                        Context context2 = owner2.context;
                        int errorCode2 = storageException2.getErrorCode();
                        if (errorCode2 == -13011 || errorCode2 == -13010 || errorCode2 == -13012) {
                            String message4 = "Robo ya lesoni unayohitaji kuipakua haijakamilika, inawezekana ipo kwenye maandalizi";
                            DownloadFragment.animateTerminalState(context2, message4, false);
                            return;
                        } else if (errorCode2 == -13020 || errorCode2 == -13021) {
                            String message5 = "Mawasiliano kati ya watoa huduma na programu hayakufanikiwa. Wasiliana na watoa huduma kwa msaada zaidi";
                            DownloadFragment.animateTerminalState(context2, message5, false);
                            return;
                        } else {
                            String message6 = "Kuna hitilafu ya kimtandao imetokea wakati lesoni inapakuliwa, unaweza jaribu tena.";
                            DownloadFragment.animateTerminalState(context2, message6, false);
                            return;
                        }
                    } else {
                        return;
                    }
                }
                return;
            }
            // Same success path as kind 3. On failure, the error code goes to the owner's
            // handleSpecificError instead of the messages chosen in the other branches.
            case 1: {
                int quarter3 = this.group;
                int lessonPosition3 = this.part;
                int lessonId3 = this.index;
                File file3 = this.downloadFile;
                LessonFetchTask owner3 = (LessonFetchTask) this.target;
                if (task.isSuccessful()) {
                    owner3.pendingCount++;
                    if (owner3.pendingCount == this.total) {
                        if (owner3.lessonDataIsAvailable(quarter3, lessonPosition3, lessonId3)) {
                            owner3.didReceiveLessonData(quarter3, lessonPosition3, lessonId3);
                        } else {
                            owner3.performLessonFetch(quarter3, lessonPosition3, lessonId3);
                        }
                    }
                } else {
                    Exception ex3 = task.getException();
                    if (ex3 != null) {
                        StorageException storageException3 = (StorageException) ex3;
                        String errorMessage3 = String.valueOf(ex3.getMessage());
                        Log.e(Lesson.logTag, "onFailure: ".concat(errorMessage3));
                        file3.delete();
                        ArrayList pendingItems3 = owner3.pendingItems;
                        for (int i3 = 0; i3 < pendingItems3.size(); i3++) {
                            if (!((StorageTask) pendingItems3.get(i3)).isComplete()) {
                                ((StorageTask) pendingItems3.get(i3)).cancel();
                            }
                        }
                        if (task.isCanceled()) {
                            return;
                        }
                        owner3.handleSpecificError(storageException3.getErrorCode());
                        return;
                    }
                    return;
                }
                return;
            }
            // Same as kind 3, except that a finished batch whose data is available is reported
            // through didReceiveBeginnerLessonData.
            case 0: {
                int quarter4 = this.group;
                int lessonPosition4 = this.part;
                int lessonId4 = this.index;
                File file4 = this.downloadFile;
                LessonFetchTask owner4 = (LessonFetchTask) this.target;
                if (task.isSuccessful()) {
                    owner4.pendingCount++;
                    if (owner4.pendingCount == this.total) {
                        if (owner4.lessonDataIsAvailable(quarter4, lessonPosition4, lessonId4)) {
                            owner4.didReceiveBeginnerLessonData(quarter4, lessonPosition4, lessonId4);
                        } else {
                            owner4.performLessonFetch(quarter4, lessonPosition4, lessonId4);
                        }
                    }
                } else {
                    Exception ex4 = task.getException();
                    if (ex4 != null) {
                        StorageException storageException4 = (StorageException) ex4;
                        String errorMessage4 = String.valueOf(ex4.getMessage());
                        Log.e(Lesson.logTag, "onFailure: ".concat(errorMessage4));
                        file4.delete();
                        ArrayList pendingItems4 = owner4.pendingItems;
                        for (int i4 = 0; i4 < pendingItems4.size(); i4++) {
                            if (!((StorageTask) pendingItems4.get(i4)).isComplete()) {
                                ((StorageTask) pendingItems4.get(i4)).cancel();
                            }
                        }
                        if (task.isCanceled()) {
                            return;
                        }
                        Context context3 = owner4.context;
                        int errorCode3 = storageException4.getErrorCode();
                        if (errorCode3 == -13011 || errorCode3 == -13010 || errorCode3 == -13012) {
                            String message7 = "Robo ya lesoni unayohitaji kuipakua haijakamilika, inawezekana ipo kwenye maandalizi";
                            DownloadFragment.animateTerminalState(context3, message7, false);
                            return;
                        } else if (errorCode3 == -13020 || errorCode3 == -13021) {
                            String message8 = "Mawasiliano kati ya watoa huduma na programu hayakufanikiwa. Wasiliana na watoa huduma kwa msaada zaidi";
                            DownloadFragment.animateTerminalState(context3, message8, false);
                            return;
                        } else {
                            String message9 = "Kuna hitilafu ya kimtandao imetokea wakati lesoni inapakuliwa, unaweza jaribu tena.";
                            DownloadFragment.animateTerminalState(context3, message9, false);
                            return;
                        }
                    } else {
                        return;
                    }
                }
                return;
            }
            // Any kind not listed behaves exactly like kinds 2 and 3.
            default: {
                int quarter5 = this.group;
                int lessonPosition5 = this.part;
                int lessonId5 = this.index;
                File file5 = this.downloadFile;
                LessonFetchTask owner5 = (LessonFetchTask) this.target;
                if (task.isSuccessful()) {
                    owner5.pendingCount++;
                    if (owner5.pendingCount == this.total) {
                        if (owner5.lessonDataIsAvailable(quarter5, lessonPosition5, lessonId5)) {
                            owner5.didReceiveLessonData(quarter5, lessonPosition5, lessonId5);
                        } else {
                            owner5.performLessonFetch(quarter5, lessonPosition5, lessonId5);
                        }
                    }
                } else {
                    Exception ex5 = task.getException();
                    if (ex5 != null) {
                        StorageException storageException5 = (StorageException) ex5;
                        String errorMessage5 = String.valueOf(ex5.getMessage());
                        Log.e(Lesson.logTag, "onFailure: ".concat(errorMessage5));
                        file5.delete();
                        ArrayList pendingItems5 = owner5.pendingItems;
                        for (int i5 = 0; i5 < pendingItems5.size(); i5++) {
                            if (!((StorageTask) pendingItems5.get(i5)).isComplete()) {
                                ((StorageTask) pendingItems5.get(i5)).cancel();
                            }
                        }
                        if (task.isCanceled()) {
                            return;
                        }
                        Context context4 = owner5.context;
                        int errorCode4 = storageException5.getErrorCode();
                        if (errorCode4 == -13011 || errorCode4 == -13010 || errorCode4 == -13012) {
                            String message10 = "Robo ya lesoni unayohitaji kuipakua haijakamilika, inawezekana ipo kwenye maandalizi";
                            DownloadFragment.animateTerminalState(context4, message10, false);
                            return;
                        } else if (errorCode4 == -13020 || errorCode4 == -13021) {
                            String message11 = "Mawasiliano kati ya watoa huduma na programu hayakufanikiwa. Wasiliana na watoa huduma kwa msaada zaidi";
                            DownloadFragment.animateTerminalState(context4, message11, false);
                            return;
                        } else {
                            String message12 = "Kuna hitilafu ya kimtandao imetokea wakati lesoni inapakuliwa, unaweza jaribu tena.";
                            DownloadFragment.animateTerminalState(context4, message12, false);
                            return;
                        }
                    } else {
                        return;
                    }
                }
                return;
            }
        }
    }
}
