// Stand-in: Glide internal (ModelLoader) that ActionDelegate (createLoader) returns; the app creates none of these; members are the called ones only.
package loader

interface LoaderHandle<Model, Data>
