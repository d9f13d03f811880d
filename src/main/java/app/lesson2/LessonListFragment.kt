/*
 * Shows a gallery list, built from a single paragraphs string argument, in the same layout the
 * image lessons use. onCreate resolves the AppCompatActivity host and the activity-scoped
 * LessonViewModel. onCreateView colors the root with the surface color and hands four theme colors
 * to GalleryAdapter. It uses a two-column grid on large screens and a single column otherwise.
 */
package app.lesson2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.EmailEntryBinding
import app.ui.GalleryAdapter
import app.ui.SpacingDecoration as SpacingItemDecoration
import app.util.ViewUtils

class LessonListFragment : Fragment() {
    /**
     * Holds one string rather than a list as in the lesson fragments, and stays null when no
     * arguments are given.
     */
    private var paragraphs: String? = null
    lateinit var viewModel: LessonViewModel
    lateinit var activity: AppCompatActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isInitialized check avoids reading the lateinit field before its first assignment.
        if (!this::activity.isInitialized || activity != getActivity()) {
            activity = getActivity() as AppCompatActivity
        }
        arguments?.let {
            paragraphs = it.getString("paragraphs")
        }
        // Manually create ViewModel using creation extras
        val owner     = requireActivity()
        val factory   = owner.defaultViewModelProviderFactory
        val extras    = owner.defaultViewModelCreationExtras
        viewModel= ViewModelProvider(owner.viewModelStore, factory, extras)[LessonViewModel::class.java]

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = EmailEntryBinding.inflate(inflater, container, false)
        val quarter = viewModel.getQuarterIndex()

        // The four colors are passed to the adapter together, in this fixed order.
        val colors = intArrayOf(
            viewModel.getHintColor(activity),
            viewModel.getOverlayColor(activity),
            viewModel.getIconColor(activity),
            viewModel.getAccentColor(activity)
        )

        val backgroundColor = viewModel.getSurfaceColor(activity)
        binding.root.setBackgroundColor(backgroundColor)
        val verticalSpacing = ViewUtils.dpToPx(activity, 15)
        val horizontalSpacing = ViewUtils.dpToPx(activity, 15)
        // Only the second and fourth values get spacing; the other two are 0.
        val decoration = SpacingItemDecoration(
            0,
            verticalSpacing,
            0,
            verticalSpacing
        )
        val adapter = GalleryAdapter(this, activity, paragraphs, colors)
        val recyclerView = binding.recycler
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(decoration)

        // Only the column count differs between the two layouts; adapter and decoration are
        // shared.
        if (ViewUtils.isLargeScreen(activity)) {
            val columnCount = 2
            recyclerView.layoutManager = GridLayoutManager(activity, columnCount)
        } else {
            recyclerView.layoutManager = LinearLayoutManager(activity)
        }

        return binding.root
    }

}
