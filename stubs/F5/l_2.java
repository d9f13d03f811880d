// Stand-in: Firestore FieldFilter internal that storage.util.StorageUtil (matchesArrayContainsFilter) calls; the app creates none of these; members are the called ones only.
package F5;

/** FieldFilter: a the operator, c the field path. */
public class l_2 {
    public k a;
    public Object c;

    public l_2(k a, Object c) {
        this.a = a;
        this.c = c;
    }
}
