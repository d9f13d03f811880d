// Stand-in: firebase-installations internal (shrunk name) that app.lesson.ui.DeferredLessonTask (kind 1) calls; the app creates none of these; members are the called ones only.
package U5;

/** A persisted installation entry: a its id, b its registration status. */
public class b_2 {
    public String a;
    public int b;
}
