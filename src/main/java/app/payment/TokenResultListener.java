/*
 * Reacts to a completed Firebase task for a lesson-token purchase; mode chooses one of two steps.
 * The purchase amount selects the token category: 2420 inquiry (I), 2560 book (B), 2780 quiz (K),
 * 2910 practice (P), 3120 writing (W) and 3560 chat (C); any other amount selects teacher (T) or
 * student (S) by isTeacher. Mode 0 fetches the pending token's Firestore document and passes the
 * result to MarkVerifiedListener. Any other mode posts a success status, stores the purchase id
 * and resets the category's order key. In either mode, a failed task records its exception to
 * Crashlytics and posts status 22.
 */
package app.payment;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.lesson.LessonUtils;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;

public final class TokenResultListener implements OnCompleteListener {
    public final boolean isTeacher;
    public final TokenFragment fragment;
    public final String purchaseId;
    /**
     * 1-based index into the four-entry name arrays; it must be 1 to 4.
     */
    public final int repoIndex;
    /**
     * Purchase amount; only the six listed values pick a fixed category.
     */
    public final int amount;
    public final int mode;

    public TokenResultListener(TokenFragment fragment, boolean isTeacher, String purchaseId, int repoIndex, int amount, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.isTeacher = isTeacher;
        this.purchaseId = purchaseId;
        this.repoIndex = repoIndex;
        this.amount = amount;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.mode) {
            case 0:
                // Mode 0: only a successful task goes on to the token lookup.
                if (task.isSuccessful()) {
                    TokenFragment tokenFragment = this.fragment;
                    String token = tokenFragment.pendingToken;
                    boolean teacher = this.isTeacher;
                    int purchaseAmount = this.amount;
                    String[] names;
                    // Example: amount 2780 picks quizTokenNames; an unlisted amount such as 1000
                    // picks teacher or student names by isTeacher.
                    if (purchaseAmount != 2420) {
                        if (purchaseAmount != 2560) {
                            if (purchaseAmount != 2780) {
                                if (purchaseAmount != 2910) {
                                    if (purchaseAmount != 3120) {
                                        if (purchaseAmount != 3560) {
                                            if (teacher) {
                                                names = TokenState.teacherTokenNames;
                                            } else {
                                                names = TokenState.studentTokenNames;
                                            }
                                        } else {
                                            names = TokenState.chatTokenNames;
                                        }
                                    } else {
                                        names = TokenState.writingTokenNames;
                                    }
                                } else {
                                    names = TokenState.practiceTokenNames;
                                }
                            } else {
                                names = TokenState.quizTokenNames;
                            }
                        } else {
                            names = TokenState.bookTokenNames;
                        }
                    } else {
                        names = TokenState.inquiryTokenNames;
                    }
                    // Token documents live in a subcollection of Tokens/LessonTokens named for the
                    // category and repoIndex.
                    DocumentReference lessonTokens = tokenFragment.firestore.collection("Tokens").document("LessonTokens");
                    int index = this.repoIndex;
                    // repoIndex is 1-based: repoIndex 2 with quizTokenNames gives collection
                    // "K2—Tokens", and a value outside 1 to 4 throws
                    // ArrayIndexOutOfBoundsException.
                    int position = index - 1;
                    CollectionReference tokenCollection = lessonTokens.collection(names[position]);
                    // A null pendingToken throws NullPointerException here, before any document
                    // reference is built from it.
                    Objects.requireNonNull(token);
                    DocumentReference tokenDocument = tokenCollection.document(token);
                    Log.e("TokenHandler", "markTokenAsVerified: token coll. == " + names[position]);
                    Log.e("TokenHandler", "markTokenAsVerified: token received");
                    Log.e("TokenHandler", "markTokenAsVerified: token.length == " + token.length());
                    Log.e("TokenHandler", "run: markTokenAsVerified: repoIndex == " + index);
                    // The read is asynchronous; MarkVerifiedListener gets the fragment, the
                    // document reference, isTeacher, the purchase id, the index and the amount to
                    // carry the flow on.
                    tokenDocument.get().addOnCompleteListener(new MarkVerifiedListener(tokenFragment, tokenDocument, teacher, this.purchaseId, index, purchaseAmount));
                    return;
                }
                // On failure, the task's exception goes to Crashlytics and status 22 is posted.
                FirebaseCrashlytics.getInstance().recordException(task.getException());
                TokenFragment.viewModel.getStatusData().setValue(22);
                return;
            default:
                // Any non-zero mode: after success, build the order key and status for this
                // amount.
                if (task.isSuccessful()) {
                    TokenFragment resultFragment = this.fragment;
                    boolean teacherTokens = this.isTeacher;
                    int paidAmount = this.amount;
                    int orderIndex = this.repoIndex;
                    String prefix;
                    String suffix;
                    if (paidAmount != 2420) {
                        if (paidAmount != 2560) {
                            if (paidAmount != 2780) {
                                if (paidAmount != 2910) {
                                    if (paidAmount != 3120) {
                                        if (paidAmount != 3560) {
                                            if (teacherTokens) {
                                                prefix = "T";
                                            } else {
                                                prefix = "S";
                                            }
                                            suffix = "_ORDER";
                                        } else {
                                            prefix = "C";
                                            suffix = "_ORDER";
                                        }
                                    } else {
                                        prefix = "W";
                                        suffix = "_ORDER";
                                    }
                                } else {
                                    prefix = "P";
                                    suffix = "_ORDER";
                                }
                            } else {
                                prefix = "K";
                                suffix = "_ORDER";
                            }
                        } else {
                            prefix = "B";
                            suffix = "_ORDER";
                        }
                    } else {
                        prefix = "I";
                        suffix = "_ORDER";
                    }
                    // Example: amount 2780 with orderIndex 3 gives "K3_ORDER"; an unlisted amount
                    // for a student gives "S3_ORDER".
                    String orderKey = prefix + orderIndex + suffix;
                    int status;
                    // Status codes follow the same amount mapping: 18 for I, 13 for B, 14 for K,
                    // 15 for P, 16 for W, 17 for C, 11 for teacher and 12 for student.
                    if (paidAmount != 2420) {
                        if (paidAmount != 2560) {
                            if (paidAmount != 2780) {
                                if (paidAmount != 2910) {
                                    if (paidAmount != 3120) {
                                        if (paidAmount == 3560) {
                                            status = 17;
                                        } else if (teacherTokens) {
                                            status = 11;
                                        } else {
                                            status = 12;
                                        }
                                    } else {
                                        status = 16;
                                    }
                                } else {
                                    status = 15;
                                }
                            } else {
                                status = 14;
                            }
                        } else {
                            status = 13;
                        }
                    } else {
                        status = 18;
                    }
                    // The purchase id key is only logged here; savePurchaseId receives the amount
                    // itself.
                    String purchaseIdKey = LessonUtils.getPurchaseIdKey(paidAmount);
                    // setValue must run on the main thread, where Task listeners run by default;
                    // it notifies active observers at once, before the two writes below.
                    TokenFragment.viewModel.getStatusData().setValue(status);
                    Log.e("TokenHandler", "onComplete: purchaseIdTag == ".concat(purchaseIdKey));
                    Log.e("TokenHandler", "onComplete: orderTag reset == ".concat(orderKey));
                    LessonUtils.savePurchaseId(paidAmount, resultFragment.hostActivity, this.purchaseId);
                    // apply stores the "UNDEFINED" marker in memory at once and writes it to disk
                    // in the background.
                    LessonUtils.lessonPrefs(resultFragment.hostActivity).edit().putString(orderKey, "UNDEFINED").apply();
                    return;
                }
                FirebaseCrashlytics.getInstance().recordException(task.getException());
                TokenFragment.viewModel.getStatusData().setValue(22);
                return;
        }
    }
}
