package app.lesson.ui

import android.content.Context
import app.lesson.LessonUtils

/**
 * Selcom payment state kept in the lesson preferences. The purchase screen clears the
 * payment-done flag before it opens the Selcom order or the token activation screen.
 */
object AppLipa {
    @JvmStatic
    fun setSelcomPaymentDoneValue(context: Context, done: Boolean) {
        LessonUtils.lessonPrefs(context).edit().putBoolean("selcomPaymentDone", done).apply()
    }
}
