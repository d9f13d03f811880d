package app.databinding

import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView

/**
 * Binding of the lesson image page (layout fragment_lesson_image), filled by hand in
 * LessonImageFragment; root and motionLayout are the same view.
 */
class FragmentPurchaseBinding(
    @JvmField val root: MotionLayout,
    @JvmField val stoppingRequest: TextView,
    @JvmField val imageView: ShapeableImageView,
    @JvmField val innerCommentHolder: CardView,
    @JvmField val dayNumber: TextView,
    @JvmField val motionLayout: MotionLayout,
    @JvmField val commentsList: RecyclerView,
    @JvmField val commentTitle: TextView,
    @JvmField val info: TextView,
) : ViewBinding {
    override fun getRoot(): MotionLayout = root
}
