// Stand-in: Firebase datatransport internal (an injected value provider) that ActionDelegate (createPayload) passes on; the app creates none of these; members are the called ones only.
package providers

interface ValueProvider
