/*
 * Shows the signed-in user's lesson purchases as a list: one account row, then for each lesson
 * category a heading row followed by one row per purchased item or a single "none purchased" row.
 * onCreate reads the category argument, fetches the activity-scoped LessonViewModel and stores the
 * host activity. onCreateView then uses that activity to tint the screen, wire the two buttons
 * that open the payment and activation activities, and attach a LessonListAdapter.
 * fetchUserPurchaseInfo rebuilds the rows with buildPurchaseInfoList via
 * DebugLogger.runInBackground and hands them to DataSetChanger on the UI thread.
 * fetchCategoryPurchases walks quarter documents in Firestore one after another, then refreshes
 * the adapter and opens SelcomShopping.
 */
package app.lesson.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.myApp.mazala.kuakiroho.Lesson.Lesson
import com.myApp.mazala.kuakiroho.R
import app.lesson.LessonUtils
import app.ui.SpacingDecoration
import helpers.DebugLogger
import androidx.core.content.ContextCompat
import app.util.ViewUtils
import androidx.fragment.app.Fragment as AppDialogFragment
import com.google.android.material.transition.MaterialSharedAxis as ActionItem
import databinding.FragmentPurchaseInfoBinding as FragmentPurchaseBinding
import androidx.appcompat.app.AppCompatActivity as HostActivity

/**
 * AppDialogFragment is an alias of androidx Fragment, so this is a plain fragment, not a dialog.
 */
class ContentFragment : AppDialogFragment() {

    /**
     * Zero means no category was passed; any other value hides the options layout and is handed to
     * LessonListAdapter.
     */
    private var category = 0
    lateinit var viewModel: LessonViewModel
    /**
     * The JvmName is needed because a default getter for this property would have the same JVM
     * signature as Fragment.getActivity(). The property is set only in onCreate when getActivity()
     * is non-null; otherwise its first read in onCreateView throws
     * UninitializedPropertyAccessException.
     */
    @get:JvmName("getHostActivity")
    lateinit var activity: HostActivity
    /**
     * Assigned in onCreateView; fetchUserPurchaseInfo and the companion helpers read it, so they
     * must not run before the view exists.
     */
    lateinit var binding: FragmentPurchaseBinding
    // The themed context the row holders take their colours from (the host activity).
    @JvmField
    var colorTheme: Context? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ActionItem aliases MaterialSharedAxis, and axis 1 is its Y axis; forward is true for
        // enter and reenter and false for exit and return.
        setEnterTransition(ActionItem(1, true))
        setExitTransition(ActionItem(1, false))

        setReenterTransition(ActionItem(1, true))
        setReturnTransition(ActionItem(1, false))
        // Scoping to the activity gives every fragment of that activity the same LessonViewModel,
        // whose message data carries the offline warnings set below.
        viewModel = ViewModelProvider(requireActivity())
            .get(LessonViewModel::class.java)

        // Save the activity instance
        if (getActivity() != null) {
            activity = (getActivity() as HostActivity?)!!
            colorTheme = activity
        }


        val bundle = getArguments()
        if (bundle != null) {
            // getInt yields 0 when the key is absent, which matches the field's default.
            category = bundle.getInt("category")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val rootView: View = inflater.inflate(R.layout.fragment_purchase_info, container, false)
        binding = FragmentPurchaseBinding.bind(rootView)

        binding.toolbar.setBackgroundColor(
            ViewUtils.getSurfaceColor(
                activity, ContextCompat.getColor(activity, R.color.second_color)
            )
        )
        run {
            // Mild accent of the second color, light or dark depending on the night mode
            val hsv = FloatArray(3)
            Color.colorToHSV(ContextCompat.getColor(activity, R.color.second_color), hsv)
            // The hue of second_color is kept while saturation and value are replaced. In light
            // mode, 0.15 and 0.8 give a pale wash; in dark or undefined mode, 0.25 and 0.1 give a
            // near-black tint.
            if ((activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                hsv[1] = 0.15f
                hsv[2] = 0.8f
            } else {
                hsv[1] = 0.25f
                hsv[2] = 0.1f
            }
            binding.root.setBackgroundColor(Color.HSVToColor(hsv))
        }
        val init = category != 0
        binding.secondText.text = ViewUtils.getUserDisplayName()
        binding.firstText.text = ViewUtils.getUserGreeting()

        binding.backgroundLayout.setBackgroundColor(getHeaderColor(activity))
        binding.primaryButton.backgroundTintList = ColorStateList.valueOf(
            getButtonTintColor(activity)
        )
        binding.secondaryButton.backgroundTintList = ColorStateList.valueOf(
            getButtonTintColor(activity)
        )
        binding.primaryButton.setOnClickListener {
            // The Selcom payment-done value is set to false before SelcomShopping is opened.
            AppLipa.setSelcomPaymentDoneValue(activity, false)

            val intent = Intent(activity, SelcomShopping::class.java)
            startActivity(intent)

        }
        binding.secondaryButton.setOnClickListener {
            // The same flag is reset before the activation screen is opened.
            AppLipa.setSelcomPaymentDoneValue(activity, false)

            val intent = Intent(activity, ActivationActivity::class.java)
            startActivity(intent)

        }


        if (init) {
            binding.optionsLayout.visibility = View.GONE
        }

        // With the pull gesture disabled, the listener below runs only if swiping is enabled again
        // somewhere.
        binding.swipeRefresh.isEnabled = false
        binding.swipeRefresh.setOnRefreshListener {
            fetchUserPurchaseInfo(activity)
        }


        ViewUtils.dpToPx(activity, 30)
        // The 160 dp is converted to pixels for the device density and passed as the decoration's
        // fourth argument.
        val bottomHeight = ViewUtils.dpToPx(activity, 160)


        val layoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )

        // Set adapter for the purchase info list
        val adapter = LessonListAdapter(this, activity, category)
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addItemDecoration(
            SpacingDecoration(
                0, 0, 0, bottomHeight
            )
        )
        binding.recyclerView.layoutManager = layoutManager
        return binding.root
    }

    /**
     * Takes one of three paths. Offline, it stops the spinner and posts a message to the
     * ViewModel. Online but not signed in, it stops the spinner and shows a toast. Otherwise it
     * rebuilds all category rows and swaps the adapter's data on the UI thread.
     */
    fun fetchUserPurchaseInfo(hostActivity: HostActivity) {

        val currentUser = FirebaseAuth.getInstance().currentUser

        if (ViewUtils.isNetworkConnected(hostActivity)) {
            if (ViewUtils.isUserSignedIn(currentUser)) {
                Log.e(Lesson.logTag, "fetchUserPurchaseInfo: accountID ==${ViewUtils.getAccountId(currentUser)}")
                DebugLogger.runInBackground(Runnable {
                    // A starting index of 0 makes buildPurchaseInfoList include all seven
                    // categories.
                    val purchaseList = buildPurchaseInfoList(hostActivity, 0)
                    hostActivity.runOnUiThread(Runnable {
                        binding.swipeRefresh.isRefreshing = false
                        // Prepare or update data based on the argument
                        val dataSetChanger = DataSetChanger(binding.root, binding.recyclerView.adapter, binding.recyclerView)
                        dataSetChanger.updateData(
                            binding.recyclerView, purchaseList
                        ) { adapter: RecyclerView.Adapter<*>, argument: Any ->
                            if (argument is Int) {
                                // The Int is turned into a string and parsed back, which yields
                                // the same value.
                                val category: Int = argument.toString().toInt()
                                LessonListAdapter(this,
                                    hostActivity,
                                    category)
                            } else {
                                // Handle the case when the argument is not of the expected type
                                throw IllegalArgumentException("Expected argument of type Int")
                            }
                        }
                    })
                }, hostActivity)
            } else {
                // The spinner is switched off on every early exit so it does not stay visible.
                binding.swipeRefresh.isRefreshing = false
                Toast.makeText(hostActivity, "Haujaunganishwa na akaunti", Toast.LENGTH_SHORT).show()
            }
        } else {
            binding.swipeRefresh.isRefreshing = false
            viewModel.getMessageData().setValue("Haujaunganishwa na mtandao wa intaneti au mtandao wako hauko sawa, unahitaji kuunganishwa na mtandao wa intaneti ili kuhuisha taarifa yako ya malipo")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            category: Int

        ): ContentFragment {
            // The key must match the "category" key read by getInt in onCreate.
            val args = DebugLogger.createBundle(category, "category")

            val fragment = ContentFragment()
            fragment.setArguments(args)
            return fragment
        }

        // Helper method to fetch category purchases
        @JvmStatic
        fun fetchCategoryPurchases(
            fragment: ContentFragment,
            activity: HostActivity,
            quarter: Int,
            startIdx: Int
        ) {
            val quarterNumberStr = "Quarter $quarter"
            val nextQuarter = quarter + 1
            // Selcom validity is stored as false before any network work.
            LessonUtils.saveSelcomValidity(activity, false)
            if (ViewUtils.isNetworkConnected(activity)) {
                try {
                    // Maps the ViewModel's category id to its document name. An unlisted id throws
                    // here; the catch below turns that into a full purchase-info refresh.
                    val lessonDocument = when (fragment.viewModel.getLessonCategory()) {
                        2340 -> "Lesoni"

                        2420 -> "Lesoni_BobeaAndikoni"

                        2560 -> "Lesoni_Awali"

                        2780 -> "Lesoni_Chekechea"

                        2910 -> "Lesoni_Msingi"

                        3120 -> "Lesoni_VijanaWadogo"

                        3560 -> "Lesoni_UhusianoNaYesu"

                        else -> {
                            throw IllegalArgumentException("Invalid category")
                        }
                    }
                    val db = FirebaseFirestore.getInstance()
                    val collectionRef = db.collection("Kua Kiroho")
                    val categoryRef = collectionRef.document(lessonDocument)
                    val startRef = categoryRef.collection(startIdx.toString())
                    val quarterRef: DocumentReference =
                        startRef.document(quarterNumberStr) // Quarter document
                    quarterRef
                        .get()
                        .addOnSuccessListener { _: DocumentSnapshot ->
                            if (quarter >= 4) {
                                // The adapter update, spinner and activity launch are posted to
                                // the main looper, so the view work runs on the UI thread.
                                val handler = Handler(Looper.getMainLooper())
                                handler.post(Runnable {
                                    // Both the !! and the cast throw if the list has no adapter or
                                    // a different adapter type.
                                    val adapter: RecyclerView.Adapter<*> =
                                        fragment.binding.recyclerView.getAdapter()!!

                                    // Update data
                                    (adapter as LessonListAdapter).notifyDataSetChanged()

                                    // Refresh Layout
                                    fragment.binding.swipeRefresh.setRefreshing(false)

                                    // Launch Validate Selcom Payment Data Activity
                                    val sIntent = Intent(activity, SelcomShopping::class.java)
                                    activity.startActivity(sIntent)
                                })
                            } else {
                                // Continue with the next quarter
                                fetchCategoryPurchases(
                                    fragment, activity, nextQuarter, startIdx
                                )
                            }
                        }
                } catch (e: Exception) {
                    // Only exceptions raised while the request is set up are caught here, such as
                    // the invalid category; errors inside the listener are not.
                    e.printStackTrace()
                    fragment.fetchUserPurchaseInfo(activity)
                }
            } else {
                fragment.binding.swipeRefresh.setRefreshing(false)
                fragment.viewModel.getMessageData().setValue("Haujaunganishwa na mtandao wa intaneti au mtandao wako hauko sawa, unahitaji kuunganishwa na mtandao wa intaneti ili kuhuisha taarifa yako ya malipo")
            }
        }

        /**
         * Builds the flat row list, using count as the row kind: 1 is the account row, 2 a
         * category heading, 3 one purchased item, and 4 the "nothing purchased" note. Each row
         * after the first carries its category id in index. With all categories and only one
         * purchase id of "a/b", the result is 1 + 7 headings + 2 items + 6 notes = 16 rows.
         */
        @JvmStatic
        fun buildPurchaseInfoList(
            context: Context,
            startingIndex: Int
        ): MutableList<LessonInfo?> {
            val purchaseInfoList: MutableList<LessonInfo?> = ArrayList()
            // Zero means every known category id; any other value means only that one id.
            val subcategoryIds: IntArray = if (startingIndex == 0) {
                intArrayOf(2340, 2420, 2560, 2780, 2910, 3120, 3560)
            } else {
                intArrayOf(startingIndex)
            }

            // The account row (kind 1), with the support and refresh buttons, heads the list.
            val accountItem = LessonInfo()
            accountItem.count = 1
            purchaseInfoList.add(accountItem)
            for (i in subcategoryIds) {
                val categoryItem = LessonInfo()
                categoryItem.title = LessonUtils.getLessonCategoryName(context, i)
                categoryItem.count = 2
                categoryItem.index = i
                purchaseInfoList.add(categoryItem)
                Log.e(
                    Lesson.logTag,
                    "generatePurchaseInfoData: category == ${categoryItem.title}"
                )
                // A null, empty or whitespace-only purchase id counts as no purchase.
                if (!LessonUtils.getUserLessonPurchaseId(context, i)
                        .isNullOrBlank()
                ) {

                    val purchaseId =
                        LessonUtils.getUserLessonPurchaseId(context, i)
                    // Splitting "a/b/" gives "a", "b" and "". Only the trailing empty pieces are
                    // removed, so an empty piece in the middle, as in "a//b", still becomes a row.
                    val purchasedLessonIds = purchaseId!!.split("/").dropLastWhile { it.isEmpty() }
                    Log.e(
                        Lesson.logTag,
                        "generatePurchaseInfoData: purchaseId == $purchaseId"
                    )
                    for (lessonId: String in purchasedLessonIds) {
                        val lessonItem = LessonInfo()
                        lessonItem.title = lessonId
                        lessonItem.count = 3
                        lessonItem.index = i
                        purchaseInfoList.add(lessonItem)
                    }
                } else {
                    val lessonItem = LessonInfo()
                    lessonItem.title = "Hakuna robo yoyote ya lesoni iliyonunuliwa."
                    lessonItem.count = 4
                    lessonItem.index = i
                    purchaseInfoList.add(lessonItem)
                }
            }

            return purchaseInfoList
        }

        //get the colors dynamically
        @JvmStatic
        fun getHeaderColor(context: Context): Int {
            val hsv = FloatArray(3)
            Color.colorToHSV(ContextCompat.getColor(context, R.color.first_color), hsv)
            val currentNightMode =
                context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            when (currentNightMode) {
                Configuration.UI_MODE_NIGHT_NO -> {
                    hsv[1] = 0.35f
                    hsv[2] = 0.6f
                }

                else -> {
                    hsv[1] = 0.20f // Adjust to see desired changes
                    hsv[2] = 0.25f // Adjust to see desired changes
                }
            }

            return Color.HSVToColor(hsv)
        }

        @JvmStatic
        fun getButtonTintColor(context: Context): Int {
            val hsv = FloatArray(3)
            Color.colorToHSV(ContextCompat.getColor(context, R.color.first_color), hsv)
            val currentNightMode =
                context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            when (currentNightMode) {
                Configuration.UI_MODE_NIGHT_NO -> {
                    hsv[1] = 0.9f
                    hsv[2] = 0.4f
                    return Color.HSVToColor(hsv)
                }

                else -> {
                    hsv[1] = 0.20f // Adjust to see desired changes
                    hsv[2] = 0.3f // Adjust to see desired changes
                    return Color.HSVToColor(hsv)
                }
            }
        }
    }
}
