package app.lesson

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsSession
import java.util.concurrent.locks.ReentrantLock

/**
 * The bound custom-tabs client and the session made from it, shared under one lock.
 */
object CustomTabsHolder {
  @JvmField val lock = ReentrantLock()
  @JvmField var client: CustomTabsClient? = null
  @JvmField var session: CustomTabsSession? = null
}
