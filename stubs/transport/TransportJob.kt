// Stand-in: Firebase datatransport internal that ActionDelegate (createPayload) creates from its factory arguments; the app creates none of these; members are the called ones only.
package transport

import providers.ValueProvider

class TransportJob(
    @JvmField val first: ValueProvider,
    @JvmField val second: ValueProvider,
    @JvmField val third: ValueProvider,
    @JvmField val fourth: ValueProvider,
    @JvmField val queue: JobQueue,
    @JvmField val policy: JobPolicy,
    @JvmField val owner: Any?
)
