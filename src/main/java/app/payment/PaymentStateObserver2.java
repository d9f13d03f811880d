/*
 * Turns payment LiveData values into UI on PurchaseFragment. Kind 0 receives an Integer screen
 * code. For codes 2 to 11 and 105 it shows a dialog or loading view through the fragment's
 * showOverlay, swaps in a PaymentFragment, or opens LoginActivity, and it wires dialog buttons to
 * OrderClickListener or DelayedClickListener on the same fragment. Any other kind receives a
 * String message; if the message has visible text, it dismisses the current prompt and hands the
 * message to a MultiActionTask 450 ms later.
 */
package app.payment;

import analytics.measurement.internal.MultiActionTask;

import app.lesson.LessonUtils;

import app.ui.DeferredAction;


import androidx.core.content.ContextCompat;

import com.myApp.mazala.kuakiroho.R;

import bindings.LoginBinding;


import app.util.ViewUtils;


import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import android.content.Intent;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;

public final class PaymentStateObserver2 implements androidx.lifecycle.Observer {
    /**
     * Use 0 for the Integer code stream and any other value for the String message stream. A
     * mismatched pairing fails with ClassCastException in onChanged.
     */
    public final int kind;
    public final PurchaseFragment fragment;

    public PaymentStateObserver2(PurchaseFragment purchaseFragment, int i) {
        this.kind = i;
        this.fragment = purchaseFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Integer num = (Integer) obj;
                PurchaseFragment purchaseFragment = this.fragment;
                // The getClass() call only forces a NullPointerException when the fragment is
                // null; its result is ignored.
                purchaseFragment.getClass();
                // A null Integer throws NullPointerException on unboxing. Codes other than 2 to 11
                // and 105 do nothing.
                switch (num.intValue()) {
                    case 2:
                        // Code 2 shows a two-button message dialog. The positive button gets
                        // OrderClickListener kind 4, which dismisses and then posts SwitchRunnable
                        // 12 on a new Handler. The negative button gets kind 5, which only
                        // dismisses.
                        View inflate = View.inflate(purchaseFragment.activity, R.layout.dialog_two_buttons_message_layout, null);
                        MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.btn_positive);
                        MaterialButton materialButton2 = (MaterialButton) inflate.findViewById(R.id.btn_negative);
                        NestedScrollView nestedScrollView = (NestedScrollView) inflate.findViewById(R.id.nested_scroll_layout);
                        ((TextView) inflate.findViewById(R.id.message)).setText("Programu inahitaji kukufahamu kupitia akaunti yako ya gmail kabla ya kuendelea na huduma ya malipo. Kupitia akaunti hiyo taarifa ya malipo yako itahifadhiwa mtandaoni kama kumbukumbu.");
                        int color = ContextCompat.getColor(purchaseFragment.activity, R.color.lessonButtonsColor);
                        nestedScrollView.setBackground(ViewUtils.createRoundedDrawable(purchaseFragment.activity, color, 36.0f));
                        materialButton.setOnClickListener(new OrderClickListener(purchaseFragment, 4));
                        materialButton2.setOnClickListener(new OrderClickListener(purchaseFragment, 5));
                        // A clickable root consumes touches, so taps on the overlay do not reach
                        // the views beneath it.
                        inflate.setClickable(true);
                        purchaseFragment.showOverlay(inflate, null);
                        return;
                    case 3:
                        // Code 3 uses the same layout with a relabelled positive button. Positive
                        // is OrderClickListener kind 6, which does not dismiss and posts
                        // SwitchRunnable 13 after 300 ms. Negative is kind 0, which only
                        // dismisses.
                        View inflate2 = View.inflate(purchaseFragment.activity, R.layout.dialog_two_buttons_message_layout, null);
                        MaterialButton materialButton3 = (MaterialButton) inflate2.findViewById(R.id.btn_positive);
                        MaterialButton materialButton4 = (MaterialButton) inflate2.findViewById(R.id.btn_negative);
                        NestedScrollView nestedScrollView2 = (NestedScrollView) inflate2.findViewById(R.id.nested_scroll_layout);
                        TextView textView = (TextView) inflate2.findViewById(R.id.message);
                        materialButton3.setText("Jaribu Tena");
                        textView.setText("Kuna hitilafu imetokea na haukufanikiwa kuunganishwa na akaunti yako ya google. Unaweza kujaribu tena");
                        int color2 = ContextCompat.getColor(purchaseFragment.activity, R.color.lessonButtonsColor);
                        nestedScrollView2.setBackground(ViewUtils.createRoundedDrawable(purchaseFragment.activity, color2, 36.0f));
                        materialButton3.setOnClickListener(new OrderClickListener(purchaseFragment, 6));
                        materialButton4.setOnClickListener(new OrderClickListener(purchaseFragment, 0));
                        // dialogTag is set to this code here, to 4 for loading and to 5 for the
                        // network message. Codes 2, 6, 8, 9 and 10 leave it as it was.
                        purchaseFragment.dialogTag = 3;
                        inflate2.setClickable(true);
                        purchaseFragment.showOverlay(inflate2, null);
                        return;
                    case 4:
                    case 11:
                        // Codes 4 and 11 show the loading overlay only once: a repeat code while
                        // the view model reports loading is ignored, so loading views do not
                        // stack. The flag is set to true before inflating, and nothing in this
                        // observer sets it back to false.
                        if (PurchaseFragment.viewModel.isLoading()) {
                            return;
                        }
                        LessonViewModel lessonViewModel = PurchaseFragment.viewModel;
                        lessonViewModel.state.set("loadingStatus", Boolean.TRUE);
                        View inflate3 = View.inflate(purchaseFragment.activity, R.layout.dialog_loading_layout, null);
                        LinearLayout linearLayout = (LinearLayout) inflate3.findViewById(R.id.background_loading);
                        TextView textView2 = (TextView) inflate3.findViewById(R.id.message_loading);
                        TextView textView3 = (TextView) inflate3.findViewById(R.id.title_loading);
                        // The rounded lessonButtonsColor background, radius 36, goes on the inner
                        // nested_scroll_layout, as in the other dialogs.
                        LinearLayout backgroundLayout = (LinearLayout) inflate3.findViewById(R.id.nested_scroll_layout);
                        int loadingColor = ContextCompat.getColor(purchaseFragment.activity, R.color.lessonButtonsColor);
                        backgroundLayout.setBackground(ViewUtils.createRoundedDrawable(purchaseFragment.activity, loadingColor, 36.0f));
                        textView2.setText("Tafadhali subiri ...");
                        inflate3.setClickable(true);
                        purchaseFragment.dialogTag = 4;
                        purchaseFragment.showOverlay(inflate3, null);
                        return;
                    case 5:
                        // Code 5 is a message with no button of its own, and its clickable root
                        // blocks touches while it is shown.
                        View inflate4 = View.inflate(purchaseFragment.activity, R.layout.dialog_message_layout, null);
                        TextView textView4 = (TextView) inflate4.findViewById(R.id.message);
                        textView4.setText("Haujaunganishwa na mtandao wa intaneti, au mtandao wako hauko sawa. Unahitaji kuunganishwa na mtandao ili kuweza kufanya malipo");
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate4.findViewById(R.id.nested_scroll_layout);
                        int color3 = ContextCompat.getColor(purchaseFragment.activity, R.color.lessonButtonsColor);
                        constraintLayout.setBackground(ViewUtils.createRoundedDrawable(purchaseFragment.activity, color3, 36.0f));
                        purchaseFragment.dialogTag = 5;
                        inflate4.setClickable(true);
                        purchaseFragment.showOverlay(inflate4, null);
                        return;
                    case 6:
                        // Code 6 is a single-button dialog. Its button is OrderClickListener kind
                        // 3, which dismisses and then runs SwitchRunnable 11 on the fragment's
                        // handler after 300 ms.
                        View inflate5 = View.inflate(purchaseFragment.activity, R.layout.dialog_single_layout, null);
                        MaterialButton materialButton5 = (MaterialButton) inflate5.findViewById(R.id.btn_single);
                        LinearLayout linearLayout2 = (LinearLayout) inflate5.findViewById(R.id.linear_layout);
                        int color4 = ContextCompat.getColor(purchaseFragment.activity, R.color.lessonButtonsColor);
                        linearLayout2.setBackground(ViewUtils.createRoundedDrawable(purchaseFragment.activity, color4, 36.0f));
                        materialButton5.setOnClickListener(new OrderClickListener(purchaseFragment, 3));
                        inflate5.setClickable(true);
                        purchaseFragment.showOverlay(inflate5, null);
                        return;
                    case 7:
                        // Code 7 replaces the contents of lessons_container with a new
                        // PaymentFragment. It adds the transaction to the back stack under an
                        // empty name, so Back restores the previous contents.
                        FragmentManager fragmentManager = purchaseFragment.activity.getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.replace(R.id.lessons_container, new PaymentFragment(), null);
                        transaction.addToBackStack("");
                        transaction.commit();
                        return;
                    case 8:
                        // Code 8 is the quarter choice. Each option's text is a string resource, a
                        // dash separator and a bracketed quarter label, with the label colored
                        // white_grey.
                        LoginBinding binding = LoginBinding.inflate(purchaseFragment.getLayoutInflater());
                        int color5 = ContextCompat.getColor(purchaseFragment.activity, R.color.lessonButtonsColor);
                        ((LinearLayout) binding.background).setBackground(ViewUtils.createRoundedDrawable(purchaseFragment.activity, color5, 36.0f));
                        int quarter = LessonUtils.getCurrentQuarterIndex(purchaseFragment.activity, PurchaseFragment.viewModel.getLessonCategory());
                        // Worked examples: quarter 2 gives 3. Quarter 4 gives 5, which is above 4,
                        // so i becomes 4 - 3 = 1.
                        int i = quarter + 1;
                        // wrap around to the first quarter after the fourth
                        if (i > 4) {
                            i = quarter - 3;
                        }
                        String str = "(Robo ya " + quarter + ")";
                        String str2 = "(Robo ya " + i + ")";
                        String str3 = purchaseFragment.getString(R.string.option_next_quarter) + " — " + str;
                        String str4 = purchaseFragment.getString(R.string.option_last_quarter) + " — " + str2;
                        int color6 = ContextCompat.getColor(purchaseFragment.activity, R.color.white_grey);
                        // indexOf finds the label inside the full text, so the span covers exactly
                        // its characters. For example, a 10-character resource string plus the
                        // 3-character separator puts the label at index 13, and the span runs from
                        // 13 to 13 + the label length.
                        int indexOf = str3.indexOf(str);
                        SpannableString spannableString = new SpannableString(str3);
                        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
                        // of the label is not colored.
                        spannableString.setSpan(new ForegroundColorSpan(color6), indexOf, str.length() + indexOf, 33);
                        int indexOf2 = str4.indexOf(str2);
                        SpannableString spannableString2 = new SpannableString(str4);
                        spannableString2.setSpan(new ForegroundColorSpan(color6), indexOf2, str2.length() + indexOf2, 33);
                        ((MaterialTextView) binding.firstOptionText).setText(spannableString);
                        ((MaterialTextView) binding.secondOptionText).setText(spannableString2);
                        // The first option gets DelayedClickListener kind 0 (ClickRunnable 15) and
                        // the second kind 1 (ClickRunnable 17). Both dismiss the prompt and wait
                        // 450 ms.
                        DelayedClickListener delayedClickListener = new DelayedClickListener(purchaseFragment, 0);
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) binding.firstOption;
                        constraintLayout2.setOnClickListener(delayedClickListener);
                        DelayedClickListener delayedClickListener2 = new DelayedClickListener(purchaseFragment, 1);
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) binding.secondOption;
                        constraintLayout3.setOnClickListener(delayedClickListener2);
                        purchaseFragment.showOverlay((ConstraintLayout) binding.root, null);
                        return;
                    case 9:
                        // Codes 9 and 10 differ only in the flag passed to createQuarterView:
                        // false here, true for code 10.
                        purchaseFragment.showOverlay(purchaseFragment.createQuarterView(false), null);
                        return;
                    case 10:
                        purchaseFragment.showOverlay(purchaseFragment.createQuarterView(true), null);
                        return;
                    case 105:
                        // The user is not verified (startPurchase has signed out): the login screen.
                        purchaseFragment.activity.startActivity(new Intent(purchaseFragment.activity, LoginActivity.class));
                        return;
                    default:
                        return;
                }
            default:
                // A non-String value fails this cast with ClassCastException, and a null message
                // throws NullPointerException at length().
                String str5 = (String) obj;
                PurchaseFragment purchaseFragment2 = this.fragment;
                purchaseFragment2.getClass();
                int length = str5.length();
                int index = 0;
                // act only when the message has a non-whitespace character
                while (index < length) {
                    // The loop steps by code point, so a surrogate pair is tested as one
                    // character. A message "  a" stops at index 2 and acts. A message made only of
                    // spaces and tabs leaves the loop without acting.
                    int codePointAt = str5.codePointAt(index);
                    if (!Character.isWhitespace(codePointAt)) {
                        ViewUtils.dismissPaymentPrompt(purchaseFragment2.rootView, new DeferredAction(21));
                        // The whole message, leading whitespace included, goes to MultiActionTask
                        // 11 together with the fragment.
                        new Handler().postDelayed(new MultiActionTask(11, purchaseFragment2, str5), 450L);
                        return;
                    } else {
                        index += Character.charCount(codePointAt);
                    }
                }
                return;
        }
    }
}
