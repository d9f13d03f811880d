// Stand-in: Firestore OrderBy internal that storage.util.StorageUtil (matchesFieldFilter) calls; the app creates none of these; members are the called ones only.
package F5;

/** OrderBy: a the direction (1 ascending, 2 descending), b the field path. */
public class w_2 {
    public int a;
    public Object b;

    public w_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }
}
