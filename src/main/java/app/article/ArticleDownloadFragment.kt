/*
 * Fragment that, once its view is laid out, reads one week document from Firestore and hands the
 * result to ArticleFetchListener together with this fragment and the context. The document path is
 * built from the article year and a zero-padded week key. Both values come from ArticlesViewModel
 * for either the current or the previous week. onCreate must run before onCreateView, because the
 * view code dereferences the activity field it sets. Storage download tasks are collected in a
 * list so that onDestroy can cancel any that are still running.
 */
package app.article

import com.google.android.material.transition.MaterialSharedAxis
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import bindings.LoginBinding
import com.google.firebase.firestore.FirebaseFirestore
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity

class ArticleDownloadFragment(@JvmField val lastWeekArticle:Boolean) : Fragment() {

    lateinit var viewModel:ArticlesViewModel
    @JvmField var activity:AppCompatActivity? = null
    lateinit var binding:LoginBinding
    /**
     * Tasks are added to this list elsewhere, and onDestroy cancels only those still in progress.
     */
    @JvmField val downloadTasks = arrayListOf<com.google.firebase.storage.FileDownloadTask>()


    @JvmField var selectedWeek = 0
    @JvmField var selectedDay = 0
    @JvmField var selectedYear = 0
    @JvmField var lastBibleLessonDay = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialSharedAxis(1,true)
        exitTransition = MaterialSharedAxis(1,false)

        if(getActivity() != null){
            // Throws ClassCastException unless the host is a AppCompatActivity.
            activity = getActivity() as AppCompatActivity
        }
        viewModel = ViewModelProvider(requireActivity())[ArticlesViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LoginBinding.inflate(inflater, container, false)

        (binding.root as android.view.ViewGroup).setTransitionGroup(true)
        binding.mainLayout.viewTreeObserver.addOnGlobalLayoutListener {
        }
        // activity is only set in onCreate when a host is attached, so this line throws if it is
        // still null.
        binding.contentLayout.setBackgroundColor(ArticlesViewModel.getDimmedColor(activity!!,ArticlesViewModel.getAccentColor(activity!!)))

        binding.closeButton.setOnClickListener({
            closeFragment()
        })
        // Posting defers the Firestore query until after onCreateView returns and the layout has
        // queued its pass.
        binding.mainLayout.post {
           downloadWeek(requireContext(),lastWeekArticle)
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // cancel the downloads that are still running
        for(item in downloadTasks){
            if(item.isInProgress()){
                item.cancel()
            }
        }
    }

    /**
     * The context must be an Activity, or the cast throws; it is passed to the task twice.
     */
    fun showMessageOnUiThread(context: Context,message:String?,weekDocFound:Boolean){
        (context as Activity).runOnUiThread(ArticleDownloadTask(this,context,weekDocFound,message,context))
    }

    fun closeFragment() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    fun downloadWeek(context: Context, isThisWeek:Boolean){

        val weekOfYear = ArticlesViewModel.getArticleWeek(isThisWeek)
        val yearOfTime = ArticlesViewModel.getArticleYear(isThisWeek)

        val weekDocument = formatWeekKey(weekOfYear)
        Log.d("ArticleDownloader", "onComplete: weekDocument == $weekDocument")
        FirebaseFirestore.getInstance().collection("Kua Kiroho")
            .document("Masomo").collection("$yearOfTime")
            .document(weekDocument).get().addOnCompleteListener(ArticleFetchListener(this,context,weekOfYear,yearOfTime,isThisWeek))
    }

    companion object{
        /**
         * Pads single-digit weeks to two digits, for example 7 gives "week_07" and 23 gives
         * "week_23".
         */
        @JvmStatic
        fun formatWeekKey( weekOfYear:Int):String{
            val weekName: String = if (weekOfYear < 10) {
                "week_0$weekOfYear"
            } else {
                "week_$weekOfYear"
            }
            return weekName
        }
    }

}
