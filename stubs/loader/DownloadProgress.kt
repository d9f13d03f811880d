// Stand-in: Glide internal that ActionDelegate (kind 16) holds; the app creates none of these; members are the called ones only.
package loader

class DownloadProgress(@JvmField val kind: Int)
