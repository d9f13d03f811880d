package app.lesson.ui2

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lesson.LessonUtils
import app.ui.SearchResultsAdapter
import app.ui.SpacingDecoration
import app.util.ViewUtils
import com.myApp.mazala.kuakiroho.R
import java.util.regex.Pattern

/**
 * One day page of the Cornerstone lesson pager (LessonPagerAdapter): the day's text with its comment
 * fields, listed by SearchResultsAdapter mode 1. Arguments: "paragraphs" (the day's text), "notes"
 * (saved comments joined by "@@@"), "QuarterIndex", "QuarterYear" and "position". Built like the
 * inverse lesson's day page (app.lesson.ui3.LessonNotesFragment), over the CornerstoneViewModel.
 */
class CornerstoneDayFragment : Fragment() {
    var paragraphs: String? = null
    var notes: String? = null
    var position: Int = 0
    @JvmField
    var host: AppCompatActivity? = null
    lateinit var viewModel: CornerstoneViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        host = activity as AppCompatActivity?
        arguments?.run {
            paragraphs = getString("paragraphs")
            notes = getString("notes")
            position = getInt("position")
        }
        // The saved comments, keyed by their order: "a@@@b" gives {0:"a", 1:"b"}.
        val noteData = SparseArray<String>()
        notes?.let {
            val parts = Pattern.compile("@@@").split(it)
            for (i in parts.indices) noteData.put(i, parts[i])
        }
        val activity = requireActivity()
        viewModel = ViewModelProvider(activity)[CornerstoneViewModel::class.java]
        viewModel.addCommentsData(position, noteData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.fragment_lesson_notes, container, false) as ConstraintLayout
        val host = this.host!!
        val commentsList = layout.findViewById<RecyclerView>(R.id.commentsList)
        val commentHeader = layout.findViewById<ConstraintLayout>(R.id.commentHeader)
        // The colours buildStyledText reads by position: highlight, surface, divider, accent.
        val colors = intArrayOf(
            viewModel.getHighlightColor(host),
            viewModel.getSurfaceColor(host),
            viewModel.getDividerColor(host),
            viewModel.getAccentColor(host),
        )
        layout.findViewById<View>(R.id.actionBar).setBackgroundColor(viewModel.getSurfaceColor(host))
        layout.findViewById<View>(R.id.swipeIcon).setBackgroundColor(viewModel.getAccentColor(host))
        layout.findViewById<TextView>(R.id.lessonItemInfo).text =
            LessonUtils.getWeekCount(position, viewModel.getPagesPerWeek()).toString()
        commentHeader.background.colorFilter = PorterDuffColorFilter(viewModel.getAccentColor(host), PorterDuff.Mode.SRC_ATOP)

        val inset = ViewUtils.dpToPx(host, 15)
        commentsList.adapter = SearchResultsAdapter(viewModel, host, paragraphs ?: "", colors, position)
        commentsList.addItemDecoration(SpacingDecoration(inset, inset, inset, ViewUtils.dpToPx(host, 160)))
        commentsList.layoutManager = LinearLayoutManager(host)
        layout.setBackgroundColor(viewModel.getBackgroundColor(host))
        return layout
    }

    /** Drops what onCreate stored for this page. */
    override fun onDestroy() {
        viewModel.removeCommentsData(position)
        viewModel.removePageCommentCount(position)
        super.onDestroy()
    }
}
