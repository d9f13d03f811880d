// Stand-in: Glide internal (ModelLoaderFactory) that ActionDelegate (kind 16 and the Resources kind) implements; the app creates none of these; members are the called ones only.
package loader

interface CardSelectListener {
    fun createLoader(factory: ConfirmFragment): LoaderHandle<Any?, Any?>
}
