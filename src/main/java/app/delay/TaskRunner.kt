/*
 * Packs a deferred action into a Runnable: the integer kind picks one branch of run(), and payload
 * and argument are cast to the types that branch needs. Kinds 0 to 28 each have a branch, covering
 * event logging, view tags, local and remote store bookkeeping, wallpaper, lesson, quote, payment
 * and login screens, and stored App Check data. Any other kind passes an Intent to an
 * IntentReceiver. The object holds only its three constructor values, so effects land on the
 * objects passed in or on static fields of activities and view models. Callers must pair each kind
 * with matching types, or run() fails with ClassCastException.
 */
package app.delay

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.click.AnimListener
import appcheck.AppCheckStorage
import app.appcheck.AppCheckToken
import appcheck.FirebaseAppCheckImpl
import com.facebook.appevents.AppEvent
import app.auth.User
import com.google.firebase.auth.FirebaseUser as PurchaseRecord
import app.collection.SortedKeySet
import androidx.core.content.ContextCompat
import app.core.ClientHolder
import app.core.DelayedAction
import app.core.StreamCallback
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialResponse
import com.google.firebase.FirebaseApp
import app.firestore.ErrorCode
import app.firestore.FirestoreException
import androidx.core.provider.FontsContractCompat.FontRequestCallback
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.ui.BorderView
import app.ui.ImageAdapter
import app.ui.SheetSlideCallback
import app.ui.StartupTask
import app.ui.ViewAnimationListener
import app.ui.WallpaperClickListener
import app.lesson.LessonUtils
import app.lesson.ui.LessonButtonClickListener
import app.lesson.ui.OptionsAdapter
import app.local.KeyReference
import app.local.LocalStore
import app.local.LocalStoreStartTask
import app.local.TargetState
import app.local.ViewChanges
import app.login.FirebaseSessionOwner
import app.model.DocumentKey
import app.mutation.Mutation
import app.mutation.MutationBatch
import app.navigation.FragmentLoader
import app.os.AsyncHandlers
import app.payment.ActionRunnable as ActionCallback
import app.payment.PaymentFragment as CheckoutFragment
import app.payment.PurchaseFragment
import app.payment.TokenFragment
import app.payment.TokenFragment as VerificationActivity
import app.profile.ProfileTask
import app.receiver.IntentReceiver
import app.remote.OnlineState
import app.remote.RemoteStore
import app.remote.StreamHeaders
import app.remote.StreamImpl
import app.remote.StreamStatus
import app.rpc.CallStatus
import app.rpc.HeaderKey
import app.rpc.Headers
import androidx.appcompat.app.AppCompatActivity
import app.account.DelayedLoginRunnable
import com.google.android.gms.common.internal.Preconditions
import app.support.ToStringHelper
import app.text.TextBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.util.ViewUtils
import app.util.PermitHolder
import app.async.ThrottledExecutor
import app.async.TimedEntry
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth
import com.google.protobuf.ByteString as m_2
import com.myApp.mazala.kuakiroho.LauncherActivity
import com.myApp.mazala.kuakiroho.Lesson.LessonActivity
import com.myApp.mazala.kuakiroho.Quotations.QuoteContent
import com.myApp.mazala.kuakiroho.UserAccount.LoginActivity
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.Random
import java.util.UUID
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager as EventLogger
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper as ModelSpec
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper.EventType

/** Runs one of several deferred actions, selected by [kind]. */
class TaskRunner(
    val kind: Int,
    val payload: Any?,
    val argument: Any?
) : Runnable {

    /**
     * Secondary constructor taking a String payload first and the kind second. It builds the same
     * object as the primary one, so the parameter types, not the order, decide which constructor a
     * call site gets.
     */
    constructor(payload: String?, kind: Int, argument: Any?) : this(kind, payload, argument)

    /**
     * Each run executes exactly one branch chosen by kind. Nothing is cached between runs, so
     * running the same instance twice repeats the action.
     */
    override fun run() {
        // Every branch casts payload and argument itself. The else branch receives every kind
        // outside 0 to 28, negative values included.
        when (kind) {
            // Sends one custom app event for the payload string. Both steps sit behind
            // CrashShieldHandler: when the named class is already flagged as crashing, the step is
            // skipped. Any Throwable is passed to handleThrowable with that class instead of
            // escaping run().
            0 -> {
                val appId = payload as String
                val event = argument as AppEvent
                if (!CrashShieldHandler.isObjectCrashing(EventLogger::class.java)) {
                    try {
                        val events = com.bumptech.glide.c_2.z(event)
                        // Failures inside sendEvents are charged to ModelSpec by the inner catch.
                        // Failures anywhere else in this branch reach the outer catch and are
                        // charged to EventLogger.
                        if (!CrashShieldHandler.isObjectCrashing(ModelSpec::class.java)) {
                            try {
                                ModelSpec.INSTANCE.sendEvents(
                                    EventType.CUSTOM_APP_EVENTS,
                                    appId,
                                    events
                                )
                            } catch (th: Throwable) {
                                CrashShieldHandler.handleThrowable(
                                    th,
                                    ModelSpec::class.java
                                )
                            }
                        }
                    } catch (th2: Throwable) {
                        CrashShieldHandler.handleThrowable(th2, EventLogger::class.java)
                    }
                }
            }
            // Stamps every view in argument with System.nanoTime() under setKey, then clears the
            // tag under clearKey. A key of -1 turns either step off.
            1 -> {
                val tagConfig = payload as TagConfig
                val views = argument as Array<View>
                if (tagConfig.setKey != -1) {
                    for (view in views) {
                        // Both keys must be resource ids, because View.setTag(int, Object) rejects
                        // other keys with IllegalArgumentException.
                        view.setTag(tagConfig.setKey, System.nanoTime())
                    }
                }
                // Clearing runs after stamping, so when both keys are equal the tag ends up null.
                if (tagConfig.clearKey != -1) {
                    for (view in views) {
                        view.setTag(tagConfig.clearKey, null)
                    }
                }
            }
            // Handles a credential change for the client in payload; the new User comes in
            // argument.
            2 -> {
                val clientHolder =
                    payload as ClientHolder
                com.bumptech.glide.c_2.w(
                    clientHolder.syncEngine != null,
                    "SyncEngine not yet initialized"
                )
                val user = argument as User
                com.bumptech.glide.d_2.g(
                    1,
                    "FirestoreClient",
                    "Credential changed. Current user: %s",
                    user.uid
                )
                val syncEngine =
                    clientHolder.syncEngine
                // Whether the user really changed decides the cache work below. The stream restart
                // at the end depends only on whether the remote store has started.
                val z =
                    !syncEngine.currentUser.equals(user)
                syncEngine.currentUser = user
                if (z) {
                    // Every task waiting on pending writes belongs to the old user. Each one fails
                    // with CANCELLED and the map is emptied, so no waiter can later complete
                    // against the new user's writes.
                    val map = syncEngine.pendingWrites
                    val it = map.entries.iterator()
                    while (it.hasNext()) {
                        for (source in it.next().value as List<TaskCompletionSource<*>>) {
                            val code = ErrorCode.CANCELLED
                            source.setException(
                                FirestoreException(
                                    "'waitForPendingWrites' task is cancelled due to User change.",
                                    code
                                )
                            )
                        }
                    }
                    map.clear()
                    val localStore = syncEngine.localStore
                    // The old user's batches must be read before changeUser. Read afterwards, the
                    // queue would already belong to the new user and the old keys would be missed.
                    val allBatches =
                        localStore.mutationQueue.allBatches()
                    localStore.changeUser(user)
                    // After switching user, the index manager starts before the mutation queue,
                    // each in its own transaction. Only then is the new user's queue read.
                    val startIndexManager = LocalStoreStartTask(localStore, 0)
                    val persistence = localStore.persistence
                    persistence.runTransaction("Start IndexManager", startIndexManager)
                    persistence.runTransaction("Start MutationQueue", LocalStoreStartTask(localStore, 1))
                    val allBatches2 =
                        localStore.mutationQueue.allBatches()
                    // Collects the key of every mutation in both users' batches into one key set;
                    // insert returns the set to keep, so the result is reassigned. Example: old
                    // batches touching a and b and new ones touching b and c give {a, b, c}.
                    var changedKeys: SortedKeySet =
                        DocumentKey.EMPTY_KEY_SET
                    for (it3 in Arrays.asList(allBatches, allBatches2)) {
                        val it4 =
                            (it3 as List<*>).iterator()
                        while (it4.hasNext()) {
                            for (mutation in (it4.next() as MutationBatch).mutations as List<Mutation>) {
                                changedKeys =
                                    changedKeys.insert(mutation.key)
                            }
                        }
                    }
                    // Documents under those keys are read again through the local store, now
                    // switched to the new user, and emitted. Any document touched by either user's
                    // queued writes is therefore recomputed.
                    syncEngine.emitChanges(
                        localStore.localDocuments.getDocuments(changedKeys),
                        null
                    )
                }
                val remoteStore = syncEngine.remoteStore
                // The restart happens only after the remote store has started, whether or not the
                // user changed.
                if (remoteStore.started) {
                    com.bumptech.glide.d_2.g(
                        1,
                        "RemoteStore",
                        "Restarting streams for new credential."
                    )
                    remoteStore.restartNetwork()
                }
            }
            // Runs once the background wallpaper has been decoded. It shows the drawable, builds
            // the wallpaper picker for the current layout, sets a blurred copy as the overlay, and
            // hooks the gallery bottom sheet.
            3 -> {
                val startupTask = payload as StartupTask
                val launcherActivity = startupTask.activity
                launcherActivity.backgroundImage.setImageDrawable(argument as BitmapDrawable)
                // The strip (portrait) and the grid (landscape) show the same seven wallpapers.
                val wallpaperIds = LauncherActivity.wallpaperIds
                // The array is filled in place, so LauncherActivity.wallpaperIds holds these ids
                // for every later reader as well.
                wallpaperIds[0] = 2131231416
                wallpaperIds[1] = 2131231417
                wallpaperIds[2] = 2131231418
                wallpaperIds[3] = 2131231419
                wallpaperIds[4] = 2131231413
                wallpaperIds[5] = 2131231414
                wallpaperIds[6] = 2131231415
                // Layout mode 1 builds a horizontal strip of cells inside the scroll view. Any
                // other mode uses a three-column RecyclerView grid.
                if (launcherActivity.layoutMode == 1) {
                    // Each cell is a square of 80 dp converted to pixels. Example: density 2.75
                    // gives (2.75 * 80).toInt() = 220 px per side.
                    val screenWidth = (
                        ViewUtils.getDensity(
                            launcherActivity
                        ) * 80).toInt()
                    val horizontalScrollView =
                        launcherActivity.findViewById<HorizontalScrollView>(2131297578)
                    // -2 is WRAP_CONTENT and -1 is MATCH_PARENT. The strip is as wide as its cells
                    // and as tall as the scroll view.
                    val layoutParams2 =
                        FrameLayout.LayoutParams(
                            -2,
                            -1
                        )
                    launcherActivity.scrollerLayout = LinearLayout(launcherActivity)
                    // 0 is LinearLayout.HORIZONTAL, which lays the cells out side by side.
                    launcherActivity.scrollerLayout.orientation = 0
                    launcherActivity.scrollerLayout.layoutParams =
                        layoutParams2
                    for (length in wallpaperIds.indices) {
                        val scrollerLayout = launcherActivity.scrollerLayout
                        // The border fills its cell, and the image wraps its content with 5 px
                        // side margins. The cell itself is the square computed above.
                        val borderParams =
                            RelativeLayout.LayoutParams(
                                -1,
                                -1
                            )
                        val layoutParams: ViewGroup.MarginLayoutParams =
                            RelativeLayout.LayoutParams(
                                -2,
                                -2
                            )
                        val cellParams =
                            LinearLayout.LayoutParams(
                                screenWidth,
                                screenWidth
                            )
                        layoutParams.setMargins(5, 0, 5, 0)
                        val borderView = BorderView(launcherActivity)
                        // 1 is Paint.ANTI_ALIAS_FLAG.
                        val paint = Paint(1)
                        borderView.paint = paint
                        paint.color = ContextCompat.getColor(
                            launcherActivity,
                            2131100053
                        )
                        borderView.layoutParams = borderParams
                        borderView.id = 2131297305
                        // Only the cell whose index matches the saved wallpaperIndex keeps its
                        // border visible; the others get alpha 0. With no saved value, index 3
                        // counts as chosen. The preference is read once per cell.
                        if (length != launcherActivity.getSharedPreferences(
                                "Settings",
                                0
                            )
                                .getInt("wallpaperIndex", 3)
                        ) {
                            borderView.alpha = 0.0f
                        }
                        val imageView = ImageView(launcherActivity)
                        imageView.scaleType =
                            ImageView.ScaleType.CENTER_CROP
                        imageView.layoutParams = layoutParams
                        imageView.id = 2131296824
                        // Glide loads each resource at the cell's pixel size, center-cropped, with
                        // a 200 ms cross-fade. An exception from the request is printed, and the
                        // cell is still added without an image.
                        val requestOptions = RequestOptions()
                            .override(screenWidth, screenWidth).centerCrop()
                        try {
                            Glide.with(launcherActivity)
                                .load(wallpaperIds[length])
                                .transition(DrawableTransitionOptions.withCrossFade(200))
                                .apply(requestOptions)
                                .into(imageView)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The listener receives this cell's image and border along with the strip
                        // that holds every cell.
                        val clickListener = WallpaperClickListener(
                            launcherActivity,
                            launcherActivity,
                            imageView,
                            scrollerLayout,
                            borderView
                        )
                        imageView.setOnClickListener(clickListener)
                        val relativeLayout = RelativeLayout(launcherActivity)
                        relativeLayout.layoutParams = cellParams
                        relativeLayout.addView(imageView)
                        relativeLayout.addView(borderView)
                        // The cell's index is stored as its tag, boxed as an Integer.
                        relativeLayout.tag = Integer.valueOf(length)
                        launcherActivity.scrollerLayout.addView(relativeLayout)
                        // 8 and 4 are View.GONE and View.INVISIBLE; these two logs only report the
                        // new cell's visibility.
                        Log.d(
                            "tag",
                            "onPostExecute: imageView is gone == " + (relativeLayout.visibility == 8)
                        )
                        Log.d(
                            "tag",
                            "onPostExecute: imageView is not visible == " + (relativeLayout.visibility == 4)
                        )
                    }
                    // A new strip is made on every run, and the scroll view's old children are
                    // removed before it is added. Running this again therefore replaces the cells
                    // instead of adding a second row.
                    horizontalScrollView.removeAllViews()
                    horizontalScrollView.addView(launcherActivity.scrollerLayout)
                    horizontalScrollView.isHorizontalScrollBarEnabled = false
                } else {
                    launcherActivity.albumRecycler =
                        launcherActivity.findViewById<RecyclerView>(
                            2131296821
                        )
                    // The adapter is given the recycler's current width at this moment. The
                    // zero-width case is handled just below.
                    val width = launcherActivity.albumRecycler.width
                    val layoutManager = GridLayoutManager(launcherActivity, 3)
                    val imageAdapter =
                        ImageAdapter(
                            launcherActivity,
                            width
                        )
                    launcherActivity.albumRecycler.layoutManager = layoutManager
                    launcherActivity.albumRecycler.adapter = imageAdapter
                    // setHasFixedSize(true) tells RecyclerView that adapter changes do not alter
                    // the recycler's own size, so it can skip a full relayout for them.
                    launcherActivity.albumRecycler.setHasFixedSize(
                        true
                    )
                    // When the wallpaper is decoded before the first layout the width is still 0,
                    // which would give cells of no height: the grid then spans the display's width.
                    if (width == 0) launcherActivity.albumRecycler.adapter = ImageAdapter(launcherActivity, LauncherActivity.getScreenWidth(launcherActivity))
                }
                try {
                    // The blur is taken from whatever drawable the background image now holds. If
                    // it is not a BitmapDrawable, or blurring throws, the exception is printed and
                    // the overlay keeps its previous background.
                    val bitmap =
                        (launcherActivity.backgroundImage.drawable as BitmapDrawable).bitmap
                    Log.e(
                        LauncherActivity.TAG,
                        "setUpWallpaperEnvironment: bitmap == null" + (bitmap == null)
                    )
                    // The blurred drawable is kept in a static field. mutate() gives it its own
                    // state, so setting blurDrawableAlpha on it does not change other drawables
                    // sharing that state.
                    LauncherActivity.previewDrawable =
                        ViewUtils.blurBitmap(
                            launcherActivity,
                            bitmap
                        )
                    LauncherActivity.previewDrawable!!.mutate().alpha =
                        LauncherActivity.blurDrawableAlpha
                    launcherActivity.foregroundOverlay.background =
                        LauncherActivity.previewDrawable
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // 100 dp in pixels, passed to the sheet callback. Example: density 3.0 gives 300f.
                val xDelta2 =
                    launcherActivity.resources.displayMetrics.density * 100.0f
                val chromaBottomSheetWrapperView =
                    launcherActivity.findViewById<ViewGroup>(2131296944)
                val coordinatorLayout =
                    launcherActivity.findViewById<CoordinatorLayout>(
                        2131296446
                    )
                val titleView =
                    chromaBottomSheetWrapperView.findViewById<TextView>(2131297492)
                // galleryBottomSheet must already be set. This call sits outside the try above, so
                // the !! throws NullPointerException out of run() when it is null.
                LauncherActivity.galleryBottomSheet!!.addBottomSheetCallback(
                    SheetSlideCallback(
                        launcherActivity,
                        chromaBottomSheetWrapperView,
                        coordinatorLayout,
                        launcherActivity,
                        titleView,
                        xDelta2
                    )
                )
            }
            // Animates a value from 0 to 1 over 250 ms on a decelerating curve. The update
            // listener is built for the view in payload, and the Runnable in argument goes to the
            // animator listener together with the value 7.
            4 -> {
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                val view = payload as View
                animator.addUpdateListener(ViewAnimationListener(view, 0))
                val runnable = argument as Runnable
                animator.addListener(AnimListener(runnable, 7))
                animator.interpolator = DecelerateInterpolator()
                animator.duration = 250L
                animator.start()
            }
            // Applies each view change in argument to the local store's reference set, one target
            // at a time.
            5 -> {
                val localStore = payload as LocalStore
                for (targetChange in argument as List<ViewChanges>) {
                    val targetId = targetChange.targetId
                    val referenceSet =
                        localStore.referenceSet
                    // Each added key gets a reference to this target in both the by-key and the
                    // by-target sets. insert and remove return the set to keep, so every result is
                    // reassigned.
                    for (it2 in targetChange.added) {
                        val reference =
                            KeyReference(it2 as DocumentKey, targetId)
                        referenceSet.referencesByKey =
                            (referenceSet.referencesByKey as SortedKeySet).insert(reference)
                        referenceSet.referencesByTarget =
                            (referenceSet.referencesByTarget as SortedKeySet).insert(reference)
                    }
                    // For removed keys, the persistence's reference delegate is told about every
                    // key first. Only then are this target's references dropped from both sets.
                    val removed = targetChange.removed
                    for (it3 in removed) {
                        localStore.persistence.referenceDelegate.removeReference(
                            it3 as DocumentKey
                        )
                    }
                    for (it4 in removed) {
                        val reference2 =
                            KeyReference(
                                it4 as DocumentKey, targetId
                            )
                        referenceSet.referencesByKey =
                            (referenceSet.referencesByKey as SortedKeySet).remove(reference2)
                        referenceSet.referencesByTarget =
                            (referenceSet.referencesByTarget as SortedKeySet).remove(reference2)
                    }
                    // Only changes not served from cache move the target forward. The target's
                    // state is rebuilt with its snapshot version copied into both version
                    // positions and stored back in the map. It is written to the target cache when
                    // shouldPersistTargetData approves the change.
                    if (!targetChange.fromCache) {
                        val targetIdToData = localStore.targetIdToData
                        val targetState =
                            targetIdToData.get(targetId) as TargetState?
                        com.bumptech.glide.c_2.w(
                            targetState != null,
                            "Can't set limbo-free snapshot version for unknown target: %s",
                            targetId
                        )
                        // targetState!! throws NullPointerException for a target id that is not in
                        // the map.
                        val snapshotVersion = targetState!!.snapshotVersion
                        val targetState2 =
                            TargetState(
                                targetState.target,
                                targetState.targetId,
                                targetState.sequenceNumber,
                                targetState.purpose,
                                snapshotVersion,
                                snapshotVersion,
                                targetState.resumeToken,
                                targetState.expectedCount
                            )
                        targetIdToData.put(targetId, targetState2)
                        if (LocalStore.shouldPersistTargetData(
                                targetState, targetState2, null
                            )
                        ) {
                            localStore.targetCache.updateTargetData(targetState2)
                        }
                    }
                }
            }
            // Stores the ByteString in argument as the mutation queue's last stream token.
            6 -> {
                (payload as LocalStore).mutationQueue.setLastStreamToken(
                    argument as m_2
                )
            }
            // Loads the fragment named by the payload string into the lesson activity's container,
            // using a FragmentLoader built with 0.
            7 -> {
                val lessonActivity = argument as LessonActivity
                FragmentLoader(0).load(
                    lessonActivity.container,
                    payload as String,
                    lessonActivity
                )
            }
            // If LessonUtils reports the current quarter open for the host activity, the lesson
            // opens through the activity held as the payload's owner. Otherwise status 1 is posted
            // to the shared view model.
            8 -> {
                val ownerHolder = payload as ToStringHelper
                val currentQuarterState =
                    LessonActivity.viewModel.currentQuarter()
                val hostActivity = argument as AppCompatActivity
                if (LessonUtils.isQuarterOpen(
                        hostActivity,
                        currentQuarterState
                    )
                ) {
                    (ownerHolder.owner as LessonActivity).openLesson(hostActivity)
                } else {
                    LessonActivity.viewModel.statusData.setValue(1)
                }
            }
            // A user who is not signed in, as judged by ViewUtils.isUserSignedIn on the current
            // Firebase user, is sent to LoginActivity. The Intent uses the clicked view's context,
            // while the listener's activity starts it. A signed-in user instead posts 107 to the
            // quarter data.
            9 -> {
                val lessonButtonClickListener = payload as LessonButtonClickListener
                if (!ViewUtils.isUserSignedIn(
                        FirebaseAuth.getInstance().currentUser
                    )
                ) {
                    val context = (argument as View).context
                    val intent = Intent(
                        context,
                        LoginActivity::class.java
                    )
                    lessonButtonClickListener.activity.startActivity(intent)
                } else {
                    LessonActivity.viewModel.getQuarterData().setValue(107)
                }
            }
            // Logs the headers a stream received, limited to names listed in
            // StreamHeaders.allowedHeaders.
            10 -> {
                val callback = payload as StreamCallback
                val receivedHeaders = HashMap<String, String?>()
                val headers = argument as Headers
                val names: Set<String>
                // With no keys, the name set is the shared empty set. Otherwise each key's bytes
                // become a String through the java.lang.String(byte[], int) constructor with high
                // byte 0, so every byte maps to one char. The finished set is wrapped as
                // unmodifiable.
                if (headers.keyCount == 0) {
                    names = Collections.emptySet()
                } else {
                    val keyCount = headers.keyCount
                    val hashSet = HashSet<String>(keyCount)
                    var i9 = 0
                    while (i9 < headers.keyCount) {
                        val bytes = headers.keyBytes(i9)
                        hashSet.add(java.lang.String(bytes, 0).toString())
                        i9++
                    }
                    names = Collections.unmodifiableSet(hashSet)
                }
                for (next in names) {
                    // Names are lowercased with Locale.ENGLISH so the match does not depend on the
                    // device language, for example the Turkish dotless i. Matching values are read
                    // through the ASCII marshaller.
                    if (StreamHeaders.allowedHeaders.contains(next.lowercase(Locale.ENGLISH))) {
                        val marshaller = Headers.ASCII_MARSHALLER
                        receivedHeaders[next] =
                            headers.get(HeaderKey(next, marshaller)) as String?
                    }
                }
                // Nothing is logged when no allowed header came in. The stream's identity hash,
                // printed in hex, tells streams apart in the log.
                if (!receivedHeaders.isEmpty()) {
                    val stream = callback.stream as StreamImpl
                    com.bumptech.glide.d_2.g(
                        1,
                        stream.javaClass.simpleName,
                        "(%x) Stream received headers: %s",
                        System.identityHashCode(stream),
                        receivedHeaders
                    )
                }
            }
            // Handles the server closing a stream. It logs a plain close for an OK status and the
            // status otherwise, then closes the stream with StreamStatus.Error and the status in
            // both cases.
            11 -> {
                val callback = payload as StreamCallback
                val status = argument as CallStatus
                val isOk = status.isOk()
                val stream =
                    callback.stream as StreamImpl
                if (isOk) {
                    com.bumptech.glide.d_2.e(
                        stream.javaClass.simpleName,
                        "(%x) Stream closed.",
                        System.identityHashCode(stream)
                    )
                } else {
                    com.bumptech.glide.d_2.z(
                        stream.javaClass.simpleName,
                        "(%x) Stream closed with status: %s.",
                        System.identityHashCode(stream),
                        status
                    )
                }
                com.bumptech.glide.c_2.w(
                    stream.isStarted(),
                    "Can't handle server close on non-started stream!"
                )
                stream.close(
                    StreamStatus.Error,
                    status
                )
            }
            // Restarts the streams after a reachability change unless the tracker already matches:
            // REACHABLE against tracker state 2, or UNREACHABLE against state 3, as compared by
            // TextBuilder.isSame. Any other pairing restarts them whenever the remote store has
            // started.
            12 -> {
                val remoteStore = payload as RemoteStore
                val reachable = OnlineState.REACHABLE
                val onlineState = argument as OnlineState
                val equals = onlineState.equals(reachable)
                val onlineStateTracker = remoteStore.onlineStateTracker
                if ((!equals || !TextBuilder.isSame(onlineStateTracker.state, 2)) &&
                    (!onlineState.equals(OnlineState.UNREACHABLE) || !TextBuilder.isSame(onlineStateTracker.state, 3)) &&
                    remoteStore.started
                ) {
                    com.bumptech.glide.d_2.g(
                        1,
                        "RemoteStore",
                        "Restarting streams for network reachability change."
                    )
                    remoteStore.restartNetwork()
                }
            }
            // Hands the Typeface in argument to the font request callback.
            13 -> {
                (payload as FontRequestCallback).deliverTypeface(argument as Typeface)
            }
            // Runs the Callable and completes the task source with its result. On an Exception,
            // the source fails with it and the exception is rethrown wrapped in RuntimeException,
            // so the thread running this also sees the failure.
            14 -> {
                val source = payload as TaskCompletionSource<Any?>
                val callable = argument as Callable<*>
                try {
                    source.setResult(callable.call())
                } catch (e: Exception) {
                    source.setException(e)
                    throw RuntimeException(e)
                }
            }
            // Runs the given Runnable and then releases one permit on the holder's semaphore, so
            // the release comes only after the work returns.
            15 -> {
                val permitHolder = payload as PermitHolder
                (argument as Runnable).run()
                permitHolder.semaphore.release()
            }
            // Records the time in milliseconds on the entry before running the work. lastRunTime
            // therefore marks when the run began, not when it ended.
            16 -> {
                (payload as TimedEntry).lastRunTime = Date().time
                (argument as Runnable).run()
            }
            // Same order as kind 15: the work runs first, then one permit goes back to the
            // throttled executor's semaphore.
            17 -> {
                val throttledExecutor = payload as ThrottledExecutor
                (argument as Runnable).run()
                throttledExecutor.semaphore.release()
            }
            // Logs the fb_mobile_login_heartbeat event implicitly with the bundle. If
            // FirebaseSessionOwner is flagged as crashing the event is skipped, and a Throwable
            // goes to CrashShieldHandler instead of leaving run().
            18 -> {
                val firebaseSessionOwner = payload as FirebaseSessionOwner
                val bundle = argument as Bundle
                if (!CrashShieldHandler.isObjectCrashing(
                        FirebaseSessionOwner::class.java
                    )
                ) {
                    try {
                        firebaseSessionOwner.eventsLogger.logEventImplicitly(
                            bundle,
                            "fb_mobile_login_heartbeat"
                        )
                    } catch (th3: Throwable) {
                        CrashShieldHandler.handleThrowable(
                            th3,
                            FirebaseSessionOwner::class.java
                        )
                    }
                }
            }
            // If the shared state model is not loaded, event 11 is posted first. Then, 1500 ms
            // later, a DelayedAction runs with the fragment, the FirebaseUser from argument, the
            // host activity and 10.
            19 -> {
                val purchaseFragment = payload as PurchaseFragment
                val hostActivity =
                    purchaseFragment.hostActivity
                if (!PurchaseFragment.stateModel.isLoaded()) {
                    PurchaseFragment.stateModel.events().setValue(11)
                }
                // Handler() with no Looper binds to the calling thread's Looper, so this kind must
                // run on a thread that has one.
                val handler = Handler()
                val purchase = argument as PurchaseRecord
                handler.postDelayed(
                    DelayedAction(
                        purchaseFragment,
                        purchase,
                        hostActivity,
                        10
                    ),
                    1500L
                )
            }
            // Saves the clicked view's tag as currentOrderTag in the checkout view model's store.
            // In mode 101 it then sets the order state for the selected index.
            20 -> {
                val optionsAdapter = payload as OptionsAdapter
                val tag = (argument as View).tag as String?
                CheckoutFragment.viewModel.store.save(
                    tag,
                    "currentOrderTag"
                )
                if (CheckoutFragment.mode == 101) {
                    val purchaseViewModel =
                        CheckoutFragment.viewModel
                    val g = purchaseViewModel.selectedIndex()
                    val context = optionsAdapter.context
                    val orderPending =
                        LessonUtils.isOrderPending(
                            context,
                            g
                        )
                    // Completion wins over pending: a complete order posts 5, a pending one 6, and
                    // any other 8. isOrderPending is called before the completion check, so it
                    // runs in every case.
                    if (LessonUtils.isOrderComplete(
                            context,
                            g
                        )
                    ) {
                        purchaseViewModel.orderState()
                            .setValue(5)
                    } else if (orderPending) {
                        purchaseViewModel.orderState()
                            .setValue(6)
                    } else {
                        purchaseViewModel.orderState().setValue(8)
                    }
                }
            }
            // Shows a popup built from a layout, with a rounded background of radius 36 in the
            // active color. The payload message replaces the text only when it is not null, so a
            // null keeps the layout's own text.
            21 -> {
                val verificationActivity = argument as TokenFragment
                val popView = View.inflate(
                    verificationActivity.hostContext,
                    2131493300,
                    null
                )
                val textView = popView.findViewById<TextView>(2131296580)
                val clToast: View =
                    popView.findViewById<ConstraintLayout>(2131296614)
                val activeColor =
                    ContextCompat.getColor(
                        verificationActivity.hostContext,
                        2131100535
                    )
                clToast.background =
                    ViewUtils.createRoundedDrawable(
                        verificationActivity.hostContext,
                        activeColor,
                        36.0f
                    )
                // A clickable root consumes touches, so taps on the popup do not reach views
                // beneath it.
                popView.isClickable = true
                val message = payload as String?
                if (message != null) {
                    textView.text = message
                }
                ViewUtils.showOverlay(
                    popView,
                    verificationActivity.popupParent,
                    ActionCallback(2)
                )
            }
            // Sends the link held by the verification fragment, which is the payload's owner,
            // using the activity in argument.
            22 -> {
                val verificationActivity = (payload as ToStringHelper).owner as VerificationActivity
                val link = verificationActivity.link
                verificationActivity.sendLink(
                    argument as AppCompatActivity,
                    link
                )
            }
            // Schedules a ProfileTask for the context on the main thread after a random delay. On
            // API 28 and later the handler comes from AsyncHandlers.create; on older releases it
            // is a plain Handler on the main Looper.
            23 -> {
                val handler: Handler
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlers.create(Looper.getMainLooper())
                } else {
                    val mainLooper = Looper.getMainLooper()
                    handler = Handler(mainLooper)
                }
                // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the delay is 5000 to
                // 5999 ms. Example: 437 gives 5437 ms.
                val nextInt = Random().nextInt(Math.max(1000, 1))
                val context = argument as Context
                handler.postDelayed(
                    ProfileTask(context, 2),
                    (nextInt + 5000).toLong()
                )
            }
            // Shows the quotes for the month at the zero-based index in argument, if that month
            // belongs to the view model's current half-year. Half 1 covers indices 0 to 5 and half
            // 2 covers 6 to 11. A month outside the half shows a short toast naming it instead.
            24 -> {
                val quoteContent = payload as QuoteContent
                val d9 = QuoteContent.viewModel.yearHalf
                val intValue = argument as Int
                // Example: half 1 with index 7 gives month 8 > 6 and the toast. Half 2 with index
                // 8 gives month 9, which passes. Toast duration 0 is Toast.LENGTH_SHORT.
                if ((d9 == 1 && intValue + 1 > 6) || (QuoteContent.viewModel.yearHalf == 2 && intValue + 1 < 7)) {
                    Toast.makeText(
                        quoteContent,
                        "Mwezi " + ViewUtils.getMonthName(
                            intValue + 1
                        ) + " haukupatikana",
                        0
                    ).show()
                } else {
                    // In half 2 the index is shifted back by six, so index 8 reads monthQuotes[2];
                    // in half 1 it is used as is. The header is moved up by headerOffset before
                    // the page is shown.
                    val intValue2 = if (QuoteContent.viewModel.yearHalf == 2) intValue - 6 else intValue
                    quoteContent.header.translationY =
                        -QuoteContent.headerOffset
                    ViewUtils.showPageSnapshot(
                        quoteContent.quotesView,
                        quoteContent.quotesAdapter,
                        QuoteContent.monthQuotes[intValue2]
                    )
                }
            }
            // Supplies the App Check debug secret for this app through the TaskCompletionSource in
            // argument, creating one on first use.
            25 -> {
                val firebaseApp = payload as FirebaseApp
                // The deleted check runs before persistenceKey is read.
                // (getName() runs FirebaseApp's private checkNotDeleted().)
                firebaseApp.name
                val persistenceKey = firebaseApp.persistenceKey
                val applicationContext =
                    firebaseApp.applicationContext
                // checkNotNull throws for a null context, and checkNotEmpty throws for an empty
                // key, before any preferences are opened.
                Preconditions.checkNotNull(applicationContext)
                Preconditions.checkNotEmpty(persistenceKey)
                // Preferences are opened per persistence key, so each app instance keeps its own
                // secret.
                val sharedPreferences =
                    applicationContext.getSharedPreferences(
                        "com.google.firebase.appcheck.debug.store.$persistenceKey",
                        0
                    )
                var str: String? =
                    sharedPreferences.getString(
                        "com.google.firebase.appcheck.debug.DEBUG_SECRET",
                        null
                    )
                // With no stored secret, a random UUID string becomes the secret and is saved with
                // apply(). apply() updates memory at once and writes to disk asynchronously, and
                // later runs read the same value back.
                if (str == null) {
                    str = UUID.randomUUID().toString()
                    sharedPreferences.edit().putString(
                        "com.google.firebase.appcheck.debug.DEBUG_SECRET", str
                    ).apply()
                }
                // The secret is logged at debug level with the allow-list instruction, and the
                // task then completes with it.
                Log.d(
                    "W4.a",
                    "Enter this debug secret into the allow list in the Firebase Console for your project: $str"
                )
                (argument as TaskCompletionSource<String?>).setResult(str)
            }
            // Loads a stored App Check token into the cache, then completes the task in argument
            // with null whether or not a token was found.
            26 -> {
                val firebaseAppCheckImpl = payload as FirebaseAppCheckImpl
                val logTag = AppCheckStorage.TAG
                val prefs = firebaseAppCheckImpl.storage.store
                // Both the type and the token string must be stored. If either is missing, the
                // block yields null without logging.
                val stringFromPreferences = (prefs.get() as SharedPreferences)
                    .getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val stringFromPreferences2 = (prefs.get() as SharedPreferences)
                    .getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)
                val token: AppCheckToken? = run {
                    if (stringFromPreferences != null && stringFromPreferences2 != null) {
                        try {
                            // DEFAULT_APP_CHECK_TOKEN maps to type 1, and UNKNOWN_APP_CHECK_TOKEN
                            // keeps 2. Any other stored type throws IllegalArgumentException,
                            // which the catch below handles.
                            var tokenType = 2
                            if (stringFromPreferences == "DEFAULT_APP_CHECK_TOKEN") {
                                tokenType = 1
                            } else if (stringFromPreferences != "UNKNOWN_APP_CHECK_TOKEN") {
                                val message =
                                    "No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType." + stringFromPreferences
                                throw IllegalArgumentException(message)
                            }
                            // TextBuilder.ordinalOf turns the type into the branch: ordinal 0
                            // parses the stored string as JSON, and 1 uses it as a raw token. Any
                            // other ordinal falls out of the try to the unreachable-section log
                            // and yields null.
                            val ordinal = TextBuilder.ordinalOf(tokenType)
                            if (ordinal == 0) {
                                return@run AppCheckToken.fromJson(stringFromPreferences2)
                            }
                            if (ordinal == 1) {
                                return@run AppCheckToken.fromRawToken(stringFromPreferences2)
                            }
                        } catch (e: IllegalArgumentException) {
                            // An IllegalArgumentException from the try logs the stored type and
                            // the message, then deletes both entries. A later load finds nothing
                            // stored instead of the same data again.
                            Log.e(
                                logTag,
                                StringBuilder(
                                    "Failed to parse TokenType of stored token  with type [").append(
                                    stringFromPreferences).append(
                                    "] with exception: "
                                ).append(e.message).toString(),
                                null
                            )
                            (prefs.get() as SharedPreferences).edit()
                                .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                                .remove("com.google.firebase.appcheck.TOKEN_TYPE").apply()
                            return@run null
                        }
                        Log.e(logTag, "Reached unreachable section in #retrieveAppCheckToken()", null)
                    }
                    null
                }
                // A null result leaves the cached token as it was.
                if (token != null) {
                    firebaseAppCheckImpl.cachedToken = token
                }
                (argument as TaskCompletionSource<Any?>).setResult(
                    null
                )
            }
            // Saves an App Check token to preferences. The token string, receivedAt and expiresIn
            // go into one JSON object stored with type DEFAULT_APP_CHECK_TOKEN; the other branch
            // stores the raw token string with type UNKNOWN_APP_CHECK_TOKEN.
            27 -> {
                val storageHelper =
                    (payload as FirebaseAppCheckImpl).storage
                val token2 =
                    argument as AppCheckToken
                val isDefaultToken = token2 is AppCheckToken
                val prefs = storageHelper.store
                if (isDefaultToken) {
                    val editor = (prefs.get() as SharedPreferences).edit()
                    var serialized: String? = null
                    try {
                        val json = JSONObject()
                        json.put("token", token2.token)
                        json.put("receivedAt", token2.receivedAt)
                        json.put("expiresIn", token2.expiresIn)
                        serialized = json.toString()
                    } catch (e: JSONException) {
                        // If serializing fails, the error is logged and null is stored as the
                        // token string, while the type is still written.
                        Log.e("X4.b", "Could not serialize token: " + e.message)
                    }
                    // Both keys go through one editor and one apply(), so they are written
                    // together.
                    editor.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", serialized)
                        .putString("com.google.firebase.appcheck.TOKEN_TYPE", "DEFAULT_APP_CHECK_TOKEN")
                        .apply()
                } else {
                    (prefs.get() as SharedPreferences).edit()
                        .putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", token2.token)
                        .putString("com.google.firebase.appcheck.TOKEN_TYPE", "UNKNOWN_APP_CHECK_TOKEN")
                        .apply()
                }
            }
            // Handles the result of a credential request. Only a CustomCredential of the Google ID
            // token type is accepted. Any other credential logs an error and posts a fixed message
            // to the view model's errorMessage.
            28 -> {
                val loginActivity = payload as LoginActivity
                Log.e("LoginActivity", "now handling signInResult")
                val credential = (argument as GetCredentialResponse).credential
                if (credential is CustomCredential) {
                    if ("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL" ==
                        credential.type as String
                    ) {
                        val data = credential.data as Bundle
                        // The ID and token are required: a missing one throws at !!, and an empty
                        // one throws IllegalArgumentException. Any Exception in this block is
                        // wrapped in GoogleIdTokenParsingException and rethrown, so no login is
                        // scheduled.
                        val idToken: String = try {
                            val string =
                                data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
                            val string2 =
                                data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
                            val displayName =
                                data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
                            val familyName =
                                data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME")
                            val givenName =
                                data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")
                            // From API 33 the URI is read with the typed getParcelable. Older releases use
                            // the untyped getParcelable(String).
                            val profilePicture: Uri? = if (Build.VERSION.SDK_INT >= 33) {
                                data.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri::class.java)
                            } else {
                                data.getParcelable<Uri>("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI")
                            }
                            val phoneNumber =
                                data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")
                            val id = string!!
                            val token = string2!!
                            // The fields read above are copied into a new Bundle under the same
                            // keys, nullable names, phone number and picture included.
                            val bundle = Bundle()
                            bundle.putString(
                                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID",
                                id
                            )
                            bundle.putString(
                                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN",
                                token
                            )
                            bundle.putString(
                                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME",
                                displayName
                            )
                            bundle.putString(
                                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME",
                                familyName
                            )
                            bundle.putString(
                                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME",
                                givenName
                            )
                            bundle.putString(
                                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER",
                                phoneNumber
                            )
                            bundle.putParcelable(
                                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
                                profilePicture
                            )
                            if (id.length <= 0) {
                                throw IllegalArgumentException("id should not be empty")
                            }
                            if (token.length <= 0) {
                                throw IllegalArgumentException("idToken should not be empty")
                            }
                            token
                        } catch (e: Exception) {
                            throw GoogleIdTokenParsingException(e)
                        }
                        // On success the login runs 450 ms later through a DelayedLoginRunnable
                        // given the activity, the token and 1. Handler() binds to the calling
                        // thread's Looper.
                        Handler().postDelayed(
                            DelayedLoginRunnable(loginActivity, idToken, 1),
                            450L
                        )
                    } else {
                        Log.e("LoginActivity", "Unexpected type of credential")
                        loginActivity.viewModel.errorMessage().setValue(
                            "Kuna hitilafu imetokea na haukufanikiwa kuunganishwa na akaunti. Unaweza kujaribu tena."
                        )
                    }
                } else {
                    Log.e("LoginActivity", "Unexpected type of credential")
                    loginActivity.viewModel.errorMessage().setValue(
                        "Kuna hitilafu imetokea na haukufanikiwa kuunganishwa na akaunti. Unaweza kujaribu tena."
                    )
                }
            }
            else -> {
                (payload as IntentReceiver).handle(argument as Intent)
            }
        }
    }
}
