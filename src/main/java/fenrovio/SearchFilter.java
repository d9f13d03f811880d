/*
 * Filters the app's search lists against a typed query, with one branch per list chosen by the
 * fixed index i and the target object o. Android's Filter calls performFiltering on a worker
 * thread: each numbered branch writes the query into the target's adapter, reads titles from a
 * static store, keeps case-insensitive substring matches and packs them into an array whose
 * element type is specific to that list. publishResults then runs on the UI thread, casts o again,
 * assigns that array to the adapter and refreshes it. Both methods switch on the same i, so a
 * branch's array type must match what its publish branch casts to. An empty query gives null
 * values with count 0, which clears the adapter's items. Any other i goes through q.R0_2 and
 * passes a Cursor instead of an array.
 */
package fenrovio;

import android.database.Cursor;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.Filter;

import com.myApp.mazala.kuakiroho.KeshaActivity;
import com.myApp.mazala.kuakiroho.LauncherActivity;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;
import com.myApp.mazala.kuakiroho.Quotations.QuoteContent;

import java.util.ArrayList;
import java.util.List;

import app.bible.ui.TextPair;
import app.lesson2.LessonItem;
import app.lesson3.QuarterInfo;
import app.quotes.QuoteAdapter;
import app.quotes.QuoteItem;
import app.quotes.QuotesListFragment;
import app.quotes.TitleItem;
import app.lesson.ui3.FontItem;
import app.lessons.Summary;
import app.lessons.ui.TextData;
import app.lesson.ui2.ContentTitleAdapter2;
import app.lesson.ui2.LabelValuePair;
import app.bible.BibleUtils;
import app.ui.HymnAdapter;
import app.ui.HymnSearchFragment;

/**
 * Filter shared by the app's search lists; {@link #i} selects the list it serves,
 * 12 being the search view's suggestion cursor.
 */
public final class SearchFilter extends Filter {


    /**
     * Final and set once in a constructor; performFiltering, publishResults and
     * convertResultToString all switch on it, so one instance always pairs a filtering branch with
     * the publish branch of the same number.
     */
    public final int i;
    /**
     * Cast on every filter and publish call to the type that i expects, outside any try, so
     * pairing an index with the wrong object throws ClassCastException on the first query rather
     * than at construction.
     */
    public Object o;

    /**
     * Leaves o null while i is 12, which routes to the default branches; those cast o and read its
     * field w, so o must be assigned before the first filter call.
     */
    public SearchFilter() {
        super();
        this.i = 12;
    }

    /**
     * Expected o by i: 0 HymnSearchFragment, 1 KeshaActivity, 2 Lesson, 3 app.lesson2.SearchFragment,
     * 4 ContentTitleAdapter2, 5 app.lesson.ui3.SearchFragment, 6 app.lesson3.SearchFragment, 7
     * app.lessons.ui.SearchFragment, 8 app.lessons.SearchFragment, 9 QuotesListFragment, 10 QuoteContent, 11
     * bible.SearchFragment, any other value q.R0_2.
     */
    public SearchFilter(Object o,int i){
        super();
        // No range check: every value outside 0 to 11 takes the default branches, and only 12 also
        // gets the cursor conversion in convertResultToString.
        this.i=i;
        this.o=o;

   }
    /**
     * Only index 12 converts through the adapter's c method; every other index, including other
     * values that reach the default filtering branch, uses Filter's own conversion, which yields
     * an empty string for null and otherwise toString.
     */
    @Override
    public CharSequence convertResultToString(Object resultValue) {
        switch (i){
            case 12:

                // resultValue must be a Cursor here, since the default filtering branch stores a
                // Cursor or null as the values.
                q.R0_2 adapter=(q.R0_2)o;
                return adapter.c((Cursor) resultValue);
            default:
                return super.convertResultToString(resultValue);
        }


    }

    /**
     * Runs on Filter's worker thread. Branches 0 to 11 call constraint.length() or toString()
     * directly, so they require a non-null constraint; only the default branch maps null to an
     * empty string.
     */
    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        switch (i){
            case 0:
                FilterResults filteredResults=new FilterResults();
                // Logging reads constraint.length(), so a null constraint fails here before any
                // adapter state is touched.
                Log.e("Fenrovio", "performFiltering:  charSequence == " + constraint);
                Log.e("Fenrovio", "performFiltering:  charSequence size == " + constraint.length());

                // The adapter's search fields are written from this worker thread, before
                // publishResults hands it the new list on the UI thread.
                HymnAdapter hymnAdapter=((HymnSearchFragment)o).resultAdapter;
                String cons = constraint.toString();
                // A numeric query searches by hymn number, anything else by title
                try {
                    // The parsed value is discarded; this only sets the flag. For "12" the flag
                    // becomes true and searchText keeps its previous value; for "grace" searchText
                    // becomes "grace" and the flag false. An empty query fails to parse and sets
                    // searchText to "", then returns below with no results.
                    Integer.valueOf(cons);
                    hymnAdapter.searchTextIsInteger = true;
                } catch (NumberFormatException e) {
                    hymnAdapter.searchText = cons;
                    hymnAdapter.searchTextIsInteger = false;
                }
                // Checked after the adapter flags are set, so even an empty query updates
                // searchText; publishResults then sets hymns to null.
                if (constraint.length() == 0){
                    filteredResults.values = null;
                    filteredResults.count = 0;
                    return filteredResults;
                }else {
                    List<HymnResult> filteredData = new ArrayList<>();
                    int temporalNumber=0;
                    try {
                        // Parsed again to choose the path: a failure here jumps to the catch
                        // below, which does the title search, so "12" searches numbers while "12a"
                        // searches titles.
                        Integer intTemporalNumber= Integer.valueOf(constraint.toString());
                        // Hymns 26 and 131 each come in two parts (a and b)
                        if (intTemporalNumber == 26 || intTemporalNumber == 131) {
                            // Query 26 gives up to two results, read from keys namba26 and namba27
                            // with titles at indexes 25 and 26 and ids 25 and 26; each is added
                            // only if its key is present, and hymnNumber keeps the stored first
                            // element unchanged.
                            if (intTemporalNumber == 26){
                                String[] values26 = LauncherActivity.savedState.getStringArray("namba26");
                                String[] values27 = LauncherActivity.savedState.getStringArray("namba27");
                                if (values26 != null) {
                                    HymnResult hymnData = new HymnResult();
                                    hymnData.hymnTitle = HymnSearchFragment.hymnTitles[25];
                                    hymnData.hymnNumber = values26[0];
                                    hymnData.id = 25;
                                    filteredData.add(hymnData);
                                    Log.e("Fenrovio", "performFiltering: hymnData1.hymnTitle == " + HymnSearchFragment.hymnTitles[25]);
                                    Log.e("Fenrovio", "performFiltering: hymnData1.hymnNumber == " + values26[0]);
                                }
                                if (values27 != null) {
                                    HymnResult hymnData = new HymnResult();
                                    hymnData.hymnTitle = HymnSearchFragment.hymnTitles[26];
                                    hymnData.hymnNumber = values27[0];
                                    hymnData.id = 26;
                                    filteredData.add(hymnData);
                                    Log.e("Fenrovio", "performFiltering: hymnData2.hymnTitle == " + HymnSearchFragment.hymnTitles[26]);
                                    Log.e("Fenrovio", "performFiltering: hymnData2.hymnNumber == " + values27[0]);
                                }

                            }else {
                                // Query 131 reads keys namba132 and namba133, titles at indexes
                                // 131 and 132, with ids 131 and 132, each only when its key is
                                // present.
                                String[] values132 = LauncherActivity.savedState.getStringArray("namba132");
                                String[] values133 = LauncherActivity.savedState.getStringArray("namba133");
                                if (values132 != null) {
                                    HymnResult hymnData = new HymnResult();
                                    hymnData.hymnTitle = HymnSearchFragment.hymnTitles[131];
                                    hymnData.hymnNumber = values132[0];
                                    hymnData.id = 131;
                                    filteredData.add(hymnData);
                                }
                                if (values133 != null) {
                                    HymnResult hymnData = new HymnResult();
                                    hymnData.hymnTitle = HymnSearchFragment.hymnTitles[132];
                                    hymnData.hymnNumber = values133[0];
                                    hymnData.id = 132;
                                    filteredData.add(hymnData);
                                }

                            }
                        }else{
                            // The loop variable shadows the field i; the switch has already read
                            // the field, so the chosen branch is unaffected. Each title index i is
                            // paired with saved key "namba" + (i + 1).
                            for (int i=0; i<HymnSearchFragment.hymnTitles.length; i++){
                                String[] values = LauncherActivity.savedState.getStringArray("namba"+(i+1));
                                if (values != null) {

                                    // The first element of each saved entry is the displayed hymn
                                    // number.
                                    String actualNumber = values[0];
                                    // Stored numbers 26a, 26b, 131a and 131b (in any case) are
                                    // reduced to their base number before parsing. Any other
                                    // non-numeric stored value throws NumberFormatException below,
                                    // which falls into the catch and turns this query into a title
                                    // search.
                                    if (actualNumber.equalsIgnoreCase("26a") || actualNumber.equalsIgnoreCase("26b")) {
                                        actualNumber = "26";
                                    }else if (actualNumber.equalsIgnoreCase("131a") || actualNumber.equalsIgnoreCase("131b")){
                                        actualNumber = "131";
                                    }
                                    temporalNumber = Integer.valueOf(actualNumber);
                                    // Stops at the first stored number equal to the query, so this
                                    // path yields at most one hymn. Query "7" scans indexes until
                                    // an entry whose number parses to 7, then adds that title,
                                    // number "7" and id i.
                                    if (temporalNumber == intTemporalNumber){
                                        HymnResult hymnData = new HymnResult();
                                        hymnData.hymnTitle = HymnSearchFragment.hymnTitles[i];
                                        hymnData.hymnNumber = actualNumber;
                                        hymnData.id = i;
                                        filteredData.add(hymnData);
                                        Log.e("Fenrovio", "performFiltering: hymnData.hymnTitle == " + hymnData.hymnTitle);
                                        Log.e("Fenrovio", "performFiltering: hymnData.hymnNumber == " + hymnData.hymnNumber);
                                        break;
                                    }

                                }

                            }
                        }


                    }catch (NumberFormatException e){

                        // Title search: both sides are upper-cased and matched as substrings, so
                        // "love" matches a title "God Is Love". A matching title is kept only if
                        // its saved entry exists, and hymnNumber is the raw stored value with id
                        // set to the title index.
                        for (int i = 0; i< HymnSearchFragment.hymnTitles.length; i++){
                            String originalHymnTitle = HymnSearchFragment.hymnTitles[i];
                            int hymnNumber = i+1;
                            if (originalHymnTitle != null && originalHymnTitle.toUpperCase().contains(constraint.toString().toUpperCase())) {
                                String[] values = LauncherActivity.savedState.getStringArray("namba"+hymnNumber);
                                if (values != null) {
                                    HymnResult hymnData = new HymnResult();
                                    hymnData.hymnTitle = originalHymnTitle;
                                    hymnData.hymnNumber = values[0];
                                    hymnData.id = i;
                                    filteredData.add(hymnData);
                                }

                            }

                        }
                        // Runs after the scan for every non-numeric query; it only logs and does
                        // not change the results.
                        e.printStackTrace();
                    }

                    // Copied into a HymnResult array; case 0 of publishResults converts it with
                    // HymnResult.toHymns, so values must stay this type.
                    HymnResult[] nyimbo = new HymnResult[filteredData.size()];

                    for (int c =0; c<filteredData.size(); c++){

                        nyimbo[c] = filteredData.get(c);
                    }

                    filteredResults.values = nyimbo;
                    filteredResults.count = filteredData.size();
                    Log.e("Fenrovio", "performFiltering: filteredData.size() == " + filteredData.size());
                }
                return filteredResults;
            case 1:
                // Devotion titles: the query goes to devotionAdapter.query before the empty check,
                // so an empty query still clears it to "".
                filteredResults=new FilterResults();

                ((KeshaActivity)o).devotionAdapter.query = constraint.toString();
                if (constraint.length() == 0){
                    filteredResults.values = null;
                    filteredResults.count = 0;
                }else {
                    List<String> filteredData = new ArrayList<>();

                    // Every stored page is read with the page number as a string key. A page with no
                    // title is skipped.
                    for (int i = 0; i< KeshaActivity.titlesByPage.size(); i++) {
                        int pageNumber = i;
                        String devotionTitle = KeshaActivity.titlesByPage.getString(String.valueOf(pageNumber));
                        // Every matching title is added, so duplicate titles on different pages
                        // appear once per page.
                        if (devotionTitle != null && devotionTitle.toUpperCase().contains(constraint.toString().toUpperCase())) {

                            filteredData.add(devotionTitle);
                            Log.d("tag", "performFiltering: title == " + devotionTitle);
                        }
                    }

                    // publishResults assigns this only after an instanceof String[] check, so the
                    // element type must stay String.
                    String[] titles = new String[filteredData.size()];

                    for (int c =0; c<filteredData.size(); c++){

                        titles[c] = filteredData.get(c);
                    }

                    filteredResults.values = titles;
                    filteredResults.count = titles.length;
                }
                return filteredResults;
            case 2:
                // The query string is written into the adapter field named items; the matched
                // titles go to its data field in publishResults.
                filteredResults=new FilterResults();

                ((Lesson)o).lessonAdapter.items = constraint.toString();
                if (constraint.length() == 0){
                    filteredResults.values = null;
                    filteredResults.count = 0;
                }else {
                    List<String> filteredData = new ArrayList<>();

                    // Keys are the page numbers "1" to size(). A title that is null is skipped, so a
                    // gap in that numbering drops nothing but that entry.
                    for (int i = 0; i<= Lesson.sharedArgs.size(); i++) {
                        int pageNumber = i;
                        String devotionTitle = Lesson.sharedArgs.getString(String.valueOf(pageNumber));
                        if (devotionTitle != null && devotionTitle.toUpperCase().contains(constraint.toString().toUpperCase())) {
                            filteredData.add(devotionTitle);
                            Log.d("tag", "performFiltering: title == " + devotionTitle);

                        }
                    }

                    // Packed as String[] to match the instanceof check in case 2 of
                    // publishResults.
                    String[] titles = new String[filteredData.size()];

                    for (int c =0; c<filteredData.size(); c++){

                        titles[c] = filteredData.get(c);
                    }

                    filteredResults.values = titles;
                    filteredResults.count = titles.length;
                }
                return filteredResults;
            case 3:
                // Rows come from the SparseArray of String pairs stored under "contentTitles" in
                // the fragment's view model store, fetched and cast again on every access.
                filteredResults=new FilterResults();

                ((app.lesson2.SearchFragment)o).adapter.query = constraint.toString();
                if (constraint.length() == 0){
                    filteredResults.values = null;
                    filteredResults.count = 0;
                }else {
                    List<String[]> filteredData = new ArrayList<>();

                    Log.d("tag", "performFiltering: title size == " + ((SparseArray<String[]>)app.lesson2.SearchFragment.viewModel.store.get("contentTitles")).size());
                    // SparseArray.get takes a key, not a position, so the loop treats keys as
                    // positions: the store must hold keys 0 to size()-1, each row with at least
                    // two strings.
                    for (int i = 0; i< ((SparseArray<String[]>)app.lesson2.SearchFragment.viewModel.store.get("contentTitles")).size(); i++) {
                        String[] devotionTitle =((SparseArray<String[]>)app.lesson2.SearchFragment.viewModel.store.get("contentTitles")).get(i);
                        String s = devotionTitle[0];
                        if (s != null && s.toUpperCase().contains(constraint.toString().toUpperCase())) {
                            filteredData.add(devotionTitle);
                            Log.d("tag", "performFiltering: title == " + s);

                        }
                    }

                    // Element 0 of a row becomes name and element 1 path, so a row {"Lesson 3",
                    // "p"} becomes a LessonItem named "Lesson 3" with path "p".
                    LessonItem[] titles = new LessonItem[filteredData.size()];

                    for (int c =0; c<filteredData.size(); c++){
                        LessonItem lessonData=new LessonItem();
                        lessonData.name = filteredData.get(c)[0];
                        lessonData.path = filteredData.get(c)[1];
                        titles[c] = lessonData;
                    }

                    filteredResults.values = titles;
                    filteredResults.count = titles.length;
                }
                return filteredResults;
            case 4:
                // Same scheme as the lesson2 list, but the target is a ContentTitleAdapter2 whose
                // inner adapter gets the query, and rows come from its static view model's
                // savedState.
                filteredResults=new FilterResults();

                ((ContentTitleAdapter2)o).adapter.query = constraint.toString();
                if (constraint.length() == 0){
                    filteredResults.values = null;
                    filteredResults.count = 0;
                }else {
                    List<String[]> filteredData = new ArrayList<>();

                    // Keys are read as positions 0 to size()-1, so the stored array needs
                    // contiguous keys and rows of at least two strings.
                    Log.d("tag", "performFiltering: title size == " + ((SparseArray<String[]>) ContentTitleAdapter2.viewModel.savedState.get("contentTitles")).size());
                    for (int i = 0; i< ((SparseArray<String[]>) ContentTitleAdapter2.viewModel.savedState.get("contentTitles")).size(); i++) {
                        String[] devotionTitle =((SparseArray<String[]>)ContentTitleAdapter2.viewModel.savedState.get("contentTitles")).get(i);
                        String s = devotionTitle[0];
                        if (s != null && s.toUpperCase().contains(constraint.toString().toUpperCase())) {
                            filteredData.add(devotionTitle);
                            Log.d("tag", "performFiltering: title == " + s);

                        }
                    }

                    // Element 0 becomes label and element 1 value; publishResults case 4 casts to
                    // LabelValuePair[].
                    LabelValuePair[] titles = new LabelValuePair[filteredData.size()];

                    for (int c =0; c<filteredData.size(); c++){
                        LabelValuePair lessonData=new LabelValuePair();
                        lessonData.label = filteredData.get(c)[0];
                        lessonData.value = filteredData.get(c)[1];
                        titles[c] = lessonData;
                    }


                    filteredResults.values = titles;
                    filteredResults.count = titles.length;
                }
                return filteredResults;
            case 5:
                // Rows for this list come from the ui3 fragment's view model titleStore under the
                // same "contentTitles" key.
                filteredResults=new FilterResults();

                ((app.lesson.ui3.SearchFragment)o).adapter.query = constraint.toString();
                if (constraint.length() == 0){
                    filteredResults.values = null;
                    filteredResults.count = 0;
                }else {
                    List<String[]> filteredData = new ArrayList<>();

					Log.d("tag", "performFiltering: title size == "+((SparseArray<String[]>)app.lesson.ui3.SearchFragment.viewModel.titleStore.get("contentTitles")).size());
                    // Same positional read as the other stores: keys 0 to size()-1, each row with
                    // a title and a subtitle.
                    for (int i = 0; i< ((SparseArray<String[]>)app.lesson.ui3.SearchFragment.viewModel.titleStore.get("contentTitles")).size(); i++) {
                        String[] devotionTitle =((SparseArray<String[]>)app.lesson.ui3.SearchFragment.viewModel.titleStore.get("contentTitles")).get(i);
                        String s = devotionTitle[0];
                        if (s != null && s.toUpperCase().contains(constraint.toString().toUpperCase())) {
                            filteredData.add(devotionTitle);
                            Log.d("tag", "performFiltering: title == " + s);

                        }
                    }

                    // Title and subtitle map into FontItem, the type case 5 of publishResults
                    // casts to.
                    FontItem[] titles = new FontItem[filteredData.size()];

                    for (int c =0; c<filteredData.size(); c++){
                        FontItem item=new FontItem();
                        item.title = filteredData.get(c)[0];
                        item.subtitle = filteredData.get(c)[1];
                        titles[c] = item;
                    }

                    filteredResults.values = titles;
                    filteredResults.count = titles.length;
                }
                return filteredResults;
            case 6:
                // Rows come from the lesson3 fragment's view model contentStore under
                // "contentTitles".
                filteredResults=new FilterResults();

                ((app.lesson3.SearchFragment)o).adapter.query = constraint.toString();
                if (constraint.length() == 0){
                    filteredResults.values = null;
                    filteredResults.count = 0;
                }else {
                    List<String[]> filteredData = new ArrayList<>();

                    // Contiguous keys 0 to size()-1 and two-string rows are needed here too.
                    Log.d("tag", "performFiltering: title size == " + ((SparseArray<String[]>)app.lesson3.SearchFragment.viewModel.contentStore.get("contentTitles")).size());
                    for (int i = 0; i< ((SparseArray<String[]>)app.lesson3.SearchFragment.viewModel.contentStore.get("contentTitles")).size(); i++) {
                        String[] devotionTitle =((SparseArray<String[]>)app.lesson3.SearchFragment.viewModel.contentStore.get("contentTitles")).get(i);
                        String s = devotionTitle[0];
                        if (s != null && s.toUpperCase().contains(constraint.toString().toUpperCase())) {
                            filteredData.add(devotionTitle);
                            Log.d("tag", "performFiltering: title == " + s);

                        }
                    }

                    // Packed as QuarterInfo with title and subtitle from elements 0 and 1.
                    QuarterInfo[] titles = new QuarterInfo[filteredData.size()];

                    for (int c =0; c<filteredData.size(); c++){
                        QuarterInfo item=new QuarterInfo();
                        item.title = filteredData.get(c)[0];
                        item.subtitle = filteredData.get(c)[1];
                        titles[c] = item;
                    }

                    filteredResults.values = titles;
                    filteredResults.count = titles.length;
                }
                return filteredResults;
            case 7:
                // Rows come from the lessons.ui fragment's sharedViewModel savedState under
                // "contentTitles".
                filteredResults=new FilterResults();

                ((app.lessons.ui.SearchFragment)o).adapter.query = constraint.toString();
                if (constraint.length() == 0){
                    filteredResults.values = null;
                    filteredResults.count = 0;
                }else {
                    List<String[]> filteredData = new ArrayList<>();

                    // Contiguous keys 0 to size()-1 and two-string rows are needed here too.
                    Log.d("tag", "performFiltering: title size == " + ((SparseArray<String[]>)app.lessons.ui.SearchFragment.sharedViewModel.savedState.get("contentTitles")).size());
                    for (int i = 0; i< ((SparseArray<String[]>)app.lessons.ui.SearchFragment.sharedViewModel.savedState.get("contentTitles")).size(); i++) {
                        String[] devotionTitle =((SparseArray<String[]>)app.lessons.ui.SearchFragment.sharedViewModel.savedState.get("contentTitles")).get(i);
                        String s = devotionTitle[0];
                        if (s != null && s.toUpperCase().contains(constraint.toString().toUpperCase())) {
                            filteredData.add(devotionTitle);
                            Log.d("tag", "performFiltering: title == " + s);

                        }
                    }

                    // Packed as TextData, matching the cast in case 7 of publishResults.
                    TextData[] titles = new TextData[filteredData.size()];

                    for (int c =0; c<filteredData.size(); c++){
                        TextData item=new TextData();
                        item.title = filteredData.get(c)[0];
                        item.subtitle = filteredData.get(c)[1];
                        titles[c] = item;
                    }

                    filteredResults.values = titles;
                    filteredResults.count = titles.length;
                }
                return filteredResults;
            case 8:
                // Rows come from the lessons fragment's view model contentStore under
                // "contentTitles".
                filteredResults=new FilterResults();

                ((app.lessons.SearchFragment)o).adapter.query = constraint.toString();
                if (constraint.length() == 0){
                    filteredResults.values = null;
                    filteredResults.count = 0;
                }else {
                    List<String[]> filteredData = new ArrayList<>();

                    // Contiguous keys 0 to size()-1 and two-string rows are needed here too.
                    Log.d("tag", "performFiltering: title size == " + ((SparseArray<String[]>)app.lessons.SearchFragment.viewModel.contentStore.get("contentTitles")).size());
                    for (int i = 0; i< ((SparseArray<String[]>)app.lessons.SearchFragment.viewModel.contentStore.get("contentTitles")).size(); i++) {
                        String[] devotionTitle =((SparseArray<String[]>)app.lessons.SearchFragment.viewModel.contentStore.get("contentTitles")).get(i);
                        String s = devotionTitle[0];
                        if (s != null && s.toUpperCase().contains(constraint.toString().toUpperCase())) {
                            filteredData.add(devotionTitle);
                            Log.d("tag", "performFiltering: title == " + s);

                        }
                    }

                    // Packed as Summary, matching the cast in case 8 of publishResults.
                    Summary[] titles = new Summary[filteredData.size()];

                    for (int c =0; c<filteredData.size(); c++){
                        Summary item=new Summary();
                        item.title = filteredData.get(c)[0];
                        item.subtitle = filteredData.get(c)[1];
                        titles[c] = item;
                    }

                    filteredResults.values = titles;
                    filteredResults.count = titles.length;
                }
                return filteredResults;
            case 9:
                // Quote list: the adapter flags are set exactly as in the hymn branch, before the
                // empty check.
                filteredResults=new FilterResults();
                Log.e("Quotes", "performFiltering:  charSequence == "+constraint);
                Log.e("Quotes", "performFiltering:  charSequence size == "+constraint.length());
                QuoteAdapter quoteAdapter=((QuotesListFragment)o).suggestionAdapter;
                String cons9 = constraint.toString();
                try {
                    // Result discarded; for "42" searchTextIsInteger becomes true and searchText
                    // keeps its earlier value.
                    Integer.valueOf(cons9);
                    quoteAdapter.searchTextIsInteger = true;
                } catch (NumberFormatException e) {
                    quoteAdapter.searchText = cons9;
                    quoteAdapter.searchTextIsInteger = false;
                }
                if (constraint.length() == 0){
                    filteredResults.values = null;
                    filteredResults.count = 0;
                }else {
                    List<QuoteItem> filteredData = new ArrayList<>();
                    try {
                        // A numeric query parses, skips the scan and leaves the list empty, so
                        // "42" publishes an empty QuoteItem array with count 0 instead of null.
                        Integer.parseInt(constraint.toString());
                    } catch (NumberFormatException e) {

                        // Each element is cast to String, so quotationTitles must hold only
                        // strings or nulls; nulls are skipped.
                        for (int i = 0; i< QuotesListFragment.quotationTitles.size(); i++){
                            String originalQuoteTitle = (String) QuotesListFragment.quotationTitles.get(i);
                            if (originalQuoteTitle != null && originalQuoteTitle.toUpperCase().contains(constraint.toString().toUpperCase())) {

                                // Only the text is set on each QuoteItem; no other field is filled
                                // from the match.
                                QuoteItem quoteItem = new QuoteItem();
                                quoteItem.text = originalQuoteTitle;
                                filteredData.add(quoteItem);

                            }

                        }
                        // Logs the expected parse failure after every non-numeric scan; results
                        // are unaffected.
                        e.printStackTrace();
                    }


                    // Packed as QuoteItem, the type case 9 of publishResults assigns to
                    // suggestionAdapter.quotes.
                    QuoteItem[] quotes = new QuoteItem[filteredData.size()];

                    for (int c =0; c<filteredData.size(); c++){

                        quotes[c] = filteredData.get(c);
                    }

                    filteredResults.values = quotes;
                    filteredResults.count = filteredData.size();
                    Log.e("Quotes", "performFiltering: filteredData.size() == "+ filteredData.size());
                }
                return filteredResults;
            case 10:
                // Rows come from QuoteContent's static view model titles, read by position with
                // get(i) and cast to String arrays.
                filteredResults=new FilterResults();
                ((QuoteContent)o).adapter.query = constraint.toString();
                if (constraint.length() == 0){
                    filteredResults.values = null;
                    filteredResults.count = 0;
                }else {
                    List<String[]> filteredData = new ArrayList<>();

                    for (int i = 0; i< QuoteContent.viewModel.titles.size(); i++) {
                        String[] devotionTitle =(String[])QuoteContent.viewModel.titles.get(i);
                        String s = devotionTitle[0];
                        if (s != null && s.toUpperCase().contains(constraint.toString().toUpperCase())) {
                            filteredData.add(devotionTitle);
                            Log.d("tag", "performFiltering: title == " + s);

                        }
                    }

                    // Element 0 becomes title and element 1 date; publishResults case 10 expects
                    // TitleItem[].
                    TitleItem[] titles = new TitleItem[filteredData.size()];

                    for (int c =0; c<filteredData.size(); c++){
                        TitleItem titleData=new TitleItem();
                        titleData.title = filteredData.get(c)[0];
                        titleData.date = filteredData.get(c)[1];
                        titles[c] = titleData;
                    }

                    filteredResults.values = titles;
                    filteredResults.count = titles.length;
                }
                return filteredResults;
            case 11:
                // Bible books: the table is rebuilt on every query rather than read from a store.
                filteredResults=new FilterResults();

                ((app.bible.ui.SearchFragment)o).adapter.query = constraint.toString();
                if (constraint.length() == 0){
                    filteredResults.values = null;
                    filteredResults.count = 0;
                }else {
                    List<String[]> filteredData = new ArrayList<>();
                    // One entry per book: its name and its 1-based number
                    SparseArray<String[]> ss=new SparseArray<>();
                    // Book numbers are 1-based while keys are 0-based: n = 0 stores
                    // {getBookName(1), "1"}, n = 65 stores {getBookName(66), "66"}, so the
                    // positional loop below sees contiguous keys 0 to 65.
                    for (int n=0;n<66;n++){
                        String[] strings={BibleUtils.getBookName(n + 1),String.valueOf(n + 1)};
                        ss.put(n,strings);
                    }
                    Log.d("tag", "performFiltering: title size == "+ss.size());
                    for (int i = 0; i<ss.size(); i++) {
                        String[] devotionTitle = ss.get(i);
                        String s = devotionTitle[0];
                        // Matches on book name only, so typing a number finds nothing unless a
                        // book name contains it.
                        if (s != null && s.toUpperCase().contains(constraint.toString().toUpperCase())) {
                            filteredData.add(devotionTitle);
                            Log.d("tag", "performFiltering: title == " + s);

                        }
                    }

                    // first is the book name, second its number as a string, e.g. "1" for book 1.
                    TextPair[] titles = new TextPair[filteredData.size()];

                    for (int c =0; c<filteredData.size(); c++){
                        TextPair item=new TextPair();
                        item.first = filteredData.get(c)[0];
                        item.second = filteredData.get(c)[1];
                        titles[c] = item;
                    }

                    filteredResults.values = titles;
                    filteredResults.count = titles.length;
                }
                return filteredResults;
            default:
                // Any index outside 0 to 11 lands here, with o expected to be a q.R0_2; no field
                // of this filter is written in this branch.
                final q.R0_2 suggestionsAdapter = (q.R0_2) this.o;
                String str;
                if (constraint == null) {
                    str = "";
                } else {
                    str = constraint.toString();
                }
                Cursor cursor = null;
                // The query runs only while view w and its window are both visible; otherwise
                // results come back as count 0 with null values.
                View searchView = suggestionsAdapter.w;
                if (searchView.getVisibility() == View.VISIBLE && searchView.getWindowVisibility() == View.VISIBLE) {
                    try {
                        // Asks the adapter's g method for a cursor using its field x and the query
                        // string; a null cursor also yields an empty result.
                        cursor = suggestionsAdapter.g(suggestionsAdapter.x, str);
                        if (cursor != null) {
                            // Runs the query here, off the UI thread
                            cursor.getCount();
                        }
                    } catch (RuntimeException e) {
                        // A RuntimeException from the query is logged and treated like no cursor,
                        // so publishResults gets null values.
                        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                        cursor = null;
                    }
                }

                final SearchFilter.FilterResults results = new SearchFilter.FilterResults();
                if (cursor != null) {
                    // Counted again on the same cursor; the earlier getCount already ran the query
                    // on this thread.
                    results.count = cursor.getCount();
                    results.values = cursor;
                } else {
                    results.count = 0;
                    results.values = null;
                }
                return results;
        }

    }

    /**
     * Runs on the UI thread after performFiltering. In cases 0 to 11 null values set the adapter's
     * items to null, a cast failure is logged and keeps the old items, and notifyDataSetChanged
     * runs in either case.
     */
    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
       switch (i){
           case 0:

               HymnSearchFragment searchFragment=(HymnSearchFragment)o;
               if (filterResults.values !=null) {
                   Log.d("tag", "publishResults: filterResults.count == " + filterResults.count);

                   try {
                       // The worker produced HymnResult[]; toHymns converts it to the form the
                       // adapter's hymns field holds.
                       searchFragment.resultAdapter.hymns = HymnResult.toHymns((HymnResult[]) filterResults.values);

                   } catch (ClassCastException e) {
                       e.printStackTrace();
                   }

               }else {
                   // Reached for an empty query, since case 0 of performFiltering returns null
                   // values only then.
                   searchFragment.resultAdapter.hymns = null;
               }
               searchFragment.resultAdapter.notifyDataSetChanged();
               break;
           case 1:
               KeshaActivity keshaActivity=(KeshaActivity)o;
               if (filterResults.values !=null) {
                   Log.d("tag", "publishResults: filterResults.count == " + filterResults.count);
                   // Values of any other type leave data as it was, though the adapter is still
                   // refreshed below.
                   if (filterResults.values instanceof String[]){
                       keshaActivity.devotionAdapter.data = (String[]) filterResults.values;
                   }




               }else {
                   // An empty query ends here and clears the devotion list.
                   keshaActivity.devotionAdapter.data = null;
               }
               keshaActivity.devotionAdapter.notifyDataSetChanged();
               break;
           case 2:
               Lesson lesson=(Lesson)o;
               if (filterResults.values !=null) {
                   Log.d("tag", "publishResults: filterResults.count == " + filterResults.count);
                   // Same guard as the devotion list: only a String[] replaces data.
                   if (filterResults.values instanceof String[]){
                       lesson.lessonAdapter.data = (String[]) filterResults.values;
                   }




               }else {
                   lesson.lessonAdapter.data = null;
               }
               lesson.lessonAdapter.notifyDataSetChanged();
               break;
           case 3:
               app.lesson2.SearchFragment searchFragment3=(app.lesson2.SearchFragment)o;
               if (filterResults.values !=null) {
                   Log.d("tag", "publishResults: filterResults.count == " + filterResults.count);


                   try {
                       // Must match the LessonItem[] built in case 3 of performFiltering.
                       searchFragment3.adapter.items = (LessonItem[]) filterResults.values;

                   } catch (ClassCastException e) {
                       e.printStackTrace();
                   }


               }else {
                   searchFragment3.adapter.items = null;
               }
               searchFragment3.adapter.notifyDataSetChanged();
               break;
           case 4:
               ContentTitleAdapter2 contentTitleAdapter2=(ContentTitleAdapter2)o;
               if (filterResults.values !=null) {
                   Log.d("tag", "publishResults: filterResults.count == " + filterResults.count);


                   try {
                       // Must match the LabelValuePair[] built in case 4 of performFiltering.
                       contentTitleAdapter2.adapter.items = (LabelValuePair[]) filterResults.values;

                   } catch (ClassCastException e) {
                       e.printStackTrace();
                   }


               }else {
                   contentTitleAdapter2.adapter.items = null;
               }
               contentTitleAdapter2.adapter.notifyDataSetChanged();
               break;
            case 5:
                app.lesson.ui3.SearchFragment fontFragment=(app.lesson.ui3.SearchFragment)o;
                if (filterResults.values !=null) {
                    Log.d("tag", "publishResults: filterResults.count == " + filterResults.count);


                    try {
                        fontFragment.adapter.items = (FontItem[]) filterResults.values;

                    } catch (ClassCastException e) {
                        // Unlike the other branches, the cast failure goes to Log.e rather than
                        // printStackTrace; either way the items are kept.
                        Log.e("TAG", "publishResults: ex == ",e );
                    }


                }else {
                    fontFragment.adapter.items = null;
                }
                fontFragment.adapter.notifyDataSetChanged();
                break;
            case 6:
                app.lesson3.SearchFragment lesson3SearchFragment=(app.lesson3.SearchFragment)o;
                if (filterResults.values !=null) {
                    Log.d("tag", "publishResults: filterResults.count == " + filterResults.count);


                    try {
                        // Must match the QuarterInfo[] built in case 6 of performFiltering.
                        lesson3SearchFragment.adapter.items = (QuarterInfo[]) filterResults.values;

                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }


                }else {
                    lesson3SearchFragment.adapter.items = null;
                }
                lesson3SearchFragment.adapter.notifyDataSetChanged();
                break;
            case 7:
                app.lessons.ui.SearchFragment lessonSearchFragment;
                lessonSearchFragment=(app.lessons.ui.SearchFragment)o;
                if (filterResults.values !=null) {
                    Log.d("tag", "publishResults: filterResults.count == " + filterResults.count);


                    try {
                        // Must match the TextData[] built in case 7 of performFiltering.
                        lessonSearchFragment.adapter.items = (TextData[]) filterResults.values;

                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }


                }else {
                    lessonSearchFragment.adapter.items = null;
                }
                lessonSearchFragment.adapter.notifyDataSetChanged();
                break;
            case 8:
                app.lessons.SearchFragment lessonSearchFragment2;
                lessonSearchFragment2=(app.lessons.SearchFragment)o;
                if (filterResults.values !=null) {
                    Log.d("tag", "publishResults: filterResults.count == " + filterResults.count);


                    try {
                        // Must match the Summary[] built in case 8 of performFiltering.
                        lessonSearchFragment2.adapter.items = (Summary[]) filterResults.values;

                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }


                }else {
                    lessonSearchFragment2.adapter.items = null;
                }
                lessonSearchFragment2.adapter.notifyDataSetChanged();
                break;
            case 9:
                QuotesListFragment quotesListFragment=(QuotesListFragment)o;
                if (filterResults.values !=null) {
                    Log.d("tag", "publishResults: filterResults.count == " + filterResults.count);


                    try {
                        // A numeric query arrives here as an empty QuoteItem array, so quotes
                        // becomes empty rather than null.
                        quotesListFragment.suggestionAdapter.quotes = (QuoteItem[]) filterResults.values;

                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }


                }else {
                    quotesListFragment.suggestionAdapter.quotes = null;
                }
                quotesListFragment.suggestionAdapter.notifyDataSetChanged();
                break;
            case 10:
                QuoteContent quoteContent=(QuoteContent)o;
                if (filterResults.values !=null) {
                    Log.d("tag", "publishResults: filterResults.count == " + filterResults.count);


                    try {
                        // Must match the TitleItem[] built in case 10 of performFiltering.
                        quoteContent.adapter.items = (TitleItem[]) filterResults.values;

                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }


                }else {
                    quoteContent.adapter.items = null;
                }
                quoteContent.adapter.notifyDataSetChanged();
                break;
            case 11:
                app.bible.ui.SearchFragment bibleSearchFragment=(app.bible.ui.SearchFragment)o;
                if (filterResults.values !=null) {
                    Log.d("tag", "publishResults: filterResults.count == " + filterResults.count);


                    try {
                        // Must match the TextPair[] built in case 11 of performFiltering.
                        bibleSearchFragment.adapter.items = (TextPair[]) filterResults.values;

                    } catch (ClassCastException e) {
                        e.printStackTrace();
                    }


                }else {
                    bibleSearchFragment.adapter.items = null;
                }
                bibleSearchFragment.adapter.notifyDataSetChanged();
                break;
            default:
                // The same o is cast to h0.c_2, and its field c is read through h0.b_2 to get the
                // cursor it currently holds; o must therefore be an instance of all three types.
                final h0.c_2 client = (h0.c_2) this.o;
                final Cursor oldCursor = ((h0.b_2) client).c;
                // The new cursor goes to the adapter's b method only when it is non-null and not
                // the one already held; null results, from a hidden view or a failed query, leave
                // the current cursor in place.
                if (filterResults.values != null && filterResults.values != oldCursor) {
                    ((q.R0_2) client).b((Cursor) filterResults.values);
                }

       }

    }

}
