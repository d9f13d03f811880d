/*
 * A fragment that takes a lesson token and checks it against Firestore. The method execute sorts
 * the token into a numeric category using the letters it contains, then runs a fixed series of
 * gates: quarter entitlement, non-blank input, network, sign-in, the purchaseSync preference, and
 * start-quarter choice. Only after those gates does it call executeTokenVerification, which
 * queries the token as a document id in a category-specific collection. Every dialog (no-access,
 * sign-in, quarter choice, loading) is inflated here and added as an overlay to the host
 * activity's container through ViewUtils. onCreate must run before onCreateView, because
 * onCreateView reads hostActivity and viewModel, and onCreateView must run before execute, because
 * execute uses container.
 */
package app.payment

import com.google.android.material.transition.MaterialSharedAxis
import androidx.core.content.ContextCompat
import bindings.LoginBinding
import helpers.DebugLogger
import com.google.firebase.firestore.FieldValue
import androidx.core.view.ViewGroupCompat
import app.lesson.LessonUtils
import app.lesson.ui.LessonViewObserver
import app.lesson.ui.ScreenActionObserver
import app.ui.DeferredAction
import app.ui.PredictiveBackCallback
import com.google.firebase.auth.FirebaseUser
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import app.core.ManagedRunnable
import app.util.ViewUtils

import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.payment.databinding.FragmentTokenBinding
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

import java.util.Locale

/**
 * Results and follow-up steps come back through the listener and runnable objects created here,
 * each of which receives this fragment, so the public fields below are part of the contract with
 * them.
 */
class TokenFragment : Fragment() {
    /**
     * Set in onCreate only when getActivity() returns a non-null activity; every later use
     * dereferences it with !!, so those calls need onCreate to have found an activity.
     */
    @JvmField
    var hostActivity: AppCompatActivity? = null
    @JvmField
    var pendingToken: String? = null
    // The host activity under the name the Java listeners read (fragment.activity); onCreate sets
    // it from getActivity() before anything reads it.
    @JvmField
    var activity: AppCompatActivity? = null
    // ManagedRunnable reads the token through a getter.
    fun getPendingToken(): String? = pendingToken
    /**
     * Created in onCreate and released in onDestroy, so it lives for the whole fragment lifetime
     * rather than the view lifetime.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentTokenBinding
    /**
     * Kept as one instance so the same observer object is registered on the status LiveData in
     * every onViewCreated.
     */
    val resultObserver = LessonViewObserver(this, 1)
    @JvmField
    var auth: FirebaseAuth? = null
    /**
     * The host activity's overlay host, looked up in onCreateView; every showOverlay and
     * dismissPaymentPrompt call in this class passes it, so it is null until the view is created.
     */
    @JvmField
    var container: FrameLayout? = null
    /**
     * Throws if read before onCreate has set hostActivity or if no activity was attached.
     */
    val hostContext: android.content.Context get() = hostActivity!!
    val popupParent: ViewGroup? get() = container
    @JvmField
    var firestore: FirebaseFirestore? = null
    /**
     * Handler() binds to the looper of the thread that constructs the fragment; all postDelayed
     * calls below run their runnables on that thread.
     */
    @JvmField
    val handler = Handler()

    /**
     * These companion members are static, so every TokenFragment shares them, and each onCreate
     * overwrites them with its own instance.
     */
    companion object {
        lateinit var backCallback: PredictiveBackCallback

        // Maps the letter code inside a token to its lesson category.
        @JvmStatic
        fun categoryFor(token: String): Int {
            // Checks run top to bottom and the first match wins, so a token holding several
            // letters takes the earliest branch; for example "ab12p" becomes "AB12P", has no S or
            // T, contains P, and returns 2910. A token with none of the letters falls back to
            // 2340, so every return value is one of the seven codes execute maps below.
            val code = token.uppercase(Locale.getDefault())
            return when {
                "S" in code || "T" in code -> 2340
                "P" in code -> 2910
                "K" in code -> 2780
                "B" in code -> 2560
                "W" in code -> 3120
                "C" in code -> 3560
                "V" in code -> 2420
                else -> 2340
            }
        }

        // Scoped to the fragment by ViewModelProvider(this) in onCreate, which assigns this
        // property; other classes reach it through the companion.
        lateinit var viewModel: TokenState
    }

    /**
     * Sets up non-view state: transitions, the back callback, the media player, the view model and
     * the Firebase handles.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enter and return use the same shared axis, forward on enter and backward on return, so
        // the motion reverses when leaving.
        enterTransition = MaterialSharedAxis(1, true)
        returnTransition = MaterialSharedAxis(1, false)
        activity = super.getActivity() as AppCompatActivity?
        if (activity != null) {
            this.hostActivity = activity as AppCompatActivity
        }
        backCallback = PredictiveBackCallback(this, 11)
        // Registering with this fragment as lifecycle owner ties the callback to the fragment, and
        // the dispatcher removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
        mediaPlayer = MediaPlayer.create(this.hostActivity, 2131886096)
        // Assigning the static viewModel here means onViewCreated, execute and createLoadingView
        // all rely on onCreate having run first.
        viewModel = ViewModelProvider(this).get(TokenState::class.java)
        firestore = FirebaseFirestore.getInstance()
        auth = FirebaseAuth.getInstance()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each required child is looked up and checked in turn; a missing one throws a
        // NullPointerException that names the resource, so a layout change fails at inflation
        // rather than later.
        val view = inflater.inflate(2131493344, parent, false)
        val imageView = ViewBindings.findChildViewById<ImageView>(view, 2131296761)
        if (imageView == null) {
            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131296761))
        } else {
            val recyclerView = ViewBindings.findChildViewById<View>(view, 2131296911)
            if (recyclerView == null) {
                throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131296911))
            } else {
                val layout2 = view as ConstraintLayout
                val editText = ViewBindings.findChildViewById<EditText>(view, 2131297507)
                if (editText == null) {
                    throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131297507))
                } else {
                    val toolbarTitle = ViewBindings.findChildViewById<MaterialTextView>(view, 2131297549)
                    if (toolbarTitle == null) {
                        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(2131297549))
                    } else {
                        // Only the root, the edit text and the toolbar title go into the binding;
                        // the image and the other view are checked for presence but not kept.
                        this.binding = FragmentTokenBinding(layout2, editText, toolbarTitle)
                        // Marking the root as a transition group makes the shared-axis transitions
                        // animate the whole layout as one unit instead of child by child.
                        ViewGroupCompat.setTransitionGroup(layout2, true)
                        val rootFrame = this.hostActivity!!.findViewById<FrameLayout>(2131296789)
                        // container comes from the activity's view tree, not from this fragment's
                        // layout, so overlays cover the whole activity screen.
                        this.container = this.hostActivity!!.findViewById<FrameLayout>(2131296548)
                        val textView = this.binding.toolbarTitle as MaterialTextView
                        textView.setOnClickListener(ClickHandler(this, 2))
                        return this.binding.root as ConstraintLayout
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with MediaPlayer.create in onCreate to free the native player.
        this.mediaPlayer!!.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner detaches both observers when the view is destroyed, so
        // values posted after that do not reach views that no longer exist.
        viewModel.getStatusData().observe(viewLifecycleOwner, this.resultObserver)
        // This LiveData is the one execute writes the offline message string to.
        viewModel.getSecondData().observe(viewLifecycleOwner, ScreenActionObserver(this, 7))
    }

    /**
     * Builds the field name from the category code LessonUtils returns. Code "A" is split by role:
     * with isTeacher true the result is "T-Transaction", otherwise "S-Transaction". Any other code
     * is prefixed directly, so "B" gives "B-Transaction".
     */
    fun writeTransactionField(user: FirebaseUser?, isTeacher: Boolean, startQuarter: Int, categoryCode: Int) {
        val lessonCategoryCode = LessonUtils.getLessonCategoryCode(categoryCode)
        val transactionField = if (lessonCategoryCode == "A") {
            if (isTeacher) "T-Transaction" else "S-Transaction"
        } else {
            "$lessonCategoryCode-Transaction"
        }
        Log.e("TokenHandler", "onComplete: transactionField == $transactionField")
        // FieldValue.delete() removes that field from the account document. The follow-up work
        // runs in PendingStateListener, which receives the category, role, start quarter and user,
        // once the update completes or fails.
        ViewUtils.getAccountDoc(user).update(transactionField, FieldValue.delete()).addOnCompleteListener(PendingStateListener(this, categoryCode, isTeacher, startQuarter, user))
    }

    /**
     * Handles a submitted token. Category and the start-quarter flag are computed once up front
     * and reused by every branch below.
     */
    fun execute(subscriber: AppCompatActivity, token: String) {
        val category = categoryFor(token)
        val requestStart = LessonUtils.shouldRequestStartQuarter(subscriber, category)
        val user = auth!!.currentUser
        val currentQuarter = LessonUtils.getCurrentQuarterIndex(subscriber, category)
        val lessonGranted = LessonUtils.isLessonGranted(subscriber, category)
        Log.e("TokenHandler", "onClick: token length == " + token.length)
        // lessonCode is only logged. Because categoryFor returns only these seven codes, a token
        // reaching here always matches a branch.
        val lessonCode = when (category) {
            2340 -> "LESSON_ADULT"
            2420 -> "LESSON_INVERSE"
            2560 -> "LESSON_BEGINNER"
            2780 -> "LESSON_KINDERGARTEN"
            2910 -> "LESSON_PRIMARY"
            3120 -> "LESSON_POWER_POINT"
            3560 -> "LESSON_CORNERSTONE"
            else -> throw IllegalArgumentException("Invalid category")
        }
        Log.e("TokenHandler", "onClick: lessonCategory == $lessonCode")
        // When the quarter entitlement is limited, a no-access overlay is shown instead of
        // checking the token, and none of the gates in the else branch run.
        if (LessonUtils.isQuarterEntitlementLimited(subscriber, category)) {
            val noAccessView = layoutInflater.inflate(2131493017, null, false)
            val noAccessTitle = ViewBindings.findChildViewById<TextView>(noAccessView, 2131296581)
            if (noAccessTitle == null) {
                throw NullPointerException("Missing required view with ID: " + noAccessView.getResources().getResourceName(2131296581))
            }
            val noAccessBody = ViewBindings.findChildViewById<TextView>(noAccessView, 2131296582)
            if (noAccessBody == null) {
                throw NullPointerException("Missing required view with ID: " + noAccessView.getResources().getResourceName(2131296582))
            }
            val noAccessCard = ViewBindings.findChildViewById<LinearLayout>(noAccessView, 2131296618)
            if (noAccessCard == null) {
                throw NullPointerException("Missing required view with ID: " + noAccessView.getResources().getResourceName(2131296618))
            }
            val noAccessMessage = ViewBindings.findChildViewById<MaterialTextView>(noAccessView, 2131296772)
            if (noAccessMessage == null) {
                throw NullPointerException("Missing required view with ID: " + noAccessView.getResources().getResourceName(2131296772))
            }
            val noAccessRoot = noAccessView as ConstraintLayout
            val noAccessButton = ViewBindings.findChildViewById<MaterialButton>(noAccessView, 2131297214)
            if (noAccessButton == null) {
                throw NullPointerException("Missing required view with ID: " + noAccessView.getResources().getResourceName(2131297214))
            }
            val noAccessPrompt = ViewBindings.findChildViewById<MaterialTextView>(noAccessView, 2131297397)
            if (noAccessPrompt == null) {
                throw NullPointerException("Missing required view with ID: " + noAccessView.getResources().getResourceName(2131297397))
            }
            val tintColor = ContextCompat.getColor(this.hostActivity!!, 2131100535)
            val context = this.hostActivity
            noAccessCard.setBackground(ViewUtils.createRoundedDrawable(context, tintColor, 36.0f))
            // The message depends on the category. 2340 has no branch of its own and uses the else
            // string, as does any code not listed.
            noAccessMessage.setText(
                when (category) {
                    2560 -> {
                        getString(2131952027)
                    }

                    2780 -> {
                        getString(2131952039)
                    }

                    2910 -> {
                        getString(2131952044)
                    }

                    3120 -> {
                        getString(2131952041)
                    }

                    3560 -> {
                        getString(2131952031)
                    }

                    2420 -> {
                        getString(2131952036)
                    }

                    else -> {
                        getString(2131952025)
                    }
                }
            )
            noAccessButton.setOnClickListener(ResumeClickListener(this, category, 0))
            // A clickable root consumes touches, so taps on the overlay do not fall through to the
            // screen beneath.
            noAccessRoot.setClickable(true)
            ViewUtils.showOverlay(noAccessRoot, this.container, ActionRunnable(2))
        } else {
            // Scans code points for the first non-whitespace one. An empty or all-blank token
            // reaches the end and only dismisses the prompt and posts DeferredAction(26).
            // Otherwise the gates below run once at the first visible character, and each of them
            // ends the loop with break.
            var index = 0
            while (true) {
                if (index >= token.length) {
                    ViewUtils.dismissPaymentPrompt(this.container, ActionRunnable(1))
                    // The 300 ms delay lets the prompt's dismissal run before the deferred action
                    // fires; the same delay is used for TokenRunnable below.
                    this.handler.postDelayed(DeferredAction(26), 300L)
                    break
                }
                // Stepping by Character.charCount keeps the index on code-point boundaries: a
                // supplementary character advances it by 2 and a plain letter by 1. For "  ab" the
                // gates run at index 2.
                val codePointAt = Character.codePointAt(token, index)
                if (!Character.isWhitespace(codePointAt)) {
                    // The gate order is network, then sign-in, then purchase sync, then start
                    // quarter, so a signed-out user who is offline sees only the offline message.
                    val connectivityStatus = ViewUtils.isNetworkConnected(subscriber)
                    if (!connectivityStatus) {
                        // Posting to this LiveData leaves it to its observer, registered in
                        // onViewCreated, to show the message.
                        viewModel.getSecondData().value = "Haujaunganishwa na mtandao wa intaneti, au mtandao wako hauko sawa. Unahitaji kuunganishwa na mtandao ili kufanya uhakiki wa tokeni"
                        break
                    }
                    val accountVerified = ViewUtils.isUserSignedIn(user)
                    if (!accountVerified) {
                        // A signed-out user gets an overlay with two buttons whose actions are
                        // ClickHandler modes 0 and 1; the token is not checked.
                        val updateLockedView = View.inflate(this.hostActivity, 2131493307, null)
                        val googleButton = updateLockedView.findViewById<MaterialButton>(2131297196)
                        val skipButton = updateLockedView.findViewById<MaterialButton>(2131297068)
                        val updateContent = updateLockedView.findViewById<NestedScrollView>(2131296614)
                        val tintColor = ContextCompat.getColor(this.hostActivity!!, 2131100535)
                        val context = this.hostActivity
                        updateContent.setBackground(ViewUtils.createRoundedDrawable(context, tintColor, 36.0f))
                        googleButton.setOnClickListener(ClickHandler(this, 0))
                        skipButton.setOnClickListener(ClickHandler(this, 1))
                        updateLockedView.setClickable(true)
                        ViewUtils.showOverlay(updateLockedView, this.container, ActionRunnable(2))
                        break
                    }
                    // Mode 0 is Context.MODE_PRIVATE. A missing purchaseSync key reads as false,
                    // so a fresh install runs the background ManagedRunnable first and stops
                    // there.
                    val syncPrefs = subscriber.getSharedPreferences("lessonData", 0)
                    val purchaseSyncDone = syncPrefs.getBoolean("purchaseSync", false)
                    if (!purchaseSyncDone) {
                        DebugLogger.runInBackground(ManagedRunnable(8, this, subscriber, false), subscriber)
                        break
                    }
                    // When a start quarter must be chosen, the prompt is dismissed and
                    // TokenRunnable takes over with the category after the delay; verification
                    // does not run on this path.
                    if (requestStart) {
                        ViewUtils.dismissPaymentPrompt(this.container, ActionRunnable(1))
                        this.handler.postDelayed(TokenRunnable(this, category, 0), 300L)
                        break
                    }
                    // The original token is passed as entered, leading whitespace included, and
                    // executeTokenVerification repeats its own blank check.
                    executeTokenVerification(user, token)
                    break
                }
                index += Character.charCount(codePointAt)
            }
        }
    }

    /**
     * Shows a loading overlay, clears the saved validity flag, then starts the Firestore lookup
     * for the token's category.
     */
    fun executeTokenVerification(currentUser: FirebaseUser?, token: String?) {
        Log.e("TokenHandler", "executeTokenVerification: token == null " + (token == null))
        // createLoadingView sets loaded to true, so a second call while that flag is still set
        // adds no second loading overlay.
        if (!viewModel.loaded) {
            val loadingView = createLoadingView("", false)
            ViewUtils.showOverlay(loadingView, this.container, ActionRunnable(2))
        }
        // The validity flag is set to false before any lookup, so it stays false unless a later
        // step sets it again.
        LessonUtils.saveSelcomValidity(this.hostActivity!!, false)
        // A null or all-blank token skips the lookup and falls through to dismiss the prompt and
        // post DeferredAction(27).
        if (token != null) {
            var index = 0
            while (true) {
                if (index >= token.length) {
                    break
                }
                val codePointAt = Character.codePointAt(token, index)
                if (!Character.isWhitespace(codePointAt)) {
                    val category = categoryFor(token)
                    when (category) {
                        // Category 2340 goes to the teachers collection list. Every lookup starts
                        // at repoIndex 1, the first name in its list.
                        2340 -> findTokenInTeachersRepo(currentUser, token, 1)
                        2420 -> findTokenInInverseRepo(currentUser, token, 1)
                        2560 -> findTokenInBeginnersRepo(currentUser, token, 1)
                        2780 -> findTokenInKindergartenRepo(currentUser, token, 1)
                        2910 -> findTokenInPrimaryRepo(currentUser, token, 1)
                        3120 -> findTokenInPowerpointRepo(currentUser, token, 1)
                        3560 -> findTokenInCornerstoneRepo(currentUser, token, 1)
                        else -> {
                            viewModel.getStatusData().value = 20
                        }
                    }
                    // Returning here ensures exactly one lookup starts, and the dismiss and
                    // deferred action below are skipped.
                    return
                }
                index += Character.charCount(codePointAt)
            }
        }
        ViewUtils.dismissPaymentPrompt(this.container, ActionRunnable(1))
        this.handler.postDelayed(DeferredAction(27), 300L)
    }

    /**
     * Each findTokenIn method follows the same pattern. repoIndex is 1-based, so 1 reads
     * tokenNames[0], and a value below 1 or past the list size throws IndexOutOfBoundsException.
     * The token itself is the document id under Tokens/LessonTokens/<collection name>.
     */
    fun findTokenInStudentsRepo(user: FirebaseUser?, token: String, repoIndex: Int) {
        val tokenNames = TokenState.studentTokenNames
        val repoIndex2 = repoIndex - 1
        val repoName = tokenNames[repoIndex2]
        Log.e("TokenHandler", "findTokenInStudentsRepo: looking fore token in == $repoName")
        Log.e("TokenHandler", "findTokenInStudentsRepo: repoIndex == $repoIndex")
        Log.e("TokenHandler", "findTokenInStudentsRepo: token.length == " + token.length)
        val docRef = firestore!!.collection("Tokens").document("LessonTokens").collection(tokenNames[repoIndex2]).document(token)
        // TokenVerifyListener gets the user, the same 1-based repoIndex, the document reference
        // and the token. It also gets a number that differs for each of the eight lookup methods,
        // from 0 to 7.
        docRef.get().addOnCompleteListener(TokenVerifyListener(this, user, repoIndex, docRef, token, 7))
    }

    /**
     * Uses the teacher name list and listener number 6; the path and indexing are the same as
     * findTokenInStudentsRepo.
     */
    fun findTokenInTeachersRepo(user: FirebaseUser?, token: String, repoIndex: Int) {
        val tokenNames = TokenState.teacherTokenNames
        val repoIndex2 = repoIndex - 1
        val repoName = tokenNames[repoIndex2]
        Log.e("TokenHandler", "findTokenInTeachersRepo: looking for token in == $repoName")
        Log.e("TokenHandler", "findTokenInTeachersRepo: repoIndex == $repoIndex")
        Log.e("TokenHandler", "findTokenInTeachersRepo: token.length == " + token.length)
        val docRef = firestore!!.collection("Tokens").document("LessonTokens").collection(tokenNames[repoIndex2]).document(token)
        docRef.get().addOnCompleteListener(TokenVerifyListener(this, user, repoIndex, docRef, token, 6))
    }

    /**
     * Uses the book name list and listener number 0.
     */
    fun findTokenInBeginnersRepo(user: FirebaseUser?, token: String, repoIndex: Int) {
        val tokenNames = TokenState.bookTokenNames
        val repoIndex2 = repoIndex - 1
        val repoName = tokenNames[repoIndex2]
        Log.e("TokenHandler", "findTokenIn_BeginnersRepo: looking for token in == $repoName")
        Log.e("TokenHandler", "findTokenIn_BeginnersRepo: repoIndex == $repoIndex")
        Log.e("TokenHandler", "findTokenIn_BeginnersRepo: token.length == " + token.length)
        val docRef = firestore!!.collection("Tokens").document("LessonTokens").collection(tokenNames[repoIndex2]).document(token)
        docRef.get().addOnCompleteListener(TokenVerifyListener(this, user, repoIndex, docRef, token, 0))
    }

    /**
     * Uses the chat name list and listener number 4.
     */
    fun findTokenInCornerstoneRepo(user: FirebaseUser?, token: String, repoIndex: Int) {
        val tokenNames = TokenState.chatTokenNames
        val repoIndex2 = repoIndex - 1
        val repoName = tokenNames[repoIndex2]
        Log.e("TokenHandler", "findTokenIn_CornerstoneRepo: looking for token in == $repoName")
        Log.e("TokenHandler", "findTokenIn_CornerstoneRepo: repoIndex == $repoIndex")
        Log.e("TokenHandler", "findTokenIn_CornerstoneRepo: token.length == " + token.length)
        val docRef = firestore!!.collection("Tokens").document("LessonTokens").collection(tokenNames[repoIndex2]).document(token)
        docRef.get().addOnCompleteListener(TokenVerifyListener(this, user, repoIndex, docRef, token, 4))
    }

    /**
     * Uses the inquiry name list and listener number 5.
     */
    fun findTokenInInverseRepo(user: FirebaseUser?, token: String, repoIndex: Int) {
        val tokenNames = TokenState.inquiryTokenNames
        val repoIndex2 = repoIndex - 1
        val repoName = tokenNames[repoIndex2]
        Log.e("TokenHandler", "findTokenIn_InverseRepo: looking for token in == $repoName")
        Log.e("TokenHandler", "findTokenIn_InverseRepo: repoIndex == $repoIndex")
        Log.e("TokenHandler", "findTokenIn_InverseRepo: token.length == " + token.length)
        val docRef = firestore!!.collection("Tokens").document("LessonTokens").collection(tokenNames[repoIndex2]).document(token)
        docRef.get().addOnCompleteListener(TokenVerifyListener(this, user, repoIndex, docRef, token, 5))
    }

    /**
     * Uses the quiz name list and listener number 1.
     */
    fun findTokenInKindergartenRepo(user: FirebaseUser?, token: String, repoIndex: Int) {
        val tokenNames = TokenState.quizTokenNames
        val repoIndex2 = repoIndex - 1
        val repoName = tokenNames[repoIndex2]
        Log.e("TokenHandler", "findTokenIn_KindergartenRepo: looking for token in == $repoName")
        Log.e("TokenHandler", "findTokenIn_KindergartenRepo: repoIndex == $repoIndex")
        Log.e("TokenHandler", "findTokenIn_KindergartenRepo: token.length == " + token.length)
        val docRef = firestore!!.collection("Tokens").document("LessonTokens").collection(tokenNames[repoIndex2]).document(token)
        docRef.get().addOnCompleteListener(TokenVerifyListener(this, user, repoIndex, docRef, token, 1))
    }

    /**
     * Uses the writing name list and listener number 3.
     */
    fun findTokenInPowerpointRepo(user: FirebaseUser?, token: String, repoIndex: Int) {
        val tokenNames = TokenState.writingTokenNames
        val repoIndex2 = repoIndex - 1
        val repoName = tokenNames[repoIndex2]
        Log.e("TokenHandler", "findTokenIn_PowerpointRepo: looking for token in == $repoName")
        Log.e("TokenHandler", "findTokenIn_PowerpointRepo: repoIndex == $repoIndex")
        Log.e("TokenHandler", "findTokenIn_PowerpointRepo: token.length == " + token.length)
        val docRef = firestore!!.collection("Tokens").document("LessonTokens").collection(tokenNames[repoIndex2]).document(token)
        docRef.get().addOnCompleteListener(TokenVerifyListener(this, user, repoIndex, docRef, token, 3))
    }

    /**
     * Uses the practice name list and listener number 2.
     */
    fun findTokenInPrimaryRepo(user: FirebaseUser?, token: String, repoIndex: Int) {
        val tokenNames = TokenState.practiceTokenNames
        val repoIndex2 = repoIndex - 1
        val repoName = tokenNames[repoIndex2]
        Log.e("TokenHandler", "findTokenIn_PrimaryRepo: looking for token in == $repoName")
        Log.e("TokenHandler", "findTokenIn_PrimaryRepo: repoIndex == $repoIndex")
        Log.e("TokenHandler", "findTokenIn_PrimaryRepo: token.length == " + token.length)
        val docRef = firestore!!.collection("Tokens").document("LessonTokens").collection(tokenNames[repoIndex2]).document(token)
        docRef.get().addOnCompleteListener(TokenVerifyListener(this, user, repoIndex, docRef, token, 2))
    }

    /**
     * Builds a two-option overlay that offers the current quarter and the next one for the given
     * category. The title of each option has its parenthesized quarter label coloured.
     */
    fun createRoboRow(category: Int): ConstraintLayout {
        val binding = LoginBinding.inflate(layoutInflater)
        val tintColor = ContextCompat.getColor(this.hostActivity!!, 2131100535)
        val context = this.hostActivity
        val drawable: GradientDrawable = ViewUtils.createRoundedDrawable(context, tintColor, 36.0f)
        (binding.background as LinearLayout).setBackground(drawable)
        val currentQuarter = LessonUtils.getCurrentQuarterIndex(this.hostActivity!!, category)
        // Quarters run 1..4 and wrap around.
        var nextQuarter = currentQuarter + 1
        if (nextQuarter > 4) {
            // Only quarter 4 reaches this branch, where 4 - 3 gives 1. Quarter 2, for example,
            // stays on the first path and gives 3.
            nextQuarter = currentQuarter - 3
        }
        val currentRoboText = "(Robo ya " + currentQuarter + ")"
        val nextRoboText = "(Robo ya " + nextQuarter + ")"
        val currentQuarterTitle = getString(2131951819) + " — " + currentRoboText
        val nextQuarterTitle = getString(2131952229) + " — " + nextRoboText
        val highlightColor = ContextCompat.getColor(this.hostActivity!!, 2131100062)
        val currentRoboStart = currentQuarterTitle.indexOf(currentRoboText)
        val currentTitleSpan = SpannableString(currentQuarterTitle)
        // The span covers exactly the label found by indexOf, and 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. For quarter 4 the label "(Robo ya 4)" is 11
        // characters, so the span runs from its start index to start + 11. indexOf returns the
        // first occurrence, so the span lands there if the string resource already contains the
        // same label.
        currentTitleSpan.setSpan(ForegroundColorSpan(highlightColor), currentRoboStart, currentRoboText.length + currentRoboStart, 33)
        val nextRoboStart = nextQuarterTitle.indexOf(nextRoboText)
        val nextTitleSpan = SpannableString(nextQuarterTitle)
        nextTitleSpan.setSpan(ForegroundColorSpan(highlightColor), nextRoboStart, nextRoboText.length + nextRoboStart, 33)
        (binding.firstOptionText as MaterialTextView).setText(currentTitleSpan)
        (binding.secondOptionText as MaterialTextView).setText(nextTitleSpan)
        // The first option passes the current quarter with mode 0 and the second passes the next
        // quarter with mode 1; both also pass the category.
        val currentRoboListener = OptionClickListener(this, currentQuarter, category, 0)
        (binding.firstOption as ConstraintLayout).setOnClickListener(currentRoboListener)
        val nextRoboListener = OptionClickListener(this, nextQuarter, category, 1)
        (binding.secondOption as ConstraintLayout).setOnClickListener(nextRoboListener)
        val root = binding.root as ConstraintLayout
        root.setClickable(true)
        return root
    }

    /**
     * Builds the confirmation overlay for one quarter. isNext picks which title string prefixes
     * the label, so it must match the option the user tapped in createRoboRow.
     */
    fun createRoboItem(quarter: Int, category: Int, isNext: Boolean): View {
        val inflate = View.inflate(this.hostActivity, 2131493301, null)
        val okButton = inflate.findViewById<MaterialButton>(2131297196)
        val cancelButton = inflate.findViewById<MaterialButton>(2131297068)
        val titleView = inflate.findViewById<MaterialTextView>(2131296772)
        val containerLayout = inflate.findViewById<LinearLayout>(2131296614)
        val highlightColor = ContextCompat.getColor(this.hostActivity!!, 2131100062)
        val roboText = "(Robo ya " + quarter + ")"
        val tintColor = ContextCompat.getColor(this.hostActivity!!, 2131100535)
        val context = this.hostActivity
        containerLayout.setBackground(ViewUtils.createRoundedDrawable(context, tintColor, 36.0f))
        val quarterTitle = if (isNext) getString(2131952229) + " — " + roboText else getString(2131951819) + " — " + roboText
        val roboStart = quarterTitle.indexOf(roboText)
        val titleSpan = SpannableString(quarterTitle)
        titleSpan.setSpan(ForegroundColorSpan(highlightColor), roboStart, roboText.length + roboStart, 33)
        titleView.setText(titleSpan)
        // OK passes isNext on to DialogClickListener, and cancel hands the category to
        // ResumeClickListener in mode 1. The no-access overlay in execute uses mode 0.
        okButton.setOnClickListener(DialogClickListener(this, isNext, 1))
        cancelButton.setOnClickListener(ResumeClickListener(this, category, 1))
        inflate.setClickable(true)
        return inflate
    }

    /**
     * The message and cancelable parameters do not affect the view; the text is always the fixed
     * wait string set below.
     */
    fun createLoadingView(message: String, cancelable: Boolean): View {
        val inflate = this.hostActivity!!.getLayoutInflater().inflate(2131493024, null, false)
        val container = ViewBindings.findChildViewById<LinearLayout>(inflate, 2131296614)
        if (container == null) {
            throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(2131296614))
        } else {
            val header = ViewBindings.findChildViewById<LinearLayout>(inflate, 2131296758)
            if (header == null) {
                throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(2131296758))
            } else {
                val button = ViewBindings.findChildViewById<TextView>(inflate, 2131296759)
                if (button == null) {
                    throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(2131296759))
                } else {
                    val msgView = ViewBindings.findChildViewById<TextView>(inflate, 2131296846)
                    if (msgView != null) {
                        val root = inflate as FrameLayout
                        // The progress indicator is looked up only to confirm it exists; nothing
                        // is configured on it.
                        if ((ViewBindings.findChildViewById<CircularProgressIndicator>(inflate, 2131297208)) == null) {
                            throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(2131297208))
                        } else {
                            msgView.setText("Tafadhali subiri ...")
                            root.setClickable(true)
                            val accentColor = ContextCompat.getColor(this.hostActivity!!, 2131100535)
                            val context = this.hostActivity
                            container.setBackground(ViewUtils.createRoundedDrawable(context, accentColor, 36.0f))
                            // Setting loaded here is what stops executeTokenVerification from
                            // stacking another loading overlay. Nothing in this class sets it back
                            // to false.
                            viewModel.loaded = true
                            return root
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(2131296846))
                    }
                }
            }
        }
    }

}
