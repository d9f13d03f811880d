package app.lesson.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui2.LessonMenuAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.auth.FirebaseAuth
import com.myApp.mazala.kuakiroho.R
import compat.ContextColors
import app.util.ViewUtils
import fragment.BaseFragment
import host.HostActivity
import logging.LogUtils
import motion.ActionItem
import util.ViewFinder
import viewmodel.ViewModelProvider

/**
 * Category screen. It shares LessonViewModel with its activity and fills the menu list with
 * LessonMenuAdapter.
 */
class CategoryFragment : BaseFragment() {
    @JvmField
    val iconIds = IntArray(5)
    lateinit var hostActivity: HostActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnterTransition(ActionItem(1, true))
        setReturnTransition(ActionItem(1, false))
        setExitTransition(ActionItem(1, true))
        setReenterTransition(ActionItem(1, false))

        // hostActivity stays unset when no activity is attached. onCreateView reads it and would
        // then throw UninitializedPropertyAccessException.
        if (currentActivity() != null) {
            hostActivity = currentActivity() as HostActivity
        }
        // The view model is shared with the hosting activity
        val owner = requireOwnerActivity()
        val store = owner.viewModelStore()
        val factory = owner.viewModelFactory()
        val extras = LogUtils.creationExtras(owner, store, "store", factory, "factory")
        val provider = ViewModelProvider(store, factory, extras)
        val modelClass = LessonViewModel::class
        // qualifiedName is null for local and anonymous classes. The key follows the androidx
        // default-key format, so the same key in the same store returns one instance.
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // This is a companion field, so each new fragment overwrites it. LessonFragment keeps its
        // own separate field.
        sharedViewModel = provider.get(
            modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$className"
        ) as LessonViewModel

        if (FirebaseAuth.getInstance().f == null) {
            FirebaseAuth.getInstance().e()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_category, container, false)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required child is checked right after inflation. A layout missing one fails here,
        // naming the resource, rather than failing later.
        if (ViewFinder.findChild<ShapeableImageView>(view, 2131296563) == null) missingView(2131296563)
        if (ViewFinder.findChild<FrameLayout>(view, 2131296728) == null) missingView(2131296728)
        if (ViewFinder.findChild<ConstraintLayout>(view, 2131296729) == null) missingView(2131296729)
        if (ViewFinder.findChild<View>(view, 2131296911) == null) missingView(2131296911)
        // The layout root must be a MotionLayout, or this cast throws ClassCastException.
        val rootLayout = view as MotionLayout
        val recyclerView = ViewFinder.findChild<RecyclerView>(view, R.id.menus) ?: missingView(R.id.menus)
        if (ViewFinder.findChild<View>(view, 2131297316) == null) missingView(2131297316)
        if (ViewFinder.findChild<View>(view, 2131297317) == null) missingView(2131297317)
        if (ViewFinder.findChild<TextView>(view, 2131297492) == null) missingView(2131297492)
        if (ViewFinder.findChild<TextView>(view, 2131297498) == null) missingView(2131297498)
        if (ViewFinder.findChild<TextView>(view, 2131297500) == null) missingView(2131297500)
        if (ViewFinder.findChild<View>(view, 2131297560) == null) missingView(2131297560)

        val backgroundColor = ContextColors.getColor(
            hostActivity,
            R.color.darkBackground
        )

        val hsv = FloatArray(3)
        // The hue of darkBackground is kept, and saturation and value are replaced. A hue of 210
        // gives HSV(210, 0.35, 0.6) in day mode and HSV(210, 0.2, 0.2) otherwise.
        Color.colorToHSV(backgroundColor, hsv)
        // Night-mode bits equal to UI_MODE_NIGHT_NO: day theme
        if ((hostActivity.resources.configuration.uiMode and 0x30) == 16) {
            hsv[1] = 0.35f
            hsv[2] = 0.6f
        } else {
            hsv[1] = 0.2f
            hsv[2] = 0.2f
        }
        rootLayout.setBackgroundColor(Color.HSVToColor(hsv))

        ViewUtils.dpToPx(hostActivity, 15)
        ViewUtils.dpToPx(hostActivity, 30)
        ViewUtils.dpToPx(hostActivity, 160)

        // Refilled on every view creation. The array holds exactly five entries.
        iconIds[0] = 2131230895
        iconIds[1] = 2131230896
        iconIds[2] = 2131230897
        iconIds[3] = 2131230898
        iconIds[4] = 2131230899

        // The number of Columns
        val gridLayoutManager = StaggeredGridLayoutManager(
            1,
            StaggeredGridLayoutManager.VERTICAL
        )

        val layoutManager = LinearLayoutManager(hostActivity)

        recyclerView.setAdapter(LessonMenuAdapter(this, hostActivity))
        // The single-column staggered grid is the manager actually attached.
        recyclerView.layoutManager = gridLayoutManager

        return rootLayout
    }

    companion object {
        lateinit var sharedViewModel: LessonViewModel
    }
}
