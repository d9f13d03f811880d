// Stand-in: Facebook SDK private members (RemoteServiceWrapper.sendEvents, the Java-side INSTANCE) that app.delay.TaskRunner (kind 0) calls; the app creates none of these; members are the called ones only.
package app.delay

import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper

/** The object itself, as Java code names it. */
val RemoteServiceWrapper.INSTANCE: RemoteServiceWrapper
    get() = this

/** RemoteServiceWrapper's private sendEvents, through its public entry for the same event type. */
fun RemoteServiceWrapper.sendEvents(
    eventType: RemoteServiceWrapper.EventType,
    applicationId: String,
    appEvents: List<AppEvent>
): RemoteServiceWrapper.ServiceResult =
    if (eventType == RemoteServiceWrapper.EventType.MOBILE_APP_INSTALL) RemoteServiceWrapper.sendInstallEvent(applicationId)
    else RemoteServiceWrapper.sendCustomEvents(applicationId, appEvents)
