// Stand-in: Firebase datatransport internal that ActionDelegate (createPayload) passes on; the app creates none of these; members are the called ones only.
package transport

class JobQueue
