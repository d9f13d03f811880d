// Stand-in: library internal (a dispatcher and its receiver) that app.ui3.DeferredAction (kinds other than 0 and 1) calls; the app creates none of these; members are the called ones only.
package dispatch

class Dispatcher(@JvmField val receiver: Receiver) {
    interface Receiver {
        fun handle(payload: Payload, done: Boolean)
    }
}
