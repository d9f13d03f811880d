package com.myApp.mazala.kuakiroho;

import static com.myApp.mazala.kuakiroho.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;
import com.myApp.mazala.kuakiroho.UserAccount.UserAccountActivity;
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.util.Collections;
import java.util.Map;

import app.lesson.LessonUtils;
import app.lesson.ui.ActivationActivity;
import app.lesson.ui.CategoryFragment;
import app.lesson.ui.SelcomShopping;
import app.payment.PaymentOptionsFragment;
import app.payment.PurchaseFragment;
import util.PurchaseQueryListener;

/** Buying and unlocking lessons (D1-D9, A12), from the app's start; nothing is ever paid here. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayStore.class)
public class PaymentTest {

    @Rule
    public final Fresh fresh = new Fresh();

    @Before
    public void setUp() {
        App.billingClient = null; // each test is a new process of the app, which has built no billing client yet
    }

    // D1: hub -> first category -> its action button -> "pay" option -> the payment options: WhatsApp chat,
    // dialer in call hours (the notice after 22:00), the category list, the Play purchase screen of the category.
    @Test
    public void paymentOptionsOpenChatDialerCategoriesAndPlayScreen() {
        LessonActivity hub = categoryOptions();
        hub.findViewById(R.id.inline_contentText_layout_004).performClick();
        idleFor(1000);
        PaymentOptionsFragment options = (PaymentOptionsFragment) shown(hub, PaymentOptionsFragment.class);
        assertEquals(2560, options.category);

        hub.findViewById(R.id.cardPhone).performClick();
        Intent chat = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertTrue(chat.getDataString().startsWith("https://api.whatsapp.com/send?phone="));

        AppDriver.setLocalTime(DayOfWeek.WEDNESDAY, 10);
        hub.findViewById(R.id.cardCash).performClick();
        Intent dial = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        AppDriver.setLocalTime(DayOfWeek.WEDNESDAY, 22);
        hub.findViewById(R.id.cardCash).performClick();
        idle();
        assertNull(shadowOf(hub).getNextStartedActivity());
        TextView notice = hub.findViewById(com.google.android.material.R.id.snackbar_text);
        assertTrue(notice.getText().toString().startsWith("Muda wa kupiga simu"));

        hub.findViewById(R.id.leftWeek).performClick();
        idleFor(1000);
        assertTrue(hub.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CategoryFragment);
        hub.getOnBackPressedDispatcher().onBackPressed();
        idleFor(1000);

        hub.findViewById(R.id.leftDay).performClick();
        idleFor(1000);
        Fragment play = hub.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(play instanceof PurchaseFragment);
        assertEquals(2560, PurchaseFragment.viewModel.getLessonCategory());
        RecyclerView products = play.requireView().findViewById(R.id.nameList);
        assertTrue(products.getChildCount() > 1);
    }

    // D1 from the cartoons screen: its pay card -> the payment options -> the category list; back -> the Play
    // purchase screen with its product list.
    @Test
    public void cartoonsPayCardOpensCategoriesAndPlayScreen() {
        online();
        LauncherActivity launcher = launch();
        menu(launcher).findViewById(R.id.searchFrame).performClick();
        CartoonActivity cartoons = follow(launcher, CartoonActivity.class);
        cartoons.findViewById(R.id.card_share).performClick();
        idleFor(1000);
        cartoons.findViewById(R.id.leftWeek).performClick();
        idleFor(1000);
        assertTrue(cartoons.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CategoryFragment);
        cartoons.getOnBackPressedDispatcher().onBackPressed();
        idleFor(1000);
        cartoons.findViewById(R.id.leftDay).performClick();
        idleFor(1000);
        Fragment play = cartoons.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(play instanceof PurchaseFragment);
        RecyclerView products = play.requireView().findViewById(R.id.nameList);
        assertTrue(products.getChildCount() > 1);
    }

    // D2: signed in with Google (the test's own sign-in), the Play card -> a quarter of a category: the checks pass
    // (the app syncs the user's purchases first) and the store is asked; with no Play Store its answer is the app's
    // message, and nothing is recorded as paid.
    @Test
    public void playPurchaseWithNoStoreShowsTheAppsMessage() {
        LessonActivity hub = categoryOptions(true);
        hub.findViewById(R.id.inline_contentText_layout_004).performClick();
        idleFor(1000);
        hub.findViewById(R.id.leftDay).performClick();
        idleFor(1000);
        hub.findViewById(R.id.item_course_option1).performClick();
        settle();
        PopupWindow message = shadowOf(app()).getLatestPopupWindow();
        TextView text = message.getContentView().findViewById(R.id.sheet_title);
        assertTrue(text.getText().toString().startsWith("Huduma ya malipo ya Google Play haipatikani"));
        assertTrue(prefs("lessonData").getBoolean("purchaseSync", false));
        assertNull(prefs("lessonData").getString("LessonPurchaseId", null));
        assertFalse(prefs("lessonData").getBoolean("reward", false));
    }

    // D2, the verified-user check: not signed in, the Play card -> a quarter: the app signs out and opens the login
    // screen; the store is not asked.
    @Test
    public void playPurchaseSignedOutOpensTheLoginScreen() {
        LessonActivity hub = categoryOptions();
        hub.findViewById(R.id.inline_contentText_layout_004).performClick();
        idleFor(1000);
        hub.findViewById(R.id.leftDay).performClick();
        idleFor(1000);
        hub.findViewById(R.id.item_course_option1).performClick();
        settle();
        assertStarted(hub, LoginActivity.class);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    // D2: signed in, a Play purchase of two quarters of the beginners' lesson handed by the test's own call to the
    // app's billing listener (there is no Play Store here to make one; the test stands in for the store's answer to
    // its acknowledgement, PlayStore): the ids are written to the user's document, the purchase is acknowledged,
    // then the ids are stored in lessonData and the reward flag is set.
    @Test
    public void playPurchaseIsRecordedAcknowledgedAndRewarded() throws Exception {
        categoryOptions(true); // the lessons' quarter dates are loaded
        Purchase bought = purchase("premium_b2", 0);
        PlayStore.owned.add(bought.getPurchaseToken());
        PlayStore.appsListener.onPurchasesUpdated(ok(), Collections.singletonList(bought));
        settle();
        String ids = (String) account().get("B-LessonPurchaseId");
        assertEquals(2, ids.split("/").length);
        assertEquals(Collections.singletonList(bought.getPurchaseToken()), PlayStore.acknowledged);
        assertEquals(ids, prefs("lessonData").getString("B-LessonPurchaseId", null));
        assertTrue(prefs("lessonData").getBoolean("reward", false));
    }

    // D7 / D9: signed in, the token option -> a seed token -> this quarter -> OK: the token is marked VERIFIED in
    // the cloud, the quarter's purchase id is stored and the success prompt shows it.
    @Test
    public void seedTokenIsVerifiedStoredAndConfirmed() {
        LessonActivity hub = categoryOptions(true);
        hub.findViewById(R.id.inline_contentText_layout_006).performClick();
        idleFor(1000);
        redeem(hub, "B1001");
        settle();
        TextView message = hub.findViewById(R.id.tokenSuccessMessage);
        assertTrue(message.getText().toString().startsWith("Tokeni namba imehakikiwa kuwa ni halali"));
        String ids = prefs("lessonData").getString("B-LessonPurchaseId", null);
        assertNotNull(ids);
        assertTrue(ids.matches("0[1-4]20[0-9][0-9]\\..*"));
        assertEquals("VERIFIED", cloud("Tokens/LessonTokens/B1\u2014Tokens/B1001").get("TokenState"));
    }

    // D8 and A12: signed in, the account screen's purchases card -> the list of purchased quarters per category,
    // headed by the account row; its support button opens WhatsApp with the user's id, and the two buttons open
    // the mobile-money and the token screens.
    @Test
    public void purchasedLessonsListAndItsButtons() {
        online();
        LauncherActivity launcher = launch();
        String uid = signIn();
        menu(launcher).findViewById(R.id.downloadedLessons).performClick();
        UserAccountActivity account = follow(launcher, UserAccountActivity.class);
        idleFor(1000);
        account.findViewById(R.id.securityCard).performClick();
        idleFor(1000);
        RecyclerView list = account.findViewById(R.id.purchase_recycler_view);
        assertNotNull(list.findViewById(R.id.purchaseAccountName));
        assertEquals("Lesoni za Watu Wazima", ((TextView) list.findViewById(R.id.title)).getText().toString());

        account.findViewById(R.id.purchaseSupportButton).performClick();
        Intent chat = shadowOf(account).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertTrue(chat.getDataString().startsWith("https://api.whatsapp.com/send?phone=15555550100&text="));
        assertTrue(chat.getData().getQueryParameter("text").contains(uid));

        account.findViewById(R.id.purchase_primary_button).performClick();
        assertStarted(account, SelcomShopping.class);
        account.findViewById(R.id.purchase_secondary_button).performClick();
        assertStarted(account, ActivationActivity.class);
    }

    // D3: the launcher resumed, signed in: the purchases the billing client returns to PurchaseQueryListener (handed
    // in by the test's own call: no Play Store here) are recorded in the user's document.
    @Test
    public void purchasesFoundOnResumeAreRecorded() throws Exception {
        LessonActivity hub = categoryOptions(true); // the lessons' quarter dates are loaded
        new PurchaseQueryListener(4, FirebaseAuth.getInstance().getCurrentUser(), hub)
                .onQueryPurchasesResponse(ok(), Collections.singletonList(purchase("premium_b2", 0)));
        settle();
        String ids = (String) account().get("B-LessonPurchaseId");
        assertEquals(2, ids.split("/").length);
    }

    // D4: signed in, the account screen's purchases -> mobile money (SelcomShopping) -> the adult lesson -> a kind
    // of it -> one quarter (with its price) -> phone number -> the order is created -> confirmed -> the wallet push is
    // requested (the server keeps the order) -> the app's message; nothing is paid.
    @Test
    public void mobileMoneyOrderIsRequestedNeverPaid() {
        online();
        LauncherActivity launcher = launch();
        signIn();
        String orderId = mobileMoneyOrder(launcher);
        assertTrue(orderId, orderId.endsWith("T1"));
        PopupWindow message = shadowOf(app()).getLatestPopupWindow();
        String text = ((TextView) message.getContentView().findViewById(R.id.sheet_title)).getText().toString();
        assertTrue(text, text.startsWith("Muamala wako haukufanikiwa kuanzishwa."));
        assertFalse(prefs("lessonData").getBoolean("reward", false));
    }

    // D4 once the hub has loaded the adult quarter: in a quarter's last month (the app reads the device's clock) the
    // app first asks which quarter the order starts with; the next one -> the phone number -> the order is requested.
    @Test
    public void mobileMoneyOrderGoesOnFromTheStartQuarterChoice() {
        online();
        LauncherActivity launcher = launch();
        signIn();
        LessonActivity hub = category(launcher, "Watu wazima");
        AppDriver.idleAtTop(hub, () -> LessonUtils.getCurrentQuarterIndex(app(), 2340) != -1);
        hub.finish();
        idle();
        assertEquals(LessonUtils.isQuarterEndMonth(), LessonUtils.shouldRequestStartQuarter(app(), 2340));
        String orderId = mobileMoneyOrder(launcher);
        assertTrue(orderId, orderId.endsWith("T1"));
    }

    // Rule: the order-status messages by status. Signed in, a mobile-money order made as in D4 (the server keeps it,
    // PENDING); the hub's "pending order" option shows its status's message, each time after the payment provider's
    // part of the server has written the next status to the kept order (as the server would; nothing is unlocked).
    @Test
    public void pendingOrderMessagesFollowTheProvidersStatus() {
        online();
        LauncherActivity launcher = launch();
        signIn();
        String orderId = mobileMoneyOrder(launcher);
        LessonActivity hub = category(launcher, "Watu wazima");
        assertTrue(orderStatus(hub).contains("Muamala ulioufanya kupitia selcom haukukamilika."));
        providerWrites(orderId, "INPROGRESS");
        assertTrue(orderStatus(hub).contains("Mtandao unaendelea kuchakata malipo"));
        providerWrites(orderId, "REJECTED");
        assertTrue(orderStatus(hub).contains("Mtandao haukuweza kuchakata malipo kikamilifu."));
        providerWrites(orderId, "COMPLETED");
        String completed = orderStatus(hub);
        assertTrue(completed, completed.contains("Muamala wako kupitia selcom umechakatwa kikamilifu"));
        assertTrue(completed, completed.contains("Mtandao wa simu : TIGOPESATZ\nNamba iliyotumika : 255712345678\nMalipo : Tsh.4000"));
        assertNull(prefs("lessonData").getString("LessonPurchaseId", null));
        assertFalse(prefs("lessonData").getBoolean("reward", false));
    }

    // D4, the order's confirmation shown when the device turns: the shop is made again with the same question.
    @Test
    public void orderConfirmationStaysWhenTheScreenTurns() {
        online();
        LauncherActivity launcher = launch();
        signIn();
        ActivityController<SelcomShopping> shop = shop(launcher);
        orderConfirmation(shop.get());
        shop.recreate();
        settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertTrue(screenText(confirm.getWindow().getDecorView()).contains("Kupitia namba yako ya simu 0712345678"));
    }

    /** The hub from the main menu, with its lesson category whose card reads {@code name} opened. */
    static LessonActivity category(LauncherActivity launcher, String name) {
        menu(launcher).findViewById(R.id.subscribedLessons).performClick();
        LessonActivity hub = follow(launcher, LessonActivity.class);
        idleFor(1000);
        RecyclerView menus = hub.findViewById(R.id.menus);
        for (int position = 0; position < menus.getAdapter().getItemCount(); position++) {
            menus.scrollToPosition(position);
            idle();
            View card = menus.getLayoutManager().findViewByPosition(position);
            if (screenText(card).contains(name)) {
                card.findViewById(R.id.lessonMenuCard).performClick();
                idleFor(1000);
                return hub;
            }
        }
        throw new AssertionError(name + " not in the hub");
    }

    /** The category's action button -> its "pending order" option: the message shown, then closed (back). */
    static String orderStatus(LessonActivity hub) {
        hub.findViewById(R.id.lesson_action_button).performClick();
        idleFor(1000);
        hub.findViewById(R.id.inline_contentText_layout_003).performClick();
        settle();
        String shown = screenText(hub.getWindow().getDecorView());
        hub.getOnBackPressedDispatcher().onBackPressed();
        settle();
        return shown;
    }

    /** The payment provider's status of the kept order, as the server writes it (a completed one with its channel and payer). */
    static void providerWrites(String orderId, String status) {
        Map<String, Object> fields = new java.util.HashMap<>();
        fields.put("payment_status", status);
        if (status.equals("COMPLETED")) {
            fields.put("channel", "TIGOPESATZ");
            fields.put("msisdn", "255712345678");
        }
        FirebaseFirestore.getInstance().document("SelcomOrders/" + orderId).set(fields, SetOptions.merge());
    }

    /**
     * Signed in, from the launcher: the account screen's purchases -> mobile money (SelcomShopping) -> the adult
     * lesson -> a kind of it -> one quarter (with its price) -> phone number -> the order is created -> confirmed ->
     * the wallet push is requested. The order's id, as the server keeps it on the user's account document.
     */
    static String mobileMoneyOrder(LauncherActivity launcher) {
        orderConfirmation(shop(launcher).get());
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.button_yes).performClick();
        settle();
        settle();
        return (String) account().get("T-Transaction");
    }

    /** Menu -> the account screen -> its purchase button -> the shop it starts. */
    static ActivityController<SelcomShopping> shop(LauncherActivity launcher) {
        menu(launcher).findViewById(R.id.downloadedLessons).performClick();
        UserAccountActivity account = follow(launcher, UserAccountActivity.class);
        idleFor(1000);
        account.findViewById(R.id.securityCard).performClick();
        idleFor(1000);
        account.findViewById(R.id.purchase_primary_button).performClick();
        return followController(account, SelcomShopping.class);
    }

    /** In the shop: the adult lesson, one quarter, the phone number -> the order's confirmation shown. */
    static void orderConfirmation(SelcomShopping shop) {
        shop.findViewById(R.id.payLessonCard1).performClick();
        settle();
        View kinds = shop.findViewById(R.id.introView);
        assertTrue(screenText(kinds).contains("Lesoni ya Kawaida — Watu wazima"));
        lastClickable(kinds).performClick();
        settle();
        View screen = shop.getWindow().getDecorView();
        assertTrue(screenText(screen), screenText(screen).contains("Robo moja — Tsh.2000/-"));
        screen.findViewById(R.id.item_course_option1).performClick();
        settle();
        View nextQuarter = screen.findViewById(R.id.secondOption);
        if (nextQuarter != null && nextQuarter.isShown()) { // asked in a quarter's last month: start with the next one
            nextQuarter.performClick();
            settle();
        }
        Dialog phone = ShadowDialog.getLatestDialog();
        assertTrue(phone.isShowing());
        assertNotNull(phone.findViewById(R.id.dialogMobile));
        ((TextView) phone.findViewById(R.id.dialogMobile)).setText("0712345678");
        phone.findViewById(R.id.dialogSubmit).performClick();
        settle();
        settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(screenText(confirm.getWindow().getDecorView()).contains("Kupitia namba yako ya simu 0712345678"));
    }

    /** The last view under root that reacts to a tap. */
    static View lastClickable(View root) {
        View found = root.isShown() && root.hasOnClickListeners() ? root : null;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View last = lastClickable(((ViewGroup) root).getChildAt(i));
                found = last != null ? last : found;
            }
        }
        return found;
    }

    // D5: signed in, the hub's "pending order" option -> the user's account document is read for a mobile-money
    // order; with none stored, the app's "no order in progress" message.
    @Test
    public void pendingOrderOptionShowsTheOrdersStatus() {
        LessonActivity hub = categoryOptions(true);
        hub.findViewById(R.id.inline_contentText_layout_003).performClick();
        settle();
        String shown = screenText(hub.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Hakuna muamala wowote ulioufanya kwa njia ya selcom unaochakatwa hivi sasa."));
    }

    // D6: a payment push (data scheme=purchases) handed to the app's messaging service: the purchase id is stored,
    // the cloud documents are updated and the notification is shown.
    @Test
    public void paymentPushUnlocksStoresAndNotifies() {
        categoryOptions(true); // the lessons' quarter dates are loaded
        AppDriver.receivePayment("B", "2", false);
        settle();
        String ids = prefs("lessonData").getString("B-LessonPurchaseId", null);
        assertEquals(2, ids.split("/").length);
        assertEquals(ids, cloud("AA-UserAccounts/" + uid() + "/purchases/lesson_purchases").get("B-LessonPurchaseId"));
        NotificationManager notifications = app().getSystemService(NotificationManager.class);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Hongera! Malipo Yamepokelewa", shadowOf(shown).getContentTitle().toString());
        assertTrue(prefs("lessonData").getBoolean("reward", false));
    }

    // Rules: token states (used and unknown tokens get their messages and unlock nothing); a token check makes a
    // later payment push obsolete (selcomPurchaseValidity), so it is ignored.
    @Test
    public void usedAndUnknownTokensAreRefusedAndAnObsoletePushIsIgnored() {
        LessonActivity hub = categoryOptions(true);
        hub.findViewById(R.id.inline_contentText_layout_006).performClick();
        idleFor(1000);
        redeem(hub, "T1002");
        assertTrue(screenText(hub.getWindow().getDecorView()).contains("Tokeni namba uliyotumia ni halali, lakini ilishatumika."));
        redeem(hub, "B1999");
        assertTrue(screenText(hub.getWindow().getDecorView()).contains("Tokeni namba uliyotumia haikutambulika."));
        assertNull(prefs("lessonData").getString("B-LessonPurchaseId", null));

        AppDriver.receivePayment("B", "4", false);
        settle();
        assertNull(prefs("lessonData").getString("B-LessonPurchaseId", null));
        assertTrue(shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    // Rules: the purchase id computed for a category and a quarter count (one id a quarter, "0QYYYY..."), and the
    // entitlement limit: four stored quarters (recorded by the app from a payment push) limit the category.
    @Test
    public void purchaseIdsPerQuarterCountAndTheFourQuarterLimit() {
        categoryOptions(true); // the lessons' quarter dates are loaded
        Context context = app();
        for (int quarters = 1; quarters <= 4; quarters++) {
            String[] ids = LessonUtils.computePurchasedLessonIds(2560, false, context, quarters, false, true).split("/");
            assertEquals(quarters, ids.length);
            for (String id : ids) {
                assertTrue(id, id.matches("0[1-4]20[0-9][0-9].*"));
            }
        }
        assertFalse(LessonUtils.isQuarterEntitlementLimited(context, 2560));
        AppDriver.receivePayment("B", "4", false);
        settle();
        assertTrue(LessonUtils.isQuarterEntitlementLimited(context, 2560));
    }

    /** A Play purchase in the library's own JSON form (purchaseState 0 purchased, 4 pending). */
    static Purchase purchase(String product, int state) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.test-1\",\"packageName\":\"" + app().getPackageName()
                + "\",\"productId\":\"" + product + "\",\"purchaseTime\":1,\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token-" + product + "\",\"acknowledged\":false}", "signature");
    }

    static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
    }

    static String uid() {
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    static Map<String, Object> account() {
        return cloud("AA-UserAccounts/" + uid());
    }

    static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        if (view.isShown() && view instanceof TextView) {
            text.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(screenText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** Types the token and confirms it, answering the start-quarter questions with "this quarter" and "OK". */
    static void redeem(LessonActivity hub, String token) {
        ((TextView) hub.findViewById(R.id.token_input)).setText(token);
        hub.findViewById(R.id.token_toolbar_title).performClick();
        settle();
        if (hub.findViewById(R.id.firstOption) != null) {
            hub.findViewById(R.id.firstOption).performClick();
            settle();
        }
        if (hub.findViewById(R.id.dialog_button_second) != null) {
            hub.findViewById(R.id.dialog_button_second).performClick();
            settle();
        }
    }

    /** Lets the app's own threads and its 300-450 ms follow-ups run. */
    static void settle() {
        for (int i = 0; i < 6; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idleFor(500);
        }
    }

    /** Signs in with a Google account (the test's own sign-in, past the identification gate); the user's id. */
    static String signIn() {
        idle();
        String claims = "{\"sub\":\"1001\",\"email\":\"ana@example.com\",\"name\":\"Ana\"}";
        String idToken = "h." + android.util.Base64.encodeToString(claims.getBytes(java.nio.charset.StandardCharsets.UTF_8),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING) + ".s";
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken, null));
        idle();
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** A document of the Firestore stand-in, by its path. */
    static Map<String, Object> cloud(String path) {
        String[] parts = path.split("/");
        DocumentReference document = FirebaseFirestore.getInstance().collection(parts[0]).document(parts[1]);
        for (int i = 2; i < parts.length; i += 2) {
            document = document.collection(parts[i]).document(parts[i + 1]);
        }
        Task<DocumentSnapshot> read = document.get();
        idleUntil(read::isComplete);
        return read.getResult().getData();
    }

    static LessonActivity categoryOptions() {
        return categoryOptions(false);
    }

    /** The hub from the main menu, its first category, and the category's action button's choices. */
    static LessonActivity categoryOptions(boolean signedIn) {
        online();
        LauncherActivity launcher = launch();
        if (signedIn) {
            signIn();
        }
        menu(launcher).findViewById(R.id.subscribedLessons).performClick();
        LessonActivity hub = follow(launcher, LessonActivity.class);
        idleFor(1000);
        ((RecyclerView) hub.findViewById(R.id.menus)).getChildAt(0).findViewById(R.id.lessonMenuCard).performClick();
        idleFor(1000);
        hub.findViewById(R.id.lesson_action_button).performClick();
        idleFor(1000);
        return hub;
    }

    static Fragment shown(LessonActivity hub, Class<?> type) {
        for (Fragment fragment : hub.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}
