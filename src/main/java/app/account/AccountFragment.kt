/*
 * Builds the account screen and the dialogs it opens, all colored from one base color resource.
 * AccountFragment inflates and tints its cards, fills its labels, and in onViewCreated hands three
 * LiveData streams of AuthViewModel and four card taps to observer and listener objects, each
 * built with the fragment and an integer index. The view model lives in the companion so the
 * static dismissLoading can reach it; it exists only after an AccountFragment has run onCreate.
 * Each nested dialog fragment stores its host activity and arguments in onCreate and uses them in
 * onCreateView, so that order is required.
 */
package app.account

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewGroupCompat
import app.R
import app.callback.ResultCallback
import app.click.ClickDispatcher
import app.databinding.DialogDeleteAccountBinding
import app.databinding.FragmentAccountBinding
import app.databinding.MessageDialogBinding
import app.databinding.SigningInLayoutBinding
import app.databinding.VerifyingAuthLayoutBinding
import app.ui.FadingDialogFragment
import app.util.ViewUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.transition.MaterialSharedAxis
import com.google.firebase.auth.FirebaseAuth
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class AccountFragment : Fragment() {

  /**
   * Assigned in onCreateView; updateLabels and onViewCreated read it, so neither may run before
   * the view is built.
   */
  lateinit var binding: FragmentAccountBinding;
  /**
   * Assigned in onCreate only when an activity is attached; onCreateView reads it, and reading a
   * lateinit before assignment throws.
   */
  lateinit var hostActivity: AppCompatActivity;
  // The host activity under the name the Java listeners read (fragment.activity); onCreate sets
  // it from getActivity() before anything reads it.
  @JvmField
  var activity: AppCompatActivity? = null
  lateinit var auth: FirebaseAuth;
  /**
   * Built with no Looper argument, so it binds to the looper of the thread that constructs the
   * fragment.
   */
  val handler = Handler(); 
  /**
   * Registered during construction, because the Activity Result API requires registration before
   * the fragment is created; results go to a ResultCallback built with index 4.
   */
  @JvmField
  val launcher = registerForActivityResult(
      ActivityResultContracts.StartActivityForResult(),
      ResultCallback(4), 
      );

  companion object {
        /**
         * Static so dismissLoading can reach it without a fragment; each AccountFragment.onCreate
         * replaces it with that fragment's own instance, and any read before the first onCreate
         * throws.
         */
        lateinit var viewModel: AuthViewModel; 
        
        @JvmStatic
    fun dismissLoading(activity: AppCompatActivity) {
            viewModel.setLoading(false)
            viewModel.setLoadingShown(false)
        activity.onBackPressedDispatcher.onBackPressed();
    } 

 @JvmStatic
        fun themeAccentColor(context: Context): Int {
            val hsv = FloatArray(3)
          
            Color.colorToHSV(ContextCompat.getColor(context, 
                  R.color.foreground_unselected), hsv);
            
            return if ((context.resources.configuration.uiMode and 
                     Configuration.UI_MODE_NIGHT_MASK) == 
                      Configuration.UI_MODE_NIGHT_NO) {
                                  hsv[1] = 0.9f; 
                                   hsv[2] = 0.6f; 
               Color.HSVToColor(hsv);
            }else{
               hsv[1] = 0.4f; 
                                   hsv[2] = 0.9f; 
               Color.HSVToColor(hsv);
            };
        }

         
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState); 
    // The same axis is used for all four transitions; the boolean sets forward (enter, exit) or
    // backward (return, reenter) motion.
    enterTransition = MaterialSharedAxis(1, true); 
    returnTransition = MaterialSharedAxis(1, false); 
    exitTransition = MaterialSharedAxis(1, true); 
    reenterTransition = MaterialSharedAxis(1, false); 
    activity = super.getActivity() as AppCompatActivity?
    if (activity != null) {
      hostActivity = activity as AppCompatActivity;
    };
    this.auth = FirebaseAuth.getInstance(); 
    // Scoped to this fragment, so it is a different instance from the one an activity-scoped
    // provider returns.
    viewModel = ViewModelProvider(this)
    .get(AuthViewModel::class.java);
    // The email is copied only for a signed-in user; otherwise accountEmail keeps whatever value
    // the view model already held.
    if (ViewUtils.isUserSignedIn(this.auth.getCurrentUser())) {
       val user = this.auth.getCurrentUser()!!
       viewModel.accountEmail = user.email;
       val userInfo = user.displayName
    };
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflated before updateLabels, which writes into this binding.
    binding = FragmentAccountBinding.inflate(inflater, container, false); 
    val rootView = binding.root;
    // Makes the root animate as one unit under the shared-axis transitions rather than child by
    // child.
    ViewGroupCompat.setTransitionGroup(rootView, true); 
    val fragmentContainer: ViewGroup? = hostActivity.findViewById(R.id.fragment_container); 
    updateLabels(); 
    val foregroundColor = ContextCompat.getColor(hostActivity, R.color.foreground_unselected);
    binding.accountCard.setCardBackgroundColor(ViewUtils.getDialogColor(hostActivity));
    binding.settingsCard.setCardBackgroundColor(ViewUtils.getDialogColor(hostActivity));
    binding.securityCard.setCardBackgroundColor(ViewUtils.getDialogColor(hostActivity));
    binding.logoCard.setCardBackgroundColor(ViewUtils.getDialogColor(hostActivity));
    // All four icons get the same on-surface tint derived from foreground_unselected, so they stay
    // consistent with the card backgrounds set just above.
    binding.accountIcon.drawable.setColorFilter(
       ViewUtils.getOnSurfaceColor(hostActivity, foregroundColor), PorterDuff.Mode.SRC_ATOP
    );
    binding.settingsIcon.drawable.setColorFilter(
       ViewUtils.getOnSurfaceColor(hostActivity, foregroundColor), PorterDuff.Mode.SRC_ATOP
    );
    binding.securityIcon.drawable.setColorFilter(
       ViewUtils.getOnSurfaceColor(hostActivity, foregroundColor), PorterDuff.Mode.SRC_ATOP
    );
    binding.cursorLogo.drawable.setColorFilter(
       ViewUtils.getOnSurfaceColor(hostActivity, foregroundColor), PorterDuff.Mode.SRC_ATOP
    );
    // Same hue-preserving scheme as themeAccentColor but darker: light mode uses S 0.35, V 0.6;
    // dark mode uses S 0.2, V 0.2, a near-black band over the dark surface.
    val headerHsv = FloatArray(3)
    Color.colorToHSV(ContextCompat.getColor(hostActivity, R.color.foreground_unselected), headerHsv)
    val headerColor = if ((hostActivity.resources.configuration.uiMode and
             Configuration.UI_MODE_NIGHT_MASK) ==
              Configuration.UI_MODE_NIGHT_NO) {
       headerHsv[1] = 0.35f
       headerHsv[2] = 0.6f
       Color.HSVToColor(headerHsv)
    } else {
       headerHsv[1] = 0.2f
       headerHsv[2] = 0.2f
       Color.HSVToColor(headerHsv)
    }
    binding.headerLayout.setBackgroundColor(headerColor);
    binding.dialogContainer.background.colorFilter = PorterDuffColorFilter(
       ViewUtils.getSurfaceColor(hostActivity, foregroundColor), PorterDuff.Mode.SRC_ATOP
    );
    binding.root.setBackgroundColor(ViewUtils.getSurfaceColor(hostActivity, foregroundColor));
    
    return rootView;
  }

  override fun onDestroyView() {
    // LiveData replays its latest value to a newly attached observer, so these are reset before
    // the view goes away; otherwise the next view's observers would receive the old message or
    // command again.
    viewModel.getAlertMessage().setValue(null); 
    viewModel.getFragmentCommand().setValue(0);
    viewModel.getActivityCommand().setValue(0);
    super.onDestroyView(); 
  }

  override fun onResume() {
    super.onResume(); 
    // Re-reads both labels every time the fragment returns to the foreground, not only when the
    // view is first built.
    updateLabels(); 
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Records the current orientation in the view model once the host activity exists.
    viewModel.setOrientation(resources.configuration.orientation);     
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
  
     // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and are
     // registered again for each new view.
     viewModel.getActivityCommand().observe(viewLifecycleOwner, AccountObserver(this, 2));
     viewModel.getAlertMessage().observe(viewLifecycleOwner, AccountObserver(this, 0));
     viewModel.getFragmentCommand().observe(viewLifecycleOwner, AccountObserver(this, 1));
     // Each card gets its own index, 0 to 3, passed to its listener with this fragment.
     binding.accountCard.setOnClickListener(AccountClickListener(this, 0));
     binding.settingsCard.setOnClickListener(AccountClickListener(this, 1));
     binding.logoCard.setOnClickListener(AccountClickListener(this, 2));
     binding.securityCard.setOnClickListener(AccountClickListener(this, 3));
  }

  fun updateLabels() {
      // Both texts come from ViewUtils at call time, which is why onResume can refresh them.
      binding.accountSubtitle.text = ViewUtils.getUserDisplayName(); 
      binding.accountTitle.text = ViewUtils.getUserGreeting(); 
  }

  /**
   * Non-dismissable status card shown during sign-in; the "allowHeader" argument decides whether
   * the email header appears.
   */
  class VerifyingAccountFragment : FadingDialogFragment() {

     var hostActivity: AppCompatActivity? = null; 
     var showHeader = false; 
     var accountEmail: String? = null; 

    override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState); 
       if (activity != null) {
          hostActivity = activity as AppCompatActivity;
       }
       // Missing arguments leave accountEmail null and showHeader false, so the short status text
       // is shown.
       arguments?.let {
         accountEmail = it.getString("accountEmail");
         showHeader = it.getBoolean("allowHeader");
       }
    }

    override fun onCreateView(
  inflater: LayoutInflater,
  container: ViewGroup?,
  savedInstanceState: Bundle?
): View? {

  val binding = SigningInLayoutBinding.bind(
     inflater.inflate(
         R.layout.signing_in_layout, container, false)
  );

  /** Icon accent + progress indicator **/
  val accentColor = themeAccentColor(hostActivity!!)

  // The logo and the progress spinner share the theme accent so both follow night mode.
  binding.logoImage.drawable.colorFilter =
      PorterDuffColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP)

  binding.progressIndicator.indeterminateDrawable
      .setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP)

  /** card background **/

  binding.card.background =
      ViewUtils.createRoundedDrawable(
          hostActivity!!,
          ContextCompat.getColor(hostActivity!!, R.color.primary),
          36f
      )

  /** width cap **/

  if (ViewUtils.isLargeScreen(hostActivity!!)) {
      // On large screens the card is capped at 560 dp; otherwise the layout's own width is kept.
      binding.card.layoutParams.width =
          ViewUtils.dpToPx(hostActivity!!, 560)
  }

  /** text setup **/

  when (showHeader) {

      // Shows the header, which carries the email address, together with the longer status text.
      true -> {

          binding.statusText.text =
              "Tunahakiki taarifa yako ..."

          binding.header.visibility = View.VISIBLE

          binding.accountEmailAddress.text =
              accountEmail
      }

      // The header is not touched here, so it keeps whatever visibility the layout gives it.
      false -> {

          binding.statusText.text =
              "Tafadhali subiri ..."
      }
  }

  // Making the card clickable lets it consume taps on itself.
  binding.card.isClickable = true

  val rootView = binding.root

  return rootView
} 
  }

  /**
   * Shows one text message passed in the "message" argument; a tap on the root view goes to
   * MessageClickListener.
   */
  class MessageFragment : FadingDialogFragment() {

     var hostActivity: AppCompatActivity? = null; 
     var message: String? = null; 

    override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState); 
       if (activity != null) {
          hostActivity = activity as AppCompatActivity;
       }
       // Without arguments message stays null and the text view is set to null.
       arguments?.let {
         message = it.getString("message"); 
       }
    }

    override fun onCreateView(
  inflater: LayoutInflater,
  container: ViewGroup?,
  savedInstanceState: Bundle?
): View? {

  val binding =
      MessageDialogBinding.bind(
          inflater.inflate(
              R.layout.message_dialog, container, false)
      )

  /** card background **/

  val cardHsv = FloatArray(3)
  Color.colorToHSV(ContextCompat.getColor(hostActivity!!, R.color.foreground_unselected), cardHsv)
  // Card background: light mode S 0.4, V 0.8 (a soft tint); dark mode S 0.2, V 0.45, on the hue of
  // foreground_unselected.
  val resolvedCardBackground =
      if ((hostActivity!!.resources.configuration.uiMode and
               Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_NO) {
          cardHsv[1] = 0.4f
          cardHsv[2] = 0.8f
          Color.HSVToColor(cardHsv)
      } else {
          cardHsv[1] = 0.2f
          cardHsv[2] = 0.45f
          Color.HSVToColor(cardHsv)
      }

  binding.messageDialogCardView.setCardBackgroundColor(
      resolvedCardBackground
  )

  binding.messageConfirmationDialog.text = message; 


  /** accent color **/

  val accentHsv = FloatArray(3)
  Color.colorToHSV(ContextCompat.getColor(hostActivity!!, R.color.foreground_unselected), accentHsv)
  // Icon accent: V 0.2 in both modes, so the exclamation icon stays dark; only saturation differs,
  // 0.9 in light and 0.2 in dark.
  val resolvedAccentColor =
      if ((hostActivity!!.resources.configuration.uiMode and
               Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_NO) {
          accentHsv[1] = 0.9f
          accentHsv[2] = 0.2f
          Color.HSVToColor(accentHsv)
      } else {
          accentHsv[1] = 0.2f
          accentHsv[2] = 0.2f
          Color.HSVToColor(accentHsv)
      }

  /** icon tint **/

  binding.iconDialogExclamation.drawable.colorFilter =
      PorterDuffColorFilter(
          resolvedAccentColor,
          PorterDuff.Mode.SRC_ATOP
      )

  /** dialog background **/

  binding.dialogContainer.background =
      ViewUtils.createRoundedDrawable(hostActivity!!, ContextCompat.getColor(hostActivity!!, R.color.primary), 36f)

  /** width cap **/

  if (ViewUtils.isLargeScreen(hostActivity!!)) {
      binding.dialogCardContainer.layoutParams.width =
          ViewUtils.dpToPx(hostActivity!!, 560)
  }

  val rootView =
      binding.root

  // The listener is attached to the whole root, so a tap anywhere in the dialog reaches it.
  rootView.setOnClickListener(MessageClickListener(this))

  return rootView
}

 
  }

  /**
   * Card greeting the user with a start-verification button tinted in the theme accent.
   */
  class ConfirmationFragment : FadingDialogFragment() {

     var hostActivity: AppCompatActivity? = null; 

    override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState); 
       if (activity != null) {
          hostActivity = activity as AppCompatActivity; 
       }
    }

    override fun onCreateView(
  inflater: LayoutInflater,
  container: ViewGroup?,
  savedInstanceState: Bundle?
): View? {

  val binding = VerifyingAuthLayoutBinding.bind(
       inflater.inflate(
           R.layout.verifying_auth_layout, container, false)
  );

  binding.card.background =
      ViewUtils.createRoundedDrawable(
          hostActivity!!,
          ContextCompat.getColor(hostActivity!!, R.color.primary),
          36f
      );

  /** card icon theming **/

  val accent = themeAccentColor(hostActivity!!)

  binding.cursorLogo.drawable.colorFilter =
      PorterDuffColorFilter(
          accent,
          PorterDuff.Mode.SRC_ATOP
      );

  /** width cap **/

  if (ViewUtils.isLargeScreen(hostActivity!!)) {

      binding.card.layoutParams.width =
          ViewUtils.dpToPx(hostActivity!!, 560);
  }

  /** divider colors **/

  val unselected = ContextCompat.getColor(hostActivity!!, R.color.foreground_unselected);

  // Uses the same greeting source as AccountFragment's title.
  binding.tvTitle.text = ViewUtils.getUserGreeting();

  binding.dividerTitle.setBackgroundColor(
      ViewUtils.getOnSurfaceColor(hostActivity!!, unselected)
  )

  binding.dividerContent.setBackgroundColor(
      ViewUtils.getOnSurfaceColor(hostActivity!!, unselected)
  )

  /** start verification **/

  binding.btnStartVerification.backgroundTintList =
     ColorStateList.valueOf(themeAccentColor(hostActivity!!));

  // The button's click goes to ClickDispatcher with this fragment and index 21; the root's goes to
  // a separate CartoonLogger.
  binding.btnStartVerification.setOnClickListener(
      ClickDispatcher(this, 21)
  )

  binding.root.setOnClickListener(
      CartoonLogger(this)
  )

  return binding.root


}
  }

  /**
   * Asks the user to confirm account deletion; the yes button, no button and root each report to
   * DeleteClickListener with indices 0, 1 and 2.
   */
  class DeleteAccountFragment : FadingDialogFragment() {

      var hostActivity: AppCompatActivity? = null;

      override fun onCreate(savedInstanceState: Bundle?) {
          super.onCreate(savedInstanceState);

          if (activity != null) {
              hostActivity = activity as AppCompatActivity;
          }
      }

      override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?
      ): View? {

          val dialogDeleteAccountBinding =
              DialogDeleteAccountBinding.inflate(inflater, container, false);

          /** dialog background **/

          dialogDeleteAccountBinding.dialogScroll.background =
              ViewUtils.createRoundedDrawable(
                  hostActivity!!,
                  ContextCompat.getColor(hostActivity!!, R.color.primary),
                  36f
              );

          // Fixed text, not a resource, so it does not follow the device locale.
          dialogDeleteAccountBinding.dialogText.text =
              "Tunahitaji kuhakikisha kuwa WEWE kama mwenye akaunti, na siyo mtu mwingine, umedhamiria kufuta akaunti yako na nyaraka zako zote.\n\n " +
                      "Kwasababu kufuta akaunti na nyaraka zake zote ni zoezi nyeti, Tafadhali, jitambulishe. Ukishaunganishwa na akaunti itafutwa mara moja.";

          /** Button tint **/

          val buttonColor: ColorStateList =
              ColorStateList.valueOf(
                  themeAccentColor(hostActivity!!)
              )

          dialogDeleteAccountBinding.yesBtn.backgroundTintList = buttonColor;

          dialogDeleteAccountBinding.yesBtn.setOnClickListener(
              DeleteClickListener(this, 0)
          );

          dialogDeleteAccountBinding.noBtn.setOnClickListener(
              DeleteClickListener(this, 1)
          );

          dialogDeleteAccountBinding.root.setOnClickListener(
              DeleteClickListener(this, 2)
          );

          // Set after the listener so the root stays clickable even if the layout marks it
          // otherwise.
          dialogDeleteAccountBinding.root.isClickable = true;

          return dialogDeleteAccountBinding.root;
      }
  }

}
