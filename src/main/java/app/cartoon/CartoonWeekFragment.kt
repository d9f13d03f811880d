/*
 * Shows one week of cartoons. onCreate sets shared-axis enter and return transitions, captures the
 * host activity and writes a tag value into the activity-scoped PurchaseViewModel. onCreateView
 * inflates and binds the layout, attaches a click handler, a global layout listener and a posted
 * task, each of which receives this fragment. downloadWeek lists the Firebase Storage folder for
 * the current year and week and passes the result, with the fragment and context, to a success or
 * failure handler. Download tasks collected in pendingTasks are cancelled in onPause if they are
 * still running.
 */
package app.cartoon

import com.google.android.material.transition.MaterialSharedAxis
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.lesson3.OnClickDispatcher
import app.payment.PurchaseViewModel
import app.payment.SuccessDispatcher
import app.quotes.TaskRunnable
import app.ui.LayoutHeightListener
import app.ui.TaskRunner
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.FileDownloadTask
import com.myApp.mazala.kuakiroho.R
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity
import databinding.CartoonWeekBinding
import androidx.fragment.app.Fragment
import app.util.ViewUtils
import java.io.File
import app.article.DownloadFailureListener

class CartoonWeekFragment : Fragment() {

    /**
     * Assigned in onCreate only when the fragment is attached; being lateinit, reading it before
     * then throws.
     */
    lateinit var activity: AppCompatActivity
    @JvmField var cacheFile: File? = null
    @JvmField var weekIndex = 0
    @JvmField
    var pageIndex = 0
    lateinit var binding: CartoonWeekBinding

    // Storage tasks that are cancelled while still running when the fragment pauses
    @JvmField val pendingTasks = ArrayList<FileDownloadTask>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setEnterTransition(MaterialSharedAxis(2, true))
        setReturnTransition(MaterialSharedAxis(2, false))

        if(getActivity() != null) {
            activity = getActivity() as AppCompatActivity
        }

        // The view model is scoped to the host activity, so this fragment and
        // LoadingDialogFragment in the same activity share one PurchaseViewModel instance.
        val viewModel = ViewModelProvider(requireActivity())[PurchaseViewModel::class.java]
        viewModel.getTagLive().setValue(22)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.cartoon_week, container, false)

        // Binds the already inflated view instead of inflating a second time; the field keeps the
        // binding so later handlers can reach the views.
        val bindingReference = CartoonWeekBinding.bind(view)
        binding = bindingReference

        bindingReference.bottomExercise.setOnClickListener(OnClickDispatcher(this, 14))
        bindingReference.container.viewTreeObserver.addOnGlobalLayoutListener(
            LayoutHeightListener(this, 12)
        )
        // The runnable is queued on the UI thread and runs after onCreateView has returned.
        binding.container.post(TaskRunnable(this, 11))
        return binding.root
    }


    /**
     * The context must be an Activity, or the cast throws ClassCastException; the text and error
     * flag go to a runnable run on the UI thread, so this can be called from background callbacks.
     */
    fun animateTerminalState(context: Context, text: String, isError: Boolean) {
        val activity = context as Activity

        Log.e("cartoon","animateTerminalState: fragmentIsResumed == "+ CartoonActivity.fragmentIsResumed())
            activity.runOnUiThread(TaskRunner(this, isError, text, activity, 4))
    }

    override fun onPause() {
        super.onPause()
        // Only tasks still in progress are cancelled; tasks that have already completed are left
        // untouched.
        pendingTasks.forEach { task ->
            if (task.isInProgress()) {
                task.cancel()
            }
        }
    }

    companion object{
        @JvmStatic
        fun downloadWeek(fragment: CartoonWeekFragment, context: Context){
            val storageRef: StorageReference = FirebaseStorage.getInstance().reference
            val year = ViewUtils.getCurrentYear()
            // The storage path has the form KuaKiroho/Cartoons/<year>/week_<n>, with the week
            // number from CartoonActivity passed through padTwoDigits.
            val weekName = "week_" + ViewUtils.padTwoDigits(CartoonActivity.getCurrWeekOfYear())

            // listAll returns every item and prefix under the folder in one result; the failure
            // listener handles any error instead of the success handler.
            storageRef.child("KuaKiroho/Cartoons/$year/$weekName").listAll()
                .addOnSuccessListener(SuccessDispatcher(fragment, context, 2))
                .addOnFailureListener(DownloadFailureListener(4, fragment, context))
        }
    }
}
