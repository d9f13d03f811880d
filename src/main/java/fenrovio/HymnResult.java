package fenrovio;

import app.ui.Hymn;

/**
 * One hymn found by SearchFilter (kind 0): its title, its number as text, and its index in
 * HymnSearchFragment.hymnTitles. toHymns turns the found rows into the rows HymnAdapter shows.
 */
public final class HymnResult {
    public String hymnTitle;
    public String hymnNumber;
    public int id;

    public static Hymn[] toHymns(HymnResult[] results) {
        Hymn[] hymns = new Hymn[results.length];
        for (int i = 0; i < results.length; i++) {
            Hymn hymn = new Hymn();
            hymn.id = results[i].id;
            hymn.number = results[i].hymnNumber;
            hymn.title = results[i].hymnTitle;
            hymns[i] = hymn;
        }
        return hymns;
    }
}
