/*
 * Shows one lesson page with a weekly image above a list of comments. onCreate reads the fragment
 * arguments, splits notes on "@@@" into a SparseArray, and registers it with the activity-scoped
 * LessonViewModel under position. onCreateView inflates the layout, checks the required views,
 * builds the binding and applies colours from the view model. It then loads the week's image from
 * app storage with Glide; if that file is missing or empty, it starts Firebase Storage downloads
 * for every week of the quarter whose local file is missing or empty. host is set in onCreate, and
 * onCreateView relies on it through host!!.
 */
package app.lesson.ui3

import app.ui.TransitionProgressListener as MotionTransitionListener
import app.ui.SpacingDecoration
import app.lesson.ui2.ImageLoadListener
import app.lesson.LessonUtils
import app.util.ViewUtils

import app.databinding.FragmentPurchaseBinding

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.storage.FirebaseStorage
import com.myApp.mazala.kuakiroho.Lesson.Lesson
import com.myApp.mazala.kuakiroho.R

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import androidx.appcompat.app.AppCompatActivity

import java.io.File
import java.util.regex.Pattern

import androidx.viewbinding.ViewBindings

import androidx.fragment.app.Fragment

class LessonImageFragment : Fragment() {
	@JvmField
	var quarterIndex: Int = 0
	/**
	 * onCreateView reads items 0 and 1 with !!, so "paragraphs" must hold at least two entries.
	 */
	var paragraphList: ArrayList<String?>? = null
	@JvmField
	var quarterYear: Int = 0
	var notes: String? = null
	var position : Int = 0
	@JvmField
	var host: AppCompatActivity? = null
	lateinit var binding: FragmentPurchaseBinding

	companion object {
		/**
		 * Shared by all instances; each onCreate reassigns it, so every fragment uses the model
		 * from the latest onCreate.
		 */
		lateinit var viewModel: LessonViewModel
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// host is only replaced when the attached activity has changed.
		if (host != getActivity()) {
			host = getActivity() as AppCompatActivity?
		}

		arguments?.run {
			paragraphList = getStringArrayList("paragraphs")
			notes = getString("notes")
			quarterIndex = getInt("QuarterIndex")
			quarterYear = getInt("QuarterYear")
			position = getInt("position")

		}
		val noteData = SparseArray<String>()
		// "a@@@b@@@c" gives keys 0, 1 and 2; Pattern.split drops trailing empty pieces, so "a@@@"
		// gives key 0 only.
		notes?.let {
			val l = Pattern.compile("@@@").split(it)
			var s:String
			for (i in l.indices) {
				s = l[i]
				noteData.put(i, s)
			}
		}

		val activity = requireActivity()

		// Activity scope lets all pages in the activity share one model, where comments are stored
		// under each page's position.
		viewModel = ViewModelProvider(activity.viewModelStore,activity.defaultViewModelProviderFactory,activity.defaultViewModelCreationExtras)[LessonViewModel::class.java]
		viewModel.addComments(position, noteData)
	}

	override fun onCreateView(
		inflater:LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view = inflater.inflate(R.layout.fragment_lesson_image,container,false)

		val stoppingRequest: TextView

		val imageView: ShapeableImageView
		val innerCommentHolder: CardView
		val dayNumber: TextView

		val commentsList: RecyclerView
		val commentTitle: TextView
		val info: TextView

		// Each lookup throws a NullPointerException naming the missing id; imagesScrollView,
		// imagesLayout, imageOverlay and buttonDivider are only checked and not kept.
		ViewBindings.findChildViewById<View>(view, R.id.stoppingRequest).let {
			if (it == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.stoppingRequest)}")
			stoppingRequest = it as TextView
		}
		ViewBindings.findChildViewById<View>(view, R.id.imagesScrollView).let {
			if (it == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.imagesScrollView)}")
		}
		ViewBindings.findChildViewById<View>(view, R.id.imagesLayout).let {
			if (it == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.imagesLayout)}")
		}
		ViewBindings.findChildViewById<View>(view, R.id.imageView).let {
			if (it == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.imageView)}")
			imageView = it as ShapeableImageView
		}
		ViewBindings.findChildViewById<View>(view, R.id.innerCommentHolder).let {
			if (it == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.innerCommentHolder)}")
			innerCommentHolder = it as CardView
		}
		ViewBindings.findChildViewById<View>(view, R.id.dayNumber).let {
			if (it == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.dayNumber)}")
			dayNumber = it as TextView
		}
		ViewBindings.findChildViewById<View>(view, R.id.imageOverlay).let {
			if (it == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.imageOverlay)}")
		}
		ViewBindings.findChildViewById<View>(view, R.id.commentsList).let {
			if (it == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.commentsList)}")
			commentsList = it as RecyclerView
		}
		ViewBindings.findChildViewById<View>(view, R.id.commentTitle).let {
			if (it == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.commentTitle)}")
			commentTitle = it as TextView
		}
		ViewBindings.findChildViewById<View>(view, R.id.info).let {
			if (it == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.info)}")
			info = it as TextView
		}
		ViewBindings.findChildViewById<View>(view, R.id.buttonDivider).let {
			if (it == null) throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.buttonDivider)}")
		}




		// The root must be a MotionLayout, and it fills both root and motionLayout in the binding.
		val layout = view as MotionLayout

		binding = FragmentPurchaseBinding(
			root = layout,
			stoppingRequest = stoppingRequest,
			imageView = imageView,
			innerCommentHolder = innerCommentHolder,
			dayNumber = dayNumber,
			motionLayout = layout,
			commentsList = commentsList,
			commentTitle = commentTitle,
			info = info
		)


		// The local val shadows the lateinit property, so the code below reads it without going
		// through the property again.
		val binding = binding


		layout.setBackgroundColor(viewModel.getBackgroundColor(host))
		binding.innerCommentHolder.setCardBackgroundColor(viewModel.getSurfaceColor(host))


		// SRC_ATOP keeps the background drawable's shape and replaces its colour with the page
		// background colour.
		binding.dayNumber.background.colorFilter = PorterDuffColorFilter(
			viewModel.getBackgroundColor(host),
			PorterDuff.Mode.SRC_ATOP
		)

		binding.stoppingRequest.setBackgroundColor(viewModel.getSurfaceColor(host))
		binding.commentsList.setBackgroundColor(LessonViewModel.getPrimaryColor(host))


	val lessonDays = viewModel.getPagesPerWeek()
	// The derived week number is both shown as text and used to pick the image file.
	val day = LessonUtils.getWeekCount(position, lessonDays)
	binding.dayNumber.text = day.toString()

		// The title always comes from index 1, whatever position this page has.
		val title = viewModel.getContentTitle(1)
		val data = paragraphList!![0]
		val data2 = paragraphList!![1]

		binding.stoppingRequest.text = title
		binding.commentTitle.text = data
		binding.info.text = data
        val weeklyImageFile = LessonUtils.getQuarterCoverImage(host!!,
			2420,
			quarterIndex,
			quarterYear,
			day
		)

		Log.e(Lesson.logTag, "getLessonImages: weeklyImageFile length == ${weeklyImageFile.length()}")


		// A zero-length file counts as missing; the download path below creates empty files before
		// downloading, so a failed download leaves one.
		if (weeklyImageFile.exists() && weeklyImageFile.length() != 0L) {
			Glide.with(host!!).load(weeklyImageFile).transition(DrawableTransitionOptions.withCrossFade(250)).into(binding.imageView)
		}
		else {
			// When there is no image, the listener is attached, info is shown and commentTitle is
			// made transparent.
			binding.motionLayout.setTransitionListener(MotionTransitionListener())
			binding.info.visibility = View.VISIBLE
			binding.commentTitle.alpha = 0.0f
			// Outside the try, a null or non-numeric week count throws here.
			val quarterWeeks = LessonUtils.getQuarterWeeks(host!!, 2420, quarterIndex, quarterYear)!!
			val weekCounter = LessonUtils.getWeekCount(position, viewModel.getPagesPerWeek())
			val quarterWeeksAsInt = quarterWeeks.toInt()
			// Checks every week of the quarter, not just this one; with 13 weeks where weeks 4 and
			// 9 are missing, two downloads start.
			for (q in 1 ..quarterWeeksAsInt) {
				val imageFile: File = LessonUtils.getQuarterCoverImage(host!!, 2420, quarterIndex, quarterYear, q)

				if (!imageFile.exists() || imageFile.length() == 0L) {
					try {
	// Same relative layout as LessonDataFetcher: the folder under filesDir and the storage prefix
	// share this path.
	var s = "Lesson_Inverse/$quarterYear/Quarter$quarterIndex/"
		Log.e(Lesson.logTag, "fetchImage: file fetching lesson ......")
		val reference = FirebaseStorage.getInstance().reference
		val downloadsFolder = File(host!!.filesDir, s)
		downloadsFolder.mkdirs()


	val lessonName = LessonUtils.getLessonFileName(q)
	// The remote name gets ".png", while the local file at 413 is named lessonName alone.
	s += lessonName
	s += ".png"
	val storageRef = reference.child(s)

	val newFile = File(downloadsFolder, lessonName)

	newFile.createNewFile()
	val listTask = storageRef.getFile(newFile)
	// ImageLoadListener gets this fragment, the page's week, the downloaded week q and 1. No
	// failure listener is added, so a failed download leaves the empty file, and the next
	// onCreateView tries that week again.
	val successListener = ImageLoadListener(this, weekCounter, q, 1)

	listTask.addOnSuccessListener(successListener)

					}
					catch (e: Exception) {
						// A failure for one week is printed, and the loop goes on to the next
						// week.
						e.printStackTrace()
					}
				}
			}
		}

	// The colours go in this order: text, divider, header, card. LessonNotesFragment builds the
	// same array.
	val notesArray = intArrayOf(
		viewModel.getTextColor(host),
		viewModel.getDividerColor(host),
		viewModel.getHeaderColor(host),
		viewModel.getCardColor(host)
	)

	// The first three SpacingDecoration arguments get 15dp and the fourth gets 160dp, converted to
	// pixels for host.
	val showInset = ViewUtils.dpToPx(host, 15)
	val qTopInset = ViewUtils.dpToPx(host, 50)
	val qBottomInset = ViewUtils.dpToPx(host, 160)
	Log.e(Lesson.logTag, "onCreateView: data == ${data2?:"null"}")
		val notesLayout = LinearLayoutManager(host, RecyclerView.VERTICAL, false)
		// A null second paragraph reaches the adapter as the literal text "null"; this page passes
		// true where LessonNotesFragment passes false.
		binding.commentsList.adapter = CommentsAdapter(viewModel,host,data2?:"null",viewModel,true,notesArray,position)
		binding.commentsList.addItemDecoration(SpacingDecoration(showInset, showInset, showInset, qBottomInset))
		binding.commentsList.layoutManager = notesLayout
		binding.commentsList.setBackgroundColor(LessonViewModel.getPrimaryColor(host))
		return binding.root
	}


}
