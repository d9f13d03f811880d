// Stand-in: library internal (the dispatched value) that app.ui3.DeferredAction (kinds other than 0 and 1) passes on; the app creates none of these; members are the called ones only.
package dispatch

interface Payload
