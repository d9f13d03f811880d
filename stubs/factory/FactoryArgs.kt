// Stand-in: Firebase datatransport internal (the factory's argument slots) that ActionDelegate (createPayload) reads; the app creates none of these; members are the called ones only.
package factory

class FactoryArgs(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val seventh: Any?
)
