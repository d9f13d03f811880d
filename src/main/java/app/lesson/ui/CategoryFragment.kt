/*
 * Builds a screen whose root MotionLayout takes its tint from the hue of darkBackground, and whose
 * menus RecyclerView is filled by a LessonMenuAdapter. onCreate has to run first. It sets the
 * shared-axis transitions, stores the host as hostActivity, puts the activity-scoped
 * LessonViewModel into the companion's sharedViewModel, and starts an anonymous Firebase sign-in
 * when no user is signed in. onCreateView then reads hostActivity for colours, the theme mode and
 * the adapter, so it relies on that earlier assignment.
 */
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
import androidx.core.content.ContextCompat
import app.util.ViewUtils
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.transition.MaterialSharedAxis
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.ViewModelProvider

class CategoryFragment : Fragment() {
    @JvmField
    val iconIds = IntArray(5)
    /**
     * Assigned in onCreate only when activity is non-null. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hostActivity: AppCompatActivity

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
        // qualifiedName is null for local and anonymous classes, which cannot form the lookup key
        // below, hence the throw.
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key has the same form as the default key ViewModelProvider builds from a class, so
        // this returns the instance that any default lookup of LessonViewModel on this activity
        // gets. It is stored in the static companion slot, which each onCreate overwrites.
        sharedViewModel = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$className",
            modelClass.java
        )

        // signInAnonymously returns a Task that is not awaited, so onCreate returns whether or not
        // sign-in has finished.
        if (FirebaseAuth.getInstance().currentUser == null) {
            FirebaseAuth.getInstance().signInAnonymously()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_category, container, false)

        // Returns Nothing, so it can end the elvis expressions below. The message names the
        // missing ID through getResourceName.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Children are checked in order and the first missing one throws. Only the menus
        // RecyclerView is kept; the others are only checked for presence.
        if (ViewBindings.findChildViewById<ShapeableImageView>(view, 2131296563) == null) missingView(2131296563)
        if (ViewBindings.findChildViewById<FrameLayout>(view, 2131296728) == null) missingView(2131296728)
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131296729) == null) missingView(2131296729)
        if (ViewBindings.findChildViewById<View>(view, 2131296911) == null) missingView(2131296911)
        // Assumes fragment_category has a MotionLayout root; any other root throws
        // ClassCastException here.
        val rootLayout = view as MotionLayout
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.menus) ?: missingView(R.id.menus)
        if (ViewBindings.findChildViewById<View>(view, 2131297316) == null) missingView(2131297316)
        if (ViewBindings.findChildViewById<View>(view, 2131297317) == null) missingView(2131297317)
        if (ViewBindings.findChildViewById<TextView>(view, 2131297492) == null) missingView(2131297492)
        if (ViewBindings.findChildViewById<TextView>(view, 2131297498) == null) missingView(2131297498)
        if (ViewBindings.findChildViewById<TextView>(view, 2131297500) == null) missingView(2131297500)
        if (ViewBindings.findChildViewById<View>(view, 2131297560) == null) missingView(2131297560)

        val backgroundColor = ContextCompat.getColor(
            hostActivity,
            R.color.darkBackground
        )

        // Only the hue of darkBackground survives, because saturation and value are overwritten
        // per theme. For example, a hue of 200 gives HSV(200, 0.35, 0.6) in the day theme and
        // HSV(200, 0.2, 0.2) otherwise.
        val hsv = FloatArray(3)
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

        // The adapter receives this fragment and the host activity. The staggered manager with one
        // span lays the items out as a single vertical column.
        recyclerView.setAdapter(LessonMenuAdapter(this, hostActivity))
        recyclerView.layoutManager = gridLayoutManager

        return rootLayout
    }

    companion object {
        /**
         * Static, so every CategoryFragment reads the same reference. It stays uninitialised until
         * some instance runs onCreate.
         */
        lateinit var sharedViewModel: LessonViewModel
    }
}
