package app.ui;

/**
 * Re-declares chained methods with this type as the return type so chains keep it. Each cast
 * throws ClassCastException if the parent returns another type.
 */
public final class AppRequestOptions extends k2.g_2 {

    public AppRequestOptions applyOptions(k2.g_2 other) {
        return (AppRequestOptions) super.a(other);
    }

    @Override
    public AppRequestOptions a(k2.a_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public AppRequestOptions c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    public AppRequestOptions e(Class resourceClass) {
        return (AppRequestOptions) super.e(resourceClass);
    }

    @Override
    public AppRequestOptions h(b2.p_2 strategy) {
        // Goes through r with the b2.p_2.g key instead of calling super.h.
        return (AppRequestOptions) r(b2.p_2.g, strategy);
    }

    @Override
    public AppRequestOptions x(b2.i_2 transform) {
        return (AppRequestOptions) u(transform, true);
    }

    @Override
    public AppRequestOptions clone() {
        // Same path as d_3, so clone() and d_3() give the same result.
        return (AppRequestOptions) super.d_3();
    }

    @Override
    public AppRequestOptions o(int width, int height) {
        return (AppRequestOptions) super.o(width, height);
    }

    @Override
    public AppRequestOptions p() {
        return (AppRequestOptions) super.p();
    }

    @Override
    public AppRequestOptions t() {
        return (AppRequestOptions) super.t();
    }

    @Override
    public AppRequestOptions r(S1.h_2 option, Object value) {
        return (AppRequestOptions) super.r(option, value);
    }

    @Override
    public AppRequestOptions g(U1.k strategy) {
        return (AppRequestOptions) super.g(strategy);
    }

    @Override
    public AppRequestOptions m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    public AppRequestOptions j() {
        // Unlike the others, sets F directly and returns this same instance.
        F = true;
        return this;
    }

    @Override
    public AppRequestOptions s(S1.f_2 key) {
        return (AppRequestOptions) super.s(key);
    }

    @Override
    public AppRequestOptions k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public AppRequestOptions l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public AppRequestOptions d_3() {
        return (AppRequestOptions) super.d_3();
    }

    @Override
    public AppRequestOptions y() {
        return (AppRequestOptions) super.y();
    }

}
