// Stand-in: appcompat SearchView suggestions internal (shrunk name) that fenrovio.SearchFilter (kind 12 and default) calls; the app creates none of these; members are the called ones only.
package h0;

import android.database.Cursor;

// Also read by app.ui.tabs.AdapterChangeObserver (kinds 1 and 4): a is the data-valid flag.
/** A cursor-backed adapter: c the cursor it shows, a whether its data is valid. */
public class b_2 implements c_2 {
    public Cursor c;
    public boolean a;
    final android.database.DataSetObservable observers = new android.database.DataSetObservable();

    public void notifyDataSetChanged() {
        observers.notifyChanged();
    }

    public void notifyDataSetInvalidated() {
        observers.notifyInvalidated();
    }

    /** Shows the given cursor in place of the current one, closing the old one. */
    public void b(Cursor cursor) {
        Cursor old = c;
        c = cursor;
        if (old != null && old != cursor) {
            old.close();
        }
    }
}
