package app.components

import android.content.Context
import android.widget.Toast

/**
 * Runnable posted with a context. Kind 1 runs when the Play billing response is not OK and tells
 * the user the Google Pay payment did not go through; other kinds do nothing.
 */
class ContextTask(private val context: Context, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            Toast.makeText(context, "Malipo uliyofanya kupitia google pay hayakufanikiwa. ", Toast.LENGTH_LONG).show()
        }
    }
}
