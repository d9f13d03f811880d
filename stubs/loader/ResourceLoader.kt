// Stand-in: Glide internal (ResourceLoader: resource id to the Uri loader) that ActionDelegate (createLoader) creates; the app creates none of these; members are the called ones only.
package loader

import android.content.res.Resources

class ResourceLoader(@JvmField val resources: Resources, @JvmField val uriLoader: Any?) : LoaderHandle<Any?, Any?>
