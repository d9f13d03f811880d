// Stand-in: Glide internal (a model loader) that ActionDelegate (kind 16) creates; the app creates none of these; members are the called ones only.
package loader

class ProgressLoader(@JvmField val progress: DownloadProgress, @JvmField val mode: Int) : LoaderHandle<Any?, Any?>
