package app.database

import android.content.Context
import app.billing.HomeFragment

/**
 * Plain value holder for the settings used to open the database; name may be null.
 */
internal class DatabaseConfig(
    val context: Context,
    val name: String?,
    val callback: HomeFragment,
    val allowDataLoss: Boolean,
    val extraFlag: Boolean,
)
