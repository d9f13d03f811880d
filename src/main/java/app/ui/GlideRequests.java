/*
 * Subclasses Glide's RequestManager so that typed requests are built as AppRequestBuilder, and the
 * load overloads return that type by casting. The as method is the factory that asDrawable calls,
 * and Glide's inherited load and asBitmap paths route through it too, which is why each cast
 * holds. setRequestOptions wraps any options that are not already AppRequestOptions, so the stored
 * options keep that type.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Creating AppRequestBuilder here rather than the base builder is what lets the casts in every
     * other method succeed.
     */
    @Override
    @NonNull
    public final RequestBuilder as(@NonNull Class resourceClass) {
        return new AppRequestBuilder(glide, this, resourceClass, context);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder asDrawable() {
        return (AppRequestBuilder) as(Drawable.class);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable Drawable drawable) {
        return (AppRequestBuilder) super.load(drawable);
    }

    /**
     * Same as load(Drawable) but declared as AppRequestBuilder, so callers can use that builder's
     * methods without casting.
     */
    @NonNull
    public final AppRequestBuilder loadDrawable(@Nullable Drawable drawable) {
        return (AppRequestBuilder) super.load(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable Uri uri) {
        return (AppRequestBuilder) super.load(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable File file) {
        return (AppRequestBuilder) super.load(file);
    }

    /**
     * Same as load(File) but declared as AppRequestBuilder, so callers skip the cast.
     */
    @NonNull
    public final AppRequestBuilder loadFile(@Nullable File file) {
        return (AppRequestBuilder) super.load(file);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public final RequestBuilder load(@Nullable String o) {
        return (AppRequestBuilder) super.load(o);
    }

    /**
     * Options from elsewhere are copied onto a fresh AppRequestOptions by applyOptions; options
     * already of that type are stored as given.
     */
    @Override
    public final void setRequestOptions(@NonNull RequestOptions options) {
        if (options instanceof AppRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new AppRequestOptions().applyOptions(options));
        }
    }
}
