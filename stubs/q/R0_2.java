// Stand-in: appcompat SearchView suggestions internal (shrunk name) that fenrovio.SearchFilter (kind 12 and default) calls; the app creates none of these; members are the called ones only.
package q;

import android.app.SearchableInfo;
import android.database.Cursor;
import android.view.View;

/** The search suggestions adapter: w the search view, x the searchable it queries. */
public class R0_2 extends h0.b_2 {
    public View w;
    public SearchableInfo x;

    /** The text a chosen suggestion puts in the query field; the stand-in has no suggestion columns. */
    public CharSequence c(Cursor cursor) {
        return null;
    }

    /** Queries the searchable's suggestions provider; the stand-in has no provider. */
    public Cursor g(SearchableInfo searchable, String query) {
        return null;
    }
}
