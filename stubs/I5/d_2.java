// Stand-in: Firestore FieldIndex.Segment internal that storage.util.StorageUtil (matchesArrayContainsFilter, matchesFieldFilter) calls; the app creates none of these; members are the called ones only.
package I5;

/** Segment: a the field path, b the kind (1 ascending, 2 descending, 3 contains). */
public class d_2 {
    public Object a;
    public int b;

    public d_2(Object a, int b) {
        this.a = a;
        this.b = b;
    }
}
