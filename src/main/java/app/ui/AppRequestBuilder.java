package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import app.lesson.ui.CoverImageSaveCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * Glide RequestBuilder narrowed to return AppRequestBuilder. Every cast throws ClassCastException
 * if the parent returns a builder of another class.
 */
public final class AppRequestBuilder extends RequestBuilder {

    public AppRequestBuilder(Glide glide, RequestManager requestManager, Class clazz, Context context) {
        super(glide, requestManager, clazz, context);
    }

    /**
     * Hands the callback to z, the same call the z override below makes.
     */
    public AppRequestBuilder transform(CoverImageSaveCallback transformation) {
        return (AppRequestBuilder) super.z(transformation);
    }

    public AppRequestBuilder overrideSize(int width, int height) {
        return (AppRequestBuilder) super.o(width, height);
    }

    /**
     * Forwards to N, the same as the N override.
     */
    public AppRequestBuilder cacheStrategy(d2.b_2 transforms) {
        return (AppRequestBuilder) super.N(transforms);
    }

    @Override
    public AppRequestBuilder F(R1.d_2 model) {
        return (AppRequestBuilder) L(model);
    }

    @Override
    public AppRequestBuilder load(Drawable drawable) {
        return (AppRequestBuilder) super.load(drawable);
    }

    /**
     * Uri, File, String and the F model go through L, while Drawable and Integer use super.load.
     */
    @Override
    public AppRequestBuilder load(Uri imageURL) {
        return (AppRequestBuilder) L(imageURL);
    }

    @Override
    public AppRequestBuilder load(File imageFile) {
        return (AppRequestBuilder) L(imageFile);
    }

    @Override
    public AppRequestBuilder load(Integer resourceId) {
        return (AppRequestBuilder) super.load(resourceId);
    }

    @Override
    public AppRequestBuilder load(String filePath) {
        return (AppRequestBuilder) L(filePath);
    }

    @Override
    public AppRequestBuilder apply(k2.a_2 requestOptions) {
        return (AppRequestBuilder) super.apply(requestOptions);
    }

    @Override
    public AppRequestBuilder a(k2.a_2 requestOptions) {
        // Same as apply.
        return (AppRequestBuilder) super.apply(requestOptions);
    }

    /**
     * Declared as RequestBuilder, but still cast, so a different returned type throws here.
     */
    @Override
    public RequestBuilder z(k2.f_2 listener) {
        return (AppRequestBuilder) super.z(listener);
    }

    @Override
    public RequestBuilder N(d2.b_2 option) {
        return (AppRequestBuilder) super.N(option);
    }

    @Override
    public AppRequestBuilder g(U1.k strategy) {
        return (AppRequestBuilder) super.g(strategy);
    }

    @Override
    public AppRequestBuilder h(b2.p_2 strategy) {
        // Goes through r with the b2.p_2.g key, as in AppRequestOptions.
        return (AppRequestBuilder) r(b2.p_2.g, strategy);
    }

    @Override
    public AppRequestBuilder clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public AppRequestBuilder o(int width, int height) {
        return (AppRequestBuilder) super.o(width, height);
    }

    @Override
    public AppRequestBuilder p() {
        return (AppRequestBuilder) super.p();
    }

    @Override
    public k2.a_2 t() {
        return (AppRequestBuilder) super.t();
    }

    @Override
    public AppRequestBuilder r(S1.h_2 key, Object value) {
        return (AppRequestBuilder) super.r(key, value);
    }

    @Override
    public AppRequestBuilder m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public AppRequestBuilder s(S1.f_2 signature) {
        return (AppRequestBuilder) super.s(signature);
    }

    @Override
    public AppRequestBuilder j() {
        // Sets F directly and returns this same instance.
        F = true;
        return this;
    }

    @Override
    public AppRequestBuilder k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public AppRequestBuilder l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    public AppRequestBuilder d_3() {
        // Calls super.clone, the same as clone().
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public AppRequestBuilder e(Class aClass) {
        return (AppRequestBuilder) super.e(aClass);
    }

    @Override
    public AppRequestBuilder x(b2.i_2 transform) {
        return (AppRequestBuilder) u(transform, true);
    }

    @Override
    public AppRequestBuilder y() {
        return (AppRequestBuilder) super.y();
    }

}
