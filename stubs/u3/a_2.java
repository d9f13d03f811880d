// Stand-in: play-services-basement internal (AbstractSafeParcelable, shrunk name) that app.ui.TaskRunner (modes 1-3) takes as the measurement parcel; the app creates none of these; members are the called ones only.
package u3;

/** A parcel handed to the measurement service. */
public abstract class a_2 {
}
