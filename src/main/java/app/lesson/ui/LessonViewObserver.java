/*
 * Turns LiveData updates into UI work, with the constructor's int choosing one of three behaviours
 * for the stored target. For kind 0 the target is a LessonActivity and each emitted Integer code
 * builds one inline screen, wires its click listeners and hands it to ViewUtils.showOverlay on the
 * activity's container; two codes instead push a fragment onto the back stack. For kind 1 the
 * target is a TokenFragment and codes are forwarded to runnables run on its activity's UI thread.
 * Any other kind treats the emitted value as a LifecycleOwner and, once one arrives, installs a
 * DialogFragment's view as its dialog's content. Screens read shared state from the static
 * LessonActivity.lessonViewModel, including its savedState entries "emailId" and "infoToDisplay".
 */
package app.lesson.ui;

import app.ui.DeferredAction;

import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.myApp.mazala.kuakiroho.LauncherActivity;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity;
import com.myApp.mazala.kuakiroho.R;

import java.util.ArrayList;
import java.util.Objects;

import app.lesson.LessonUtils;
import app.task.ActionTask;
import app.payment.ActionRunnable;
import app.payment.DelayedRefreshRunnable;
import app.payment.PriceListFragment;
import app.payment.TokenFragment;
import app.payment.TokenRunnable;
import app.util.ViewUtils;
import helpers.FragmentTransactions;
import databinding.DialogLayoutBinding;
import logging.LogUtils;

/**
 * One observer class serves several LiveData sources: the pair (kind, target) fixes how onChanged
 * reads its argument, so a target of the wrong type for its kind fails with a ClassCastException
 * on the first update.
 */
public final class LessonViewObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 for LessonActivity screen codes, 1 for TokenFragment
     * codes, anything else for the DialogFragment path.
     */
    public final int kind;
    /**
     * Held as Object and cast per branch; the caller must pair it with a matching kind.
     */
    public final Object target;

    /**
     * Arguments come target first, kind second, the reverse of the field order.
     */
    public LessonViewObserver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Runs on each LiveData emission; every branch either returns early or finishes a single
     * action, so one update shows at most one overlay or commits one transaction.
     */
    @Override
    public final void onChanged(Object obj) {
        // The loop counter i starts at 0 here and is shared by the cases that loop (11, 12, 13,
        // 18); since only one case runs per call, each of them sees i as 0 on entry.
        Object obj2 = this.target;
        int i = 0;
        // Kind 0 and kind 1 each end in a return, so no branch falls through into the next one.
        switch (this.kind) {
            case 0:
                // While the shared view model reports purchases blocked, every screen code is
                // dropped and nothing is shown or committed.
                if (LessonActivity.lessonViewModel.isPurchaseBlocked()) {
                    return;
                }
                LessonActivity lessonActivity = (LessonActivity) obj2;
                // The value is unboxed directly, so a null emission throws a NullPointerException;
                // codes 0, 20 and anything above 22 reach the default and do nothing.
                switch ((Integer) obj) {
                    // Codes 1 and 15 build the same quarter-request screen.
                    case 1:
                    case 15:
                        lessonActivity.getClass();
                        View inflate = View.inflate(lessonActivity, R.layout.inline_instant_status_screens, null);
                        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.dialogParent);
                        MaterialCardView materialCardView = (MaterialCardView) inflate.findViewById(R.id.inline_negativeText_cardView);
                        MaterialCardView materialCardView2 = (MaterialCardView) inflate.findViewById(R.id.inline_positiveText_cardView);
                        TextView textView = (TextView) inflate.findViewById(R.id.inline_quarterText_textView);
                        // White fills both option cards and the accent colour fills the rounded
                        // parent background, a pattern repeated by most screens below with a 36.0f
                        // corner value.
                        int color = ContextCompat.getColor(lessonActivity, R.color.white);
                        int color2 = ContextCompat.getColor(lessonActivity, R.color.colorAccent);
                        materialCardView.setCardBackgroundColor(color);
                        materialCardView2.setCardBackgroundColor(color);
                        linearLayout.setBackground(ViewUtils.createRoundedDrawable(lessonActivity, color2, 36.0f));
                        // The requested and total quarter counts come from the shared view model
                        // at the moment of the emission, not when the screen is tapped; for
                        // example 2 and 4 give the label "Robo ya 2   — 4".
                        int quarterRequested = LessonActivity.lessonViewModel.getQuarterRequested();
                        int quarterTotal = LessonActivity.lessonViewModel.getQuarterTotal();
                        Log.e(LauncherActivity.TAG, "getPaymentDialogLayout: quarterRequested == " + quarterRequested);
                        textView.setText("Robo ya " + quarterRequested + "   — " + quarterTotal);
                        // Top and bottom padding come from the static LauncherActivity fields
                        // pendingAlbumIndex and screenWidth, so the screen picks up whatever
                        // values they hold at this moment.
                        inflate.setPadding(0, LauncherActivity.pendingAlbumIndex, 0, LauncherActivity.screenWidth);
                        // The positive card and the negative card get handlers from two different
                        // listener classes, LessonButtonClickListener code 12 and
                        // LessonClickHandler code 3.
                        materialCardView2.setOnClickListener(new LessonButtonClickListener(lessonActivity, 12));
                        materialCardView.setOnClickListener(new LessonClickHandler(lessonActivity, 3));
                        // Making the root clickable stops taps on the overlay from reaching the
                        // views beneath it; every overlay below does the same before showing.
                        inflate.setClickable(true);
                        ViewUtils.showOverlay(inflate, lessonActivity.container, new DeferredAction(17));
                        return;
                    // Code 2 binds its views one by one and refuses to show a partial screen: the
                    // first lookup that returns null ends in the exception below.
                    case 2:
                        View inflate2 = lessonActivity.getLayoutInflater().inflate(R.layout.inline_purchase_date_screen, null, false);
                        // Bind the layout's views; a missing one is reported by its resource name
                        int missingId = R.id.inline_btnCard01_linearLayout;
                        // Each lookup sits inside the previous null check, so a later view is only
                        // looked up once every earlier one was found.
                        LinearLayout linearLayout2 = (LinearLayout) m6.u_2.j(inflate2, R.id.inline_btnCard01_linearLayout);
                        if (linearLayout2 != null) {
                            // missingId is advanced before each lookup so that, when the chain
                            // breaks, it holds the id of the view that was not found.
                            missingId = R.id.inline_contentText02_textView;
                            TextView textView2 = (TextView) m6.u_2.j(inflate2, R.id.inline_contentText02_textView);
                            if (textView2 != null) {
                                missingId = R.id.dialogParent;
                                LinearLayout linearLayout3 = (LinearLayout) m6.u_2.j(inflate2, R.id.dialogParent);
                                if (linearLayout3 != null) {
                                    // The root itself is the ConstraintLayout, so it needs no
                                    // lookup and no null check.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate2;
                                    missingId = R.id.inline_negativeButton;
                                    MaterialButton materialButton = (MaterialButton) m6.u_2.j(inflate2, R.id.inline_negativeButton);
                                    if (materialButton != null) {
                                        missingId = R.id.inline_firstOption_cardView;
                                        MaterialCardView materialCardView3 = (MaterialCardView) m6.u_2.j(inflate2, R.id.inline_firstOption_cardView);
                                        if (materialCardView3 != null) {
                                            missingId = R.id.inline_secondOption_cardView;
                                            MaterialCardView materialCardView4 = (MaterialCardView) m6.u_2.j(inflate2, R.id.inline_secondOption_cardView);
                                            if (materialCardView4 != null) {
                                                int color3 = ContextCompat.getColor(lessonActivity, R.color.white);
                                                int color4 = ContextCompat.getColor(lessonActivity, R.color.colorAccent);
                                                materialCardView4.setCardBackgroundColor(color3);
                                                materialCardView3.setCardBackgroundColor(color3);
                                                linearLayout3.setBackground(ViewUtils.createRoundedDrawable(lessonActivity, color4, 36.0f));
                                                // The two option cards and the negative button map
                                                // to LessonClickHandler codes 4, 5 and 6
                                                // respectively.
                                                materialCardView3.setOnClickListener(new LessonClickHandler(lessonActivity, 4));
                                                materialCardView4.setOnClickListener(new LessonClickHandler(lessonActivity, 5));
                                                materialButton.setOnClickListener(new LessonClickHandler(lessonActivity, 6));
                                                constraintLayout.setClickable(true);
                                                ViewUtils.showOverlay(constraintLayout, lessonActivity.container, new DeferredAction(17));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when some lookup returned null; the message carries the
                        // full resource name of that id, which makes a layout mismatch easy to
                        // locate in a crash log.
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId)));
                    case 3:
                        // requireNonNull turns a missing "emailId" entry into an immediate
                        // NullPointerException rather than showing a loading view with no address.
                        String str = (String) LessonActivity.lessonViewModel.savedState.get("emailId");
                        Objects.requireNonNull(str);
                        ViewUtils.showOverlay(lessonActivity.createLoadingView(str, true), lessonActivity.container, new DeferredAction(17));
                        return;
                    case 4:
                        // Code 4 shows the same loading view as code 3 but with an empty string
                        // and false, so it never needs "emailId".
                        ViewUtils.showOverlay(lessonActivity.createLoadingView("", false), lessonActivity.container, new DeferredAction(17));
                        return;
                    case 5:
                        lessonActivity.getClass();
                        View inflate3 = View.inflate(lessonActivity, R.layout.inline_instant_purchase_status_screen, null);
                        NestedScrollView nestedScrollView = (NestedScrollView) inflate3.findViewById(R.id.dialogParent);
                        LinearLayout linearLayout4 = (LinearLayout) inflate3.findViewById(R.id.inline_purchaseDetails_linearLayout);
                        ImageView imageView = (ImageView) inflate3.findViewById(R.id.inline_contentImage_imageView);
                        TextView textView3 = (TextView) inflate3.findViewById(R.id.inline_contentText01_textView);
                        TextView textView4 = (TextView) inflate3.findViewById(R.id.inline_contentText_textView);
                        nestedScrollView.setBackgroundColor(ContextCompat.getColor(lessonActivity, R.color.colorAccent));
                        String userLessonPurchaseId = LessonUtils.getUserLessonPurchaseId(lessonActivity, LessonActivity.lessonViewModel.getLessonCategory());
                        // The purchase id is treated as a "/"-separated list, one segment per
                        // purchased quarter; "a/b" gives length 2, the label "Robo 2" and the
                        // second image.
                        String[] split = userLessonPurchaseId.split("/");
                        String str2 = "Robo " + split.length;
                        textView3.setText(str2);
                        // String.split drops trailing empty strings, so length 0 only happens when
                        // the id consists solely of "/" characters, while an empty id still splits
                        // into one empty segment and takes the length-1 branch.
                        switch (split.length) {
                            case 0:
                                // 8 is View.GONE, so the image and its label take no space when
                                // there are no segments.
                                imageView.setVisibility(8);
                                textView3.setVisibility(8);
                                break;
                            case 1:
                                imageView.setImageDrawable(ContextCompat.getDrawable(lessonActivity, R.drawable.complete_purchase_vector_01));
                                break;
                            case 2:
                                imageView.setImageDrawable(ContextCompat.getDrawable(lessonActivity, R.drawable.complete_purchase_vector_02));
                                break;
                            case 3:
                                imageView.setImageDrawable(ContextCompat.getDrawable(lessonActivity, R.drawable.complete_purchase_vector_03));
                                break;
                            // Four or more segments all share the generic image.
                            default:
                                imageView.setImageDrawable(ContextCompat.getDrawable(lessonActivity, R.drawable.complete_purchase_vector));
                                break;
                        }
                        textView4.setText("Taarifa ya malipo inaonyesha umelipia " + str2 + " za lesoni. Mchanganuo wa robo zote utakazotumia ni kama ifuatavyo");
                        // The breakdown rows are added by LessonActivity.populatePurchaseInfoItems
                        // from the full purchase id, with 4 as its last argument where case 13
                        // passes 1.
                        LessonActivity.populatePurchaseInfoItems(linearLayout4, userLessonPurchaseId, 4);
                        inflate3.setClickable(true);
                        // Unlike the other overlays, this one passes an ActionTask built with this
                        // observer and the inflated view in place of DeferredAction(17).
                        ViewUtils.showOverlay(inflate3, lessonActivity.container, new ActionTask(8, this, inflate3));
                        return;
                    // Code 6 shows a fixed warning whose only dynamic part is the rounded accent
                    // background.
                    case 6:
                        lessonActivity.getClass();
                        View inflate4 = View.inflate(lessonActivity, R.layout.inline_warning_screen002, null);
                        ((TextView) inflate4.findViewById(R.id.inline_contentText_textView)).setText("Haujaunganishwa na mtandao wa intaneti, au mtandao hauko sawa. Unahitaji kuunganishwa na mtandao ili kuhakiki taarifa yako ya malipo");
                        ((ConstraintLayout) inflate4.findViewById(R.id.dialogParent)).setBackground(ViewUtils.createRoundedDrawable(lessonActivity, ContextCompat.getColor(lessonActivity, R.color.colorAccent), 36.0f));
                        inflate4.setClickable(true);
                        ViewUtils.showOverlay(inflate4, lessonActivity.container, new DeferredAction(17));
                        return;
                    // Code 7 shows an error screen whose positive button is relabelled and wired
                    // to LessonButtonClickListener code 13.
                    case 7:
                        lessonActivity.getClass();
                        View inflate5 = View.inflate(lessonActivity, R.layout.inline_warning_screen005, null);
                        TextView textView5 = (TextView) inflate5.findViewById(R.id.inline_contentText_textView);
                        MaterialButton materialButton2 = (MaterialButton) inflate5.findViewById(R.id.inline_positiveButton_materialButton);
                        materialButton2.setOnClickListener(new LessonButtonClickListener(lessonActivity, 13));
                        materialButton2.setText("Jaribu Tena");
                        textView5.setText("Kuna hitilafu imetokea na haukufanikiwa kuunganishwa na akaunti. Unaweza kujaribu tena");
                        ((ConstraintLayout) inflate5.findViewById(R.id.dialogParent)).setBackground(ViewUtils.createRoundedDrawable(lessonActivity, ContextCompat.getColor(lessonActivity, R.color.colorAccent), 36.0f));
                        inflate5.setClickable(true);
                        ViewUtils.showOverlay(inflate5, lessonActivity.container, new DeferredAction(17));
                        return;
                    // Code 8 needs "emailId" in savedState and, like code 3, throws at once if it
                    // is absent.
                    case 8:
                        String str3 = (String) LessonActivity.lessonViewModel.savedState.get("emailId");
                        Objects.requireNonNull(str3);
                        lessonActivity.getClass();
                        View inflate6 = View.inflate(lessonActivity, R.layout.dialog_layout002, null);
                        View findViewById = inflate6.findViewById(R.id.dialog_positiveButton_materialButton);
                        View findViewById2 = inflate6.findViewById(R.id.dialog_negativeButton_materialButton);
                        ((MaterialTextView) inflate6.findViewById(R.id.dialog_contentTextView_materialTextView)).setText(str3);
                        ((LinearLayout) inflate6.findViewById(R.id.dialogParent)).setBackground(ViewUtils.createRoundedDrawable(lessonActivity, ContextCompat.getColor(lessonActivity, R.color.colorAccent), 36.0f));
                        // Positive maps to listener code 13 and negative to code 12, the same pair
                        // used by the retry and quarter-request screens.
                        findViewById.setOnClickListener(new LessonButtonClickListener(lessonActivity, 13));
                        findViewById2.setOnClickListener(new LessonButtonClickListener(lessonActivity, 12));
                        inflate6.setClickable(true);
                        ViewUtils.showOverlay(inflate6, lessonActivity.container, new DeferredAction(17));
                        return;
                    // Codes 9 and 10 do not use the overlay; they replace the nav host fragment
                    // and record the change on the back stack under an empty name, so back
                    // navigation returns to the previous fragment.
                    case 9:
                        androidx.fragment.app.FragmentManager fragmentManager2 = LessonActivity.fragmentManager;
                        FragmentTransaction beginTransaction = FragmentTransactions.beginTransaction(fragmentManager2, fragmentManager2);
                        beginTransaction.replace(R.id.nav_host_fragment, new ContentFragment(), null);
                        beginTransaction.addToBackStack("");
                        // commit schedules the transaction asynchronously; the new fragment is not
                        // attached when this method returns.
                        beginTransaction.commit();
                        return;
                    case 10:
                        androidx.fragment.app.FragmentManager fragmentManager22 = LessonActivity.fragmentManager;
                        FragmentTransaction beginTransaction2 = FragmentTransactions.beginTransaction(fragmentManager22, fragmentManager22);
                        beginTransaction2.replace(R.id.nav_host_fragment, new PriceListFragment(), null);
                        beginTransaction2.addToBackStack("");
                        beginTransaction2.commit();
                        return;
                    // Codes 11 and 12 fill the same price layout with four quarter options and
                    // differ only in the status string, image, price list and proceed-button code.
                    case 11:
                        lessonActivity.getClass();
                        View inflate7 = View.inflate(lessonActivity, R.layout.instant_price_status_screen, null);
                        View findViewById3 = inflate7.findViewById(R.id.instant_btn_proceed_payment);
                        NestedScrollView nestedScrollView2 = (NestedScrollView) inflate7.findViewById(R.id.instant_dialogParent_scrollView);
                        LinearLayout linearLayout5 = (LinearLayout) inflate7.findViewById(R.id.inline_purchaseDetails_linearLayout);
                        ImageView imageView2 = (ImageView) inflate7.findViewById(R.id.instant_contentImage_imageView);
                        ((TextView) inflate7.findViewById(R.id.instant_contentText01_textView)).setText(lessonActivity.getString(R.string.text_premiumStatus_full));
                        // Uses the same static padding fields as the quarter-request screen.
                        inflate7.setPadding(0, LauncherActivity.pendingAlbumIndex, 0, LauncherActivity.screenWidth);
                        imageView2.setImageDrawable(ContextCompat.getDrawable(lessonActivity, R.drawable.ic_round_beenhere_24));
                        int color5 = ContextCompat.getColor(lessonActivity, R.color.colorAccentAlpha10);
                        int color6 = ContextCompat.getColor(lessonActivity, R.color.white);
                        nestedScrollView2.setBackground(ViewUtils.createRoundedDrawable(lessonActivity, ContextCompat.getColor(lessonActivity, R.color.colorAccent), 36.0f));
                        // Prices and Swahili ordinals are parallel arrays indexed by the loop
                        // counter, and both must have exactly four entries to match the four text
                        // views and four cards.
                        String[] strArr = {"Tsh.2000/-", "Tsh.3500/-", "Tsh.5000/-", "Tsh.7500/-"};
                        String[] strArr2 = {"moja", "mbili", "tatu", "nne"};
                        TextView[] textViewArr = {(TextView) inflate7.findViewById(R.id.instant_subContentText01_textView), (TextView) inflate7.findViewById(R.id.instant_subContentText02_textView), (TextView) inflate7.findViewById(R.id.instant_subContentText03_textView), (TextView) inflate7.findViewById(R.id.instant_subContentText04_textView)};
                        MaterialCardView[] materialCardViewArr = {(MaterialCardView) inflate7.findViewById(R.id.instant_btnCard01_materialCardView), (MaterialCardView) inflate7.findViewById(R.id.instant_btnCard02_materialCardView), (MaterialCardView) inflate7.findViewById(R.id.instant_btnCard03_materialCardView), (MaterialCardView) inflate7.findViewById(R.id.instant_btnCard04_materialCardView)};
                        // For i = 0 the text is "Robo moja\nTsh.2000/-"; the price starts at index
                        // 10 and the span covers indices 10 to 20, recolouring only the price.
                        while (i < 4) {
                            // The inflated holder is created on each pass but never attached to
                            // any parent.
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) View.inflate(lessonActivity, R.layout.instant_content_holder, null);
                            StringBuilder sb = new StringBuilder("Robo ");
                            sb.append(strArr2[i]);
                            sb.append("\n");
                            sb.append(strArr[i]);
                            String sb2 = sb.toString();
                            // indexOf finds the first occurrence of the price, which is always
                            // after the newline because the ordinal words contain no price text.
                            int indexOf = sb2.indexOf(strArr[i]);
                            SpannableString spannableString = new SpannableString(sb2);
                            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either
                            // end of the price would not take the colour.
                            spannableString.setSpan(new ForegroundColorSpan(color5), indexOf, strArr[i].length() + indexOf, 33);
                            // All four cards get the same listener code 12, so the choice of card
                            // does not change what the click handler receives.
                            materialCardViewArr[i].setOnClickListener(new LessonButtonClickListener(lessonActivity, 12));
                            materialCardViewArr[i].setCardBackgroundColor(color6);
                            textViewArr[i].setText(spannableString);
                            i++;
                        }
                        // The proceed button uses listener code 7 here and code 8 in case 12,
                        // which is what tells the two screens apart on tap.
                        findViewById3.setOnClickListener(new LessonButtonClickListener(lessonActivity, 7));
                        inflate7.setClickable(true);
                        ViewUtils.showOverlay(inflate7, lessonActivity.container, new DeferredAction(17));
                        return;
                    case 12:
                        lessonActivity.getClass();
                        View inflate8 = View.inflate(lessonActivity, R.layout.instant_price_status_screen, null);
                        View findViewById4 = inflate8.findViewById(R.id.instant_btn_proceed_payment);
                        NestedScrollView nestedScrollView3 = (NestedScrollView) inflate8.findViewById(R.id.instant_dialogParent_scrollView);
                        LinearLayout linearLayout6 = (LinearLayout) inflate8.findViewById(R.id.inline_purchaseDetails_linearLayout);
                        ImageView imageView3 = (ImageView) inflate8.findViewById(R.id.instant_contentImage_imageView);
                        ((TextView) inflate8.findViewById(R.id.instant_contentText01_textView)).setText(lessonActivity.getString(R.string.text_premiumStatus_partial));
                        inflate8.setPadding(0, LauncherActivity.pendingAlbumIndex, 0, LauncherActivity.screenWidth);
                        imageView3.setImageDrawable(ContextCompat.getDrawable(lessonActivity, R.drawable.ic_baseline_leaderboard_24));
                        int color7 = ContextCompat.getColor(lessonActivity, R.color.colorAccentAlpha10);
                        int color8 = ContextCompat.getColor(lessonActivity, R.color.white);
                        nestedScrollView3.setBackground(ViewUtils.createRoundedDrawable(lessonActivity, ContextCompat.getColor(lessonActivity, R.color.colorAccent), 36.0f));
                        // The last price uses a thousands separator while the others do not; the
                        // span still matches because indexOf searches for the exact same string.
                        String[] strArr3 = {"Tsh.4000/-", "Tsh.6000/-", "Tsh.8000/-", "Tsh.10,000/-"};
                        String[] strArr4 = {"moja", "mbili", "tatu", "nne"};
                        TextView[] textViewArr2 = {(TextView) inflate8.findViewById(R.id.instant_subContentText01_textView), (TextView) inflate8.findViewById(R.id.instant_subContentText02_textView), (TextView) inflate8.findViewById(R.id.instant_subContentText03_textView), (TextView) inflate8.findViewById(R.id.instant_subContentText04_textView)};
                        MaterialCardView[] materialCardViewArr2 = {(MaterialCardView) inflate8.findViewById(R.id.instant_btnCard01_materialCardView), (MaterialCardView) inflate8.findViewById(R.id.instant_btnCard02_materialCardView), (MaterialCardView) inflate8.findViewById(R.id.instant_btnCard03_materialCardView), (MaterialCardView) inflate8.findViewById(R.id.instant_btnCard04_materialCardView)};
                        // Same construction as case 11: i starts at 0 and walks the four parallel
                        // arrays.
                        while (i < 4) {
                            MaterialTextView materialTextView = (MaterialTextView) View.inflate(lessonActivity, R.layout.custom_batch_status_dialog_text, null);
                            StringBuilder sb3 = new StringBuilder("Robo ");
                            sb3.append(strArr4[i]);
                            sb3.append("\n");
                            sb3.append(strArr3[i]);
                            String sb4 = sb3.toString();
                            int indexOf2 = sb4.indexOf(strArr3[i]);
                            SpannableString spannableString2 = new SpannableString(sb4);
                            spannableString2.setSpan(new ForegroundColorSpan(color7), indexOf2, strArr3[i].length() + indexOf2, 33);
                            materialCardViewArr2[i].setOnClickListener(new LessonButtonClickListener(lessonActivity, 12));
                            materialCardViewArr2[i].setCardBackgroundColor(color8);
                            textViewArr2[i].setText(spannableString2);
                            i++;
                        }
                        // Proceed maps to listener code 8 for this screen.
                        findViewById4.setOnClickListener(new LessonButtonClickListener(lessonActivity, 8));
                        inflate8.setClickable(true);
                        ViewUtils.showOverlay(inflate8, lessonActivity.container, new DeferredAction(17));
                        return;
                    // Code 13 lists purchase items with populatePurchaseInfoItems in mode 1, then
                    // inspects the rows it produced.
                    case 13:
                        String str4 = (String) LessonActivity.lessonViewModel.savedState.get("emailId");
                        Objects.requireNonNull(str4);
                        lessonActivity.getClass();
                        View inflate9 = View.inflate(lessonActivity, R.layout.warning_screen003, null);
                        View findViewById5 = inflate9.findViewById(R.id.dialog_positiveButton_materialButton);
                        LinearLayout linearLayout7 = (LinearLayout) inflate9.findViewById(R.id.purchaseItems_linearLayout);
                        TextView textView6 = (MaterialTextView) inflate9.findViewById(R.id.text_title);
                        ((LinearLayout) inflate9.findViewById(R.id.dialogParent)).setBackground(ViewUtils.createRoundedDrawable(lessonActivity, ContextCompat.getColor(lessonActivity, R.color.colorAccent), 36.0f));
                        textView6.setText(str4);
                        findViewById5.setOnClickListener(new LessonButtonClickListener(lessonActivity, 12));
                        // The rows are built before the child count is read, so the count reflects
                        // what populatePurchaseInfoItems just added.
                        LessonActivity.populatePurchaseInfoItems(linearLayout7, LessonUtils.getUserLessonPurchaseId(lessonActivity, LessonActivity.lessonViewModel.getLessonCategory()), 1);
                        int childCount = linearLayout7.getChildCount();
                        Log.e(Lesson.logTag, LogUtils.buildLogMessage("getPromptUserPurchaseOutdatedLayout: childCount == ", childCount, Lesson.logTag, "getPromptUserPurchaseOutdatedLayout: childCount == ", childCount));
                        // Child 0 is skipped; each later row is expected to contain a view with id
                        // text_string, and a row without it would throw a NullPointerException on
                        // getText.
                        while (i < childCount) {
                            if (i > 0) {
                                String charSequence = ((TextView) linearLayout7.getChildAt(i).findViewById(R.id.text_string)).getText().toString();
                                Log.e(Lesson.logTag, "getPromptUserPurchaseOutdatedLayout: text == " + charSequence);
                                // The contains check only feeds the debug log and does not alter
                                // the screen, so the overlay is the same whatever the rows say.
                                boolean contains = charSequence.contains("Imeshatumika");
                                LogUtils.logDebugMessage(new StringBuilder("getPromptUserPurchaseOutdatedLayout: text does not contain (\"Imeshatumika\") == "), !contains, Lesson.logTag);
                            }
                            i++;
                        }
                        inflate9.setClickable(true);
                        ViewUtils.showOverlay(inflate9, lessonActivity.container, new DeferredAction(17));
                        return;
                    // Code 14 reuses the layout from code 6 but replaces its text with
                    // "infoToDisplay" from savedState when that entry exists.
                    case 14:
                        String str5 = (String) LessonActivity.lessonViewModel.savedState.get("infoToDisplay");
                        lessonActivity.getClass();
                        View inflate10 = View.inflate(lessonActivity, R.layout.inline_warning_screen002, null);
                        TextView textView7 = (TextView) inflate10.findViewById(R.id.inline_contentText_textView);
                        inflate10.setClickable(true);
                        ((ConstraintLayout) inflate10.findViewById(R.id.dialogParent)).setBackground(ViewUtils.createRoundedDrawable(lessonActivity, ContextCompat.getColor(lessonActivity, R.color.colorAccent), 36.0f));
                        // A missing entry is allowed here, unlike "emailId": the layout keeps its
                        // own default text.
                        if (str5 != null) {
                            textView7.setText(str5);
                        }
                        ViewUtils.showOverlay(inflate10, lessonActivity.container, new DeferredAction(17));
                        return;
                    // Code 16 shows three options and rewrites its body when LessonUtils reports a
                    // nonzero dawning quarter for the current lesson category.
                    case 16:
                        lessonActivity.getClass();
                        View inflate11 = View.inflate(lessonActivity, R.layout.inline_advisory_status_screen, null);
                        TextView textView8 = (TextView) inflate11.findViewById(R.id.inline_btnCard01_textView);
                        TextView textView9 = (TextView) inflate11.findViewById(R.id.inline_btnCard02_textView);
                        TextView textView10 = (TextView) inflate11.findViewById(R.id.inline_contentText02_textView);
                        TextView textView11 = (TextView) inflate11.findViewById(R.id.inline_btnCard03_textView);
                        ((LinearLayout) inflate11.findViewById(R.id.inline_purchaseDetails_linearLayout)).setBackground(ViewUtils.createRoundedDrawable(lessonActivity, ContextCompat.getColor(lessonActivity, R.color.colorAccent), 36.0f));
                        // With a nonzero result the second option is hidden with View.GONE and the
                        // body is replaced; with 0 the layout's own text and all three options
                        // stay.
                        if (LessonUtils.getDawningQuarter(lessonActivity, LessonActivity.lessonViewModel.getLessonCategory()) != 0) {
                            textView9.setVisibility(8);
                            textView10.setText("Lesoni inayotumika kwa sasa inakaribia kuisha. Taarifa inaonyesha malipo uliyofanya ni kwa ajili ya Robo hii Mpya ambayo bado haijaanza. Je, unahitaji kuanza matumizi ya malipo kwa lesoni hii inayoisha ? ");
                        }
                        // The three option texts map to listener codes 9, 10 and 11; the hidden
                        // one keeps its listener but cannot be tapped while gone.
                        textView8.setOnClickListener(new LessonButtonClickListener(lessonActivity, 9));
                        textView9.setOnClickListener(new LessonButtonClickListener(lessonActivity, 10));
                        textView11.setOnClickListener(new LessonButtonClickListener(lessonActivity, 11));
                        inflate11.setClickable(true);
                        ViewUtils.showOverlay(inflate11, lessonActivity.container, new DeferredAction(17));
                        return;
                    // Code 17 shows a two-button dialog mapped to listener codes 0 and 1.
                    case 17:
                        lessonActivity.getClass();
                        View inflate12 = View.inflate(lessonActivity, R.layout.dialog_layout001, null);
                        View findViewById6 = inflate12.findViewById(R.id.dialog_positiveButton_materialButton);
                        View findViewById7 = inflate12.findViewById(R.id.dialog_negativeButton_materialButton);
                        ((LinearLayout) inflate12.findViewById(R.id.dialogParent)).setBackground(ViewUtils.createRoundedDrawable(lessonActivity, ContextCompat.getColor(lessonActivity, R.color.colorAccent), 36.0f));
                        findViewById6.setOnClickListener(new LessonButtonClickListener(lessonActivity, 0));
                        findViewById7.setOnClickListener(new LessonButtonClickListener(lessonActivity, 1));
                        inflate12.setClickable(true);
                        ViewUtils.showOverlay(inflate12, lessonActivity.container, new DeferredAction(17));
                        return;
                    // Code 18 counts the days left in the current quarter and shows the number on
                    // a status dialog.
                    case 18:
                        lessonActivity.getClass();
                        View inflate13 = View.inflate(lessonActivity, R.layout.custom_status_dialog, null);
                        View findViewById8 = inflate13.findViewById(R.id.custom_status_dialog_button);
                        TextView textView12 = (MaterialTextView) inflate13.findViewById(R.id.text_title);
                        // The quarter index, start date and week count are all looked up for the
                        // current lesson category and the current year.
                        int currentQuarterIndex = LessonUtils.getCurrentQuarterIndex(lessonActivity, LessonActivity.lessonViewModel.getLessonCategory());
                        ((LinearLayout) inflate13.findViewById(R.id.dialogParent)).setBackground(ViewUtils.createRoundedDrawable(lessonActivity, ContextCompat.getColor(lessonActivity, R.color.colorAccent), 36.0f));
                        int year = ViewUtils.getCurrentYear();
                        String quarterStartDate = LessonUtils.getQuarterStartDate(lessonActivity, LessonActivity.lessonViewModel.getLessonCategory(), currentQuarterIndex, year);
                        String quarterWeeks = LessonUtils.getQuarterWeeks(lessonActivity, LessonActivity.lessonViewModel.getLessonCategory(), currentQuarterIndex, year);
                        // A null start date skips the calculation entirely, leaving i at 0, so the
                        // dialog then reads "Zimebaki Siku : 0".
                        if (quarterStartDate != null) {
                            // The first parsed date part is passed to generateQuarterDates plus
                            // one, the other two as they are.
                            int[] dateParts = ViewUtils.parseDate(quarterStartDate);
                            ArrayList generateQuarterDates = LessonUtils.generateQuarterDates(currentQuarterIndex, dateParts[0] + 1, dateParts[1], dateParts[2], quarterWeeks);
                            int month = ViewUtils.getCurrentMonth();
                            int day = ViewUtils.getCurrentDay();
                            int yearNow = ViewUtils.getCurrentYear();
                            ArrayList monthNames = ViewUtils.getMonthNames();
                            String monthName = "";
                            // getCurrentMonth is compared as 1-based against the list index plus
                            // one; a month outside the list leaves monthName empty, and then no
                            // generated date can match.
                            for (int monthIndex = 0; monthIndex < monthNames.size(); monthIndex++) {
                                if (month == monthIndex + 1) {
                                    monthName = (String) monthNames.get(monthIndex);
                                }
                            }
                            // The week count must be a numeric string, or parseInt throws; "13"
                            // gives 91 days.
                            int totalDays = Integer.parseInt(quarterWeeks) * 7;
                            // The generated dates must use this exact "Month, day, year" form for
                            // today to be found; the comparison ignores case only.
                            String textForDate = monthName + ", " + day + ", " + yearNow;
                            Log.d(Lesson.logTag, "onCreateView: textForDate == " + textForDate);
                            // Days left in the quarter, counted from today's position in its generated dates
                            int daysLeft = 0;
                            // Each index up to totalDays - 1 is read, so the generated list must
                            // hold at least weeks × 7 entries or get throws
                            // IndexOutOfBoundsException.
                            while (i < totalDays) {
                                Log.d(Lesson.logTag, "onCreateView: dates generated == " + ((String) generateQuarterDates.get(i)));
                                if (textForDate.equalsIgnoreCase((String) generateQuarterDates.get(i))) {
                                    Log.d(Lesson.logTag, "onCreateView: date Index computed == " + i);
                                    // With 91 days and today at index 10 this gives 81; if several
                                    // entries matched, the last one would win, and if none match
                                    // daysLeft stays 0.
                                    daysLeft = totalDays - i;
                                }
                                i++;
                            }
                            // i is reused as the result so that the single setText below covers
                            // both the computed and the skipped paths.
                            i = daysLeft;
                        }
                        // The dialog button maps to listener code 2.
                        findViewById8.setOnClickListener(new LessonButtonClickListener(lessonActivity, 2));
                        textView12.setText("Zimebaki Siku : ".concat(String.valueOf(i)));
                        inflate13.setClickable(true);
                        ViewUtils.showOverlay(inflate13, lessonActivity.container, new DeferredAction(17));
                        return;
                    // Code 19 binds the selection screen with the same chained lookups as code 2,
                    // so any absent view aborts with a named exception instead of showing.
                    case 19:
                        View inflate14 = lessonActivity.getLayoutInflater().inflate(R.layout.inline_lesson_selection_screen, null, false);
                        // Bind the layout's views; a missing one is reported by its resource name
                        int missingViewId = R.id.dialogParent;
                        LinearLayout linearLayout8 = (LinearLayout) m6.u_2.j(inflate14, R.id.dialogParent);
                        if (linearLayout8 != null) {
                            missingViewId = R.id.inline_contentText_layout_002;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) m6.u_2.j(inflate14, R.id.inline_contentText_layout_002);
                            if (constraintLayout3 != null) {
                                missingViewId = R.id.inline_contentText_layout_003;
                                ConstraintLayout constraintLayout4 = (ConstraintLayout) m6.u_2.j(inflate14, R.id.inline_contentText_layout_003);
                                if (constraintLayout4 != null) {
                                    missingViewId = R.id.inline_contentText03_textView;
                                    // The text views, icons and labels are only checked for
                                    // presence; none of them is kept or changed afterwards.
                                    if ((MaterialTextView) m6.u_2.j(inflate14, R.id.inline_contentText03_textView) != null) {
                                        missingViewId = R.id.inline_contentText04_textView;
                                        if ((MaterialTextView) m6.u_2.j(inflate14, R.id.inline_contentText04_textView) != null) {
                                            missingViewId = R.id.inline_contentText05_textView;
                                            if ((MaterialTextView) m6.u_2.j(inflate14, R.id.inline_contentText05_textView) != null) {
                                                missingViewId = R.id.inline_contentText06_textView;
                                                if ((MaterialTextView) m6.u_2.j(inflate14, R.id.inline_contentText06_textView) != null) {
                                                    missingViewId = R.id.inline_contentText07_textView;
                                                    if ((MaterialTextView) m6.u_2.j(inflate14, R.id.inline_contentText07_textView) != null) {
                                                        missingViewId = R.id.inline_contentText08_textView;
                                                        if ((MaterialTextView) m6.u_2.j(inflate14, R.id.inline_contentText08_textView) != null) {
                                                            missingViewId = R.id.inline_icon01_imageView;
                                                            if ((ImageView) m6.u_2.j(inflate14, R.id.inline_icon01_imageView) != null) {
                                                                missingViewId = R.id.inline_icon02_imageView;
                                                                if ((ImageView) m6.u_2.j(inflate14, R.id.inline_icon02_imageView) != null) {
                                                                    missingViewId = R.id.inline_icon03_imageView;
                                                                    if ((ImageView) m6.u_2.j(inflate14, R.id.inline_icon03_imageView) != null) {
                                                                        missingViewId = R.id.inline_icon04_imageView;
                                                                        if ((ImageView) m6.u_2.j(inflate14, R.id.inline_icon04_imageView) != null) {
                                                                            missingViewId = R.id.inline_icon05_imageView;
                                                                            if ((ImageView) m6.u_2.j(inflate14, R.id.inline_icon05_imageView) != null) {
                                                                                missingViewId = R.id.inline_icon06_imageView;
                                                                                if ((ImageView) m6.u_2.j(inflate14, R.id.inline_icon06_imageView) != null) {
                                                                                    // The root is the ConstraintLayout itself and is the
                                                                                    // view later shown as the overlay.
                                                                                    ConstraintLayout constraintLayout5 = (ConstraintLayout) inflate14;
                                                                                    missingViewId = R.id.inline_contentText_layout_004;
                                                                                    ConstraintLayout constraintLayout6 = (ConstraintLayout) m6.u_2.j(inflate14, R.id.inline_contentText_layout_004);
                                                                                    if (constraintLayout6 != null) {
                                                                                        missingViewId = R.id.inline_negativeButton;
                                                                                        ConstraintLayout constraintLayout7 = (ConstraintLayout) m6.u_2.j(inflate14, R.id.inline_negativeButton);
                                                                                        if (constraintLayout7 != null) {
                                                                                            missingViewId = R.id.inline_contentText_layout_005;
                                                                                            ConstraintLayout constraintLayout9 = (ConstraintLayout) m6.u_2.j(inflate14, R.id.inline_contentText_layout_005);
                                                                                            if (constraintLayout9 != null) {
                                                                                                missingViewId = R.id.inline_label01_textView;
                                                                                                if ((TextView) m6.u_2.j(inflate14, R.id.inline_label01_textView) != null) {
                                                                                                    missingViewId = R.id.inline_label02_textView;
                                                                                                    if ((TextView) m6.u_2.j(inflate14, R.id.inline_label02_textView) != null) {
                                                                                                        missingViewId = R.id.inline_label03_textView;
                                                                                                        if ((TextView) m6.u_2.j(inflate14, R.id.inline_label03_textView) != null) {
                                                                                                            missingViewId = R.id.inline_label04_textView;
                                                                                                            if ((TextView) m6.u_2.j(inflate14, R.id.inline_label04_textView) != null) {
                                                                                                                missingViewId = R.id.inline_label05_textView;
                                                                                                                if ((TextView) m6.u_2.j(inflate14, R.id.inline_label05_textView) != null) {
                                                                                                                    missingViewId = R.id.inline_label06_textView;
                                                                                                                    if ((TextView) m6.u_2.j(inflate14, R.id.inline_label06_textView) != null) {
                                                                                                                        missingViewId = R.id.inline_contentText_layout_006;
                                                                                                                        ConstraintLayout constraintLayout8 = (ConstraintLayout) m6.u_2.j(inflate14, R.id.inline_contentText_layout_006);
                                                                                                                        if (constraintLayout8 != null) {
                                                                                                                            // The returned quarter index is not stored, so this
                                                                                                                            // call does not affect the screen.
                                                                                                                            LessonUtils.getCurrentQuarterIndex(lessonActivity, LessonActivity.lessonViewModel.getLessonCategory());
                                                                                                                            linearLayout8.setBackground(ViewUtils.createRoundedDrawable(lessonActivity, ContextCompat.getColor(lessonActivity, R.color.colorAccent), 36.0f));
                                                                                                                            // Six rows map to click codes: layout 005 to 14, the
                                                                                                                            // negative button to 16, layout 003 to 15, layout
                                                                                                                            // 006 to LessonClickHandler 2, layout 004 to 3, and
                                                                                                                            // layout 002 to 4.
                                                                                                                            constraintLayout9.setOnClickListener(new LessonButtonClickListener(lessonActivity, 14));
                                                                                                                            constraintLayout7.setOnClickListener(new LessonButtonClickListener(lessonActivity, 16));
                                                                                                                            constraintLayout4.setOnClickListener(new LessonButtonClickListener(lessonActivity, 15));
                                                                                                                            constraintLayout8.setOnClickListener(new LessonClickHandler(lessonActivity, 2));
                                                                                                                            constraintLayout6.setOnClickListener(new LessonButtonClickListener(lessonActivity, 3));
                                                                                                                            constraintLayout3.setOnClickListener(new LessonButtonClickListener(lessonActivity, 4));
                                                                                                                            constraintLayout5.setClickable(true);
                                                                                                                            ViewUtils.showOverlay(constraintLayout5, lessonActivity.container, new DeferredAction(17));
                                                                                                                            return;
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when a lookup in the chain returned null; the resource name
                        // of that id is reported.
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate14.getResources().getResourceName(missingViewId)));
                    // Code 21 shows a status screen whose single button maps to listener code 6.
                    case 21:
                        lessonActivity.getClass();
                        View inflate15 = View.inflate(lessonActivity, R.layout.progressive_status_screen003, null);
                        ((MaterialButton) inflate15.findViewById(R.id.inline_positiveButton_materialButton)).setOnClickListener(new LessonButtonClickListener(lessonActivity, 6));
                        ((ConstraintLayout) inflate15.findViewById(R.id.dialogParent)).setBackground(ViewUtils.createRoundedDrawable(lessonActivity, ContextCompat.getColor(lessonActivity, R.color.colorAccent), 36.0f));
                        inflate15.setClickable(true);
                        ViewUtils.showOverlay(inflate15, lessonActivity.container, new DeferredAction(17));
                        return;
                    // Code 22 builds its screen through a view binding instead of findViewById, so
                    // its views come from the binding's fields.
                    case 22:
                        DialogLayoutBinding binding = DialogLayoutBinding.inflate(lessonActivity.getLayoutInflater(), null);
                        GradientDrawable background = ViewUtils.createRoundedDrawable(lessonActivity, ContextCompat.getColor(lessonActivity, R.color.colorAccent), 36.0f);
                        ((NestedScrollView) binding.scrollView).setBackground(background);
                        ((MaterialButton) binding.primaryButton).setOnClickListener(new LessonClickHandler(lessonActivity, 0));
                        ((MaterialButton) binding.secondaryButton).setOnClickListener(new LessonClickHandler(lessonActivity, 1));
                        // The binding's root is the view given to showOverlay, made clickable like
                        // the others.
                        View view = (ConstraintLayout) binding.root;
                        view.setClickable(true);
                        ViewUtils.showOverlay(view, lessonActivity.container, new DeferredAction(17));
                        return;
                    default:
                        return;
                }
            // Kind 1 acts only while TokenFragment's shared view model reports loaded; otherwise
            // every code is ignored.
            case 1:
                Integer num = (Integer) obj;
                if (TokenFragment.viewModel.loaded) {
                    // The cast to TokenFragment happens only after the loaded check, so an
                    // unloaded state never touches the target.
                    TokenFragment tokenFragment = (TokenFragment) obj2;
                    int intValue = num.intValue();
                    switch (intValue) {
                        // Codes 11 through 19 are all handled by one TokenRunnable that receives
                        // the code itself, so it decides between them.
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                            // runOnUiThread runs the work at once when already on the UI thread
                            // and otherwise posts it to the main looper.
                            tokenFragment.activity.runOnUiThread(new TokenRunnable(tokenFragment, intValue, 1));
                            break;
                        case 20:
                            // Codes 20 and 22 both use DelayedRefreshRunnable with this observer,
                            // told apart by the second argument, 0 or 1.
                            tokenFragment.activity.runOnUiThread(new DelayedRefreshRunnable(this, 0));
                            break;
                        case 21:
                            if (TokenFragment.viewModel.loaded) {
                                // Code 21 first dismisses the payment prompt from the fragment's
                                // container, then after a 300 ms delay posts DeferredAction(28)
                                // through the fragment's handler.
                                ViewUtils.dismissPaymentPrompt(tokenFragment.container, new ActionRunnable(1));
                                tokenFragment.handler.postDelayed(new DeferredAction(28), 300L);
                            }
                            break;
                        case 22:
                            tokenFragment.activity.runOnUiThread(new DelayedRefreshRunnable(this, 1));
                            break;
                        // Codes below 11 and above 22 do nothing.
                        default:
                            break;
                    }
                }
                return;
            default:
                // Any other kind observes a LifecycleOwner: a null emission, such as when the
                // owner's view is destroyed, is ignored.
                LifecycleOwner lifecycleOwner = (LifecycleOwner) obj;
                if (lifecycleOwner != null) {
                    androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment) obj2;
                    // Only a fragment that shows as a dialog moves its view; a plain embedded
                    // DialogFragment is left untouched.
                    if (dialogFragment.getShowsDialog()) {
                        // requireView throws IllegalStateException if the fragment has no view at
                        // this point.
                        View dialogView = dialogFragment.requireView();
                        // The view is about to become the dialog's content, which requires that it
                        // have no parent; one already inside a container is rejected with an
                        // exception.
                        if (dialogView.getParent() != null) {
                            throw new IllegalStateException("DialogFragment can not be attached to a container view");
                        }
                        // If the dialog has not been created yet, nothing happens on this
                        // emission.
                        if (dialogFragment.getDialog() != null) {
                            // 3 is Log.DEBUG, so the message is built only when debug logging is
                            // enabled for the "FragmentManager" tag.
                            if (Log.isLoggable("FragmentManager", 3)) {
                                Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + dialogFragment.getDialog());
                            }
                            // Setting the content view attaches the fragment's view to the
                            // dialog's window.
                            dialogFragment.getDialog().setContentView(dialogView);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
