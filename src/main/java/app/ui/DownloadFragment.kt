/*
 * Runs one download job picked by the "session" argument, shows its progress with Lottie
 * animations, and keeps the job's state as an int in SharedPreferences. onCreate fetches two
 * activity-scoped view models. onCreateView reads the session, builds the matching task, wires the
 * views and writes state 104. checkNetworkAndLoad makes sure a Firebase user exists, then
 * runSessionTask writes 103 and runs the task. Session, start time, the terminal-state guard and
 * the resumed flag live in the companion, so every instance shares them, and the state helpers
 * depend on session being set first.
 */
package app.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewGroupCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.lesson.LessonUtils
import app.lesson.ui.LessonSyncTask
import app.lesson.ui.LessonViewModel
import app.lesson.ui3.LessonDataFetcher
import app.lesson2.LessonFetchTask
import app.quotes.QuoteDataFetcher
import app.util.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.transition.MaterialSharedAxis
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.myApp.mazala.kuakiroho.LauncherActivity
import com.myApp.mazala.kuakiroho.R
import java.util.Calendar
import java.util.Locale

class DownloadFragment : Fragment() {
    lateinit var rootView: View
    lateinit var contentLayout: ConstraintLayout
    lateinit var actionText: MaterialTextView
    lateinit var statusText: TextView
    lateinit var percentText: TextView
    lateinit var loadingAnimation: LottieAnimationView
    lateinit var progressAnimation: LottieAnimationView
    lateinit var hostActivity: AppCompatActivity
    /**
     * Only the task field that matches the session is assigned in onCreateView; the others stay
     * null, and onDestroy dereferences only the one matching ownSession.
     */
    @JvmField
    var lessonTask: LessonSyncTask? = null
    @JvmField
    var session107Task: QuoteDataFetcher? = null
    @JvmField
    var downloadTask102: LessonFetchTask? = null
    @JvmField
    var downloadTask104: LessonFetchTask? = null
    @JvmField
    var downloadTask105: LessonFetchTask? = null
    @JvmField
    var quotesTask: LessonDataFetcher? = null
    @JvmField
    var downloadTask103: LessonFetchTask? = null
    @JvmField
    var downloadTask101: LessonFetchTask? = null
    @JvmField
    var defaultTask: MonthlyDataLoader? = null
    /**
     * session is shared by all instances, so a later DownloadFragment can overwrite it; ownSession
     * keeps this instance's value for cleanup in onDestroy.
     */
    private var ownSession: Int = session
    @JvmField
    val progressAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Axis 1 is MaterialSharedAxis.Y; forward is true when entering and false when returning.
        enterTransition = MaterialSharedAxis(1, true)
        returnTransition = MaterialSharedAxis(1, false)

        // hostActivity is assigned only here, and every later use assumes the fragment was
        // attached at this point.
        if (activity != null) {
            hostActivity = activity as AppCompatActivity
        }

        uiTask = StatusTask(this, 11)

        // Init pause state
        val pauseBundle = ViewModelProvider(requireActivity())
        // Scoped to the activity, so this model outlives recreation of the fragment and carries
        // the pausedState flag across it.
        pauseViewModel = pauseBundle[DownloadSessionViewModel::class.java]

        // Lesson data shared with the host activity
        val bundle2 = ViewModelProvider(requireActivity())
        // Supplies the quarter index and year that every lesson-type task below is built with.
        downloadViewModel = bundle2[LessonViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val inflate = inflater.inflate(R.layout.download_content, viewGroup, false)
        rootView = inflate
        rootView.setPadding(0, LauncherActivity.pendingAlbumIndex, 0, LauncherActivity.screenWidth)
        ViewGroupCompat.setTransitionGroup(rootView as ViewGroup, true)

        val titleTextView: TextView = rootView.findViewById(R.id.content_title_text)

        // Without arguments the companion session keeps whatever value it had before, and no task
        // is created.
        if (getArguments() != null) {
            session = requireArguments().getInt("session")
            ownSession = session
            // One timestamp is shared by every task built below except QuoteDataFetcher.
            startTime = Calendar.getInstance().timeInMillis

            // Sessions 101 to 105 all build LessonFetchTask and differ only in the last argument;
            // for example, 103 passes 4 and 104 passes 3.
            when (session) {
                100 -> {
                    titleTextView.setText(R.string.lesson)
                    lessonTask = LessonSyncTask(downloadViewModel.getQuarterIndex(), downloadViewModel.getQuarterYear(), hostActivity, startTime)
                }
                101 -> {
                    titleTextView.setText(R.string.kesha_101)
                    downloadTask101 = LessonFetchTask(downloadViewModel.getQuarterIndex(), downloadViewModel.getQuarterYear(), hostActivity, startTime, 0)
                }
                102 -> {
                    titleTextView.setText(R.string.kesha_102)
                    downloadTask102 = LessonFetchTask(downloadViewModel.getQuarterIndex(), downloadViewModel.getQuarterYear(), hostActivity, startTime, 2)
                }
                103 -> {
                    titleTextView.setText(R.string.kesha_103)
                    downloadTask103 = LessonFetchTask(downloadViewModel.getQuarterIndex(), downloadViewModel.getQuarterYear(), hostActivity, startTime, 4)
                }
                104 -> {
                    titleTextView.setText(R.string.kesha_104)
                    downloadTask104 = LessonFetchTask(downloadViewModel.getQuarterIndex(), downloadViewModel.getQuarterYear(), hostActivity, startTime, 3)
                }
                105 -> {
                    titleTextView.setText(R.string.kesha_105)
                    downloadTask105 = LessonFetchTask(downloadViewModel.getQuarterIndex(), downloadViewModel.getQuarterYear(), hostActivity, startTime, 1)
                }
                106 -> {
                    titleTextView.setText(R.string.quotes)
                    quotesTask = LessonDataFetcher(downloadViewModel.getQuarterIndex(), downloadViewModel.getQuarterYear(), hostActivity, startTime)
                }
                107 -> {
                    session107Task = QuoteDataFetcher(hostActivity)
                    titleTextView.setText(R.string.other_scholastic_resources)
                }
                else -> {
                    // Any session outside 100 to 107 falls through to MonthlyDataLoader.
                    defaultTask = MonthlyDataLoader(hostActivity, startTime)
                    titleTextView.setText(R.string.local_welcome)
                }
            }
        }

        statusText = rootView.findViewById(R.id.download_status_text)
        percentText = rootView.findViewById(R.id.download_percent_text)
        progressAnimation = rootView.findViewById(R.id.download_progress_animation)
        // Progress is kept in the range 0 to 1 and starts empty.
        progressAnimation.setMaxProgress(1.0f)
        progressAnimation.setProgress(0f)

        rootView.setClickable(true)
        // Reset for each new view so that animateTerminalState can fire again, once, for this
        // screen.
        terminalStateSent = false

        loadingAnimation = rootView.findViewById(R.id.content_loading_animation)
        actionText = rootView.findViewById(R.id.content_action_text)
        contentLayout = rootView.findViewById(R.id.download_content_container)

        contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(LayoutHeightListener(this, 0))
        contentLayout.post(StatusTask(this, 7))

        actionText.setOnClickListener(ActionClickListener3(this, 0))
        // Marks the job as pending; getDownloadState also returns 104 when nothing has been
        // stored.
        setDownloadState(hostActivity!!, 104)

        return rootView
    }

    override fun onDestroy() {
        // Each branch sets a flag on the task this instance created. Session 100 also checks for
        // download inconsistencies, and session 107 also resets the semester tables.
        when (ownSession) {
            100 -> {
                lessonTask!!.cancelled = true
                LessonUtils.checkDownloadInconsistencies(hostActivity, downloadViewModel.getQuarterIndex(), downloadViewModel.getQuarterYear())
            }
            101 -> {
                downloadTask101!!.cancelled = true
            }
            102 -> {
                downloadTask102!!.cancelled = true
            }
            103 -> {
                downloadTask103!!.cancelled = true
            }
            104 -> {
                downloadTask104!!.cancelled = true
            }
            106 -> {
                quotesTask!!.cancelled = true
            }
            105 -> {
                downloadTask105!!.cancelled = true
            }
            107 -> {
                session107Task!!.initialized = true
                LauncherActivity.resetSemesterTables(hostActivity)
            }
            else -> {
                defaultTask!!.invalid = true
            }
        }

        Log.e("tag", "onDestroy: progress == 0")
        // Reads the preferences file that the current companion session selects, which may differ
        // from ownSession.
        val state = getDownloadState(hostActivity!!)
        val stateName = when (state) {
            101 -> "DOWNLOAD_SUCCESS"
            102 -> "DOWNLOAD_FAILED"
            103 -> "DOWNLOAD_RUNNING"
            else -> "DOWNLOAD_PENDING"
        }
        Log.e("tag", "onDestroy: getDownloadState == $stateName")
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Only the lesson task's inner download is cancelled here; the other tasks are flagged
        // later, in onDestroy.
        lessonTask?.downloadTask?.cancel()
        progressAnimation.pauseAnimation()
        loadingAnimation.pauseAnimation()

        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Records the pause so onResume knows to restart the loading animation.
        pauseViewModel.savedState.set("pausedState", true)
        loadingAnimation.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        fragmentResumed = true

        // Comparing with true treats an unset (null) value as not paused.
        if (pauseViewModel.savedState.get<Boolean>("pausedState") == true) {
            pauseViewModel.savedState.set("pausedState", false)

            loadingAnimation.resumeAnimation()
        }

        val state = getDownloadState(hostActivity!!)
        val stateName = when (state) {
            101 -> "DOWNLOAD_SUCCESS"
            102 -> "DOWNLOAD_FAILED"
            103 -> "DOWNLOAD_RUNNING"
            else -> "DOWNLOAD_PENDING"
        }
        Log.e("tag", "onResume: state == $stateName")
        // Acts only while statusText is moved off its resting position. For state 101 the text
        // reads "100 %" and a StatusTask follows after 1500 ms; for state 102 a different
        // StatusTask follows.
        if (statusText.getTranslationY() != 0.0f) {
            if (state == 101) {
                rootView.findViewById<TextView>(R.id.download_percent_text).setText(String.format(Locale.ENGLISH, "%d %%", 100))
                Handler().postDelayed(StatusTask(this, 5), 1500)
            } else if (state == 102) {
                Handler().postDelayed(StatusTask(this, 6), 1500)
            }
        }
    }

    override fun onStop() {
        super.onStop()

        pauseViewModel.savedState.set("pausedState", true)
        loadingAnimation.pauseAnimation()
        // Read by isActive and logged by animateTerminalState.
        fragmentResumed = false
    }

    fun checkNetworkAndLoad() {
        if (ViewUtils.isNetworkConnected(hostActivity)) {
            loadingAnimation.setIgnoreDisabledSystemAnimations(true)
            loadingAnimation.addAnimatorListener(ProgressAnimListener(this, 2))
            // A repeat count of 1 makes the animation play twice in total.
            loadingAnimation.setRepeatCount(1)
            loadingAnimation.playAnimation()

            val currentActivity = hostActivity!!
            var authUser: FirebaseUser? = null
            // If getting the current user throws, authUser stays null and the anonymous sign-in
            // path runs.
            try {
                authUser = FirebaseAuth.getInstance().currentUser
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            // Sign in anonymously first when no user is signed in
            if (authUser == null) {
                // This path returns without calling runSessionTask; the completion callback
                // receives this fragment and the activity.
                FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(currentActivity, TaskCallback(0, currentActivity, this) as com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.auth.AuthResult>)
                return
            }
            runSessionTask(currentActivity)
        } else {
            // Without a network connection the screen goes straight to the failed terminal state
            // with a fixed message.
            animateTerminalState(hostActivity!!, "Kifaa chako hakijaunganishwa na mtandao wa intaneti. Unganisha kifaa chako na mtandao wa intaneti kisha ujaribu tena", false)
        }
    }

    fun runSessionTask(fragmentActivity: FragmentActivity) {
        // Writes 103 (running) before the task is handed to the executor.
        setDownloadState(fragmentActivity, 103)

        val executor = SwitchingExecutor(0)
        // Dispatches by the shared companion session, not by ownSession.
        when (session) {
            100 -> executor.execute(lessonTask)
            101 -> executor.execute(downloadTask101)
            102 -> executor.execute(downloadTask102)
            103 -> executor.execute(downloadTask103)
            104 -> executor.execute(downloadTask104)
            105 -> executor.execute(downloadTask105)
            106 -> executor.execute(quotesTask)
            107 -> executor.execute(session107Task)
            else -> executor.execute(defaultTask)
        }
    }

    /** Whether the fragment is resumed (fragmentResumed), as StatusTask asks. */
    fun isActive(): Boolean = fragmentResumed
    /**
     * Shared by all DownloadFragment instances for the life of the process.
     */
    companion object {
        lateinit var downloadViewModel: LessonViewModel
        lateinit var uiTask: StatusTask
        @JvmField
        var startTime: Long = 0
        @JvmField
        var pendingState: Int = 0

        @JvmField
        val mainHandler: Handler = Handler()
        @JvmField
        var terminalStateSent = false
        @JvmField
        var fragmentResumed = false

        lateinit var pauseViewModel: DownloadSessionViewModel

        @JvmField
        var session: Int = 0

        @JvmStatic
        fun animateTerminalState(context: Context, message: String?, succeeded: Boolean) {
            if (terminalStateSent) return
            terminalStateSent = true
            val activity = context as Activity
            Log.e("tag", "animateTerminalState: fragmentIsResumed == " + fragmentResumed)
            activity.runOnUiThread(TaskRunner(context, succeeded, message, activity, 0))
        }

        @JvmStatic
        fun getDownloadState(context: Context): Int {
            val prefs = when (session) {
                100 -> context.getSharedPreferences("lessonData", 0)
                107 -> context.getSharedPreferences("quotesData", 0)
                else -> context.getSharedPreferences("keshaData", 0)
            }
            return prefs.getInt("downloadState", 104)
        }

        @JvmStatic
        fun setDownloadState(context: Context, state: Int) {
            val prefs = when (session) {
                100 -> context.getSharedPreferences("lessonData", 0)
                107 -> context.getSharedPreferences("quotesData", 0)
                else -> context.getSharedPreferences("keshaData", 0)
            }
            // apply() changes the in-memory value at once and writes it to disk in the background.
            prefs.edit().putInt("downloadState", state).apply()
        }
    }
}
