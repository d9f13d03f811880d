// Stand-in: Firebase analytics connector internal that ActionDelegate (event receiver) holds; the app creates none of these; members are the called ones only.
package analytics

interface AnalyticsConnector
