package com.myApp.mazala.kuakiroho;

import static com.myApp.mazala.kuakiroho.AppDriver.advanceUntil;
import static com.myApp.mazala.kuakiroho.AppDriver.follow;
import static com.myApp.mazala.kuakiroho.AppDriver.idle;
import static com.myApp.mazala.kuakiroho.AppDriver.launch;
import static com.myApp.mazala.kuakiroho.AppDriver.menu;
import static com.myApp.mazala.kuakiroho.AppDriver.online;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job B6 (JOBS.md section B): identify with Google (One Tap) before the cartoons. */
@RunWith(RobolectricTestRunner.class)
public class IdentifyTest {

    @After
    public void noAccount() {
        Identity.handedCredential = null;
    }

    // B6: the identify prompt shows its text and closes; its identify button starts One Tap, whose
    // "no account" answer shows the app's failure message, and whose answer with a Google ID token
    // (handed in by this test, the host's part) signs the user in with Google.
    @Test
    public void identifyPromptSignsInWithOneTap() {
        online();
        LauncherActivity launcher = launch();
        menu(launcher).findViewById(R.id.searchFrame).performClick();
        CartoonActivity cartoons = follow(launcher, CartoonActivity.class);

        View prompt = openPrompt(cartoons);
        assertTrue(((TextView) prompt.findViewById(R.id.dialog_icon)).getText().toString()
                .startsWith("Programu inahitaji kukutambua kwanza kabla ya kuendelea na huduma ya Vibonzo."));
        prompt.findViewById(R.id.dialog_button_first).performClick();
        advanceUntil(() -> cartoons.findViewById(R.id.dialogOverlay) == null);

        openPrompt(cartoons).findViewById(R.id.dialog_button_second).performClick();
        advanceUntil(() -> "Kuna tatizo limetokea".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(cartoons).getLastIntentSenderRequest());

        Identity.handedCredential = new SignInCredential("neema@gmail.com", idToken("g-4711", "neema@gmail.com", "Neema"));
        openPrompt(cartoons).findViewById(R.id.dialog_button_second).performClick();
        advanceUntil(() -> shadowOf(cartoons).getLastIntentSenderRequest() != null);
        ShadowActivity.IntentSenderRequest sheet = shadowOf(cartoons).getLastIntentSenderRequest();
        cartoons.getActivityResultRegistry().dispatchResult(sheet.requestCode, Activity.RESULT_OK, new Intent());
        advanceUntil(() -> FirebaseAuth.getInstance().getCurrentUser() != null);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        assertEquals("neema@gmail.com", user.getEmail());
        assertEquals("google.com", user.getProviderData().get(user.getProviderData().size() - 1).getProviderId());
    }

    // The cartoons screen shows the identify prompt for code 3 on the stream its observer reads
    // (ScreenActionObserver 9), and nothing on that screen posts code 3: its cards open the weekly
    // cartoon, the token screen and the payment options; MenuClickListener 3 (PaymentFragment's
    // card) posts 3 to PaymentFragment's own observer, where it opens the price list, and
    // PaymentFragment is never shown over the cartoons. So the test posts code 3 itself.
    private static View openPrompt(CartoonActivity cartoons) {
        cartoons.purchaseViewModel.getTagLive().setValue(3);
        idle();
        return cartoons.findViewById(R.id.dialogOverlay);
    }

    /** A Google ID token (a JWT) naming the account. */
    private static String idToken(String sub, String email, String name) {
        String claims = "{\"sub\":\"" + sub + "\",\"email\":\"" + email + "\",\"name\":\"" + name + "\"}";
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString("{\"alg\":\"RS256\"}".getBytes(), flags) + "."
                + Base64.encodeToString(claims.getBytes(), flags) + ".signature";
    }
}
