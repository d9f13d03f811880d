package app.account;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * State of the sign-in screens, shared by LoginActivity and its fragments (activity scope), and
 * of the account screen (fragment scope). Each stream is created on first use.
 */
public final class AuthViewModel extends ViewModel {
    public final SavedStateHandle state;
    /** Facebook access tokens, observed by LoginStateObserver mode 0. */
    public MutableLiveData loginStateLive;
    /** Login state codes (11..22), observed by LoginStateObserver mode 1. */
    public MutableLiveData stateLive;
    /** Messages to show, observed by LoginStateObserver mode 2. */
    public MutableLiveData messageLive;
    /** Loading events (1 show progress, 2 OTP screen), observed by LoginStateObserver mode 3. */
    public MutableLiveData loadingLive;
    /** The SMS code, observed by OtpObserver mode 0. */
    public MutableLiveData smsCodeData;
    /** Milliseconds left before a new code may be asked for, observed by OtpObserver mode 1. */
    public MutableLiveData countdown;
    public MutableLiveData activityCommand;
    public MutableLiveData fragmentCommand;
    public MutableLiveData alertMessage;
    public MutableLiveData deleteAccountResult;
    public MutableLiveData signInStatus;
    public MutableLiveData newUserStatus;
    public String accountEmail;
    public String userDetail;
    public int orientation;
    private boolean loading;
    private boolean loadingShown;

    public AuthViewModel(SavedStateHandle state) {
        this.state = state;
    }

    public final MutableLiveData getState() {
        if (stateLive == null) {
            stateLive = new MutableLiveData();
        }
        return stateLive;
    }

    public final MutableLiveData getErrorMessage() {
        if (messageLive == null) {
            messageLive = new MutableLiveData();
        }
        return messageLive;
    }

    /** The same holder as getErrorMessage (TaskRunner kind 28 names it so). */
    public final MutableLiveData errorMessage() {
        return getErrorMessage();
    }

    public final MutableLiveData getLoadingEvent() {
        if (loadingLive == null) {
            loadingLive = new MutableLiveData();
        }
        return loadingLive;
    }

    public final MutableLiveData getSmsCodeData() {
        if (smsCodeData == null) {
            smsCodeData = new MutableLiveData();
        }
        return smsCodeData;
    }

    public final MutableLiveData getCountdown() {
        if (countdown == null) {
            countdown = new MutableLiveData();
        }
        return countdown;
    }

    public final MutableLiveData getActivityCommand() {
        if (activityCommand == null) {
            activityCommand = new MutableLiveData();
        }
        return activityCommand;
    }

    public final MutableLiveData getFragmentCommand() {
        if (fragmentCommand == null) {
            fragmentCommand = new MutableLiveData();
        }
        return fragmentCommand;
    }

    public final MutableLiveData getAlertMessage() {
        if (alertMessage == null) {
            alertMessage = new MutableLiveData();
        }
        return alertMessage;
    }

    public final MutableLiveData deleteAccountResult() {
        if (deleteAccountResult == null) {
            deleteAccountResult = new MutableLiveData();
        }
        return deleteAccountResult;
    }

    public final MutableLiveData signInStatus() {
        if (signInStatus == null) {
            signInStatus = new MutableLiveData();
        }
        return signInStatus;
    }

    public final MutableLiveData newUserStatus() {
        if (newUserStatus == null) {
            newUserStatus = new MutableLiveData();
        }
        return newUserStatus;
    }

    /** The number the code was sent to, stored by the phone entry screen. */
    public final String phoneNumber() {
        return (String) state.get("mobilePhone");
    }

    public final boolean isLoading() {
        return loading;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final boolean isLoadingShown() {
        return loadingShown;
    }

    public final void setLoadingShown(boolean shown) {
        this.loadingShown = shown;
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /** True while the progress dialog of a sign-in step (sending the SMS code) is up. */
    public final boolean isSending() {
        return loading;
    }

    /**
     * Account sync (SyncCompleteListener): another account document found under the user's email
     * or phone number has its fields merged into the signed-in user's account document; with
     * replace the fields are written without merging. The user's own document is left alone, and so
     * is a document that shares no email or phone number with the user: a query for a null email or
     * number matches every account that has none, and their purchases are not the user's.
     */
    public static void mergeAccountData(com.google.firebase.auth.FirebaseUser user,
            com.google.firebase.firestore.DocumentSnapshot document, androidx.appcompat.app.AppCompatActivity host, boolean replace) {
        com.google.firebase.firestore.DocumentReference accountDoc = com.google.firebase.firestore.FirebaseFirestore.getInstance()
                .collection("AA-UserAccounts").document(user.getUid());
        java.util.Map<String, Object> data = document.getData();
        if (data == null || accountDoc.getId().equals(document.getId())) {
            return;
        }
        boolean sameEmail = user.getEmail() != null && user.getEmail().equals(document.getString("UserEmail"));
        boolean samePhone = user.getPhoneNumber() != null && user.getPhoneNumber().equals(document.getString("PhoneNumber"));
        if (!sameEmail && !samePhone) {
            return;
        }
        if (replace) {
            accountDoc.set(data);
        } else {
            accountDoc.set(data, com.google.firebase.firestore.SetOptions.merge());
        }
    }
}
