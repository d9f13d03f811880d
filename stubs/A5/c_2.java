// Stand-in: Guava Serialization.FieldSetter internal that storage.util.StorageUtil (getField) calls; the app creates none of these; members are the called ones only.
package A5;

import java.lang.reflect.Field;

/** FieldSetter: makes the field accessible. */
public class c_2 {
    public final Field a;

    public c_2(Field a) {
        this.a = a;
        a.setAccessible(true);
    }
}
