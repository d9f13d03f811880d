// Glide's MultiModelLoaderFactory under the name ActionDelegate (createLoader) imports; the class is the served one.
package loader

typealias ConfirmFragment = com.bumptech.glide.load.model.MultiModelLoaderFactory
