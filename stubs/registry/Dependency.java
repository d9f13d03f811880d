// Stand-in: firebase-functions component-registration internal that FunctionsComponentFactory calls; the app creates none of these; members are the called ones only.
package registry;

public class Dependency {
    public final Class type;

    public Dependency(Class type) {
        this.type = type;
    }
}
