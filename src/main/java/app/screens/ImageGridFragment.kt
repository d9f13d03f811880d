/*
 * Shows a two-column staggered grid of seven bundled drawables inside Z-axis shared-axis
 * transitions. onCreate sets the four transitions, stores the activity-scoped ImageStateHolder in
 * a companion property and keeps the host activity. onCreateView then needs that activity to size
 * the item spacing and to load the bottom-up layout animation. The drawable ID list is handed to
 * MultiTypeAdapter, the adapter is given this fragment as host, and only then is it attached to
 * the grid.
 */
package app.screens

import app.ui.GridSpacingDecoration
import app.ui.MultiTypeAdapter
import androidx.appcompat.app.AppCompatActivity
import app.ui.ImageStateHolder
import app.util.ViewUtils
import com.myApp.mazala.kuakiroho.GridRecyclerView
import com.myApp.mazala.kuakiroho.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewGroupCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import com.google.android.material.transition.MaterialSharedAxis

class ImageGridFragment : Fragment() {

    lateinit var hostActivity : AppCompatActivity

    companion object{
        /**
         * Living in the companion makes this one value shared by every instance of the fragment.
         * Each onCreate overwrites it, and reading it before any onCreate has run throws.
         */
        lateinit var viewModel : ImageStateHolder
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forward transitions pass true and backward ones pass false, so the Z-axis motion
        // reverses when the user navigates back.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.Z, true)
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.Z, false)

        viewModel = ViewModelProvider(requireActivity()).get(ImageStateHolder::class.java)

        arguments?.getString("albumName");
        if (getActivity() != null) {
            // The cast throws if the host is not a AppCompatActivity. onCreateView reads hostActivity,
            // so it must be assigned here first.
            hostActivity =  activity as AppCompatActivity
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val  view = inflater.inflate(R.layout.fragment_photo_grid, container, false);
         // A missing grid view aborts inflation with the resource name in the message.
         val recyclerView = ViewBindings.findChildViewById<GridRecyclerView>(view, R.id.photo_grid)
        if (recyclerView == null) {
            val name = view.resources.getResourceName(R.id.photo_grid)
            throw NullPointerException(
                "Missing required view with ID: $name"
            )
        }
        // The root is marked as one transition group, so the shared-axis transitions move it as a
        // whole rather than child by child.
        var layout = view as ConstraintLayout

        // apply window insets to the root layout
        ViewGroupCompat.setTransitionGroup(layout, true)

        // The spacing depends on the host activity's display metrics, so hostActivity must already
        // be assigned by onCreate.
        val spacing: Int = ViewUtils.dpToPx(hostActivity, 10)


        val animationController = AnimationUtils.loadLayoutAnimation(hostActivity, R.anim.layout_animation_from_bottom);

        val gridLayoutManager = GridLayoutManager(activity, 2)
        // This staggered manager with two vertical spans is the one installed on the grid. Its
        // span count matches the 2 passed to GridSpacingDecoration.
        val staggeredLayoutManager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )

        recyclerView!!.addItemDecoration(GridSpacingDecoration(2, spacing, true)) //item spacing decoration

        val multiTypeAdapter = MultiTypeAdapter(3)

        var thums = arrayListOf<Int>()
        multiTypeAdapter.data = thums
        // These seven drawable resource IDs are the grid's items, in display order.
        thums.add(R.drawable.hd7)
        thums.add(R.drawable.hd5)
        thums.add(R.drawable.hd6)
        thums.add(R.drawable.hd4)
        thums.add(R.drawable.afr4)
        thums.add(R.drawable.afr2)
        thums.add(R.drawable.afr3)

        // The adapter receives this fragment as its host before it is attached to the
        // RecyclerView.
        multiTypeAdapter.host = this
        recyclerView!!.setLayoutManager(staggeredLayoutManager)
        recyclerView!!.setAdapter(multiTypeAdapter)
        // Fixed size tells RecyclerView that adapter changes do not alter its own dimensions, so
        // it can skip re-measuring itself on updates.
        recyclerView!!.setHasFixedSize(true)

        return layout
    }

}
