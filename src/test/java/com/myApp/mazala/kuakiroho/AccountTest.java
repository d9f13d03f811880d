/*
 * Robolectric tests that go from the launcher through the main menu to the account screen and the
 * login activity by clicking real views, then check FirebaseAuth's current user, Firestore
 * documents and the lessonData preferences. Answers that come from outside the app are injected by
 * the tests: a Google credential goes straight to an ActionDelegate callback, a Facebook result
 * goes through the shadow activity, and the SMS code is read from PhoneAuthProvider.lastSmsCode.
 * Each test starts and ends signed out, with Firestore reset to its seed. advanceUntil waits for
 * asynchronous work before each assertion. The helpers chain: openSignIn builds on
 * openAccountScreen, and enterPhoneAndCode builds on sendCode.
 */
package com.myApp.mazala.kuakiroho;

import static com.myApp.mazala.kuakiroho.AppDriver.advanceUntil;
import static com.myApp.mazala.kuakiroho.AppDriver.follow;
import static com.myApp.mazala.kuakiroho.AppDriver.idle;
import static com.myApp.mazala.kuakiroho.AppDriver.idleFor;
import static com.myApp.mazala.kuakiroho.AppDriver.launch;
import static com.myApp.mazala.kuakiroho.AppDriver.menu;
import static com.myApp.mazala.kuakiroho.AppDriver.online;
import static com.myApp.mazala.kuakiroho.AppDriver.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.credentials.GetCredentialResponse;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;
import com.myApp.mazala.kuakiroho.UserAccount.UserAccountActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Year;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.account.OtpFragment;
import app.account.PhoneEntryFragment;
import app.account.SuccessFragment;
import app.rewards.ui.ActionDelegate;

/** Jobs B1-B5 (JOBS.md section B): sign-in and the account screen, from the main menu's account entry. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * "04", then the current four-digit year, then ".S", so the value follows the year the tests
     * run in. It is both the purchase id written to Firestore and the value expected back in
     * preferences.
     */
    private static final String PURCHASE = "04" + Year.now().getValue() + ".S";

    @Before
    public void setUp() {
        // The Auth and Firestore stand-ins live for the whole run: each test starts signed out, on the seed.
        FirebaseAuth.getInstance().signOut();
        FirebaseFirestore.resetToSeed();
        online();
    }

    @After
    public void tearDown() {
        // Repeats the reset after each test, so no signed-in user or written document outlives the
        // test that made it.
        FirebaseAuth.getInstance().signOut();
        FirebaseFirestore.resetToSeed();
    }

    // B1: the sign-in screen's Google button; the Credential Manager's answer (the host's part) is a Google
    // ID-token credential handed to the app's own callback. A new Google user is asked for a phone number
    // too; a returning one gets the purchases recorded for the account (by the test's own call) back.
    @Test
    public void googleSignInBringsTheAccountsPurchasesBack() {
        UserAccountActivity account = openAccountScreen();
        account.findViewById(R.id.accountCard).performClick();
        LoginActivity login = follow(account, LoginActivity.class);
        signInWithGoogle(login, "g-1001", "asha@example.com", "Asha");
        // A first-time Google user is not signed in to success directly: the phone entry screen
        // comes first.
        assertShown(login, PhoneEntryFragment.class);
        enterPhoneAndCode(login, "+255712000101");
        assertShown(login, SuccessFragment.class);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals("asha@example.com", user.getEmail());
        assertTrue(doc("AA-UserAccounts/" + user.getUid()).exists());
        // Before any purchase exists the key is absent. The equality checked at the end can then
        // only come from the purchase restored at the second sign-in.
        assertNull(prefs("lessonData").getString("LessonPurchaseId", null));

        Map<String, Object> purchase = new HashMap<>();
        purchase.put("LessonPurchaseId", PURCHASE);
        // The purchase goes in the purchases/lesson_purchases sub-document of the user's account
        // document. The sign-out that follows makes the next Google sign-in a returning one.
        FirebaseFirestore.getInstance().collection("AA-UserAccounts").document(user.getUid())
                .collection("purchases").document("lesson_purchases").set(purchase);
        FirebaseAuth.getInstance().signOut();

        account = openAccountScreen();
        account.findViewById(R.id.accountCard).performClick();
        login = follow(account, LoginActivity.class);
        // The same sub as before resolves to the same uid, so the returning user goes straight to
        // SuccessFragment without phone entry.
        signInWithGoogle(login, "g-1001", "asha@example.com", "Asha");
        assertShown(login, SuccessFragment.class);
        assertEquals(user.getUid(), FirebaseAuth.getInstance().getCurrentUser().getUid());
        // Sign-in copies the account's purchase id into the lessonData preferences.
        assertEquals(PURCHASE, prefs("lessonData").getString("LessonPurchaseId", null));
    }

    // B2: the phone button, a valid number, "Ndiyo" to send the code, the code from the SMS.
    @Test
    public void phoneSignInWithTheTextedCode() {
        LoginActivity login = openSignIn();
        // On the sign-in screen view3 is the phone button. The fragment change is posted, hence
        // the wait on the next line.
        login.findViewById(R.id.view3).performClick();
        advanceUntil(() -> shown(login) instanceof PhoneEntryFragment);
        enterPhoneAndCode(login, "+255712000201");
        assertShown(login, SuccessFragment.class);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals("+255712000201", user.getPhoneNumber());
        // The verified number is stored both on the Firebase user and in the account document's
        // PhoneNumber field.
        assertEquals("+255712000201", doc("AA-UserAccounts/" + user.getUid()).getString("PhoneNumber"));
    }

    // B3: the Facebook button starts Facebook's login screen; its answer (the host's part) carries an access
    // token, which signs the user in; the new user is then asked for a phone number.
    @Test
    public void facebookTokenSignsIn() {
        LoginActivity login = openSignIn();
        login.findViewById(R.id.view1).performClick();
        idle();
        // Facebook's activity is never run. The test takes the intent the app started, reads the
        // LoginClient.Request out of its bundle, and answers with a token result built for that
        // same request.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", started.intent.getComponent().getClassName());
        LoginClient.Request request = started.intent.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable("request");
        // Arguments in order: token string, the SDK's application id, the Facebook user id, the
        // granted permissions, then null for every remaining field.
        AccessToken token = new AccessToken("fb-token-3001", FacebookSdk.getApplicationId(), "fb-3001",
                Arrays.asList("email", "public_profile"), null, null, null, null, null, null);
        Intent answer = new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token));
        // Delivers the answer to the login activity as an OK activity result, as Facebook's screen
        // would on success.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, answer);
        advanceUntil(() -> shown(login) instanceof PhoneEntryFragment);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertFalse(user.isAnonymous());
        // The first provider entry must be Facebook's, showing the sign-in used that token and not
        // an anonymous account.
        assertEquals("facebook.com", ((UserInfo) user.getProviderData().get(0)).getProviderId());
    }

    // B4: the account screen's cards: sign in (not signed in), switch account (signed in), delete: after
    // identifying again the account document and the user are deleted, and the number makes a new user.
    @Test
    public void accountCardsSignInSwitchAndDelete() {
        UserAccountActivity account = openAccountScreen();
        // cardLabel reads the text in each card's first row, so these checks depend on that row
        // layout as well as the strings.
        assertEquals(app().getString(R.string.wd_account_login), cardLabel(account, R.id.accountCard));
        assertEquals(app().getString(R.string.account_switch), cardLabel(account, R.id.settingsCard));
        assertEquals(app().getString(R.string.wd_account_delete), cardLabel(account, R.id.logoCard));
        account.findViewById(R.id.accountCard).performClick();
        LoginActivity login = follow(account, LoginActivity.class);
        login.findViewById(R.id.view3).performClick();
        advanceUntil(() -> shown(login) instanceof PhoneEntryFragment);
        enterPhoneAndCode(login, "+255712000401");
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        String docPath = "AA-UserAccounts/" + user.getUid();
        assertTrue(doc(docPath).exists());

        account.findViewById(R.id.settingsCard).performClick();
        // Signed in, the switch card opens LoginActivity again. follow only checks and consumes
        // that start; the switch itself is not completed.
        follow(account, LoginActivity.class);

        account.findViewById(R.id.logoCard).performClick();
        // The delete card shows a confirmation with yesBtn, which appears only after the click is
        // processed.
        advanceUntil(() -> account.findViewById(R.id.yesBtn) != null);
        account.findViewById(R.id.yesBtn).performClick();
        // Confirming starts LoginActivity for a result, so the user can identify again before
        // anything is deleted.
        advanceUntil(() -> shadowOf(account).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult again = shadowOf(account).getNextStartedActivityForResult();
        // Robolectric does not run a started activity by itself. The test builds LoginActivity
        // from the captured intent, drives it, and hands its result back to the account screen.
        LoginActivity identify = org.robolectric.Robolectric.buildActivity(LoginActivity.class, again.intent).setup().get();
        identify.findViewById(R.id.view3).performClick();
        advanceUntil(() -> shown(identify) instanceof PhoneEntryFragment);
        enterPhoneAndCode(identify, "+255712000401");
        // In this for-result use, a correct code finishes the activity instead of showing
        // SuccessFragment. That is why enterPhoneAndCode also stops waiting when the activity is
        // finishing.
        advanceUntil(identify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(identify).getResultCode());
        shadowOf(account).receiveResult(again.intent, Activity.RESULT_OK, shadowOf(identify).getResultIntent());
        // Deletion is complete once no user is signed in. By then the account document must be
        // gone as well.
        advanceUntil(() -> FirebaseAuth.getInstance().getCurrentUser() == null);
        assertFalse(doc(docPath).exists());

        LoginActivity later = openSignIn();
        later.findViewById(R.id.view3).performClick();
        advanceUntil(() -> shown(later) instanceof PhoneEntryFragment);
        enterPhoneAndCode(later, "+255712000401");
        // The same number now yields a different uid, so the old user was deleted and not only
        // signed out.
        assertNotEquals(user.getUid(), FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    // B5: a signed-in user's name, phone and email are merged into the account document when the app
    // starts, once: a later change on the server is not overwritten at the next start.
    @Test
    public void profileUploadedOnce() {
        LoginActivity login = openSignIn();
        signInWithGoogle(login, "g-5001", "baraka@example.com", "Baraka");
        enterPhoneAndCode(login, "+255712000501");
        String path = "AA-UserAccounts/" + FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The name is changed before the next start to see whether the start overwrites it. A
        // false sync_credentials means the upload has not happened yet.
        FirebaseFirestore.getInstance().document(path).update("UserName", "Jina la zamani");
        assertFalse(prefs("lessonData").getBoolean("sync_credentials", true));

        // The start merges name, email and phone from the signed-in user into the document,
        // replacing the changed name, and sets sync_credentials to true.
        launch();
        DocumentSnapshot uploaded = doc(path);
        assertEquals("Baraka", uploaded.getString("UserName"));
        assertEquals("baraka@example.com", uploaded.getString("UserEmail"));
        assertEquals("+255712000501", uploaded.getString("PhoneNumber"));
        assertTrue(prefs("lessonData").getBoolean("sync_credentials", false));

        FirebaseFirestore.getInstance().document(path).update("UserName", "Jina la zamani");
        launch();
        // With sync_credentials now true, the second start leaves the server's name alone.
        assertEquals("Jina la zamani", doc(path).getString("UserName"));
    }

    // Rules: the phone-number check (valid, too short, wrong prefix).
    @Test
    public void phoneNumberCheck() {
        LoginActivity login = openSignIn();
        login.findViewById(R.id.view3).performClick();
        advanceUntil(() -> shown(login) instanceof PhoneEntryFragment);
        // The first number is too short and the second lacks the +255 prefix. Each must open the
        // phoneNumberError dialog and no confirmation. The error is dismissed before the next try
        // so the lookup by tag only finds the new one.
        for (String wrong : new String[]{"+25571200", "0712000601"}) {
            ((EditText) login.findViewById(R.id.phone_input)).setText(wrong);
            login.findViewById(R.id.view1).performClick();
            idle();
            DialogFragment error = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("phoneNumberError");
            assertNotNull(wrong, error);
            assertNull(wrong, login.getSupportFragmentManager().findFragmentByTag("phoneNumberConfirm"));
            error.dismiss();
            idle();
        }
        ((EditText) login.findViewById(R.id.phone_input)).setText("+255712000601");
        login.findViewById(R.id.view1).performClick();
        idle();
        // A full +255 number passes the check and gets the confirmation dialog instead.
        assertNotNull(login.getSupportFragmentManager().findFragmentByTag("phoneNumberConfirm"));
    }

    // Rules: a new code only once the countdown is over; a wrong code is refused (no sign-in, its error shown).
    @Test
    public void resendAfterTheCountdownAndWrongCodeRefused() {
        LoginActivity login = openSignIn();
        login.findViewById(R.id.view3).performClick();
        advanceUntil(() -> shown(login) instanceof PhoneEntryFragment);
        sendCode(login, "+255712000701");
        String first = PhoneAuthProvider.lastSmsCode;
        // view3 on the code screen asks for a new code. One second after sending, the countdown is
        // still running, so lastSmsCode must not change.
        login.findViewById(R.id.view3).performClick();
        idleFor(1000);
        assertEquals(first, PhoneAuthProvider.lastSmsCode);
        // After a further 60 s, about 61 s after the first send, the countdown is over and the
        // same button sends a new code.
        idleFor(60000);
        login.findViewById(R.id.view3).performClick();
        // Both conditions are needed: a new code, and the code screen shown again for it.
        advanceUntil(() -> !first.equals(PhoneAuthProvider.lastSmsCode) && shown(login) instanceof OtpFragment);

        String code = PhoneAuthProvider.lastSmsCode;
        ((EditText) login.findViewById(R.id.code_input)).setText(code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.view1).performClick();
        // The refusal appears as a popup window with this text, and no user is signed in
        // afterwards.
        advanceUntil(() -> popupShows("haukufanikiwa kuunganishwa na akaunti"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    // Rules: no purchases are copied from another account. Another phone-only account (no email) holds a
    // purchase (recorded by the test's own call); a new phone-only user gets none of it.
    @Test
    public void noPurchasesCopiedFromAnotherAccount() {
        Map<String, Object> other = new HashMap<>();
        other.put("PhoneNumber", "+255712000899");
        other.put("UserName", null);
        other.put("UserEmail", null);
        other.put("LessonPurchaseId", PURCHASE);
        // The other account is phone-only and holds the purchase both on its account document and
        // in its purchases sub-document. The new user's number below differs from it.
        FirebaseFirestore.getInstance().document("AA-UserAccounts/other-user").set(other);
        FirebaseFirestore.getInstance().document("AA-UserAccounts/other-user/purchases/lesson_purchases").set(other);

        LoginActivity login = openSignIn();
        login.findViewById(R.id.view3).performClick();
        advanceUntil(() -> shown(login) instanceof PhoneEntryFragment);
        enterPhoneAndCode(login, "+255712000801");
        assertShown(login, SuccessFragment.class);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Neither the new account document nor the local preferences may pick up the other
        // account's purchase.
        assertNull(doc("AA-UserAccounts/" + uid).getString("LessonPurchaseId"));
        assertNull(prefs("lessonData").getString("LessonPurchaseId", null));
    }

    private static android.app.Application app() {
        return AppDriver.app();
    }

    /** The main menu's account entry (R.id.downloadedLessons, MenuClickListener 5). */
    private static UserAccountActivity openAccountScreen() {
        LauncherActivity launcher = launch();
        // follow turns the activity start recorded on the launcher into the running
        // UserAccountActivity.
        menu(launcher).findViewById(R.id.downloadedLessons).performClick();
        return follow(launcher, UserAccountActivity.class);
    }

    /** The account screen's sign-in card, while signed out. */
    private static LoginActivity openSignIn() {
        UserAccountActivity account = openAccountScreen();
        account.findViewById(R.id.accountCard).performClick();
        return follow(account, LoginActivity.class);
    }

    private static void signInWithGoogle(LoginActivity login, String sub, String email, String name) {
        // view2 is the Google button. Its Credential Manager UI is not driven: a credential is
        // built here and passed to the app's callback, an ActionDelegate with code 19.
        login.findViewById(R.id.view2).performClick();
        idle();
        GoogleIdTokenCredential credential = new GoogleIdTokenCredential.Builder().setId(email)
                .setIdToken(idToken(sub, email, name)).setDisplayName(name).build();
        new ActionDelegate(login, 19).onResult(new GetCredentialResponse(credential));
        // Waits for either screen: phone entry for a new Google user, success for a returning one.
        advanceUntil(() -> shown(login) instanceof PhoneEntryFragment || shown(login) instanceof SuccessFragment);
    }

    /** A Google ID token (a JWT) naming the account. */
    private static String idToken(String sub, String email, String name) {
        // Claims JSON with sub, email and name, for example {"sub":"g-1001",...}. The values are
        // concatenated unescaped, so they must not contain quotes.
        String claims = "{\"sub\":\"" + sub + "\",\"email\":\"" + email + "\",\"name\":\"" + name + "\"}";
        // URL-safe Base64 with no line breaks and no "=" padding, the encoding used by the parts
        // of a JWT.
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        // Header, then claims, then the fixed word "signature", joined by dots into the three
        // parts of a JWT.
        return Base64.encodeToString("{\"alg\":\"RS256\"}".getBytes(), flags) + "."
                + Base64.encodeToString(claims.getBytes(), flags) + ".signature";
    }

    /** The phone-entry screen: the number, then "Ndiyo" in the confirmation dialog; the code screen opens. */
    private static void sendCode(LoginActivity login, String number) {
        ((EditText) login.findViewById(R.id.phone_input)).setText(number);
        // view1 on the phone entry screen checks the number and, if it is valid, opens the
        // phoneNumberConfirm dialog.
        login.findViewById(R.id.view1).performClick();
        idle();
        DialogFragment confirm = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("phoneNumberConfirm");
        // The confirmation's title must show the number exactly as typed.
        assertEquals(number, ((TextView) confirm.getDialog().findViewById(R.id.title_text)).getText().toString());
        // negative_button is the dialog's send button.
        confirm.getDialog().findViewById(R.id.negative_button).performClick();
        // Waiting until lastSmsPhoneNumber equals this number ensures lastSmsCode belongs to this
        // send and not an earlier one.
        advanceUntil(() -> shown(login) instanceof OtpFragment && number.equals(PhoneAuthProvider.lastSmsPhoneNumber));
    }

    /** Sends the code to the number and types in the code the SMS brought; the success screen opens. */
    private static void enterPhoneAndCode(LoginActivity login, String number) {
        sendCode(login, number);
        ((EditText) login.findViewById(R.id.code_input)).setText(PhoneAuthProvider.lastSmsCode);
        login.findViewById(R.id.view1).performClick();
        // Stops either on SuccessFragment or on the activity finishing, which is what happens when
        // LoginActivity was started for a result.
        advanceUntil(() -> shown(login) instanceof SuccessFragment || login.isFinishing());
    }

    private static Fragment shown(LoginActivity login) {
        // Returns null before any fragment is in the container. The instanceof checks are then
        // false, so advanceUntil keeps waiting instead of failing.
        return login.getSupportFragmentManager().findFragmentById(R.id.container_fragment);
    }

    private static void assertShown(LoginActivity login, Class<? extends Fragment> screen) {
        // Exact class equality, so a subclass of the expected screen fails.
        assertEquals(screen, shown(login).getClass());
    }

    private static String cardLabel(Activity activity, int card) {
        // The label is the second child of the card's first child view group. A different card
        // layout breaks this cast or index.
        android.view.ViewGroup row = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(card)).getChildAt(0);
        return ((TextView) row.getChildAt(1)).getText().toString();
    }

    /** The app shows its messages in a popup window (BottomSheetPopup). */
    private static boolean popupShows(String text) {
        // Only the most recently created popup window is checked, and only while it is showing.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && shows(popup.getContentView(), text);
    }

    /**
     * Depth-first search of the view tree for any TextView whose text contains the given text as a
     * substring.
     */
    private static boolean shows(android.view.View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static DocumentSnapshot doc(String path) {
        // Task.getResult does not wait: it throws if the read has not completed, so this relies on
        // the read having finished when get() returns.
        return FirebaseFirestore.getInstance().document(path).get().getResult();
    }
}
