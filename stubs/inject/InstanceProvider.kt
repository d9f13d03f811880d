// Stand-in: Firebase datatransport internal (a factory) that ActionDelegate implements; the app creates none of these; members are the called ones only.
package inject

interface InstanceProvider {
    fun createPayload(): Any?
}
