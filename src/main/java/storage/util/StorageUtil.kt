package storage.util

import androidx.core.content.ContextCompat

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import com.myApp.mazala.kuakiroho.databinding.FragmentLayoutBinding
import com.google.android.gms.common.internal.Objects
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GetTokenResult
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.TintTypedArray
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import common.ContinuationCancelHandler
import common.FieldInfo
import common.b
import common.c
import helpers.FragmentTransactions
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import text.TextBuilder

/**
 * Subclasses supply two callbacks, one receiving a FragmentLayoutBinding and one receiving a
 * Throwable; none of the companion helpers calls either, so the callbacks and the static utilities
 * can be changed independently of each other.
 */
abstract class StorageUtil {
    abstract fun onComplete(binding: FragmentLayoutBinding)

    abstract fun onError(throwable: Throwable)

    companion object {
        // Attaches suppressed to exception as a suppressed throwable, choosing between a
        // reflective and a direct call by platform level; nothing is returned and exception is not
        // rethrown, so the caller still decides what to throw.
        @JvmStatic
        fun addSuppressed(
            exception: Throwable,
            suppressed: Throwable,
        ) {
            // Throwable.addSuppressed rejects a throwable suppressing itself with
            // IllegalArgumentException, so an identical reference is skipped; the test uses
            // identity (!==), so two distinct but equal throwables are still attached.
            if (exception !== suppressed) {
                val sdkInt: Int? = android.os.Build.VERSION.SDK_INT
                // Old platforms have no Throwable.addSuppressed, so it is called through reflection there
                if (sdkInt != null && sdkInt < 19) {
                    // getMethod looks up the public addSuppressed(Throwable) method by name at run
                    // time, so this line does not depend on the method being known at compile
                    // time; invoke then calls it with exception as the receiver.
                    val suppressMeth: Method? = Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
                    if (suppressMeth != null) {
                        suppressMeth.invoke(exception, suppressed)
                    }
                } else {
                    // On level 19 and above the method is called directly; any exception it throws
                    // reaches the caller unchanged.
                    exception.addSuppressed(suppressed)
                }
            }
        }

    // Suspends until the producer is closed, then runs the callback (also when cancelled)
    @JvmStatic
    suspend fun awaitClose(scope: ProducerScope<*>, callback: () -> Unit) {
        // In a produce builder the coroutine is itself both the Job in the context and the
        // ProducerScope, so identity holds only when awaitClose is called directly in that
        // coroutine; from a child coroutine or a withContext block the Jobs differ and check
        // throws IllegalStateException with the message shown.
        check(coroutineContext[Job] === scope) { "awaitClose() can only be invoked from the producer context" }
        try {
            // The continuation is handed to ContinuationCancelHandler and registered with
            // invokeOnClose; a kotlinx channel accepts only one close handler, so a second
            // awaitClose on the same scope, or any other invokeOnClose on it, throws
            // IllegalStateException.
            suspendCancellableCoroutine<Unit> { cont ->
                scope.invokeOnClose(ContinuationCancelHandler(cont, 3))
            }
        } catch (th: Throwable) {
            // Reached when the suspension ends with an exception, for example a
            // CancellationException when the producer coroutine is cancelled while waiting; the
            // callback still runs and the original throwable is rethrown so cancellation keeps
            // propagating.
            callback.invoke()
            throw th
        }
        // Normal resumption path: the callback runs here once, after suspendCancellableCoroutine
        // has returned.
        callback.invoke()
    }

		// Throws IllegalArgumentException carrying message when condition is false; a null message
		// yields an exception whose message is null. The message is built before the call, so
		// callers pay for any string concatenation even when the condition holds.
		@JvmStatic
		fun checkArgument(message: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

		// Zero passes; only negative values such as -1 throw, and the IllegalArgumentException
		// carries no message, so callers that need context must add it themselves.
		@JvmStatic
		fun checkNotNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

		// Throws NullPointerException with exceptionMessage when value is null. There is no Kotlin
		// contract here, so callers get no smart cast and still see value as nullable afterwards.
		@JvmStatic
		fun requireNonNull(value: Any?, exceptionMessage: String?) {
            if (value == null) {
                throw NullPointerException(exceptionMessage)
            }
        }

		// Looks up a class by fully qualified name, returning null instead of throwing when the
		// name is unknown or anything else goes wrong during the lookup.
		@JvmStatic
		fun loadClass(name: String?): Class<*>? {
            // Shares CrashShieldHandler's record for StorageUtil::class.java with getMethod and
            // invokeMethod; when it reports this class as crashing, no lookup is attempted at all.
            if (CrashShieldHandler.isObjectCrashing(StorageUtil::class.java)) {
                return null
            }
            try {
                // Class.forName with one argument also initializes the class, so its static
                // initializers run here; a failure there surfaces as an Error, which the Throwable
                // branch below handles.
                return Class.forName(name)
            } catch (e: ClassNotFoundException) {
                // An unknown name is an expected outcome and is not reported to
                // CrashShieldHandler.
                return null
            } catch (e2: Throwable) {
                // Any other throwable, including the NullPointerException Class.forName raises for
                // a null name, is reported against StorageUtil::class.java before null is
                // returned.
                CrashShieldHandler.handleThrowable(e2, StorageUtil::class.java)
                return null
            }
        }

		// Resolves a color state list from a styled attribute, preferring the ContextCompat route
		// for resource references and falling back to the TypedArray's own conversion.
		@JvmStatic
		fun getColorStateList(
					context: Context,
					styledAttributes: TypedArray,
					index: Int,
				): ColorStateList? {
            // hasValue is false for an attribute absent from the array; then the resource lookup
            // is skipped and the fallback below returns null.
            if (styledAttributes.hasValue(index)) {
                val colorResId = styledAttributes.getResourceId(index, 0)
                // A resource id of 0 means the value is not a resource reference, for example a
                // literal color. That case, and a null from ContextCompat, fall through to the TypedArray.
                if (colorResId != 0) {
                    // ContextCompat loads the referenced color resource with this context's theme,
                    // so a selector that refers to theme attributes is resolved against that
                    // theme.
                    val colorStateList = ContextCompat.getColorStateList(context, colorResId)
                    if (colorStateList != null) {
                        return colorStateList
                    }
                }
            }
            // Covers an attribute that is absent, a literal color value, and a reference that
            // ContextCompat returned null for; for an absent attribute TypedArray returns null.
            return styledAttributes.getColorStateList(index)
        }

		// Same resolution order as getColorStateList, but for AppCompat's TintTypedArray wrapper;
		// the presence test and resource id come from the wrapped TypedArray.
		@JvmStatic
		fun getColorStateListCompat(
					context: Context,
					attributes: TintTypedArray,
					index: Int,
				): ColorStateList? {
            // The underlying TypedArray is used for hasValue and getResourceId because the
            // resource-id path goes through ContextCompat rather than through the wrapper.
            val styledAttributes: TypedArray = attributes.getWrappedTypeArray()
            if (styledAttributes.hasValue(index)) {
                val colorResId = styledAttributes.getResourceId(index, 0)
                if (colorResId != 0) {
                    val colorStateList = ContextCompat.getColorStateList(context, colorResId)
                    if (colorStateList != null) {
                        return colorStateList
                    }
                }
            }
            // The fallback goes through the TintTypedArray rather than the raw TypedArray, so
            // whatever the wrapper does applies to literal colors and to references ContextCompat
            // returned null for.
            return attributes.getColorStateList(index)
        }

		// Blocks until the provider's task completes or 30 seconds pass and returns field a of the
		// result, or null when there is no provider or the wait fails.
		@JvmStatic
		fun getAppCheckToken(appCheckProvider: Z4.b_2?): String? {
            // A missing provider yields null with nothing logged.
            if (appCheckProvider == null) {
                return null
            }
            try {
                // Tasks.await blocks the calling thread and throws IllegalStateException if called
                // on the main thread. The provider must be an X4.e_2 and the result an X4.c_2;
                // either cast failing throws ClassCastException, which none of the catch blocks
                // below handle.
                val appCheckTokenResult = Tasks.await(
                    (appCheckProvider as X4.e_2).b(false),
                    30000L,
                    TimeUnit.MILLISECONDS,
                ) as X4.c_2
                // A non-null b is only logged as a warning; the method still returns a below,
                // whatever b holds.
                if (appCheckTokenResult.b != null) {
                    Log.w("StorageUtil", "Error getting App Check token; using placeholder token instead. Error: " + appCheckTokenResult.b)
                }
                return appCheckTokenResult.a
            } catch (e: ExecutionException) {
                // The task failed; the exception's toString is logged at error level and null
                // returned.
                Log.e("StorageUtil", "Unexpected error getting App Check token: $e")
                return null
            } catch (e2: InterruptedException) {
                // The waiting thread was interrupted before the task finished; logged and turned
                // into null.
                Log.e("StorageUtil", "Unexpected error getting App Check token: $e2")
                return null
            } catch (e3: TimeoutException) {
                // 30000 ms elapsed first; Tasks.await does not cancel the task, so it keeps
                // running and only this wait gives up.
                Log.e("StorageUtil", "Unexpected error getting App Check token: $e3")
                return null
            }
        }

		// Returns the FirebaseAuth access token, or null when there is no provider, the token is
		// null or empty, or the wait fails; each of those null paths writes a log line.
		@JvmStatic
		fun getAuthToken(authProvider: d5.a_2?): String? {
            try {
                // authProvider is cast to FirebaseAuth, so any other implementation fails with an
                // uncaught ClassCastException. getAccessToken(false) does not force a refresh, so
                // a cached unexpired token can come back; the ?. turns a null provider into a null
                // token.
                val token: String? = (
                    if (authProvider != null) Tasks.await(
                        (authProvider as FirebaseAuth).getAccessToken(false),
                        30000L,
                        TimeUnit.MILLISECONDS,
                    ) as GetTokenResult else null
                    )?.token
                // TextUtils.isEmpty treats null and "" alike, so both a missing provider and an
                // empty token end at the warning and null.
                return if (!TextUtils.isEmpty(token)) {
                    token
                } else {
                    Log.w("StorageUtil", "no auth token for request")
                    null
                }
            } catch (e: ExecutionException) {
                // Same three failures as the other token fetch, a failed task, an interrupted wait
                // or a 30-second timeout; each logs at error level and returns null.
                Log.e("StorageUtil", "error getting token " + e)
                return null
            } catch (e2: InterruptedException) {
                Log.e("StorageUtil", "error getting token " + e2)
                return null
            } catch (e3: TimeoutException) {
                Log.e("StorageUtil", "error getting token " + e3)
                return null
            }
        }

		// Reads a dimension in pixels from a styled attribute, following one level of
		// theme-attribute indirection before falling back to the TypedArray's own conversion.
		@JvmStatic
		fun getDimensionPixelSize(
					context: Context,
					styledAttributes: TypedArray,
					index: Int,
					defaultValue: Int,
				): Int {
            // Scratch holder for the raw attribute value; getValue fills it and returns false when
            // the index has no value, which sends the call to the plain fallback.
            val resIdValue = TypedValue()
            // A dimension given as a theme attribute is resolved through the theme
            if (styledAttributes.getValue(index, resIdValue) && resIdValue.type == 2) {
                // Type 2 is TypedValue.TYPE_ATTRIBUTE, and data then holds the referenced
                // attribute id; looking that single id up in the context's theme puts its value at
                // index 0 of the new array.
                val typedArray: TypedArray = context.theme.obtainStyledAttributes(
                    intArrayOf(
                        resIdValue.data,
                    ),
                )
                // defaultValue is returned when the theme does not define the referenced
                // attribute.
                val pixelSize: Int = typedArray.getDimensionPixelSize(0, defaultValue)
                // An array from obtainStyledAttributes must be recycled after use, and recycling
                // has to follow the read, since a recycled TypedArray must not be read again.
                typedArray.recycle()
                return pixelSize
            }
            // Direct values go through TypedArray's conversion, which rounds to whole pixels and
            // keeps any non-zero size at least 1 px; for example 0.4dp at density 1.0 gives 1, and
            // 10dp at density 2.5 gives 25.
            return styledAttributes.getDimensionPixelSize(index, defaultValue)
        }

		// Loads a drawable from a styled attribute, preferring AppCompatResources for resource
		// references and falling back to the TypedArray's own loading.
		@JvmStatic
		fun getDrawable(
					context: Context,
					styledAttributes: TypedArray,
					index: Int,
				): Drawable? {
            if (styledAttributes.hasValue(index)) {
                val id = styledAttributes.getResourceId(index, 0)
                if (id != 0) {
                    // AppCompatResources.getDrawable can inflate vector drawables on older
                    // platforms where plain resource loading cannot; a zero id marks a
                    // non-reference value and skips this step.
                    val drawable = AppCompatResources.getDrawable(
                        context,
                        id,
                    )
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            // Reached for an absent attribute, which yields null, for a non-reference value such
            // as a literal color, which TypedArray turns into a drawable, or for a reference
            // AppCompatResources returned null for.
            return styledAttributes.getDrawable(index)
        }

		// Wraps a field declared directly on cls in an A5.c_2; a missing field is treated as a
		// programming error rather than a recoverable condition.
		@JvmStatic
		fun getField(cls: Class<*>, fieldName: String): A5.c_2 {
            return try {
                // getDeclaredField sees fields of any visibility declared on cls itself but not
                // inherited ones, so a field from a superclass must be looked up on that
                // superclass.
                val declaredField: Field = cls.getDeclaredField(fieldName)
                A5.c_2(declaredField)
            } catch (e: NoSuchFieldException) {
                // NoSuchFieldException is checked in Java; rethrowing it inside an AssertionError
                // spares callers from handling it, and the original stays available as the cause.
                throw AssertionError(e)
            }
        }

		// Looks up a public method of cls, inherited public ones included, by name and exact
		// parameter types, returning null when it is absent or the lookup fails.
		@JvmStatic
		fun getMethod(
					cls: Class<*>,
					methodName: String,
					vararg parameterTypes: Class<*>,
				): Method? {
            // Same crash guard as loadClass and invokeMethod, keyed on StorageUtil::class.java.
            if (CrashShieldHandler.isObjectCrashing(StorageUtil::class.java)) {
                return null
            }
            try {
                return try {
                    // Arrays.copyOf hands getMethod a fresh array of the same length. Parameter
                    // types must match exactly; for example an int parameter needs
                    // Int::class.javaPrimitiveType, not the boxed class.
                    cls.getMethod(methodName, *Arrays.copyOf(parameterTypes, parameterTypes.size))
                } catch (e: NoSuchMethodException) {
                    // An absent method is an expected outcome: null, with no CrashShieldHandler
                    // report.
                    null
                }
            } catch (e2: Throwable) {
                // Other throwables, such as a SecurityException, are reported against
                // StorageUtil::class.java before null is returned.
                CrashShieldHandler.handleThrowable(e2, StorageUtil::class.java)
                return null
            }
        }

		// Collects the month's string arrays into a bundle keyed by position, starting at "1"
		@JvmStatic
		fun getMonthNames(context: Context, index: Int): Bundle {
            // Counter reused by whichever branch runs; every branch sets it to 0 before its loop,
            // and only one branch runs per call.
            var i: Int

            // Only the integers 1 through 12 have a branch; when matches by value, so listing the
            // branches from 4 onward does not matter. Any other index, such as 0, 13 or -1, goes
            // to else and throws IllegalArgumentException before any resource is read.
            when (index) {
                // Each branch builds a fresh Bundle and list from its own resource ids: three
                // arrays read directly, one array obtained through the nested appendStringArrays
                // chain, then a last array, in that order.
                4 -> {
                    val bundle = Bundle()
                    val arrayList = ArrayList<Array<String>>()
                    // getStringArray throws Resources.NotFoundException when an id does not
                    // resolve to a string-array resource, which ends the call with no Bundle
                    // returned. These first three reads come before the chain, so they always hold
                    // keys "1", "2" and "3".
                    arrayList.add(context.resources.getStringArray(2130903065))
                    arrayList.add(context.resources.getStringArray(2130903066))
                    arrayList.add(context.resources.getStringArray(2130903067))
                    // The argument to add is evaluated in full before add runs: the innermost
                    // appendStringArrays call executes first, each result becomes the first
                    // argument of the call around it, and all receive the same arrayList and
                    // context. Anything those calls put into arrayList therefore lands before the
                    // array this add appends, which getStringArray reads from the outermost call's
                    // result.
                    arrayList.add(
                        FragmentTransactions.appendStringArrays(
                            FragmentTransactions.appendStringArrays(
                                FragmentTransactions.appendStringArrays(
                                    FragmentTransactions.appendStringArrays(
                                        FragmentTransactions.appendStringArrays(
                                            FragmentTransactions.appendStringArrays(
                                                FragmentTransactions.appendStringArrays(
                                                    FragmentTransactions.appendStringArrays(
                                                        FragmentTransactions.appendStringArrays(
                                                            FragmentTransactions.appendStringArrays(
                                                                context.resources,
                                                                2130903068,
                                                                arrayList,
                                                                context,
                                                                2130903069,
                                                            ),
                                                            2130903070,
                                                            arrayList,
                                                            context,
                                                            2130903071,
                                                        ),
                                                        2130903072,
                                                        arrayList,
                                                        context,
                                                        2130903073,
                                                    ),
                                                    2130903074,
                                                    arrayList,
                                                    context,
                                                    2130903075,
                                                ),
                                                2130903076,
                                                arrayList,
                                                context,
                                                2130903077,
                                            ),
                                            2130903078,
                                            arrayList,
                                            context,
                                            2130903079,
                                        ),
                                        2130903080,
                                        arrayList,
                                        context,
                                        2130903081,
                                    ),
                                    2130903082,
                                    arrayList,
                                    context,
                                    2130903083,
                                ),
                                2130903084,
                                arrayList,
                                context,
                                2130903085,
                            ),
                            2130903086,
                            arrayList,
                            context,
                            2130903087,
                        ).getStringArray(
                            2130903088,
                        ),
                    )
                    // Added last, so it always takes the highest key in this Bundle.
                    arrayList.add(context.resources.getStringArray(2130903089))
                    // Keys are 1-based: list position 0 is stored under "1". If the list holds
                    // five arrays, the keys run from "1" to "5"; each i2 serves as both the key
                    // and the next loop index.
                    i = 0
                    while (i < arrayList.size) {
                        val i2 = i + 1
                        // Keys are distinct within one pass, so putStringArray never overwrites an
                        // entry here.
                        bundle.putStringArray(i2.toString(), arrayList.get(i))
                        i = i2
                    }
                    // A new Bundle on each call, so callers may change it without affecting later
                    // calls.
                    return bundle
                }

                // Index 5: same four-stage build as index 4, with its own ids; a change to the
                // shape of one branch has to be repeated in all twelve.
                5 -> {
                    val bundle2 = Bundle()
                    val arrayList2 = ArrayList<Array<String>>()
                    arrayList2.add(context.resources.getStringArray(2130903241))
                    arrayList2.add(context.resources.getStringArray(2130903242))
                    arrayList2.add(context.resources.getStringArray(2130903243))
                    arrayList2.add(
                        FragmentTransactions.appendStringArrays(
                            FragmentTransactions.appendStringArrays(
                                FragmentTransactions.appendStringArrays(
                                    FragmentTransactions.appendStringArrays(
                                        FragmentTransactions.appendStringArrays(
                                            FragmentTransactions.appendStringArrays(
                                                FragmentTransactions.appendStringArrays(
                                                    FragmentTransactions.appendStringArrays(
                                                        FragmentTransactions.appendStringArrays(
                                                            FragmentTransactions.appendStringArrays(
                                                                context.resources,
                                                                2130903244,
                                                                arrayList2,
                                                                context,
                                                                2130903245,
                                                            ),
                                                            2130903246,
                                                            arrayList2,
                                                            context,
                                                            2130903247,
                                                        ),
                                                        2130903248,
                                                        arrayList2,
                                                        context,
                                                        2130903249,
                                                    ),
                                                    2130903250,
                                                    arrayList2,
                                                    context,
                                                    2130903251,
                                                ),
                                                2130903252,
                                                arrayList2,
                                                context,
                                                2130903253,
                                            ),
                                            2130903254,
                                            arrayList2,
                                            context,
                                            2130903255,
                                        ),
                                        2130903256,
                                        arrayList2,
                                        context,
                                        2130903257,
                                    ),
                                    2130903258,
                                    arrayList2,
                                    context,
                                    2130903259,
                                ),
                                2130903260,
                                arrayList2,
                                context,
                                2130903261,
                            ),
                            2130903262,
                            arrayList2,
                            context,
                            2130903263,
                        ).getStringArray(
                            2130903264,
                        ),
                    )
                    arrayList2.add(context.resources.getStringArray(2130903265))
                    i = 0
                    // The list no longer changes during this loop, so its size here is the final
                    // count of arrays.
                    while (i < arrayList2.size) {
                        val i3 = i + 1
                        bundle2.putStringArray(i3.toString(), arrayList2.get(i))
                        i = i3
                    }
                    return bundle2
                }

                // Index 6: bundle3 and arrayList3 are created fresh, so nothing from earlier calls
                // carries over.
                6 -> {
                    val bundle3 = Bundle()
                    val arrayList3 = ArrayList<Array<String>>()
                    arrayList3.add(context.resources.getStringArray(2130903191))
                    arrayList3.add(context.resources.getStringArray(2130903192))
                    arrayList3.add(context.resources.getStringArray(2130903193))
                    arrayList3.add(
                        FragmentTransactions.appendStringArrays(
                            FragmentTransactions.appendStringArrays(
                                FragmentTransactions.appendStringArrays(
                                    FragmentTransactions.appendStringArrays(
                                        FragmentTransactions.appendStringArrays(
                                            FragmentTransactions.appendStringArrays(
                                                FragmentTransactions.appendStringArrays(
                                                    FragmentTransactions.appendStringArrays(
                                                        FragmentTransactions.appendStringArrays(
                                                            FragmentTransactions.appendStringArrays(
                                                                context.resources,
                                                                2130903194,
                                                                arrayList3,
                                                                context,
                                                                2130903195,
                                                            ),
                                                            2130903196,
                                                            arrayList3,
                                                            context,
                                                            2130903197,
                                                        ),
                                                        2130903198,
                                                        arrayList3,
                                                        context,
                                                        2130903199,
                                                    ),
                                                    2130903200,
                                                    arrayList3,
                                                    context,
                                                    2130903201,
                                                ),
                                                2130903202,
                                                arrayList3,
                                                context,
                                                2130903203,
                                            ),
                                            2130903204,
                                            arrayList3,
                                            context,
                                            2130903205,
                                        ),
                                        2130903206,
                                        arrayList3,
                                        context,
                                        2130903207,
                                    ),
                                    2130903208,
                                    arrayList3,
                                    context,
                                    2130903209,
                                ),
                                2130903210,
                                arrayList3,
                                context,
                                2130903211,
                            ),
                            2130903212,
                            arrayList3,
                            context,
                            2130903213,
                        ).getStringArray(
                            2130903214,
                        ),
                    )
                    arrayList3.add(context.resources.getStringArray(2130903215))
                    i = 0
                    while (i < arrayList3.size) {
                        val i4 = i + 1
                        bundle3.putStringArray(i4.toString(), arrayList3.get(i))
                        i = i4
                    }
                    return bundle3
                }

                // Index 7: same build; the array from the chain's final getStringArray lands after
                // anything the chain added to arrayList4.
                7 -> {
                    val bundle4 = Bundle()
                    val arrayList4 = ArrayList<Array<String>>()
                    arrayList4.add(context.resources.getStringArray(2130903166))
                    arrayList4.add(context.resources.getStringArray(2130903167))
                    arrayList4.add(context.resources.getStringArray(2130903168))
                    arrayList4.add(
                        FragmentTransactions.appendStringArrays(
                            FragmentTransactions.appendStringArrays(
                                FragmentTransactions.appendStringArrays(
                                    FragmentTransactions.appendStringArrays(
                                        FragmentTransactions.appendStringArrays(
                                            FragmentTransactions.appendStringArrays(
                                                FragmentTransactions.appendStringArrays(
                                                    FragmentTransactions.appendStringArrays(
                                                        FragmentTransactions.appendStringArrays(
                                                            FragmentTransactions.appendStringArrays(
                                                                context.resources,
                                                                2130903169,
                                                                arrayList4,
                                                                context,
                                                                2130903170,
                                                            ),
                                                            2130903171,
                                                            arrayList4,
                                                            context,
                                                            2130903172,
                                                        ),
                                                        2130903173,
                                                        arrayList4,
                                                        context,
                                                        2130903174,
                                                    ),
                                                    2130903175,
                                                    arrayList4,
                                                    context,
                                                    2130903176,
                                                ),
                                                2130903177,
                                                arrayList4,
                                                context,
                                                2130903178,
                                            ),
                                            2130903179,
                                            arrayList4,
                                            context,
                                            2130903180,
                                        ),
                                        2130903181,
                                        arrayList4,
                                        context,
                                        2130903182,
                                    ),
                                    2130903183,
                                    arrayList4,
                                    context,
                                    2130903184,
                                ),
                                2130903185,
                                arrayList4,
                                context,
                                2130903186,
                            ),
                            2130903187,
                            arrayList4,
                            context,
                            2130903188,
                        ).getStringArray(
                            2130903189,
                        ),
                    )
                    arrayList4.add(context.resources.getStringArray(2130903190))
                    i = 0
                    while (i < arrayList4.size) {
                        val i5 = i + 1
                        bundle4.putStringArray(i5.toString(), arrayList4.get(i))
                        i = i5
                    }
                    return bundle4
                }

                // Index 8: same build; keys depend only on list position, never on the ids read.
                8 -> {
                    val bundle5 = Bundle()
                    val arrayList5 = ArrayList<Array<String>>()
                    arrayList5.add(context.resources.getStringArray(2130903040))
                    arrayList5.add(context.resources.getStringArray(2130903041))
                    arrayList5.add(context.resources.getStringArray(2130903042))
                    arrayList5.add(
                        FragmentTransactions.appendStringArrays(
                            FragmentTransactions.appendStringArrays(
                                FragmentTransactions.appendStringArrays(
                                    FragmentTransactions.appendStringArrays(
                                        FragmentTransactions.appendStringArrays(
                                            FragmentTransactions.appendStringArrays(
                                                FragmentTransactions.appendStringArrays(
                                                    FragmentTransactions.appendStringArrays(
                                                        FragmentTransactions.appendStringArrays(
                                                            FragmentTransactions.appendStringArrays(
                                                                context.resources,
                                                                2130903043,
                                                                arrayList5,
                                                                context,
                                                                2130903044,
                                                            ),
                                                            2130903045,
                                                            arrayList5,
                                                            context,
                                                            2130903046,
                                                        ),
                                                        2130903047,
                                                        arrayList5,
                                                        context,
                                                        2130903048,
                                                    ),
                                                    2130903049,
                                                    arrayList5,
                                                    context,
                                                    2130903050,
                                                ),
                                                2130903051,
                                                arrayList5,
                                                context,
                                                2130903052,
                                            ),
                                            2130903053,
                                            arrayList5,
                                            context,
                                            2130903054,
                                        ),
                                        2130903055,
                                        arrayList5,
                                        context,
                                        2130903056,
                                    ),
                                    2130903057,
                                    arrayList5,
                                    context,
                                    2130903058,
                                ),
                                2130903059,
                                arrayList5,
                                context,
                                2130903060,
                            ),
                            2130903061,
                            arrayList5,
                            context,
                            2130903062,
                        ).getStringArray(
                            2130903063,
                        ),
                    )
                    arrayList5.add(context.resources.getStringArray(2130903064))
                    i = 0
                    while (i < arrayList5.size) {
                        val i6 = i + 1
                        bundle5.putStringArray(i6.toString(), arrayList5.get(i))
                        i = i6
                    }
                    return bundle5
                }

                // Index 9: same build; a NotFoundException from any of its reads ends the call
                // with no Bundle.
                9 -> {
                    val bundle6 = Bundle()
                    val arrayList6 = ArrayList<Array<String>>()
                    arrayList6.add(context.resources.getStringArray(2130903316))
                    arrayList6.add(context.resources.getStringArray(2130903317))
                    arrayList6.add(context.resources.getStringArray(2130903318))
                    arrayList6.add(
                        FragmentTransactions.appendStringArrays(
                            FragmentTransactions.appendStringArrays(
                                FragmentTransactions.appendStringArrays(
                                    FragmentTransactions.appendStringArrays(
                                        FragmentTransactions.appendStringArrays(
                                            FragmentTransactions.appendStringArrays(
                                                FragmentTransactions.appendStringArrays(
                                                    FragmentTransactions.appendStringArrays(
                                                        FragmentTransactions.appendStringArrays(
                                                            FragmentTransactions.appendStringArrays(
                                                                context.resources,
                                                                2130903319,
                                                                arrayList6,
                                                                context,
                                                                2130903320,
                                                            ),
                                                            2130903321,
                                                            arrayList6,
                                                            context,
                                                            2130903322,
                                                        ),
                                                        2130903323,
                                                        arrayList6,
                                                        context,
                                                        2130903324,
                                                    ),
                                                    2130903325,
                                                    arrayList6,
                                                    context,
                                                    2130903326,
                                                ),
                                                2130903327,
                                                arrayList6,
                                                context,
                                                2130903328,
                                            ),
                                            2130903329,
                                            arrayList6,
                                            context,
                                            2130903330,
                                        ),
                                        2130903331,
                                        arrayList6,
                                        context,
                                        2130903332,
                                    ),
                                    2130903333,
                                    arrayList6,
                                    context,
                                    2130903334,
                                ),
                                2130903335,
                                arrayList6,
                                context,
                                2130903336,
                            ),
                            2130903337,
                            arrayList6,
                            context,
                            2130903338,
                        ).getStringArray(
                            2130903339,
                        ),
                    )
                    arrayList6.add(context.resources.getStringArray(2130903340))
                    i = 0
                    while (i < arrayList6.size) {
                        val i7 = i + 1
                        bundle6.putStringArray(i7.toString(), arrayList6.get(i))
                        i = i7
                    }
                    return bundle6
                }

                // Index 10: same build and key scheme.
                10 -> {
                    val bundle7 = Bundle()
                    val arrayList7 = ArrayList<Array<String>>()
                    arrayList7.add(context.resources.getStringArray(2130903291))
                    arrayList7.add(context.resources.getStringArray(2130903292))
                    arrayList7.add(context.resources.getStringArray(2130903293))
                    arrayList7.add(
                        FragmentTransactions.appendStringArrays(
                            FragmentTransactions.appendStringArrays(
                                FragmentTransactions.appendStringArrays(
                                    FragmentTransactions.appendStringArrays(
                                        FragmentTransactions.appendStringArrays(
                                            FragmentTransactions.appendStringArrays(
                                                FragmentTransactions.appendStringArrays(
                                                    FragmentTransactions.appendStringArrays(
                                                        FragmentTransactions.appendStringArrays(
                                                            FragmentTransactions.appendStringArrays(
                                                                context.resources,
                                                                2130903294,
                                                                arrayList7,
                                                                context,
                                                                2130903295,
                                                            ),
                                                            2130903296,
                                                            arrayList7,
                                                            context,
                                                            2130903297,
                                                        ),
                                                        2130903298,
                                                        arrayList7,
                                                        context,
                                                        2130903299,
                                                    ),
                                                    2130903300,
                                                    arrayList7,
                                                    context,
                                                    2130903301,
                                                ),
                                                2130903302,
                                                arrayList7,
                                                context,
                                                2130903303,
                                            ),
                                            2130903304,
                                            arrayList7,
                                            context,
                                            2130903305,
                                        ),
                                        2130903306,
                                        arrayList7,
                                        context,
                                        2130903307,
                                    ),
                                    2130903308,
                                    arrayList7,
                                    context,
                                    2130903309,
                                ),
                                2130903310,
                                arrayList7,
                                context,
                                2130903311,
                            ),
                            2130903312,
                            arrayList7,
                            context,
                            2130903313,
                        ).getStringArray(
                            2130903314,
                        ),
                    )
                    arrayList7.add(context.resources.getStringArray(2130903315))
                    i = 0
                    while (i < arrayList7.size) {
                        val i8 = i + 1
                        bundle7.putStringArray(i8.toString(), arrayList7.get(i))
                        i = i8
                    }
                    return bundle7
                }

                // Index 11: same build; the nested chain again receives arrayList8 at every level.
                11 -> {
                    val bundle8 = Bundle()
                    val arrayList8 = ArrayList<Array<String>>()
                    arrayList8.add(context.resources.getStringArray(2130903266))
                    arrayList8.add(context.resources.getStringArray(2130903267))
                    arrayList8.add(context.resources.getStringArray(2130903268))
                    arrayList8.add(
                        FragmentTransactions.appendStringArrays(
                            FragmentTransactions.appendStringArrays(
                                FragmentTransactions.appendStringArrays(
                                    FragmentTransactions.appendStringArrays(
                                        FragmentTransactions.appendStringArrays(
                                            FragmentTransactions.appendStringArrays(
                                                FragmentTransactions.appendStringArrays(
                                                    FragmentTransactions.appendStringArrays(
                                                        FragmentTransactions.appendStringArrays(
                                                            FragmentTransactions.appendStringArrays(
                                                                context.resources,
                                                                2130903269,
                                                                arrayList8,
                                                                context,
                                                                2130903270,
                                                            ),
                                                            2130903271,
                                                            arrayList8,
                                                            context,
                                                            2130903272,
                                                        ),
                                                        2130903273,
                                                        arrayList8,
                                                        context,
                                                        2130903274,
                                                    ),
                                                    2130903275,
                                                    arrayList8,
                                                    context,
                                                    2130903276,
                                                ),
                                                2130903277,
                                                arrayList8,
                                                context,
                                                2130903278,
                                            ),
                                            2130903279,
                                            arrayList8,
                                            context,
                                            2130903280,
                                        ),
                                        2130903281,
                                        arrayList8,
                                        context,
                                        2130903282,
                                    ),
                                    2130903283,
                                    arrayList8,
                                    context,
                                    2130903284,
                                ),
                                2130903285,
                                arrayList8,
                                context,
                                2130903286,
                            ),
                            2130903287,
                            arrayList8,
                            context,
                            2130903288,
                        ).getStringArray(
                            2130903289,
                        ),
                    )
                    arrayList8.add(context.resources.getStringArray(2130903290))
                    i = 0
                    while (i < arrayList8.size) {
                        val i9 = i + 1
                        bundle8.putStringArray(i9.toString(), arrayList8.get(i))
                        i = i9
                    }
                    return bundle8
                }

                // Index 12, the highest accepted index; same build.
                12 -> {
                    val bundle9 = Bundle()
                    val arrayList9 = ArrayList<Array<String>>()
                    arrayList9.add(context.resources.getStringArray(2130903091))
                    arrayList9.add(context.resources.getStringArray(2130903092))
                    arrayList9.add(context.resources.getStringArray(2130903093))
                    arrayList9.add(
                        FragmentTransactions.appendStringArrays(
                            FragmentTransactions.appendStringArrays(
                                FragmentTransactions.appendStringArrays(
                                    FragmentTransactions.appendStringArrays(
                                        FragmentTransactions.appendStringArrays(
                                            FragmentTransactions.appendStringArrays(
                                                FragmentTransactions.appendStringArrays(
                                                    FragmentTransactions.appendStringArrays(
                                                        FragmentTransactions.appendStringArrays(
                                                            FragmentTransactions.appendStringArrays(
                                                                context.resources,
                                                                2130903094,
                                                                arrayList9,
                                                                context,
                                                                2130903095,
                                                            ),
                                                            2130903096,
                                                            arrayList9,
                                                            context,
                                                            2130903097,
                                                        ),
                                                        2130903098,
                                                        arrayList9,
                                                        context,
                                                        2130903099,
                                                    ),
                                                    2130903100,
                                                    arrayList9,
                                                    context,
                                                    2130903101,
                                                ),
                                                2130903102,
                                                arrayList9,
                                                context,
                                                2130903103,
                                            ),
                                            2130903104,
                                            arrayList9,
                                            context,
                                            2130903105,
                                        ),
                                        2130903106,
                                        arrayList9,
                                        context,
                                        2130903107,
                                    ),
                                    2130903108,
                                    arrayList9,
                                    context,
                                    2130903109,
                                ),
                                2130903110,
                                arrayList9,
                                context,
                                2130903111,
                            ),
                            2130903112,
                            arrayList9,
                            context,
                            2130903113,
                        ).getStringArray(
                            2130903114,
                        ),
                    )
                    arrayList9.add(context.resources.getStringArray(2130903115))
                    i = 0
                    while (i < arrayList9.size) {
                        val i10 = i + 1
                        bundle9.putStringArray(i10.toString(), arrayList9.get(i))
                        i = i10
                    }
                    return bundle9
                }

                // Index 1, the lowest accepted index; same build, its branch placed after 12 in
                // the when.
                1 -> {
                    val bundle10 = Bundle()
                    val arrayList10 = ArrayList<Array<String>>()
                    arrayList10.add(context.resources.getStringArray(2130903141))
                    arrayList10.add(context.resources.getStringArray(2130903142))
                    arrayList10.add(context.resources.getStringArray(2130903143))
                    arrayList10.add(
                        FragmentTransactions.appendStringArrays(
                            FragmentTransactions.appendStringArrays(
                                FragmentTransactions.appendStringArrays(
                                    FragmentTransactions.appendStringArrays(
                                        FragmentTransactions.appendStringArrays(
                                            FragmentTransactions.appendStringArrays(
                                                FragmentTransactions.appendStringArrays(
                                                    FragmentTransactions.appendStringArrays(
                                                        FragmentTransactions.appendStringArrays(
                                                            FragmentTransactions.appendStringArrays(
                                                                context.resources,
                                                                2130903144,
                                                                arrayList10,
                                                                context,
                                                                2130903145,
                                                            ),
                                                            2130903146,
                                                            arrayList10,
                                                            context,
                                                            2130903147,
                                                        ),
                                                        2130903148,
                                                        arrayList10,
                                                        context,
                                                        2130903149,
                                                    ),
                                                    2130903150,
                                                    arrayList10,
                                                    context,
                                                    2130903151,
                                                ),
                                                2130903152,
                                                arrayList10,
                                                context,
                                                2130903153,
                                            ),
                                            2130903154,
                                            arrayList10,
                                            context,
                                            2130903155,
                                        ),
                                        2130903156,
                                        arrayList10,
                                        context,
                                        2130903157,
                                    ),
                                    2130903158,
                                    arrayList10,
                                    context,
                                    2130903159,
                                ),
                                2130903160,
                                arrayList10,
                                context,
                                2130903161,
                            ),
                            2130903162,
                            arrayList10,
                            context,
                            2130903163,
                        ).getStringArray(
                            2130903164,
                        ),
                    )
                    arrayList10.add(context.resources.getStringArray(2130903165))
                    i = 0
                    while (i < arrayList10.size) {
                        val i11 = i + 1
                        bundle10.putStringArray(i11.toString(), arrayList10.get(i))
                        i = i11
                    }
                    return bundle10
                }

                // Index 2: same build.
                2 -> {
                    val bundle11 = Bundle()
                    val arrayList11 = ArrayList<Array<String>>()
                    arrayList11.add(context.resources.getStringArray(2130903116))
                    arrayList11.add(context.resources.getStringArray(2130903117))
                    arrayList11.add(context.resources.getStringArray(2130903118))
                    arrayList11.add(
                        FragmentTransactions.appendStringArrays(
                            FragmentTransactions.appendStringArrays(
                                FragmentTransactions.appendStringArrays(
                                    FragmentTransactions.appendStringArrays(
                                        FragmentTransactions.appendStringArrays(
                                            FragmentTransactions.appendStringArrays(
                                                FragmentTransactions.appendStringArrays(
                                                    FragmentTransactions.appendStringArrays(
                                                        FragmentTransactions.appendStringArrays(
                                                            FragmentTransactions.appendStringArrays(
                                                                context.resources,
                                                                2130903119,
                                                                arrayList11,
                                                                context,
                                                                2130903120,
                                                            ),
                                                            2130903121,
                                                            arrayList11,
                                                            context,
                                                            2130903122,
                                                        ),
                                                        2130903123,
                                                        arrayList11,
                                                        context,
                                                        2130903124,
                                                    ),
                                                    2130903125,
                                                    arrayList11,
                                                    context,
                                                    2130903126,
                                                ),
                                                2130903127,
                                                arrayList11,
                                                context,
                                                2130903128,
                                            ),
                                            2130903129,
                                            arrayList11,
                                            context,
                                            2130903130,
                                        ),
                                        2130903131,
                                        arrayList11,
                                        context,
                                        2130903132,
                                    ),
                                    2130903133,
                                    arrayList11,
                                    context,
                                    2130903134,
                                ),
                                2130903135,
                                arrayList11,
                                context,
                                2130903136,
                            ),
                            2130903137,
                            arrayList11,
                            context,
                            2130903138,
                        ).getStringArray(
                            2130903139,
                        ),
                    )
                    arrayList11.add(context.resources.getStringArray(2130903140))
                    i = 0
                    while (i < arrayList11.size) {
                        val i12 = i + 1
                        bundle11.putStringArray(i12.toString(), arrayList11.get(i))
                        i = i12
                    }
                    return bundle11
                }

                // Index 3: same build; after it comes the else that rejects every index outside 1
                // to 12.
                3 -> {
                    val bundle12 = Bundle()
                    val arrayList12 = ArrayList<Array<String>>()
                    arrayList12.add(context.resources.getStringArray(2130903216))
                    arrayList12.add(context.resources.getStringArray(2130903217))
                    arrayList12.add(context.resources.getStringArray(2130903218))
                    arrayList12.add(
                        FragmentTransactions.appendStringArrays(
                            FragmentTransactions.appendStringArrays(
                                FragmentTransactions.appendStringArrays(
                                    FragmentTransactions.appendStringArrays(
                                        FragmentTransactions.appendStringArrays(
                                            FragmentTransactions.appendStringArrays(
                                                FragmentTransactions.appendStringArrays(
                                                    FragmentTransactions.appendStringArrays(
                                                        FragmentTransactions.appendStringArrays(
                                                            FragmentTransactions.appendStringArrays(
                                                                context.resources,
                                                                2130903219,
                                                                arrayList12,
                                                                context,
                                                                2130903220,
                                                            ),
                                                            2130903221,
                                                            arrayList12,
                                                            context,
                                                            2130903222,
                                                        ),
                                                        2130903223,
                                                        arrayList12,
                                                        context,
                                                        2130903224,
                                                    ),
                                                    2130903225,
                                                    arrayList12,
                                                    context,
                                                    2130903226,
                                                ),
                                                2130903227,
                                                arrayList12,
                                                context,
                                                2130903228,
                                            ),
                                            2130903229,
                                            arrayList12,
                                            context,
                                            2130903230,
                                        ),
                                        2130903231,
                                        arrayList12,
                                        context,
                                        2130903232,
                                    ),
                                    2130903233,
                                    arrayList12,
                                    context,
                                    2130903234,
                                ),
                                2130903235,
                                arrayList12,
                                context,
                                2130903236,
                            ),
                            2130903237,
                            arrayList12,
                            context,
                            2130903238,
                        ).getStringArray(
                            2130903239,
                        ),
                    )
                    arrayList12.add(context.resources.getStringArray(2130903240))
                    i = 0
                    while (i < arrayList12.size) {
                        val i13 = i + 1
                        bundle12.putStringArray(i13.toString(), arrayList12.get(i))
                        i = i13
                    }
                    return bundle12
                }

                else -> throw IllegalArgumentException("wrong month index == " + index + ". The Year has 12 months only, and the month index should be equal or between 1 and 12")
            }
        }

		// Invokes method on obj, or statically when obj is null, and returns its result, turning
		// every failure into null; a void method also yields null, so null alone does not tell
		// success from failure.
		@JvmStatic
		fun invokeMethod(
					cls: Class<*>,
					method: Method,
					obj: Any?,
					vararg args: Any?,
				): Any? {
            // Same crash guard as loadClass and getMethod.
            if (CrashShieldHandler.isObjectCrashing(StorageUtil::class.java)) {
                return null
            }
            try {
                // cls.cast throws ClassCastException when obj is not an instance of cls, and the
                // outer handler reports it to CrashShieldHandler. A null obj passes through, which
                // suits static methods; an instance method then throws NullPointerException, also
                // reported.
                val target = if (obj != null) cls.cast(obj) else obj
                return try {
                    // Arguments are copied into a new array of the same length before the call; a
                    // wrong count or type makes invoke throw IllegalArgumentException, which
                    // reaches the outer handler.
                    method.invoke(target, *Arrays.copyOf(args, args.size))
                } catch (e: IllegalAccessException) {
                    // Inaccessible method, for example a private one without setAccessible(true):
                    // null, not reported.
                    null
                } catch (e3: InvocationTargetException) {
                    // An exception thrown by the invoked method itself arrives wrapped in
                    // InvocationTargetException and ends here as null, without a log line or a
                    // CrashShieldHandler report.
                    null
                }
            } catch (e5: Throwable) {
                // Everything else, including ClassCastException from cast and
                // IllegalArgumentException from invoke, is reported against
                // StorageUtil::class.java.
                CrashShieldHandler.handleThrowable(e5, StorageUtil::class.java)
                return null
            }
        }

		@JvmStatic
		fun isLargeFontScale(context: Context): Boolean {
            // fontScale is the font-size multiplier from the current Configuration, and the
            // threshold is inclusive: 1.3 returns true, 1.15 returns false, 2.0 returns true.
            return context.resources.getConfiguration().fontScale >= 1.3f
        }

		// True when the filter is on the segment's field and its array operator agrees with a kind of 3
		@JvmStatic
		fun matchesArrayContainsFilter(filter: F5.l_2?, fieldTarget: I5.d_2): Boolean {
            // Starts true and is cleared only by the operator check below; the early return
            // handles the field test.
            var matches: Boolean = true
            // A null filter never matches. filter.c and fieldTarget.a are compared with !=, which
            // in Kotlin calls equals, so equal but distinct objects count as the same field.
            if (filter == null || filter.c != fieldTarget.a) return false
            // Only ARRAY_CONTAINS and ARRAY_CONTAINS_ANY count as array operators; every other
            // F5.k value counts as not.
            val isArrayOperator: Boolean = filter.a == F5.k.ARRAY_CONTAINS || filter.a == F5.k.ARRAY_CONTAINS_ANY
            // A match needs agreement: an array operator with hasFlag(fieldTarget.b, 3) true, or a
            // non-array operator with it false. For example ARRAY_CONTAINS with the flag false
            // gives false, while a non-array operator with the flag false gives true.
            if (TextBuilder.hasFlag(fieldTarget.b, 3) != isArrayOperator) {
                matches = false
            }
            return matches
        }

		// True when both refer to the same field and share kind 1 or kind 2
		@JvmStatic
		fun matchesFieldFilter(indexField: F5.w_2, fieldTarget: I5.d_2): Boolean {
            // indexField.b and fieldTarget.a must be equal by equals; otherwise no flag is tested
            // at all.
            if (!indexField.b.equals(fieldTarget.a)) {
                return false
            }
            val mode = fieldTarget.b
            // mode2 is true when hasFlag reports 1 for both mode and indexField.a; it is computed
            // before the check for 2 and becomes the answer only when that check fails.
            val mode2 = TextBuilder.hasFlag(mode, 1) && TextBuilder.hasFlag(indexField.a, 1)
            // Example: with fieldTarget.b passing hasFlag for 1 and 2 and indexField.a passing
            // only 1, the check for 2 fails and mode2 gives true; if indexField.a passes neither,
            // the result is false.
            return if (TextBuilder.hasFlag(
                    mode,
                    2,
                ) && TextBuilder.hasFlag(indexField.a, 2)
            ) true else mode2
        }

		// Returns, in the map's iteration order, the keys whose FieldInfo has both b and c false
		// and for which transform returns true.
		@JvmStatic
		fun filterKeys(
					map: Map<*, *>,
					transform: (String) -> Boolean,
				): java.util.ArrayList<Any?> {
            // LinkedHashMap keeps the order in which entries are met, so the result follows the
            // input map's iteration order; for a HashMap input that order is unspecified.
            val linkedHashMap = LinkedHashMap<Any?, Any?>()
            for (entry in map.entries) {
                // Every value must be a FieldInfo or null; a value of another type throws
                // ClassCastException at this cast.
                val fieldInfo = entry.value as FieldInfo?
                val flag =
                    if (fieldInfo != null) fieldInfo.b else null
                // A null value, or a null b, makes flag!! throw NullPointerException. When b is
                // true the && stops early and c is never read; when b is false, fieldInfo is
                // non-null and c decides.
                if (!flag!! && !fieldInfo!!.c) {
                    linkedHashMap.put(entry.key, entry.value)
                }
            }
            // The second pass runs only over kept keys, so transform is never called for keys
            // dropped in the first pass.
            val arrayList: ArrayList<Any?> = ArrayList<Any?>()
            for (key in linkedHashMap.keys) {
                // Keys must be Strings; any other key type throws ClassCastException here.
                // transform is called once per kept key, in order.
                if (transform(key as String)) {
                    arrayList.add(key)
                }
            }
            // An empty map, or one where nothing passes, gives an empty list, never null.
            return arrayList
        }

		// Turns a gs:// or http(s) storage URL into a gs://bucket/path Uri
		@JvmStatic
		fun toStorageUri(url: String?): Uri? {
            var objectPath: String?
            if (url == null || TextUtils.isEmpty(url)) {
                // Null and empty input return null without logging, unlike the other rejections,
                // which throw.
                return null
            }
            // Only the authority of this Uri is used: it is the string searched for inside http(s)
            // authorities below.
            val defaultStorageHost: Uri = i6.c_2.k
            if (url.lowercase(Locale.getDefault()).startsWith("gs://")) {
                val normalized =
                    u2.i_2.s0(url.substring(5))
                // Uri.encode escapes every character outside letters, digits and _-!.~'()*, "/"
                // included, and the replace turns %2F back into "/". If s0 returns "b/a b.txt",
                // the path becomes "b/a%20b.txt".
                objectPath = if (!TextUtils.isEmpty(normalized)) {
                    Uri.encode(normalized)!!.replace("%2F", "/")
                } else {
                    ""
                }
                return Uri.parse(
                    "gs://$objectPath",
                )
            }
            // Uri.parse does not validate its input, so the scheme and authority checks below
            // decide whether the URL is accepted.
            val uri: Uri = Uri.parse(url)
            val scheme: String? = uri.getScheme()
            // Each side is lowercased first, so "HTTPS" is accepted; a missing scheme, as in
            // "bucket/file", fails this test and reaches the unsupported-scheme exception at the
            // end.
            if (scheme != null && (Objects.equal(
                        scheme.lowercase(Locale.getDefault()),
                        "http",
                    ) || Objects.equal(
                        scheme.lowercase(Locale.getDefault()),
                        "https",
                    ))
            ) {
                // indexOf says where the storage host starts inside the lowercased authority: 0
                // means the authority starts with it, a value above 1 means something precedes it,
                // and -1 means it is absent.
                val indexOf =
                    uri.getAuthority()!!.lowercase(Locale.getDefault()).indexOf(defaultStorageHost.authority!!)
                // Encoded slashes become real ones before any searching, so an object name given
                // as images%2Fcat.png is handled as images/cat.png.
                val encodedPath = uri.getEncodedPath()!!.replace("%2F", "/")
                val bucket: String
                // Path style: the bucket sits between "/b/" and the next "/", the object after
                // "/o/". Example: "/v0/b/my-bucket/o/images%2Fcat.png" becomes
                // "/v0/b/my-bucket/o/images/cat.png"; "/b/" is at 3 so i is 6, the next "/" is at
                // 15, the bucket is "my-bucket", "/o/" is at 15 and the object is
                // "images/cat.png".
                if (indexOf == 0 && encodedPath.startsWith("/")) {
                    // indexOf3 is computed even when "/b/" is missing, with i then 2; the -1 test
                    // below rejects that case before either index is used.
                    val indexOf2 = encodedPath.indexOf("/b/", 0)
                    val i = indexOf2 + 3
                    val indexOf3 = encodedPath.indexOf("/", i)
                    val indexOf4 = encodedPath.indexOf("/o/", 0)
                    // Without "/b/" or a "/" after the bucket name the path names no bucket; a
                    // warning is logged and the same text thrown.
                    if (indexOf2 == -1 || indexOf3 == -1) {
                        android.util.Log.w(
                            "StorageUtil",
                            "Firebase Storage URLs must point to an object in your Storage Bucket. Please obtain a URL using the Firebase Console or getDownloadUrl().",
                        )
                        throw IllegalArgumentException("Firebase Storage URLs must point to an object in your Storage Bucket. Please obtain a URL using the Firebase Console or getDownloadUrl().")
                    }
                    // A path such as "/v0/b//o/x" gives an empty bucket here, since indexOf3
                    // equals i; checkNotEmpty below turns that into an exception.
                    bucket = encodedPath.substring(i, indexOf3)
                    // A missing "/o/" leaves the object path empty, so the result names the bucket
                    // alone.
                    if (indexOf4 != -1) {
                        val i2 = indexOf4 + 3
                        objectPath = encodedPath.substring(i2)
                    } else {
                        objectPath = ""
                    }
                } else if (indexOf > 1) {
                    // Host style: the bucket is the part of the authority before the storage host,
                    // minus the one separating character. With the host starting at 10, the bucket
                    // is characters 0 to 8, a nine-character name such as "my-bucket". indexOf
                    // must exceed 1, because 1 would leave an empty bucket.
                    bucket = uri.getAuthority()!!.substring(0, indexOf - 1)
                    // The whole encoded path, leading slash included, becomes the object path.
                    objectPath = encodedPath
                } else {
                    // Reached when the host is absent (-1), sits at 1, or starts the authority
                    // while the encoded path lacks a leading "/".
                    android.util.Log.w(
                        "StorageUtil",
                        "Firebase Storage URLs must point to an object in your Storage Bucket. Please obtain a URL using the Firebase Console or getDownloadUrl().",
                    )
                    throw IllegalArgumentException("Firebase Storage URLs must point to an object in your Storage Bucket. Please obtain a URL using the Firebase Console or getDownloadUrl().")
                }
                // checkNotEmpty throws IllegalArgumentException with "No bucket specified" for an
                // empty bucket, so the Uri below always gets a non-empty authority.
                Preconditions.checkNotEmpty(bucket, "No bucket specified")
                // encodedPath keeps the escapes already present, such as %20, instead of encoding
                // them a second time.
                return Uri.Builder()
                    .scheme("gs")
                    .authority(bucket)
                    .encodedPath(objectPath)
                    .build()
            }
            // Any scheme other than gs, http or https, or none at all, is logged and rejected with
            // IllegalArgumentException.
            android.util.Log.w("StorageUtil", "FirebaseStorage is unable to support the scheme:$scheme")
            throw IllegalArgumentException("Uri scheme")
        }
    }
}
