/*
 * Handles the result of reading one token document and decides the next step of the token check.
 * If the existing document's TokenState is VERIFIED in any letter case, status 21 is posted.
 * Another or null TokenState calls TokenFragment.writeTransactionField directly. A document
 * without the field first gets TokenState "Pending" merged in, and PendingStateListener makes the
 * same call once that write succeeds. A missing document repeats the lookup with attempt plus one,
 * and a failed read is recorded in Crashlytics and posts status 22.
 */
package app.payment;

import android.util.Log;

import com.google.firebase.auth.FirebaseUser;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.SetOptions;

import java.util.HashMap;

// The mode selects the repository that is searched again when the token document is missing,
// and the code that is handed on when the token is still pending.
public final class TokenVerifyListener implements OnCompleteListener<DocumentSnapshot> {
    /**
     * Values 0 to 6 each have a case. Any other value runs the default case, which repeats lookups
     * in the students repository and passes code 2340.
     */
    public final int mode;
    public final TokenFragment owner;
    /**
     * The merge that adds TokenState targets this reference when the read document lacks that
     * field.
     */
    public final DocumentReference repo;
    /**
     * Number of lookups so far in the current repository. Every case compares it with 4 before
     * repeating.
     */
    public final int attempt;
    public final FirebaseUser user;
    /**
     * Only forwarded to the repeat lookup; nothing in the snapshot is compared with it.
     */
    public final String token;

    public TokenVerifyListener(final TokenFragment tokenFragment, final FirebaseUser user, final int n, final DocumentReference documentRef, final String token, final int mode) {
        this.mode = mode;
        this.owner = tokenFragment;
        this.attempt = n;
        this.user = user;
        this.repo = documentRef;
        this.token = token;
    }

    @Override
    public final void onComplete(final Task<DocumentSnapshot> task) {
        switch (this.mode) {
            default: {
                final String s = "TokenState";
                final TokenFragment owner = this.owner;
                final String token = this.token;
                final FirebaseUser user = this.user;
                final int attempt = this.attempt;
                // A successful task can still hold a document that does not exist, so existence is
                // tested before any field is read.
                if (task.isSuccessful()) {
                    final DocumentSnapshot documentSnapshot = (DocumentSnapshot)task.getResult();
                    Log.e("TokenHandler", "onComplete: document exists == " + documentSnapshot.exists());
                    if (documentSnapshot.exists()) {
                        // An existing document leads to one of three outcomes. VERIFIED posts
                        // status 21, any other TokenState value goes to writeTransactionField at
                        // once, and a missing field is created first.
                        if (documentSnapshot.contains(s)) {
                            final String tokenState = documentSnapshot.getString(s);
                            Log.e("TokenHandler", "onComplete: TokenState field is available");
                            // The null check covers a field that is present but holds null; such a
                            // value is handled like any pending state.
                            if (tokenState != null && tokenState.equalsIgnoreCase("VERIFIED")) {
                                TokenFragment.viewModel.getStatusData().setValue(21);
                                Log.e("TokenHandler", "onComplete: TokenState field is in VERIFIED state");
                            }
                            else {
                                Log.e("TokenHandler", "onComplete: TokenState field is in pending state");
                                // Pending path of the default case: verified false and code 2340
                                // with the current attempt. These are the same values the
                                // field-creation branch hands to PendingStateListener.
                                owner.writeTransactionField(user, false, attempt, 2340);
                            }
                        }
                        else {
                            Log.e("TokenHandler", "onComplete: TokenState field is initialized with a pending state");
                            final HashMap hashMap = new HashMap();
                            // Every case treats any value other than VERIFIED as pending, so this
                            // literal only has to differ from VERIFIED.
                            hashMap.put(s, "Pending");
                            // SetOptions.merge() writes TokenState alone and keeps every other
                            // field already in the document.
                            final Task setTask = this.repo.set(hashMap, SetOptions.merge());
                            final FirebaseUser pendingUser = this.user;
                            final TokenFragment pendingOwner = this.owner;
                            final int pendingAttempt = this.attempt;
                            // This constructor sets mode 1, whose default branch calls
                            // writeTransactionField with false, the attempt and 2340 only after
                            // the merge succeeds. A failed merge posts status 22 instead.
                            setTask.addOnCompleteListener(new PendingStateListener(pendingOwner, pendingUser, false, pendingAttempt, 2340));
                        }
                    }
                    else if (attempt < 4) {
                        // Bounded retry: a missing document at attempt 3 searches the students
                        // repository again with 4. At attempt 4 the branch below posts status 20
                        // and stops.
                        owner.findTokenInStudentsRepo(user, token, attempt + 1);
                    }
                    else {
                        Log.e("TokenHandler", "findTokenInStudentsRepo: The document referred does not exist");
                        // Status 20 is posted only once the retry bound is reached, never on an
                        // earlier missing read.
                        TokenFragment.viewModel.getStatusData().setValue(20);
                    }
                }
                else {
                    // The exception is recorded only when one is present. Status 22 is posted for
                    // every failed read, and no retry happens even when attempt is below 4.
                    if (task.getException() != null) {
                        FirebaseCrashlytics.getInstance().recordException(task.getException());
                        Log.e("TokenHandler", "onComplete: " + task.getException().getMessage());
                    }
                    Log.e("TokenHandler", "onComplete: There was a connectivity problem with the server");
                    TokenFragment.viewModel.getStatusData().setValue(22);
                }
                return;
            }
            // Same decision steps as the default case, with code 2560 on both pending paths and
            // the beginners repository for repeat lookups.
            case 0: {
                final String s2 = "TokenState";
                Log.e("TokenHandler", "onComplete: task isSuccessful == " + task.isSuccessful());
                if (task.isSuccessful()) {
                    final DocumentSnapshot documentSnapshot2 = (DocumentSnapshot)task.getResult();
                    Log.e("TokenHandler", "onComplete: document exists == " + documentSnapshot2.exists());
                    // These values are captured only after the read has succeeded; the default
                    // case reads them before the check, with the same effect.
                    final TokenFragment owner2 = this.owner;
                    final FirebaseUser user2 = this.user;
                    final int attempt2 = this.attempt;
                    if (documentSnapshot2.exists()) {
                        if (documentSnapshot2.contains(s2)) {
                            final String tokenState = documentSnapshot2.getString(s2);
                            Log.e("TokenHandler", "onComplete: TokenState field is available");
                            // The comparison ignores case, so a stored "verified" or "Verified"
                            // also posts status 21.
                            if (tokenState != null && tokenState.equalsIgnoreCase("VERIFIED")) {
                                Log.e("TokenHandler", "onComplete: TokenState field is in VERIFIED state");
                                TokenFragment.viewModel.getStatusData().setValue(21);
                            }
                            else {
                                Log.e("TokenHandler", "onComplete: TokenState field is in pending state");
                                owner2.writeTransactionField(user2, false, attempt2, 2560);
                            }
                        }
                        else {
                            Log.e("TokenHandler", "onComplete: TokenState field is initialized with a pending state");
                            final HashMap hashMap2 = new HashMap();
                            hashMap2.put(s2, "Pending");
                            final Task setTask = this.repo.set(hashMap2, SetOptions.merge());
                            final FirebaseUser pendingUser = this.user;
                            final TokenFragment pendingOwner = this.owner;
                            final int pendingAttempt = this.attempt;
                            // The merge-then-write path carries code 2560, matching the direct
                            // pending call above, so both routes reach writeTransactionField with
                            // equal arguments.
                            setTask.addOnCompleteListener(new PendingStateListener(pendingOwner, pendingUser, false, pendingAttempt, 2560));
                        }
                    }
                    else if (attempt2 < 4) {
                        // Example: attempt 2 with no document repeats the beginners lookup with 3;
                        // only attempt 4 or higher reaches status 20.
                        owner2.findTokenInBeginnersRepo(user2, this.token, attempt2 + 1);
                    }
                    else {
                        Log.e("TokenHandler", "onComplete: INVALID_TOKEN_STATE");
                        // Posting 20 ends this chain; no further lookup is started from this
                        // listener.
                        TokenFragment.viewModel.getStatusData().setValue(20);
                    }
                }
                else {
                    // A read failure never leads to a repeat lookup; it ends in status 22 whatever
                    // the attempt.
                    if (task.getException() != null) {
                        FirebaseCrashlytics.getInstance().recordException(task.getException());
                        Log.e("TokenHandler", "onComplete: " + task.getException().getMessage());
                    }
                    Log.e("TokenHandler", "onComplete: There was a connectivity problem with the server");
                    TokenFragment.viewModel.getStatusData().setValue(22);
                }
                return;
            }
            // Kindergarten case: pending paths pass code 2780, and a missing document repeats the
            // kindergarten lookup.
            case 1: {
                final String s3 = "TokenState";
                Log.e("TokenHandler", "onComplete: task isSuccessful == " + task.isSuccessful());
                if (task.isSuccessful()) {
                    final DocumentSnapshot documentSnapshot3 = (DocumentSnapshot)task.getResult();
                    Log.e("TokenHandler", "onComplete: document exists == " + documentSnapshot3.exists());
                    final TokenFragment owner3 = this.owner;
                    final FirebaseUser user3 = this.user;
                    final int attempt3 = this.attempt;
                    if (documentSnapshot3.exists()) {
                        if (documentSnapshot3.contains(s3)) {
                            final String tokenState = documentSnapshot3.getString(s3);
                            Log.e("TokenHandler", "onComplete: TokenState field is available");
                            // Any TokenState other than VERIFIED, such as "Pending", is treated as
                            // still pending.
                            if (tokenState != null && tokenState.equalsIgnoreCase("VERIFIED")) {
                                Log.e("TokenHandler", "onComplete: TokenState field is in VERIFIED state");
                                TokenFragment.viewModel.getStatusData().setValue(21);
                            }
                            else {
                                Log.e("TokenHandler", "onComplete: TokenState field is in pending state");
                                // The flag passed on is false, as in cases 0 to 5 and the default;
                                // only case 6 passes true.
                                owner3.writeTransactionField(user3, false, attempt3, 2780);
                            }
                        }
                        else {
                            Log.e("TokenHandler", "onComplete: TokenState field is initialized with a pending state");
                            final HashMap hashMap3 = new HashMap();
                            hashMap3.put(s3, "Pending");
                            final Task setTask = this.repo.set(hashMap3, SetOptions.merge());
                            final FirebaseUser pendingUser = this.user;
                            final TokenFragment pendingOwner = this.owner;
                            final int pendingAttempt = this.attempt;
                            // The document merge runs first, then PendingStateListener forwards
                            // false, the attempt and 2780 once that write succeeds.
                            setTask.addOnCompleteListener(new PendingStateListener(pendingOwner, pendingUser, false, pendingAttempt, 2780));
                        }
                    }
                    else if (attempt3 < 4) {
                        // attempt + 1 is computed here, so each repeat lookup receives a count one
                        // higher than the read that found nothing.
                        owner3.findTokenInKindergartenRepo(user3, this.token, attempt3 + 1);
                    }
                    else {
                        Log.e("TokenHandler", "onComplete: INVALID_TOKEN_STATE");
                        // Reached when a missing document arrives with attempt 4 or higher.
                        TokenFragment.viewModel.getStatusData().setValue(20);
                    }
                }
                else {
                    // Crashlytics gets the exception, and its message is logged before the fixed
                    // connectivity message.
                    if (task.getException() != null) {
                        FirebaseCrashlytics.getInstance().recordException(task.getException());
                        Log.e("TokenHandler", "onComplete: " + task.getException().getMessage());
                    }
                    Log.e("TokenHandler", "onComplete: There was a connectivity problem with the server");
                    TokenFragment.viewModel.getStatusData().setValue(22);
                }
                return;
            }
            // Primary case: code 2910 on the pending paths and repeat lookups in the primary
            // repository.
            case 2: {
                final String s4 = "TokenState";
                Log.e("TokenHandler", "onComplete: task isSuccessful == " + task.isSuccessful());
                if (task.isSuccessful()) {
                    final DocumentSnapshot documentSnapshot4 = (DocumentSnapshot)task.getResult();
                    Log.e("TokenHandler", "onComplete: document exists == " + documentSnapshot4.exists());
                    final TokenFragment owner4 = this.owner;
                    final FirebaseUser user4 = this.user;
                    final int attempt4 = this.attempt;
                    if (documentSnapshot4.exists()) {
                        if (documentSnapshot4.contains(s4)) {
                            final String tokenState = documentSnapshot4.getString(s4);
                            Log.e("TokenHandler", "onComplete: TokenState field is available");
                            if (tokenState != null && tokenState.equalsIgnoreCase("VERIFIED")) {
                                Log.e("TokenHandler", "onComplete: TokenState field is in VERIFIED state");
                                TokenFragment.viewModel.getStatusData().setValue(21);
                            }
                            else {
                                Log.e("TokenHandler", "onComplete: TokenState field is in pending state");
                                // The current attempt, not attempt + 1, is forwarded, so the count
                                // reflects the lookups made before the document was found.
                                owner4.writeTransactionField(user4, false, attempt4, 2910);
                            }
                        }
                        else {
                            Log.e("TokenHandler", "onComplete: TokenState field is initialized with a pending state");
                            final HashMap hashMap4 = new HashMap();
                            hashMap4.put(s4, "Pending");
                            final Task setTask = this.repo.set(hashMap4, SetOptions.merge());
                            final FirebaseUser pendingUser = this.user;
                            final TokenFragment pendingOwner = this.owner;
                            final int pendingAttempt = this.attempt;
                            // If the merge fails, PendingStateListener posts status 22 and
                            // writeTransactionField is not reached.
                            setTask.addOnCompleteListener(new PendingStateListener(pendingOwner, pendingUser, false, pendingAttempt, 2910));
                        }
                    }
                    else if (attempt4 < 4) {
                        // With attempt 1, 2 or 3 the primary lookup repeats with 2, 3 or 4;
                        // reaching 4 without a document posts status 20.
                        owner4.findTokenInPrimaryRepo(user4, this.token, attempt4 + 1);
                    }
                    else {
                        Log.e("TokenHandler", "onComplete: INVALID_TOKEN_STATE");
                        // Any attempt of 4 or above lands here, so a lookup that starts above 4
                        // gets status 20 after one missing read.
                        TokenFragment.viewModel.getStatusData().setValue(20);
                    }
                }
                else {
                    if (task.getException() != null) {
                        FirebaseCrashlytics.getInstance().recordException(task.getException());
                        Log.e("TokenHandler", "onComplete: " + task.getException().getMessage());
                    }
                    Log.e("TokenHandler", "onComplete: There was a connectivity problem with the server");
                    TokenFragment.viewModel.getStatusData().setValue(22);
                }
                return;
            }
            // Powerpoint case: code 3120 on the pending paths and repeat lookups in the Powerpoint
            // repository.
            case 3: {
                final String s5 = "TokenState";
                Log.e("TokenHandler", "onComplete: task isSuccessful == " + task.isSuccessful());
                if (task.isSuccessful()) {
                    final DocumentSnapshot documentSnapshot5 = (DocumentSnapshot)task.getResult();
                    Log.e("TokenHandler", "onComplete: document exists == " + documentSnapshot5.exists());
                    final TokenFragment owner5 = this.owner;
                    final FirebaseUser user5 = this.user;
                    final int attempt5 = this.attempt;
                    if (documentSnapshot5.exists()) {
                        if (documentSnapshot5.contains(s5)) {
                            final String tokenState = documentSnapshot5.getString(s5);
                            Log.e("TokenHandler", "onComplete: TokenState field is available");
                            // Status 21 is posted without any write from this listener.
                            if (tokenState != null && tokenState.equalsIgnoreCase("VERIFIED")) {
                                Log.e("TokenHandler", "onComplete: TokenState field is in VERIFIED state");
                                TokenFragment.viewModel.getStatusData().setValue(21);
                            }
                            else {
                                Log.e("TokenHandler", "onComplete: TokenState field is in pending state");
                                // Direct pending call: writeTransactionField receives false, the
                                // attempt and 3120 without any write before it.
                                owner5.writeTransactionField(user5, false, attempt5, 3120);
                            }
                        }
                        else {
                            Log.e("TokenHandler", "onComplete: TokenState field is initialized with a pending state");
                            final HashMap hashMap5 = new HashMap();
                            hashMap5.put(s5, "Pending");
                            // A document that exists but lacks TokenState gets "Pending" merged
                            // in, so after a successful merge a later read takes the pending
                            // branch above.
                            final Task setTask = this.repo.set(hashMap5, SetOptions.merge());
                            final FirebaseUser pendingUser = this.user;
                            final TokenFragment pendingOwner = this.owner;
                            final int pendingAttempt = this.attempt;
                            setTask.addOnCompleteListener(new PendingStateListener(pendingOwner, pendingUser, false, pendingAttempt, 3120));
                        }
                    }
                    else if (attempt5 < 4) {
                        // Example: attempt 3 with no document repeats the Powerpoint lookup with
                        // 4; the next miss posts status 20.
                        owner5.findTokenInPowerpointRepo(user5, this.token, attempt5 + 1);
                    }
                    else {
                        Log.e("TokenHandler", "onComplete: INVALID_TOKEN_STATE");
                        TokenFragment.viewModel.getStatusData().setValue(20);
                    }
                }
                else {
                    if (task.getException() != null) {
                        FirebaseCrashlytics.getInstance().recordException(task.getException());
                        Log.e("TokenHandler", "onComplete: " + task.getException().getMessage());
                    }
                    Log.e("TokenHandler", "onComplete: There was a connectivity problem with the server");
                    TokenFragment.viewModel.getStatusData().setValue(22);
                }
                return;
            }
            // Cornerstone case: code 3560 on the pending paths and repeat lookups in the
            // Cornerstone repository.
            case 4: {
                final String s6 = "TokenState";
                Log.e("TokenHandler", "onComplete: task isSuccessful == " + task.isSuccessful());
                if (task.isSuccessful()) {
                    final DocumentSnapshot documentSnapshot6 = (DocumentSnapshot)task.getResult();
                    Log.e("TokenHandler", "onComplete: document exists == " + documentSnapshot6.exists());
                    final TokenFragment owner6 = this.owner;
                    final FirebaseUser user6 = this.user;
                    final int attempt6 = this.attempt;
                    if (documentSnapshot6.exists()) {
                        if (documentSnapshot6.contains(s6)) {
                            final String tokenState = documentSnapshot6.getString(s6);
                            Log.e("TokenHandler", "onComplete: TokenState field is available");
                            // VERIFIED ends the Cornerstone check with status 21 and no further
                            // reads or writes from this listener.
                            if (tokenState != null && tokenState.equalsIgnoreCase("VERIFIED")) {
                                Log.e("TokenHandler", "onComplete: TokenState field is in VERIFIED state");
                                TokenFragment.viewModel.getStatusData().setValue(21);
                            }
                            else {
                                Log.e("TokenHandler", "onComplete: TokenState field is in pending state");
                                owner6.writeTransactionField(user6, false, attempt6, 3560);
                            }
                        }
                        else {
                            Log.e("TokenHandler", "onComplete: TokenState field is initialized with a pending state");
                            // A fresh map holding only TokenState is built for the merge, so no
                            // other field is sent.
                            final HashMap hashMap6 = new HashMap();
                            hashMap6.put(s6, "Pending");
                            final Task setTask = this.repo.set(hashMap6, SetOptions.merge());
                            final FirebaseUser pendingUser = this.user;
                            final TokenFragment pendingOwner = this.owner;
                            final int pendingAttempt = this.attempt;
                            // The same 3560 goes through PendingStateListener, keeping both
                            // pending routes consistent.
                            setTask.addOnCompleteListener(new PendingStateListener(pendingOwner, pendingUser, false, pendingAttempt, 3560));
                        }
                    }
                    else if (attempt6 < 4) {
                        // Example: attempt 1 with no document repeats the Cornerstone lookup with
                        // 2; three more misses lead to status 20.
                        owner6.findTokenInCornerstoneRepo(user6, this.token, attempt6 + 1);
                    }
                    else {
                        Log.e("TokenHandler", "onComplete: INVALID_TOKEN_STATE");
                        TokenFragment.viewModel.getStatusData().setValue(20);
                    }
                }
                else {
                    if (task.getException() != null) {
                        FirebaseCrashlytics.getInstance().recordException(task.getException());
                        Log.e("TokenHandler", "onComplete: " + task.getException().getMessage());
                    }
                    Log.e("TokenHandler", "onComplete: There was a connectivity problem with the server");
                    TokenFragment.viewModel.getStatusData().setValue(22);
                }
                return;
            }
            // Inverse case: code 2420 on the pending paths and repeat lookups in the inverse
            // repository.
            case 5: {
                final String s7 = "TokenState";
                Log.e("TokenHandler", "onComplete: task isSuccessful == " + task.isSuccessful());
                if (task.isSuccessful()) {
                    final DocumentSnapshot documentSnapshot7 = (DocumentSnapshot)task.getResult();
                    Log.e("TokenHandler", "onComplete: document exists == " + documentSnapshot7.exists());
                    final TokenFragment owner7 = this.owner;
                    final FirebaseUser user7 = this.user;
                    final int attempt7 = this.attempt;
                    if (documentSnapshot7.exists()) {
                        if (documentSnapshot7.contains(s7)) {
                            final String tokenState = documentSnapshot7.getString(s7);
                            Log.e("TokenHandler", "onComplete: TokenState field is available");
                            if (tokenState != null && tokenState.equalsIgnoreCase("VERIFIED")) {
                                Log.e("TokenHandler", "onComplete: TokenState field is in VERIFIED state");
                                TokenFragment.viewModel.getStatusData().setValue(21);
                            }
                            else {
                                Log.e("TokenHandler", "onComplete: TokenState field is in pending state");
                                // Direct pending call for this case: false, the current attempt
                                // and 2420.
                                owner7.writeTransactionField(user7, false, attempt7, 2420);
                            }
                        }
                        else {
                            Log.e("TokenHandler", "onComplete: TokenState field is initialized with a pending state");
                            final HashMap hashMap7 = new HashMap();
                            hashMap7.put(s7, "Pending");
                            final Task setTask = this.repo.set(hashMap7, SetOptions.merge());
                            final FirebaseUser pendingUser = this.user;
                            final TokenFragment pendingOwner = this.owner;
                            final int pendingAttempt = this.attempt;
                            // The merge comes first; writeTransactionField receives false, the
                            // attempt and 2420 only through PendingStateListener.
                            setTask.addOnCompleteListener(new PendingStateListener(pendingOwner, pendingUser, false, pendingAttempt, 2420));
                        }
                    }
                    else if (attempt7 < 4) {
                        // Example: attempt 3 with no document repeats the inverse lookup with 4;
                        // the next miss posts status 20.
                        owner7.findTokenInInverseRepo(user7, this.token, attempt7 + 1);
                    }
                    else {
                        Log.e("TokenHandler", "onComplete: INVALID_TOKEN_STATE");
                        TokenFragment.viewModel.getStatusData().setValue(20);
                    }
                }
                else {
                    if (task.getException() != null) {
                        FirebaseCrashlytics.getInstance().recordException(task.getException());
                        Log.e("TokenHandler", "onComplete: " + task.getException().getMessage());
                    }
                    Log.e("TokenHandler", "onComplete: There was a connectivity problem with the server");
                    TokenFragment.viewModel.getStatusData().setValue(22);
                }
                return;
            }
            // Teachers case: both pending paths pass verified true with code 2340. Running out of
            // attempts hands the token to the students search instead of posting status 20.
            case 6: {
                final String s8 = "TokenState";
                Log.e("TokenHandler", "onComplete: task isSuccessful == " + task.isSuccessful());
                if (task.isSuccessful()) {
                    final DocumentSnapshot documentSnapshot8 = (DocumentSnapshot)task.getResult();
                    Log.e("TokenHandler", "onComplete: document exists == " + documentSnapshot8.exists());
                    final TokenFragment owner8 = this.owner;
                    final FirebaseUser user8 = this.user;
                    final int attempt8 = this.attempt;
                    if (documentSnapshot8.exists()) {
                        if (documentSnapshot8.contains(s8)) {
                            final String tokenState = documentSnapshot8.getString(s8);
                            Log.e("TokenHandler", "onComplete: TokenState field is available");
                            if (tokenState != null && tokenState.equalsIgnoreCase("VERIFIED")) {
                                TokenFragment.viewModel.getStatusData().setValue(21);
                                Log.e("TokenHandler", "onComplete: TokenState field is in VERIFIED state");
                            }
                            else {
                                Log.e("TokenHandler", "onComplete: TokenState field is in pending state");
                                // Only this case forwards true; 2340 is the same code the default
                                // case uses with false.
                                owner8.writeTransactionField(user8, true, attempt8, 2340);
                            }
                        }
                        else {
                            Log.e("TokenHandler", "onComplete: TokenState field is initialized with a pending state");
                            final HashMap hashMap8 = new HashMap();
                            hashMap8.put(s8, "Pending");
                            final Task setTask = this.repo.set(hashMap8, SetOptions.merge());
                            final FirebaseUser pendingUser = this.user;
                            final TokenFragment pendingOwner = this.owner;
                            final int pendingAttempt = this.attempt;
                            // true is carried through PendingStateListener to
                            // writeTransactionField as well, so both pending routes agree.
                            setTask.addOnCompleteListener(new PendingStateListener(pendingOwner, pendingUser, true, pendingAttempt, 2340));
                        }
                    }
                    else {
                        final String token2 = this.token;
                        // Example: attempt 4 with no teachers document calls
                        // findTokenInStudentsRepo with attempt 1, so that search starts its own
                        // count from the beginning. No status is posted at this point.
                        if (attempt8 < 4) {
                            owner8.findTokenInTeachersRepo(user8, token2, attempt8 + 1);
                        }
                        else {
                            owner8.findTokenInStudentsRepo(user8, token2, 1);
                            Log.e("TokenHandler", "performVerificationOfToken: The document referred does not exist");
                        }
                    }
                }
                else {
                    // As in every case, a failed read posts status 22 and does not fall back to
                    // the students search.
                    if (task.getException() != null) {
                        FirebaseCrashlytics.getInstance().recordException(task.getException());
                        Log.e("TokenHandler", "onComplete: " + task.getException().getMessage());
                    }
                    Log.e("TokenHandler", "onComplete: There was a connectivity problem with the server");
                    TokenFragment.viewModel.getStatusData().setValue(22);
                }
                return;
            }
        }
    }
}
