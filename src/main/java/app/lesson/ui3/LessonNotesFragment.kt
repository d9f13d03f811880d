/*
 * Shows one lesson's notes page. onCreate reads the fragment arguments, splits notes on "@@@" into
 * a SparseArray, and registers it with the activity-scoped LessonViewModel under position.
 * onCreateView inflates the layout, checks the required views, colours them from the view model,
 * and fills the list with a CommentsAdapter built from paragraphs as one string. onDestroy removes
 * the data stored under the same position, so each instance adds its entries once and removes them
 * once.
 */
package app.lesson.ui3

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.SpacingDecoration
import com.myApp.mazala.kuakiroho.R

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.util.ViewUtils

import java.util.regex.Pattern

class LessonNotesFragment : Fragment() {
	var paragraphs: String? = null
	var notes:String? = null
	var position:Int = 0
	@JvmField
	var host: AppCompatActivity? = null

	companion object {
		/**
		 * Shared by every instance of this fragment. Each onCreate replaces it, so the most recently
		 * created one decides which model all of them use.
		 */
		lateinit var viewModel: LessonViewModel
	}
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (host != getActivity()) {
			host = getActivity() as AppCompatActivity?
		}
		arguments?.run {
			// Here paragraphs is a single string, while LessonImageFragment reads the same key as
			// a string list.
			paragraphs = getString("paragraphs")
			notes = arguments?.getString("notes")
			getInt("QuarterIndex")
			getInt("QuarterYear")
			position = getInt("position")

		}

		val noteData = SparseArray<String>()
		// Empty pieces between separators are kept: "a@@@@@@b" gives keys 0, 1 and 2, with key 1
		// empty.
		notes?.let {
			val l = Pattern.compile("@@@").split(it)
			var s:String
			for (i in l.indices) {
				s = l[i]
				noteData.put(i, s)
			}
		}

		val activity = requireActivity()

		// LessonImageFragment asks the same activity store for the same class, so both kinds of
		// page in one activity share this model.
		viewModel = ViewModelProvider(activity.viewModelStore,activity.defaultViewModelProviderFactory,activity.defaultViewModelCreationExtras)[LessonViewModel::class.java]
		viewModel.addComments(position, noteData)
	}

	override fun onCreateView(
		inflater:LayoutInflater,
		container: ViewGroup?,
		savedInstanceState:Bundle?
	): View {
		val view = layoutInflater.inflate(R.layout.fragment_lesson_notes,container,false)
	val lessonItemInfo:TextView
	val swipeIcon:ImageView
	val commentsList:RecyclerView
	val actionBar:View
	val commentHeader:ConstraintLayout

		// rootView is only checked; the view returned below is the inflated root itself.
		ViewBindings.findChildViewById<View>(view, R.id.rootView).let {
		if(it == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rootView)}")
    }
ViewBindings.findChildViewById<View>(view, R.id.lessonItemInfo).let {
		if(it == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.lessonItemInfo)}")
		lessonItemInfo = it as TextView
    }
ViewBindings.findChildViewById<View>(view, R.id.swipeIcon).let {
		if(it == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.swipeIcon)}")
		swipeIcon = it as ImageView
    }
ViewBindings.findChildViewById<View>(view, R.id.commentsList).let {
		if(it == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.commentsList)}")
		commentsList = it as RecyclerView
    }
ViewBindings.findChildViewById<View>(view, R.id.actionBar).let {
		if(it == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.actionBar)}")
		actionBar = it as View
    }
ViewBindings.findChildViewById<View>(view, R.id.commentHeader).let {
		if(it == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.commentHeader)}")
		commentHeader =  it as ConstraintLayout
    }

		// The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
		val layout = view as ConstraintLayout

		val colors = intArrayOf(
			viewModel.getTextColor(host),
			viewModel.getDividerColor(host),
			viewModel.getHeaderColor(host),
			viewModel.getCardColor(host)
		)



		actionBar.setBackgroundColor(viewModel.getSurfaceColor(host))

		swipeIcon.setBackgroundColor(viewModel.getAccentColor(host))
		// Both the icon and the title at 577 are chosen by this page's position.
		swipeIcon.setImageDrawable(viewModel.getContentIcon(host,position))

		val showInset = ViewUtils.dpToPx(host, 15)
		val qTopInset = ViewUtils.dpToPx(host, 50)
		val qBottomInset = ViewUtils.dpToPx(host, 160)
		lessonItemInfo.text = viewModel.getContentTitle(position)

		// SRC_ATOP keeps the header drawable's shape and tints it with the accent colour.
		commentHeader.background.colorFilter = PorterDuffColorFilter(viewModel.getAccentColor(host),PorterDuff.Mode.SRC_ATOP)

		// paragraphs may be null here, and this page passes false where LessonImageFragment passes
		// true.
		val commentsAdapter = CommentsAdapter(viewModel,host,paragraphs,viewModel,false,colors,position)
		val commentLayout = LinearLayoutManager(host)

		commentsList.adapter = commentsAdapter
        // The first three insets are 15dp and the fourth is 160dp, converted to pixels for host.
        commentsList.addItemDecoration(SpacingDecoration(showInset,showInset,showInset,qBottomInset))
		commentsList.layoutManager = commentLayout

		layout.setBackgroundColor(LessonViewModel.getPrimaryColor(host))


		return layout
	}

	/**
	 * Removes both entries stored under the same position key that onCreate passed to addComments.
	 */
	override fun onDestroy() {
		// The removal goes to whichever model the shared companion holds at this moment, which is
		// the latest one any instance assigned.
		viewModel.removeCommentsDataInRepo(position)
		viewModel.removePageCommentsCountDataInRepo(position)
		super.onDestroy()
	}
}
