// Stand-in: facebook SDK private members (DeviceAuthDialog.onCancel, FacebookButtonBase listeners and tap event) that app.lesson3.OnClickDispatcher (ids 3, 24) calls; the app creates none of these; members are the called ones only.
package app.lesson3

import android.os.Bundle
import android.view.View
import com.facebook.FacebookButtonBase
import com.facebook.FacebookSdk
import com.facebook.appevents.InternalAppEventsLogger
import com.facebook.login.DeviceAuthDialog

/** DeviceAuthDialog.onCancel (protected): the cancel button's action. */
fun DeviceAuthDialog.v0() {
    libraryMethod(DeviceAuthDialog::class.java, "onCancel").invoke(this)
}

/** FacebookButtonBase.analyticsButtonTappedEventName: the event logged on a tap. */
val FacebookButtonBase.b: String?
    get() = libraryField(FacebookButtonBase::class.java, "analyticsButtonTappedEventName").get(this) as String?

/** FacebookButtonBase.externalOnClickListener: the listener set through setOnClickListener. */
val FacebookButtonBase.c: View.OnClickListener?
    get() = libraryField(FacebookButtonBase::class.java, "externalOnClickListener").get(this) as View.OnClickListener?

/** FacebookButtonBase.internalOnClickListener: the button's own action (LoginButton logs in or out); it goes first. */
val FacebookButtonBase.d: View.OnClickListener?
    get() = libraryField(FacebookButtonBase::class.java, "internalOnClickListener").get(this) as View.OnClickListener?

/** FacebookSdk.getAutoLogAppEventsEnabled. */
fun FacebookSdk.b(): Boolean = FacebookSdk.getAutoLogAppEventsEnabled()

/** InternalAppEventsLogger.logEventImplicitly(eventName, parameters). */
fun InternalAppEventsLogger.f(parameters: Bundle?, eventName: String?) = logEventImplicitly(eventName, parameters)
