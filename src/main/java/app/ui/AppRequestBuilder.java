/*
 * A Glide request builder whose methods defer to RequestBuilder and cast the result back to
 * AppRequestBuilder, so a chain of load, size, cache, transform and listener settings keeps this
 * type instead of dropping to the parent type. Beside the overrides, four extra names forward to
 * parent calls: transform with a RequestListener goes to listener, cacheStrategy to transition,
 * overrideSize to override and applyOptions to apply. It holds no state of its own, since every
 * setting lives in the parent. Each cast holds only while the parent hands back this builder or a
 * copy of the same runtime class.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

public final class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Passes the Glide instance, the owning RequestManager, the resource class the request will
     * produce and a Context straight to RequestBuilder; because clazz is a raw Class, nothing
     * checks it against TranscodeType at compile time.
     */
    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class clazz, Context context) {
        super(glide, requestManager, clazz, context);
    }

    /**
     * Hands the callback (a CoverImageSaveCallback) to listener, the same call the listener
     * override below makes.
     */
    public AppRequestBuilder transform(RequestListener transformation) {
        // Java picks this overload over transform(Transformation) by argument type alone, so
        // passing a RequestListener here sets the listener and adds no transformation.
        return (AppRequestBuilder) super.listener(transformation);
    }

    public AppRequestBuilder overrideSize(int width, int height) {
        // Makes the same parent call as override below, so either name can be used in a chain.
        return (AppRequestBuilder) super.override(width, height);
    }

    /**
     * Forwards to transition, the same as the transition override.
     */
    public AppRequestBuilder cacheStrategy(DrawableTransitionOptions transforms) {
        // The cast only widens the drawable-specific options to the generic TransitionOptions the
        // parent expects; it changes no value.
        return (AppRequestBuilder) super.transition((TransitionOptions) transforms);
    }

    @Override
    public AppRequestBuilder load(Object model) {
        // Each load overload only fixes the static return type, and a later load on the same
        // builder replaces the model set by an earlier one.
        return (AppRequestBuilder) super.load(model);
    }

    @Override
    public AppRequestBuilder load(Drawable drawable) {
        return (AppRequestBuilder) super.load(drawable);
    }

    /**
     * Each load goes through super.load.
     */
    @Override
    public AppRequestBuilder load(Uri imageURL) {
        return (AppRequestBuilder) super.load(imageURL);
    }

    @Override
    public AppRequestBuilder load(File imageFile) {
        return (AppRequestBuilder) super.load(imageFile);
    }

    @Override
    public AppRequestBuilder load(Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    @Override
    public AppRequestBuilder load(String filePath) {
        return (AppRequestBuilder) super.load(filePath);
    }

    @Override
    public AppRequestBuilder apply(BaseRequestOptions requestOptions) {
        return (AppRequestBuilder) super.apply(requestOptions);
    }

    /**
     * The declared return type is RequestBuilder, although the object is cast to
     * AppRequestBuilder, so a chain continuing from here sees only parent methods unless the
     * caller casts again.
     */
    @Override
    public RequestBuilder listener(RequestListener listener) {
        return (AppRequestBuilder) super.listener(listener);
    }

    /**
     * Also declared as RequestBuilder; cacheStrategy above reaches the same parent call.
     */
    @Override
    public RequestBuilder transition(TransitionOptions option) {
        return (AppRequestBuilder) super.transition(option);
    }

    @Override
    public AppRequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public AppRequestBuilder downsample(DownsampleStrategy strategy) {
        // Goes through set with the DownsampleStrategy.OPTION key, as in AppRequestOptions.
        return (AppRequestBuilder) set(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public AppRequestBuilder clone() {
        // Gives a separate builder, so later changes on the copy leave this one untouched; the
        // cast holds because cloning keeps the runtime class.
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public AppRequestBuilder override(int width, int height) {
        return (AppRequestBuilder) super.override(width, height);
    }

    @Override
    public AppRequestBuilder centerInside() {
        return (AppRequestBuilder) super.centerInside();
    }

    @Override
    public AppRequestBuilder circleCrop() {
        return (AppRequestBuilder) super.circleCrop();
    }

    @Override
    public AppRequestBuilder set(Option key, Object value) {
        // downsample routes through here, so an Option set by either path ends in the same parent
        // call.
        return (AppRequestBuilder) super.set(key, value);
    }

    @Override
    public AppRequestBuilder optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public AppRequestBuilder signature(Key signature) {
        return (AppRequestBuilder) super.signature(signature);
    }

    @Override
    public AppRequestBuilder lock() {
        // Locks and returns this same instance.
        return (AppRequestBuilder) super.lock();
    }

    @Override
    public AppRequestBuilder optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public AppRequestBuilder optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public AppRequestBuilder decode(Class aClass) {
        return (AppRequestBuilder) super.decode(aClass);
    }

    @Override
    public AppRequestBuilder transform(Transformation<Bitmap> transform) {
        return (AppRequestBuilder) super.transform(transform);
    }

    @Override
    public AppRequestBuilder dontTransform() {
        return (AppRequestBuilder) super.dontTransform();
    }


    /** Applies the given request options (SearchResultsAdapter rounds thumbnails with it). */
    public AppRequestBuilder applyOptions(BaseRequestOptions<?> options) {
        // Same as apply above except that the parameter is typed BaseRequestOptions<?>, so callers
        // pass a typed options object without raw-type warnings.
        return (AppRequestBuilder) super.apply(options);
    }
}
