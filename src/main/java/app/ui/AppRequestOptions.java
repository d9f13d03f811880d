/*
 * A Glide RequestOptions subclass whose overridden setters call the parent and cast back to
 * AppRequestOptions, so a chain of crop, size, cache, signature and decode settings stays typed as
 * this class. applyOptions is an extra name for apply taking a RequestOptions, and downsample is
 * routed through set with the DownsampleStrategy.OPTION key. It keeps no fields of its own, and
 * the options it builds can be handed to AppRequestBuilder.apply or applyOptions.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Only the implicit no-argument constructor exists, so each instance starts from the
 * RequestOptions defaults.
 */
public final class AppRequestOptions extends RequestOptions {

    public AppRequestOptions applyOptions(RequestOptions other) {
        // Same parent call as the apply override below; settings from other overwrite matching
        // ones already set here.
        return (AppRequestOptions) super.apply(other);
    }

    @Override
    public AppRequestOptions apply(BaseRequestOptions options) {
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    public AppRequestOptions autoClone() {
        // After autoClone, Glide copies a locked options object on the next change instead of
        // refusing it, so the cast must also hold for that copy, which it does because cloning
        // keeps the runtime class.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    public AppRequestOptions decode(Class resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    public AppRequestOptions downsample(DownsampleStrategy strategy) {
        // Goes through set with the DownsampleStrategy.OPTION key instead of calling super.downsample.
        return (AppRequestOptions) set(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public AppRequestOptions transform(Transformation<Bitmap> transform) {
        return (AppRequestOptions) super.transform(transform);
    }

    @Override
    public AppRequestOptions clone() {
        // Returns an independent copy that can be changed without affecting this instance, even
        // after this one is locked.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public AppRequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }

    @Override
    public AppRequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    @Override
    public AppRequestOptions set(Option option, Object value) {
        // downsample above lands here with the DownsampleStrategy.OPTION key.
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public AppRequestOptions lock() {
        // Locks and returns this same instance.
        return (AppRequestOptions) super.lock();
    }

    @Override
    public AppRequestOptions signature(Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public AppRequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

}
