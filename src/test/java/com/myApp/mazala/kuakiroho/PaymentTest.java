package com.myApp.mazala.kuakiroho;

import static com.myApp.mazala.kuakiroho.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import app.lesson.ui.CategoryFragment;
import app.payment.PaymentOptionsFragment;
import app.payment.PurchaseFragment;

/** Buying and unlocking lessons (issue 13: D1-D9, A12), from the app's start; nothing is ever paid here. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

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

        setLocalTime(DayOfWeek.WEDNESDAY, 10);
        hub.findViewById(R.id.cardCash).performClick();
        Intent dial = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        setLocalTime(DayOfWeek.WEDNESDAY, 22);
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

    /** The hub from the main menu, its first category, and the category's action button's choices. */
    static LessonActivity categoryOptions() {
        online();
        LauncherActivity launcher = launch();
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

    private static void setLocalTime(DayOfWeek day, int hour) {
        long wanted = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.nextOrSame(day))
                .atTime(hour, 0, 30).toInstant(ZoneOffset.UTC).toEpochMilli();
        TimeZone.setDefault(new SimpleTimeZone((int) (wanted - System.currentTimeMillis()), "Test"));
    }
}
