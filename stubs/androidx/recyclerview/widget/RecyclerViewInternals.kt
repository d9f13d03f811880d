// Stand-in: RecyclerView names that app.quotes.TaskRunnable (kind 4) calls; members are the called ones only.
package androidx.recyclerview.widget

/** StaggeredGridLayoutManager.checkForGaps. */
fun StaggeredGridLayoutManager.F0(): Boolean = checkForGaps()
