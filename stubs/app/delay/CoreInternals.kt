// Stand-in: androidx.core internal (CallbackWithHandler's typeface delivery) that app.delay.TaskRunner (kind 13) calls; the app creates none of these; members are the called ones only.
package app.delay

import android.graphics.Typeface
import androidx.core.provider.FontsContractCompat

/** Hands the retrieved typeface to the request's callback. */
fun FontsContractCompat.FontRequestCallback.deliverTypeface(typeface: Typeface) = onTypefaceRetrieved(typeface)
