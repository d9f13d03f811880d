/*
 * Shows a lesson category screen: the title, footer, action button and list are styled from the
 * category colour held in the shared LessonViewModel, and QuarterCoverAdapter lists the quarter
 * covers. onCreate stores hostActivity and sharedViewModel, and every later method reads both.
 * Once the view exists, onViewCreated queues a DeferredAction on executor if LessonUtils reports
 * no saved quarter. fetchQuarterDocument, downloadCoverImage and loadQuarterImage each build a
 * Firestore or Storage path from the category, quarter and year, and pass the result to listener
 * objects that also receive this fragment.
 */
package app.lesson.ui

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lesson.LessonUtils
import app.tasks.DispatchRunnable
import app.ui.AppRequestBuilder
import app.ui.GlideRequests
import app.ui.SpacingItemDecoration
import app.ui.SwitchingExecutor
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.myApp.mazala.kuakiroho.Lesson.Lesson
import com.myApp.mazala.kuakiroho.R
import androidx.core.content.ContextCompat
import app.util.ViewUtils
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewGroupCompat
import com.google.android.material.transition.MaterialSharedAxis
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.ViewModelProvider
import views.DialogLayoutBinding
import java.util.concurrent.ExecutionException

class LessonFragment : Fragment() {
    lateinit var hostActivity: AppCompatActivity
    /**
     * Set in onCreateView from the views found there. Every use below casts each field back to its
     * concrete view type.
     */
    lateinit var binding: DialogLayoutBinding

    /**
     * One executor per fragment. onViewCreated runs the DeferredAction on it.
     */
    @JvmField
    val executor = SwitchingExecutor(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnterTransition(MaterialSharedAxis(1, true))
        setReturnTransition(MaterialSharedAxis(1, false))
        setExitTransition(MaterialSharedAxis(1, true))
        setReenterTransition(MaterialSharedAxis(1, false))

        if (activity != null) {
            hostActivity = activity as AppCompatActivity
        }
        // The view model is shared with the hosting activity
        val owner = requireActivity()
        val store = owner.viewModelStore
        val factory = owner.defaultViewModelProviderFactory
        val extras = owner.defaultViewModelCreationExtras
        val provider = ViewModelProvider(store, factory, extras)
        val modelClass = LessonViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Uses the same key form as ViewModelProvider's default, so this resolves to the
        // activity's LessonViewModel. The companion slot is static and is overwritten on each
        // onCreate, separately from CategoryFragment's own slot.
        sharedViewModel = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$className",
            modelClass.java
        )

        // The returned Task is not awaited, so onCreate returns whether or not sign-in has
        // finished.
        if (FirebaseAuth.getInstance().currentUser == null) {
            FirebaseAuth.getInstance().signInAnonymously()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_lesson, container, false)

        // Returns Nothing so it can end the elvis lookups. The message resolves the missing ID to
        // its resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The first missing view throws. titleView, actionButton, menuList and footerView are kept
        // for the binding; the rest are only checked for presence.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296729) == null) missingView(2131296729)
        val titleView = ViewBindings.findChildViewById<TextView>(view, 2131296761) ?: missingView(2131296761)
        if (ViewBindings.findChildViewById<View>(view, 2131296911) == null) missingView(2131296911)
        if (ViewBindings.findChildViewById<ImageView>(view, 2131296930) == null) missingView(2131296930)
        val actionButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131296979) ?: missingView(2131296979)
        if (ViewBindings.findChildViewById<LinearLayout>(view, 2131297087) == null) missingView(2131297087)
        val menuList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.menus) ?: missingView(R.id.menus)
        val footerView = ViewBindings.findChildViewById<TextView>(view, 2131297397) ?: missingView(2131297397)
        if (ViewBindings.findChildViewById<TextView>(view, 2131297443) == null) missingView(2131297443)

        // Any root other than a ConstraintLayout in fragment_lesson throws ClassCastException
        // here.
        val rootLayout = view as ConstraintLayout
        binding = DialogLayoutBinding(rootLayout, titleView, actionButton, menuList, footerView, 13)

        // Makes the shared-axis transitions set in onCreate treat the root as one unit rather than
        // animating its children separately.
        ViewGroupCompat.setTransitionGroup(rootLayout, true)

        // A colour int derived from lessonCategory. It feeds the HSV step below and the outline
        // and surface colours of the title and footer.
        val categoryRes = LessonUtils.getCategoryColor(hostActivity, sharedViewModel.lessonCategory)

        val darkBlueColor = ContextCompat.getColor(
            hostActivity,
            R.color.darkOverlay
        )

        // Attached to menuList together with setHasFixedSize(true), which tells RecyclerView that
        // adapter changes do not resize the list itself.
        val layoutManager = LinearLayoutManager(hostActivity)

        // 30dp of spacing in both arguments, truncated to whole pixels. For example, a density of
        // 2.0 gives 60 px for each.
        val itemDecoration = SpacingItemDecoration(
            (ViewUtils.getDensity(hostActivity) * 30f).toInt(),
            (ViewUtils.getDensity(hostActivity) * 30f).toInt()
        )

        AnimationUtils.loadLayoutAnimation(hostActivity, R.animator.layout_animation_from_right)

        // Keeps the category hue and forces saturation and value per theme, 0.7/0.85 for day and
        // 0.45/0.9 otherwise. A hue of 120 therefore tints the button HSV(120, 0.7, 0.85) in the
        // day theme.
        val buttonHsv = FloatArray(3)
        Color.colorToHSV(categoryRes, buttonHsv)
        val buttonColor: Int
        // Night-mode bits equal to UI_MODE_NIGHT_NO: day theme
        if ((hostActivity.resources.configuration.uiMode and 0x30) == 16) {
            buttonHsv[1] = 0.7f
            buttonHsv[2] = 0.85f
            buttonColor = Color.HSVToColor(buttonHsv)
        } else {
            buttonHsv[1] = 0.45f
            buttonHsv[2] = 0.9f
            buttonColor = Color.HSVToColor(buttonHsv)
        }
        (binding.actionButton as MaterialButton).setBackgroundTintList(
            ColorStateList.valueOf(buttonColor)
        )
        (binding.titleView as TextView).text =
            LessonUtils.getLessonCategoryName(hostActivity, sharedViewModel.lessonCategory)
        (binding.root as ConstraintLayout).setBackgroundColor(
            ContextCompat.getColor(
                hostActivity,
                R.color.white
            )
        )
        (binding.titleView as TextView).setBackgroundColor(
            ViewUtils.getOutlineColor(
                hostActivity,
                categoryRes
            )
        )
        (binding.footerView as TextView).setBackgroundColor(
            ViewUtils.getSurfaceColor(
                hostActivity,
                categoryRes
            )
        )
        (binding.actionButton as MaterialButton).setOnClickListener(MenuClickListener(0))
        (binding.root as ConstraintLayout).post(DispatchRunnable(this, 13))
        (binding.menuList as RecyclerView).setAdapter(QuarterCoverAdapter(this, hostActivity))
        (binding.menuList as RecyclerView).addItemDecoration(itemDecoration)
        (binding.menuList as RecyclerView).setLayoutManager(layoutManager)
        (binding.menuList as RecyclerView).setHasFixedSize(true)

        // The DispatchRunnable posted on the root just before this runs later on the main thread,
        // not during this call.
        return binding.root as ConstraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = hostActivity
        val category = sharedViewModel.lessonCategory
        // 0 means no quarter is recorded for this category. Only in that case is a DeferredAction
        // for this activity and category queued on executor; any other value leaves the screen as
        // built.
        val savedQuarter = LessonUtils.getDawningQuarter(activity, category)

        if (savedQuarter == 0) {

            val option = DeferredAction(this, activity, category, 1)
            executor.execute(option)
        }

    }

    /**
     * Reads "Kua Kiroho"/<category document>/<year>/"Quarter <n>", with a space unlike the Storage
     * folders. For example, category 2910 and quarter 2 read Lesoni_Msingi, then the year
     * collection, then "Quarter 2". Unlisted categories fall back to Lesoni.
     */
    fun fetchQuarterDocument(activity: Activity?, quarter: Int, year: Int) {
        val quarterName = "Quarter $quarter"
        val yearName = year.toString()
        val collection = when (sharedViewModel.lessonCategory) {
            2420 -> "Lesoni_BobeaAndikoni"
            2560 -> "Lesoni_Awali"
            2780 -> "Lesoni_Chekechea"
            2910 -> "Lesoni_Msingi"
            3120 -> "Lesoni_VijanaWadogo"
            3560 -> "Lesoni_UhusianoNaYesu"
            else -> "Lesoni"
        }
        // The snapshot goes to QuarterDawningSuccessListener together with quarter, year and
        // activity.
        FirebaseFirestore.getInstance().collection("Kua Kiroho").document(collection).collection(yearName).document(quarterName).get()
            .addOnSuccessListener(QuarterDawningSuccessListener(this, quarter, year, activity, 0))
    }

    /**
     * Resolves a cover's download URL in Firebase Storage; downloadAll picks .jpg over .png. For
     * example, category 2560, quarter 3 and downloadAll false give
     * Lesson_Beginner/<year>/Quarter3/cover_swahili3.png. Unlisted categories use LessonImages.
     * The URL goes to HomeFragment(this, activity, quarter), and failures go to
     * QuarterLoadFailureListener with downloadAll and year.
     */
    fun downloadCoverImage(activity: Activity?, quarter: Int, year: Int, downloadAll: Boolean) {

        val week = "Quarter$quarter/"
        val category = sharedViewModel.lessonCategory

        val directory = when (category) {
            2420 -> "Lesson_Inverse"
            2560 -> "Lesson_Beginner"
            2780 -> "Lesson_Kindergarten"
            2910 -> "Lesson_Primary"
            3120 -> "Lesson_Powerpoint"
            3560 -> "Lesson_Cornerstone"
            else -> "LessonImages"
        }

        val extension = if (downloadAll) ".jpg" else ".png"

        val imagePath = "$directory/$year/$week" + "cover_swahili" + "$quarter" + extension
        val localImageRef = FirebaseStorage.getInstance().reference.child(imagePath)

        localImageRef.downloadUrl
            .addOnSuccessListener(HomeFragment(this, activity, quarter))
            .addOnFailureListener(
                QuarterLoadFailureListener(this, downloadAll, activity, quarter, year)
            )

    }

    /**
     * Unlike downloadCoverImage, the second path segment is quarterWeek, category 2340 is listed,
     * and an unlisted category throws IllegalArgumentException. For example, category 2780,
     * quarterWeek 5, quarter 1 and downloadAll true give
     * Lesson_Kindergarten/5/Quarter1/cover_swahili1.jpg. year is not part of the path and only
     * reaches CoverImageSaveCallback.
     */
    fun loadQuarterImage(
        activity: Context, year: Int, category: Int, quarter: Int, quarterWeek: Int,
        downloadAll: Boolean,
    ) {

        val displayMetrics = activity.resources.displayMetrics

        // Converts dp to pixels. A density of 3.0 gives 540 and 810, which are passed to override
        // in that order.
        val imageHeight = (180f * displayMetrics.density).toInt()
        val imageWidth = (270f * displayMetrics.density).toInt()
        val storage = FirebaseStorage.getInstance()

        val folderQuarter = "Quarter$quarter"
        val extension = if (downloadAll) ".jpg" else ".png"
        val imageName = "cover_swahili$quarter$extension"

        val directory = when (category) {
            2340 -> "LessonImages"
            2420 -> "Lesson_Inverse"
            2560 -> "Lesson_Beginner"
            2780 -> "Lesson_Kindergarten"
            2910 -> "Lesson_Primary"
            3120 -> "Lesson_Powerpoint"
            3560 -> "Lesson_Cornerstone"
            else -> throw IllegalArgumentException("Invalid category")
        }

        val imagePath = "$directory/$quarterWeek/$folderQuarter/$imageName"

        // The caller must pass an AppCompatActivity, or this cast throws before any loading
        // starts.
        val hostActivity = activity as AppCompatActivity
        Log.e(Lesson.logTag, "fetchQuarterImage: location  == $imagePath")

        val mStorageRef = storage.reference.child(imagePath)

        try {
            // The casts rely on Glide.with returning the app's GlideRequests type and load
            // returning AppRequestBuilder.
            val requestBuilder: AppRequestBuilder<Drawable?> =
                (Glide.with(hostActivity) as GlideRequests).load(mStorageRef) as AppRequestBuilder<Drawable?>

            // Blocks until the cover is loaded at the requested size
            requestBuilder
                .listener(
                    CoverImageSaveCallback(
                        this, downloadAll, activity,
                        year, category, quarter, quarterWeek, hostActivity
                    )
                )
                .override(imageHeight, imageWidth)
                .submit()
                .get()
        } catch (e: ExecutionException) {
            // Load failures and interruption are only logged, so no exception reaches the caller.
            Log.e(Lesson.logTag, "onFailure: ", e)
        } catch (e: InterruptedException) {
            Log.e(Lesson.logTag, "onFailure: ", e)
        }
    }

    companion object {
        /**
         * Static slot set by onCreate. Every method here reads lessonCategory through it.
         */
        lateinit var sharedViewModel: LessonViewModel
    }
}
