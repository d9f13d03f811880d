// Stand-in: navigation names that storage.util.StorageUtil (filterKeys = NavArgument missingRequiredArguments) uses: FieldInfo is the served NavArgument; members are the called ones only.
package common

import androidx.navigation.NavArgument

typealias FieldInfo = NavArgument

/** NavArgument.isNullable. */
val NavArgument.b: Boolean get() = isNullable

/** NavArgument.isDefaultValuePresent. */
val NavArgument.c: Boolean get() = isDefaultValuePresent
