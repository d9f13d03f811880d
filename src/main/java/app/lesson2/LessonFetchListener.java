/*
 * Handles the result of reading one lesson document from Cloud Firestore for an owner that
 * downloads lessons. A found document is saved through a static method on the owner's class, keyed
 * by the document id and lesson id. After that, either the owner is told the lesson arrived, or,
 * for kinds 1 and 2, a second read fetches the user's notes document and hands it to a
 * UserNotesCompleteListener. Read failures and thrown exceptions end the download through
 * DownloadFragment. These paths are guarded by the owner's cancelled flag, so listeners sharing
 * one owner show only one such message.
 */
package app.lesson2;

import android.util.Log;

import app.lesson.LessonUtils;
import app.lesson.ui2.CornerstoneViewModel;
import app.lesson.ui2.UserNotesCompleteListener;
import app.lesson.ui3.LessonDataFetcher;
import app.lesson.ui3.LessonViewModel;
import app.ui.DownloadFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.auth.FirebaseAuth;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

public final class LessonFetchListener implements OnCompleteListener<DocumentSnapshot> {
    /**
     * Selects the branch. Kinds 4, 3, 1, 0 and default each save with a different LessonFetchTask
     * method, and kind 2 works with a LessonDataFetcher.
     */
    public final int kind;

    /**
     * Lesson id used in the save call, the owner callback and the notes lookup.
     */
    public final int lessonId;

    /**
     * Id passed to the save method along with the snapshot.
     */
    public final String documentId;

    /**
     * Must be a LessonDataFetcher for kind 2 and a LessonFetchTask for every other kind. The cast
     * runs before the try, so a mismatched target throws out of the callback.
     */
    public final Runnable target;

    /**
     * Copied into a local named quarter or chapter, depending on the branch, and passed on
     * unchanged.
     */
    public final int quarter;

    /**
     * Unlike the other fields, this one is read straight from the field in every branch rather
     * than copied into a local.
     */
    public final int lessonPosition;

    public LessonFetchListener(
        Runnable target, String documentId, int lessonId, int quarter, int lessonPosition, int kind
    ) {
        this.kind = kind;
        this.target = target;
        this.quarter = quarter;
        this.lessonPosition = lessonPosition;
        this.documentId = documentId;
        this.lessonId = lessonId;
    }
    /**
     * getResult() is read only after isSuccessful(), and exists() then separates a missing
     * document from a failed read.
     */
    @Override
    public final void onComplete(Task<DocumentSnapshot> task) {
        switch (this.kind) {
            case 4: {
                int quarter = this.quarter;
                String documentId = this.documentId;
                int lessonId = this.lessonId;
                LessonFetchTask owner = (LessonFetchTask) this.target;
                try {
                    if (task.isSuccessful()) {
                        DocumentSnapshot fireStDocSnap = (DocumentSnapshot) task.getResult();
                        if (fireStDocSnap.exists()) {
                            LessonFetchTask.savePowerpointLesson(owner, fireStDocSnap, documentId, lessonId);
                            owner.didReceiveLessonData(lessonId, quarter, lessonPosition);
                        } else {
                            // Thrown only to reach the catch below, which ends the download with a
                            // null message. The catch also takes any exception from the save
                            // method or the owner callback.
                            NullPointerException e = new NullPointerException("The document referred for, lesson - " + lessonId + "was not found at fireBase cloud");
                            throw e;
                        }
                    } else {
                        Log.d("tag", "get failed with ", task.getException());
                        // The flag is checked and set before the message, so the first listener of
                        // this owner to fail shows it and later ones stay silent.
                        if (!owner.cancelled) {
                            owner.cancelled = true;
                            DownloadFragment.animateTerminalState(owner.context, "Kuna hitilafu ya kimawasiliano imetokea wakati lesoni inapakuliwa.", false);
                        }
                    }
                    return;
                } catch (Exception ex) {
                    if (!owner.cancelled) {
                        owner.cancelled = true;
                        DownloadFragment.animateTerminalState(owner.context, null, false);
                    }
                    ex.printStackTrace();
                    return;
                }
            }
            // Same as kind 4, but saves with saveKindergartenLesson.
            case 3: {
                int chapter = this.quarter;
                String documentId2 = this.documentId;
                int lessonId2 = this.lessonId;
                LessonFetchTask owner2 = (LessonFetchTask) this.target;
                try {
                    if (task.isSuccessful()) {
                        DocumentSnapshot fireStDocSnap2 = (DocumentSnapshot) task.getResult();
                        if (fireStDocSnap2.exists()) {
                            LessonFetchTask.saveKindergartenLesson(owner2, fireStDocSnap2, documentId2, lessonId2);
                            owner2.didReceiveLessonData(lessonId2, chapter, lessonPosition);
                        } else {
                            NullPointerException e2 = new NullPointerException("The document referred for, lesson - " + lessonId2 + "was not found at fireBase cloud");
                            throw e2;
                        }
                    } else {
                        Log.d("tag", "get failed with ", task.getException());
                        if (!owner2.cancelled) {
                            owner2.cancelled = true;
                            DownloadFragment.animateTerminalState(owner2.context, "Kuna hitilafu ya kimawasiliano imetokea wakati lesoni inapakuliwa.", false);
                        }
                    }
                    return;
                } catch (Exception ex2) {
                    if (!owner2.cancelled) {
                        owner2.cancelled = true;
                        DownloadFragment.animateTerminalState(owner2.context, null, false);
                    }
                    ex2.printStackTrace();
                    return;
                }
            }
            // Works on a LessonDataFetcher. After saving the row, it reads the user's notes
            // document instead of notifying the owner here.
            case 2: {
                int quarter2 = this.quarter;
                String documentId3 = this.documentId;
                int lessonId3 = this.lessonId;
                LessonDataFetcher owner3 = (LessonDataFetcher) this.target;
                try {
                    if (task.isSuccessful()) {
                        DocumentSnapshot fireStDocSnap3 = (DocumentSnapshot) task.getResult();
                        if (fireStDocSnap3.exists()) {
                            LessonDataFetcher.saveLessonRow(owner3, fireStDocSnap3, documentId3, lessonId3);
                            // The table name comes from quarter and lesson position and is handed
                            // to the notes listener together with the reference it reads.
                            final String tableName = LessonUtils.getQuarterTableName(quarter2, lessonPosition);
                            // The notes reference is built from the current Firebase user, the
                            // owner's context and the lesson's quarter, position and id.
                            DocumentReference docReference = LessonViewModel.buildLessonDataRef(FirebaseAuth.getInstance().getCurrentUser(), owner3.context, quarter2, lessonPosition, lessonId3);
                            docReference.get().addOnCompleteListener(new UserNotesCompleteListener(owner3, tableName, lessonId3, quarter2, lessonPosition, docReference, 1));
                        } else {
                            // In this branch a missing document does not throw. It is logged and
                            // reported with a message naming the owner's quarter, and cancelled is
                            // left as it is.
                            Log.e(Lesson.logTag, "onComplete: The document referred for, lesson - " + lessonId3 + "was not found at fireBase cloud");
                            String message = "Robo ya " + owner3.quarter + " ya lesoni haikuweza kupakuliwa. Lesoni zinaweza kupakuliwa zikiwa tayari na zinapatikana mtandaoni";
                            DownloadFragment.animateTerminalState(owner3.context, message, false);
                        }
                    } else {
                        Log.d("tag", "get failed with ", task.getException());
                        if (!owner3.cancelled) {
                            owner3.cancelled = true;
                            DownloadFragment.animateTerminalState(owner3.context, "Kuna hitilafu ya kimawasiliano imetokea wakati lesoni inapakuliwa.", false);
                        }
                    }
                    return;
                } catch (Exception ex4) {
                    if (!owner3.cancelled) {
                        owner3.cancelled = true;
                        DownloadFragment.animateTerminalState(owner3.context, null, false);
                    }
                    // Logs the exception with Log.e, where the other branches print a stack trace.
                    Log.e(Lesson.logTag, "onComplete: ex == ", ex4);
                    return;
                }
            }
            // Like kind 2, but on a LessonFetchTask. It saves with saveFellowshipLesson, takes the
            // notes reference from CornerstoneViewModel, and passes 0 where kind 2 passes 1 as the
            // notes listener's last argument.
            case 1: {
                int chapter2 = this.quarter;
                String documentId4 = this.documentId;
                int lessonId4 = this.lessonId;
                LessonFetchTask owner4 = (LessonFetchTask) this.target;
                try {
                    if (task.isSuccessful()) {
                        DocumentSnapshot fireStDocSnap4 = (DocumentSnapshot) task.getResult();
                        if (fireStDocSnap4.exists()) {
                            LessonFetchTask.saveFellowshipLesson(owner4, fireStDocSnap4, documentId4, lessonId4);
                            final String tableName2 = LessonUtils.getQuarterTableName(chapter2, lessonPosition);
                            DocumentReference docReference2 = CornerstoneViewModel.lessonDataReference(FirebaseAuth.getInstance().getCurrentUser(), owner4.context, chapter2, lessonPosition, lessonId4);
                            docReference2.get().addOnCompleteListener(new UserNotesCompleteListener(owner4, tableName2, lessonId4, chapter2, lessonPosition, docReference2, 0));
                        } else {
                            NullPointerException e4 = new NullPointerException("The document referred for, lesson - " + lessonId4 + "was not found at fireBase cloud");
                            throw e4;
                        }
                    } else {
                        Log.d("tag", "get failed with ", task.getException());
                        if (!owner4.cancelled) {
                            owner4.cancelled = true;
                            DownloadFragment.animateTerminalState(owner4.context, "Kuna hitilafu ya kimawasiliano imetokea wakati lesoni inapakuliwa.", false);
                        }
                    }
                    return;
                } catch (Exception ex5) {
                    if (!owner4.cancelled) {
                        owner4.cancelled = true;
                        DownloadFragment.animateTerminalState(owner4.context, null, false);
                    }
                    ex5.printStackTrace();
                    return;
                }
            }
            // Saves with saveBeginnerLesson and reports through didReceiveBeginnerLessonData.
            case 0: {
                int chapter3 = this.quarter;
                String documentId5 = this.documentId;
                int lessonId5 = this.lessonId;
                LessonFetchTask owner5 = (LessonFetchTask) this.target;
                try {
                    if (task.isSuccessful()) {
                        DocumentSnapshot fireStDocSnap5 = (DocumentSnapshot) task.getResult();
                        if (fireStDocSnap5.exists()) {
                            LessonFetchTask.saveBeginnerLesson(owner5, fireStDocSnap5, documentId5, lessonId5);
                            owner5.didReceiveBeginnerLessonData(lessonId5, chapter3, lessonPosition);
                        } else {
                            String lessonText = String.valueOf(lessonId5);
                            // The builder is sized to the exact sum of the three pieces' lengths,
                            // so the appends never make it grow.
                            StringBuilder sb = new StringBuilder("The document referred for, lesson - ".length() + lessonText.length() + "was not found at fireBase cloud".length());
                            sb.append("The document referred for, lesson - ");
                            sb.append(lessonText);
                            sb.append("was not found at fireBase cloud");
                            Log.e(Lesson.logTag, "onComplete: ".concat(sb.toString()));
                            // As in kind 2, a missing document shows a message built from the
                            // owner's requiredQuarter and leaves cancelled unchanged.
                            String message = "Robo ya " + owner5.requiredQuarter + " ya lesoni haikuweza kupakuliwa. Lesoni zinaweza kupakuliwa zikiwa tayari na zinapatikana mtandaoni";
                            DownloadFragment.animateTerminalState(owner5.context, message, false);
                        }
                    } else {
                        Log.d("tag", "get failed with ", task.getException());
                        if (!owner5.cancelled) {
                            owner5.cancelled = true;
                            DownloadFragment.animateTerminalState(owner5.context, "Kuna hitilafu ya kimawasiliano imetokea wakati lesoni inapakuliwa.", false);
                        }
                    }
                    return;
                } catch (Exception ex6) {
                    if (!owner5.cancelled) {
                        owner5.cancelled = true;
                        DownloadFragment.animateTerminalState(owner5.context, null, false);
                    }
                    ex6.printStackTrace();
                    return;
                }
            }
            // Every kind not listed; saves with savePrimaryLesson.
            default: {
                int chapter4 = this.quarter;
                String documentId6 = this.documentId;
                int lessonId6 = this.lessonId;
                LessonFetchTask owner6 = (LessonFetchTask) this.target;
                try {
                    if (task.isSuccessful()) {
                        DocumentSnapshot fireStDocSnap6 = (DocumentSnapshot) task.getResult();
                        if (fireStDocSnap6.exists()) {
                            LessonFetchTask.savePrimaryLesson(owner6, fireStDocSnap6, documentId6, lessonId6);
                            owner6.didReceiveLessonData(lessonId6, chapter4, lessonPosition);
                        } else {
                            NullPointerException e5 = new NullPointerException("The document referred for, lesson - " + lessonId6 + "was not found at fireBase cloud");
                            throw e5;
                        }
                    } else {
                        Log.d("tag", "get failed with ", task.getException());
                        if (!owner6.cancelled) {
                            owner6.cancelled = true;
                            DownloadFragment.animateTerminalState(owner6.context, "Kuna hitilafu ya kimawasiliano imetokea wakati lesoni inapakuliwa.", false);
                        }
                    }
                    return;
                } catch (Exception ex7) {
                    if (!owner6.cancelled) {
                        owner6.cancelled = true;
                        DownloadFragment.animateTerminalState(owner6.context, null, false);
                    }
                    ex7.printStackTrace();
                    return;
                }
            }
        }
    }
}
