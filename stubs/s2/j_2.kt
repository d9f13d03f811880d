// Stand-in: served-library name that app.lesson3.OnClickDispatcher (id 24) calls: s2.j_2 is the served facebook InternalAppEventsLogger.
package s2

typealias j_2 = com.facebook.appevents.InternalAppEventsLogger
