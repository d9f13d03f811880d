/*
 * Shows a lesson day's content as a scrolling list. onCreate copies arguments into fields and puts
 * the activity-scoped LessonViewModel into a companion field that all instances share.
 * onCreateView inflates the day binding, tints header, title and container with the highlight
 * color, and sets fixed header texts. It then hands `paragraphs` and four view model colors to a
 * ContentAdapter shown in a RecyclerView with spacing decoration. onCreateView reads `activity`
 * and `viewModel`, so it depends on onCreate having run first.
 */
package app.lesson2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.SpacingDecoration
import app.article.ContentAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import databinding.LessonDayBinding
import app.util.ViewUtils

class PlayFragment : Fragment() {

    companion object {
        /**
         * Companion field, overwritten by each instance's onCreate and shared by all of them.
         */
        lateinit var viewModel: LessonViewModel
    }
    var paragraphs : String? = null
    @JvmField
    var quarterIndex: Int = 0
    @JvmField
    var quarterYear: Int = 0
    @JvmField
    var position: Int = 0
    lateinit var activity : AppCompatActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Refreshes the stored activity when it is unset or the host has changed. The cast fails
        // if the host is not an AppCompatActivity.
        if (!this::activity.isInitialized || activity != getActivity()) {
            activity = getActivity() as AppCompatActivity
        }
        arguments?.let {

            paragraphs = it.getString("paragraphs")
            quarterIndex = it.getInt("QuarterIndex")
            quarterYear = it.getInt("QuarterYear")
            position = it.getInt("position")

        }

        // View model shared with the hosting activity
        val owner = requireActivity()
        val store = owner.viewModelStore
        val factory = owner.defaultViewModelProviderFactory
        val extras = owner.defaultViewModelCreationExtras
        val provider = ViewModelProvider(store, factory, extras)
        val modelClass = LessonViewModel::class
        val canonicalName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The default-key prefix plus the class name yields the same instance other fragments in
        // this activity obtain.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass.java)


    }
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      val binding = LessonDayBinding.inflate(layoutInflater, container)


      // Same color order that LessonDetailFragment passes to LessonUtils.buildStyledText: hint,
      // overlay, icon, accent.
      val colors = intArrayOf(
          viewModel.getHintColor(activity),
          viewModel.getOverlayColor(activity),
          viewModel.getIconColor(activity),
          viewModel.getAccentColor(activity)
      )

        (binding.header as View).setBackgroundColor(viewModel.getHighlightColor(activity))
        val topWeek = binding.title as TextView
        topWeek.setBackgroundColor(viewModel.getHighlightColor(activity))
        (binding.container as ConstraintLayout).setBackgroundColor(viewModel.getHighlightColor(activity))


      topWeek.text = "Cheza"
      (binding.dateText as TextView).text = " \u2014 Mchana Kutwa"



        val im_16 = ViewUtils.dpToPx(activity, 15)
        ViewUtils.dpToPx(activity, 30)
        // im_16 (15dp in pixels) fills the first three SpacingDecoration arguments and i2 (160dp
        // in pixels) the fourth.
        val i2 = ViewUtils.dpToPx(activity, 160)



      val layoutManager = LinearLayoutManager(activity)


      // The adapter receives the raw `paragraphs` text, which may be null when the argument is
      // absent.
      val adapter = ContentAdapter(
          this, activity, paragraphs, colors)


      val recyclerView = binding.recyclerView as RecyclerView
      recyclerView.adapter = adapter
      recyclerView.addItemDecoration(SpacingDecoration(im_16, im_16, im_16, i2))
      // LinearLayoutManager defaults to a vertical list.
      recyclerView.layoutManager = layoutManager

      val root = binding.root as ConstraintLayout
      // The root gets the surface color, while the header views above use the highlight color.
      root.setBackgroundColor(viewModel.getSurfaceColor(activity))
        return root
  }


}
