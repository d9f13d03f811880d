// Stand-in: Glide names that app.quotes.TaskRunnable (kind 19) calls; o_2 is the served RequestManager; members are the called ones only.
package com.bumptech.glide

import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener

typealias o_2 = RequestManager

/** RequestManager.lifecycle. */
val RequestManager.c: Lifecycle get() = lifecycle

/** Lifecycle.addListener. */
fun Lifecycle.e(listener: LifecycleListener) = addListener(listener)
