// Stand-in: androidx core WindowInsetsAnimationCompat internal (Impl21) that app.ui.ViewAnimationUpdater (mode 1) calls; the app creates none of these; members are the called ones only.
package viewcompat;

public class InsetsBuilderApi30 extends InsetsBuilder {
    public InsetsBuilderApi30(WindowInsetsCompat start) {
        super(start);
    }
}
