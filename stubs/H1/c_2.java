// Stand-in: library internal (shrunk H1.c_2, a progress listener) that app.ui.tabs.AnimationUpdateListener (default kind) calls; the app creates none of these; members are the called ones only.
package H1;

public interface c_2 {
    void s(float progress);
}
