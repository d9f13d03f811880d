package app.lesson.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Swaps a list's adapter for a fresh one built by the caller. The new adapter gets the category
 * the rows belong to: their common category code, or 0 when the rows span several categories.
 */
class DataSetChanger(val root: View, val adapter: RecyclerView.Adapter<*>?, val recyclerView: RecyclerView) {

    fun updateData(
        list: RecyclerView,
        data: List<LessonInfo?>,
        factory: (RecyclerView.Adapter<*>, Any) -> RecyclerView.Adapter<*>
    ) {
        val categories = data.mapNotNull { it?.index }.distinct()
        val category = if (categories.size == 1) categories[0] else 0
        list.adapter = factory(adapter ?: list.adapter!!, category)
    }
}
