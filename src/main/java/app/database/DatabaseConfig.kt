/*
 * Immutable holder grouping a context, an optional database name, an open-helper callback and two
 * boolean options used together.
 */
package app.database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

internal class DatabaseConfig(
    val context: Context,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val allowDataLoss: Boolean,
    val extraFlag: Boolean,
)
