/*
 * Turns values published on the payment screen's shared view model into UI. Depending on action,
 * it maps payment-state codes to overlays, dialogs or a fragment swap, or maps action codes to a
 * reset, order creation, token fetching, login or the price list. Otherwise it turns a non-blank
 * error message into a delayed task. Overlays go into fragment.container through
 * ViewUtils.showOverlay, each with a new DeferredAction(25). The static PaymentFragment.viewModel
 * is the shared state: payment states 2 and 10 set its loading flag, action 22 here clears it, and
 * the order listeners read it before reporting a failure.
 */
package app.payment;

import androidx.core.content.ContextCompat;
import databinding.LoginBinding;
import app.ui.DeferredAction;
import helpers.SpacingDecoration;
import app.ui.TaskCallback;
import androidx.appcompat.app.AppCompatActivity;
import app.lesson.LessonUtils;
import app.account.ProgressDialogFragment;
import app.lesson.ui.OptionsAdapter;
import app.lesson.ui.MenuClickListener;
import analytics.measurement.internal.MultiActionTask;
import app.util.ViewUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.myApp.mazala.kuakiroho.R;
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity;

import java.util.ArrayList;

/**
 * Reacts to the payment screen's observed values; {@code action} selects whether the
 * value is a screen state (0), a follow-up action (1) or an error message (other).
 */
public final class PaymentStateObserver implements Observer {
   /**
    * Chosen at construction; it decides which branch of onChanged runs and therefore which type
    * the observed value must have.
    */
   public final int action;
   public final PaymentFragment fragment;

   public PaymentStateObserver(PaymentFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   /**
    * Actions 0 and 1 unbox the value as an Integer, and other actions cast it to String. A value
    * of the wrong type throws ClassCastException, and a null Integer throws NullPointerException
    * on unboxing.
    */
   @Override
   public final void onChanged(Object value) {
      switch (action) {
         case 0: {
            int state = (Integer) value;
            PaymentFragment fragment = this.fragment;
            // Read once before the switch but used only by payment state 7; state 5 reads the
            // selection again itself.
            String selectedOrder = PaymentFragment.viewModel.getSelectedOrder();
            switch (state) {
               case 1: {
                  // State 1 inflates the connection-error layout, sets its note text and shows it
                  // as a white overlay with a rounded background of radius 36.
                  View view = View.inflate(fragment.activity, R.layout.error_connection_view, null);
                  ((TextView) view.findViewById(R.id.errorNote)).setText("Haujaunganishwa na mtandao wa intaneti, au mtandao hauko sawa. Unahitaji kuunganishwa na mtandao ili kuhakiki taarifa yako ya malipo");
                  View errorContainer = (ConstraintLayout) view.findViewById(R.id.errorContainer);
                  int color = ContextCompat.getColor(fragment.activity, R.color.white);
                  errorContainer.setBackground(ViewUtils.createRoundedDrawable(fragment.activity, color, 36.0F));
                  view.setClickable(true);
                  ViewUtils.showOverlay(view, fragment.container, new DeferredAction(25));
                  break;
               }
               case 2:
                  // The loading flag keeps a second loading overlay from stacking when state 2 is
                  // published again, and it also blocks state 10. The flag stays set until action
                  // code 22 resets it.
                  if (!PaymentFragment.viewModel.isLoadingShown()) {
                     View view = View.inflate(fragment.activity, R.layout.loading_screen_view, null);
                     LinearLayout loadingView = (LinearLayout) view.findViewById(R.id.loadingView);
                     TextView loadingTitle = (TextView) view.findViewById(R.id.loadingTitle);
                     TextView loadingText = (TextView) view.findViewById(R.id.loadingText);
                     loadingTitle.setText("Tafadhali subiri ....");
                     view.setClickable(true);
                     View loadingContainer = (LinearLayout) view.findViewById(R.id.dialogLinearContainer);
                     int color = ContextCompat.getColor(fragment.activity, R.color.white);
                     loadingContainer.setBackground(ViewUtils.createRoundedDrawable(fragment.activity, color, 36.0F));
                     PaymentFragment.viewModel.setLoadingShown(true);
                     ViewUtils.showOverlay(view, fragment.container, new DeferredAction(25));
                  }
                  break;
               // State 4 builds the lesson price list as a full overlay whose background is tinted
               // from colorPrimary.
               case 4: {
                  androidx.lifecycle.S_2 binding = androidx.lifecycle.S_2.F(fragment.getLayoutInflater());
                  AppCompatActivity activity = fragment.activity;
                  int primaryColor = ContextCompat.getColor(activity, R.color.colorPrimary);
                  float[] hsv = new float[3];
                  Color.colorToHSV(primaryColor, hsv);
                  int backgroundColor;
                  // light and dark themes get different shades of the primary color
                  if ((activity.getResources().getConfiguration().uiMode & 48) == 16) {
                     // 48 is Configuration.UI_MODE_NIGHT_MASK and 16 is UI_MODE_NIGHT_NO, so this
                     // branch is light mode. It keeps colorPrimary's hue with saturation 0.15 and
                     // brightness 0.8, which gives a pale tint.
                     hsv[1] = 0.15F;
                     hsv[2] = 0.8F;
                     backgroundColor = Color.HSVToColor(hsv);
                  } else {
                     // Night mode, and also an undefined night setting, keeps the same hue with
                     // saturation 0.25 and brightness 0.1, a near-black shade.
                     hsv[1] = 0.25F;
                     hsv[2] = 0.1F;
                     backgroundColor = Color.HSVToColor(hsv);
                  }

                  View root = (ConstraintLayout) binding.b;
                  root.setBackgroundColor(backgroundColor);
                  AppCompatActivity toolbarActivity = fragment.activity;
                  // The toolbar color comes from ViewUtils.getSurfaceColor applied to
                  // colorPrimary, not from the HSV tint above.
                  int toolbarColor = ViewUtils.getSurfaceColor(toolbarActivity, ContextCompat.getColor(toolbarActivity, R.color.colorPrimary));
                  ((Toolbar) binding.d).setBackgroundColor(toolbarColor);
                  ArrayList items = new ArrayList<>();

                  // Builds eight entries, each with four price labels and four order ids filled in
                  // parallel, so prices[k] goes with orderIds[k]. An entry is added only when
                  // purchaseCategory is 101; for any other category the list stays empty and the
                  // overlay shows no options.
                  for (int index = 0; index < 8; index++) {
                     ItemInfo item = new ItemInfo();
                     item.prices = new String[4];
                     item.orderIds = new String[4];
                     if (PaymentFragment.purchaseCategory == 101) {
                        // orders starts again at ordersS on every pass, and entries 2 to 7 repoint
                        // it to their own array. ordersS needs at least eight ids and each of the
                        // other arrays at least four, or the indexing throws
                        // ArrayIndexOutOfBoundsException.
                        String[] orders = PurchaseViewModel.ordersS;
                        switch (index) {
                           case 0:
                              // Entry 0 is the only one with the higher price tier, 4000 to 10000,
                              // and it takes ordersS[4] to ordersS[7]. Entry 1 takes ordersS[0] to
                              // ordersS[3] with the 2000 to 7500 tier shared by all the others.
                              item.title = "Lesoni ya Walimu — Watu wazima";
                              item.prices[0] = "Tsh.4000/-";
                              item.prices[1] = "Tsh.6000/-";
                              item.prices[2] = "Tsh.8000/-";
                              item.prices[3] = "Tsh.10000/-";
                              item.orderIds[0] = orders[4];
                              item.orderIds[1] = orders[5];
                              item.orderIds[2] = orders[6];
                              item.orderIds[3] = orders[7];
                              item.color = ContextCompat.getColor(fragment.activity, R.color.colory);
                              break;
                           case 1:
                              item.title = "Lesoni ya Kawaida — Watu wazima";
                              item.prices[0] = "Tsh.2000/-";
                              item.prices[1] = "Tsh.3500/-";
                              item.prices[2] = "Tsh.5000/-";
                              item.prices[3] = "Tsh.7500/-";
                              item.orderIds[0] = orders[0];
                              item.orderIds[1] = orders[1];
                              item.orderIds[2] = orders[2];
                              item.orderIds[3] = orders[3];
                              item.color = ContextCompat.getColor(fragment.activity, R.color.colory);
                              break;
                           case 2:
                              item.title = "Lesoni — Bobea Andikoni";
                              item.prices[0] = "Tsh.2000/-";
                              item.prices[1] = "Tsh.3500/-";
                              item.prices[2] = "Tsh.5000/-";
                              item.prices[3] = "Tsh.7500/-";
                              orders = PurchaseViewModel.ordersI;
                              item.orderIds[0] = orders[0];
                              item.orderIds[1] = orders[1];
                              item.orderIds[2] = orders[2];
                              item.orderIds[3] = orders[3];
                              item.color = ContextCompat.getColor(fragment.activity, R.color.colorYouth);
                              break;
                           case 3:
                              item.title = "Lesoni — Awali";
                              item.prices[0] = "Tsh.2000/-";
                              item.prices[1] = "Tsh.3500/-";
                              item.prices[2] = "Tsh.5000/-";
                              item.prices[3] = "Tsh.7500/-";
                              orders = PurchaseViewModel.ordersB;
                              item.orderIds[0] = orders[0];
                              item.orderIds[1] = orders[1];
                              item.orderIds[2] = orders[2];
                              item.orderIds[3] = orders[3];
                              item.color = ContextCompat.getColor(fragment.activity, R.color.colorPrimaryDark);
                              break;
                           case 4:
                              item.title = "Lesoni — Chekechea";
                              item.prices[0] = "Tsh.2000/-";
                              item.prices[1] = "Tsh.3500/-";
                              item.prices[2] = "Tsh.5000/-";
                              item.prices[3] = "Tsh.7500/-";
                              orders = PurchaseViewModel.ordersK;
                              item.orderIds[0] = orders[0];
                              item.orderIds[1] = orders[1];
                              item.orderIds[2] = orders[2];
                              item.orderIds[3] = orders[3];
                              item.color = ContextCompat.getColor(fragment.activity, R.color.colorKChekecha);
                              break;
                           case 5:
                              item.title = "Lesoni — Msingi";
                              item.prices[0] = "Tsh.2000/-";
                              item.prices[1] = "Tsh.3500/-";
                              item.prices[2] = "Tsh.5000/-";
                              item.prices[3] = "Tsh.7500/-";
                              orders = PurchaseViewModel.ordersP;
                              item.orderIds[0] = orders[0];
                              item.orderIds[1] = orders[1];
                              item.orderIds[2] = orders[2];
                              item.orderIds[3] = orders[3];
                              item.color = ContextCompat.getColor(fragment.activity, R.color.colorBasic);
                              break;
                           case 6:
                              item.title = "Lesoni — Vijana Wadogo";
                              item.prices[0] = "Tsh.2000/-";
                              item.prices[1] = "Tsh.3500/-";
                              item.prices[2] = "Tsh.5000/-";
                              item.prices[3] = "Tsh.7500/-";
                              orders = PurchaseViewModel.ordersW;
                              item.orderIds[0] = orders[0];
                              item.orderIds[1] = orders[1];
                              item.orderIds[2] = orders[2];
                              item.orderIds[3] = orders[3];
                              item.color = ContextCompat.getColor(fragment.activity, R.color.colorAccentOrange);
                              break;
                           case 7:
                              item.title = "Lesoni — Uhusiano na Yesu";
                              item.prices[0] = "Tsh.2000/-";
                              item.prices[1] = "Tsh.3500/-";
                              item.prices[2] = "Tsh.5000/-";
                              item.prices[3] = "Tsh.7500/-";
                              orders = PurchaseViewModel.ordersC;
                              item.orderIds[0] = orders[0];
                              item.orderIds[1] = orders[1];
                              item.orderIds[2] = orders[2];
                              item.orderIds[3] = orders[3];
                              item.color = ContextCompat.getColor(fragment.activity, R.color.colorAccent);
                              break;
                           default:
                              break;
                        }

                        items.add(item);
                     }
                  }

                  // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal item
                  // order. The decoration gets 15 dp and 30 dp, both converted to pixels.
                  LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.activity, 1, false);
                  SpacingDecoration decoration = new SpacingDecoration(ViewUtils.dpToPx(fragment.activity, 15), ViewUtils.dpToPx(fragment.activity, 30));
                  OptionsAdapter adapter = new OptionsAdapter(fragment.activity, items);
                  RecyclerView recyclerView = (RecyclerView) binding.c;
                  recyclerView.setAdapter(adapter);
                  recyclerView.addItemDecoration(decoration);
                  recyclerView.setLayoutManager(layoutManager);
                  // root, which received the tinted background above, is the view shown as the
                  // overlay.
                  ViewUtils.showOverlay(root, fragment.container, new DeferredAction(25));
                  break;
               }
               // State 5 shows an overlay from the delete/exit layout with the selected order's
               // description; its button uses SelectionClearListener action 0.
               case 5: {
                  View view = View.inflate(fragment.activity, R.layout.dialog_delete_exit, null);
                  View deleteExitButton = (MaterialButton) view.findViewById(R.id.deleteExitButton);
                  TextView explanationText = (MaterialTextView) view.findViewById(R.id.exitExplanationText);
                  View viewParent = (LinearLayout) view.findViewById(R.id.errorContainer);
                  int color = ContextCompat.getColor(fragment.activity, R.color.white);
                  viewParent.setBackground(ViewUtils.createRoundedDrawable(fragment.activity, color, 36.0F));
                  explanationText.setText(PurchaseViewModel.getOrderDescription(PaymentFragment.viewModel.getSelectedOrder()));
                  deleteExitButton.setOnClickListener(new SelectionClearListener(fragment, 0));
                  view.setClickable(true);
                  ViewUtils.showOverlay(view, fragment.container, new DeferredAction(25));
                  break;
               }
               // State 6 shows a sheet with two options, each made of a price string resource
               // followed by a quarter label: the current quarter and the one after it.
               case 6: {
                  LoginBinding binding = LoginBinding.inflate(fragment.getLayoutInflater());
                  int white = ContextCompat.getColor(fragment.activity, R.color.white);
                  GradientDrawable background = ViewUtils.createRoundedDrawable(fragment.activity, white, 36.0F);
                  ((LinearLayout) binding.container).setBackground(background);
                  int quarter = LessonUtils.getCurrentQuarterIndex(fragment.activity, PaymentFragment.viewModel.getLessonType());
                  int following = quarter + 1;
                  // the quarter after the fourth is the first one
                  int nextQuarter = following > 4 ? quarter - 3 : following;
                  // Worked example: quarter 4 gives following = 5, so nextQuarter is 4 - 3 = 1 and
                  // the labels are "(Robo ya 4)" and "(Robo ya 1)". Quarter 2 gives following = 3,
                  // which is used as is.
                  String currentLabel = "(Robo ya " + quarter + ")";
                  String nextLabel = "(Robo ya " + nextQuarter + ")";
                  String currentText = fragment.getString(R.string.sh_tsh_2000) + " — " + currentLabel;
                  String nextText = fragment.getString(R.string.sh_tsh_3000) + " — " + nextLabel;
                  int highlightColor = ContextCompat.getColor(fragment.activity, R.color.colorHighlight);
                  // indexOf finds where the appended label starts, so only the label gets the
                  // highlight color. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted
                  // at either edge of the span is not colored.
                  int currentIndex = currentText.indexOf(currentLabel);
                  SpannableString currentSpannable = new SpannableString(currentText);
                  currentSpannable.setSpan(new ForegroundColorSpan(highlightColor), currentIndex, currentLabel.length() + currentIndex, 33);
                  int nextIndex = nextText.indexOf(nextLabel);
                  SpannableString nextSpannable = new SpannableString(nextText);
                  nextSpannable.setSpan(new ForegroundColorSpan(highlightColor), nextIndex, nextLabel.length() + nextIndex, 33);
                  ((MaterialTextView) binding.adultsPriceText).setText(currentSpannable);
                  ((MaterialTextView) binding.kidsPriceText).setText(nextSpannable);
                  // PaymentClickListener actions 0 and 1 both dismiss the prompt but post
                  // different ClickRunnable codes (21 and 20), so the two options lead to
                  // different follow-ups.
                  PaymentClickListener adultsListener = new PaymentClickListener(fragment, 0);
                  ((ConstraintLayout) binding.adultsOption).setOnClickListener(adultsListener);
                  PaymentClickListener kidsListener = new PaymentClickListener(fragment, 1);
                  ((ConstraintLayout) binding.kidsOption).setOnClickListener(kidsListener);
                  ViewGroup container = fragment.container;
                  DeferredAction deferredAction = new DeferredAction(25);
                  ViewUtils.showOverlay((ConstraintLayout) binding.root, container, deferredAction);
                  break;
               }
               // State 7 builds a confirmation message from the selected order's title and
               // description in upper case and the phone number in the view model, then shows it
               // in an OrderTypeDialog tagged "billingCost".
               case 7: {
                  String description = PurchaseViewModel.getOrderDescription(selectedOrder).toUpperCase();
                  String message = "Unaenda kufanya malipo ya " + PurchaseViewModel.getOrderTitle(selectedOrder).toUpperCase() + ", " + description
                        + ". Kupitia namba yako ya simu " + PaymentFragment.viewModel.getPhoneNumber() + " Je, ni sahihi kuendelea?";
                  new OrderTypeDialog(message).show(fragment.activity.getSupportFragmentManager(), "billingCost");
                  break;
               }
               // States 8 and 9 show dialog fragments through the activity's fragment manager
               // under the tags given.
               case 8:
                  new OrderNoteDialog().show(fragment.activity.getSupportFragmentManager(), "billingPhone");
                  break;
               case 9:
                  new PhoneNumberDialog().show(fragment.activity.getSupportFragmentManager(), "billingError");
                  break;
               case 10:
                  // State 10 checks the same loading flag as state 2, so whichever of the two runs
                  // first suppresses the other until the flag is cleared.
                  if (!PaymentFragment.viewModel.isLoadingShown()) {
                     PaymentFragment.viewModel.setLoadingShown(true);
                     new ProgressDialogFragment().show(fragment.activity.getSupportFragmentManager(), "billingLoading");
                  }
                  break;
               // State 11 shows the payment dialog; its okay and cancel buttons use
               // SelectionClearListener actions 1 and 2.
               case 11: {
                  View view = View.inflate(fragment.activity, R.layout.payment_dialog, null);
                  View okayButton = (MaterialButton) view.findViewById(R.id.paymentOkayButt);
                  View cancelButton = (MaterialButton) view.findViewById(R.id.paymentCancelButt);
                  View dialogContainer = (NestedScrollView) view.findViewById(R.id.dialogLinearContainer);
                  int color = ContextCompat.getColor(fragment.activity, R.color.white);
                  dialogContainer.setBackground(ViewUtils.createRoundedDrawable(fragment.activity, color, 36.0F));
                  okayButton.setOnClickListener(new SelectionClearListener(fragment, 1));
                  cancelButton.setOnClickListener(new SelectionClearListener(fragment, 2));
                  view.setClickable(true);
                  ViewUtils.showOverlay(view, fragment.container, new DeferredAction(25));
                  break;
               }
               // State 12 shows the Google account error overlay; its retry button uses
               // MenuClickListener action 2.
               case 12: {
                  View view = View.inflate(fragment.activity, R.layout.google_loading_error, null);
                  TextView errorNote = (TextView) view.findViewById(R.id.errorNote);
                  MaterialButton tryAgainButton = (MaterialButton) view.findViewById(R.id.tryAgainButton);
                  tryAgainButton.setOnClickListener(new MenuClickListener(2));
                  tryAgainButton.setText("Jaribu Tena");
                  errorNote.setText("Kuna hitilafu imetokea na haukufanikiwa kuunganishwa na akaunti yako ya google. Unaweza kujaribu tena");
                  View errorContainer = (ConstraintLayout) view.findViewById(R.id.dialogLinearContainer);
                  int color = ContextCompat.getColor(fragment.activity, R.color.white);
                  errorContainer.setBackground(ViewUtils.createRoundedDrawable(fragment.activity, color, 36.0F));
                  view.setClickable(true);
                  ViewUtils.showOverlay(view, fragment.container, new DeferredAction(25));
                  break;
               }
               // State 13 replaces the purchase container with a PurchaseFragment for the current
               // lesson type through the parent fragment manager. The back-stack entry lets Back
               // return to this screen.
               case 13: {
                  androidx.fragment.app.FragmentManager fragmentManager = fragment.getParentFragmentManager();
                  androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                  transaction.replace(R.id.purchaseFragmentContainer, PurchaseFragment.newInstance(PaymentFragment.viewModel.getLessonType()), null);
                  transaction.addToBackStack("");
                  transaction.commit();
                  break;
               }
               // Codes 0 and 3, and any code not listed, change nothing. 0 is the value that
               // action code 22 resets the payment state to.
               default:
                  break;
            }
            return;
         }
         // Action 1 treats the value as an action code: 3 opens the price list, and all other
         // codes go to the inner switch.
         case 1: {
            int state = (Integer) value;
            PaymentFragment fragment = this.fragment;
            if (state != 3) {
               switch (state) {
                  case 22:
                     // Code 22 resets the screen. It sets the action and payment states to 0,
                     // which their branches ignore, and clears the error message to an empty
                     // string, which the default branch skips as blank. It also turns the loading
                     // flag off and disables the back callback.
                     PaymentFragment.viewModel.getActionState().setValue(0);
                     PaymentFragment.viewModel.getPaymentState().setValue(0);
                     PaymentFragment.viewModel.getErrorMessage().setValue("");
                     PaymentFragment.viewModel.setLoadingShown(false);
                     PaymentFragment.backCallback.setEnabled(false);
                     break;
                  case 23:
                     // Code 23 starts the order chain at attempt 0; the order listeners then retry
                     // with attempt + 1 until attempt 3.
                     fragment.makeLessonPurchaseOrder(fragment.activity, 0);
                     break;
                  case 24: {
                     AppCompatActivity activity = fragment.activity;
                     // Code 24 marks the order as requested and publishes payment state 2 for the
                     // loading overlay unless it is already up. It then requests the messaging
                     // token, and TaskCallback action 3 receives the task when it completes.
                     PaymentFragment.viewModel.setOrderRequested(true);
                     if (!PaymentFragment.viewModel.isLoadingShown()) {
                        PaymentFragment.viewModel.getPaymentState().setValue(2);
                     }
                     Task task = FirebaseMessaging.getInstance().getToken();

                     TaskCallback callback = new TaskCallback(fragment, activity, 3);
                     task.addOnCompleteListener(callback);
                     break;
                  }
                  case 25:
                  case 26: {
                     // Codes 25 and 26 both open LoginActivity; other codes do nothing.
                     Context context = fragment.activity;
                     Intent intent = new Intent(context, LoginActivity.class);
                     context.startActivity(intent);
                     break;
                  }
                  default:
                     break;
               }
            } else {
               // The price list swap uses the activity's fragment manager, unlike state 13, which
               // uses the parent manager, and it is put on the back stack.
               androidx.fragment.app.FragmentManager fragmentManager = fragment.activity.getSupportFragmentManager();
               androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
               PriceListFragment progress = new PriceListFragment();
               transaction.replace(R.id.purchaseFragmentContainer, progress, null);
               transaction.addToBackStack("");
               transaction.commit();
            }
            return;
         }
         // Any other action treats the value as an error message; a null message throws
         // NullPointerException at length().
         default: {
            String message = (String) value;
            PaymentFragment fragment = this.fragment;
            int length = message.length();
            int codePoint;

            // only react to messages that contain something besides whitespace
            for (int index = 0; index < length; index += Character.charCount(codePoint)) {
               // The loop steps by code point, not by char, so a surrogate pair such as an emoji
               // moves index forward by 2. The first non-whitespace code point dismisses the
               // prompt, posts MultiActionTask 14 with the message after 450 ms and breaks, so
               // this runs at most once per message. An empty or all-space message does nothing.
               codePoint = message.codePointAt(index);
               if (!Character.isWhitespace(codePoint)) {
                  ViewUtils.dismissPaymentPrompt(fragment.container, new DeferredAction(24));
                  Handler handler = new Handler();
                  MultiActionTask task = new MultiActionTask(14, fragment, message);
                  handler.postDelayed(task, 450L);
                  break;
               }
            }

            return;
         }
      }
   }
}
