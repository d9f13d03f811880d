// Stand-in: firebase-installations internal (shrunk name) that app.lesson.ui.DeferredLessonTask (kind 1) calls; the app creates none of these; members are the called ones only.
package T5;

/** An installations failure. */
public class f_2 extends Exception {
}
