// Stand-in: reflection access to private fields of served library classes, for the *Internals.kt extensions that app.lesson3.OnClickDispatcher calls.
package app.lesson3

import java.lang.reflect.Field
import java.lang.reflect.Method

/** The declared field [name] of [owner], made accessible. */
internal fun libraryField(owner: Class<*>, name: String): Field =
    owner.getDeclaredField(name).apply { isAccessible = true }

/** The declared method [name] of [owner], made accessible. */
internal fun libraryMethod(owner: Class<*>, name: String, vararg types: Class<*>): Method =
    owner.getDeclaredMethod(name, *types).apply { isAccessible = true }
