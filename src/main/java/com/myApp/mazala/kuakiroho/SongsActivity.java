/*
 * Shows a pager of song pages. onCreate picks a lyrics Bundle, loads the title array and attaches
 * the pager adapter. Each SongPageFragment turns one string array into a heading, an optional
 * chorus line and a vertical list of lyric views. The lyrics Bundle is LauncherActivity.savedState
 * when that is non-null; otherwise createSongLyricsBundle builds it by reading one array resource
 * for each key from namba1 to namba222. songBundle and songTitles are static, so every instance
 * shares them and they hold whatever the most recent onCreate stored. A fragment copies its title
 * and array out of its arguments in onCreate, and onCreateView depends on those fields already
 * being set.
 */
package com.myApp.mazala.kuakiroho;

import android.content.Context;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import app.util.ViewUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

// 読み込み用のアクティビティ
public class SongsActivity extends AppCompatActivity
{
    /**
     * Assigned in onCreate from a string-array resource and null until the first onCreate runs.
     * Being static, one array is shared by every SongsActivity instance, and each new onCreate
     * replaces it with a freshly read array.
     */
    public static String[] songTitles;
    /**
     * Null until the first onCreate. After that it is either the Bundle LauncherActivity prepared
     * or one built by createSongLyricsBundle, whose keys run from namba1 to namba222. It is
     * static, so the last activity created decides its value for all readers.
     */
    public static Bundle songBundle;

    //SongsActivityクラス（アクティビティ）の処理
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This must run before findViewById below. With no content view set, the pager lookup
        // returns null and setAdapter throws NullPointerException.
        setContentView(2131492923);

        // LauncherActivityクラス（=最初のアクティビティ）が用意した歌詞情報を取得
        Bundle bundle = LauncherActivity.savedState;
        // 歌詞情報がある場合
        if (bundle != null)
        {
            // No copy is made, so songBundle and LauncherActivity.savedState now refer to the same
            // Bundle object, and a change made through either one is seen through the other.
            songBundle = bundle;
        }
        // 歌詞情報がない場合
        else
        {
            // This fallback reads all 222 array resources synchronously inside onCreate on the
            // main thread. Opening the screen costs more on this path than when a prepared bundle
            // already exists.
            songBundle = createSongLyricsBundle(this);
        }
        // 歌のタイトルを取得
        songTitles = getResources().getStringArray(2130904277);
        // The statics above are assigned before the adapter is created and attached. Any code that
        // reads them while the pager asks for its first pages therefore already sees them set.
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        SongsPagerAdapter adapter = new SongsPagerAdapter(getSupportFragmentManager());
        // Page selection further down runs only after setAdapter, because ViewPager needs an
        // adapter to know how many pages exist. When the extras have no "page" key, getInt returns
        // 0 and the first page stays selected. Example: extras holding page = 5 jump straight to
        // the sixth page with no scroll animation, and ViewPager clamps an index past the end to
        // the last page.
        pager.setAdapter(adapter);
        // 前の画面から飛んで来た場合は、前の画面からページ番号を受け取る
        Bundle bundl = getIntent().getExtras();
        // 何もデータが無いかチェック。
        if(bundl != null)
        {
            //前の画面から飛んで来た場合、表示するページを設定する。
            pager.setCurrentItem(bundl.getInt("page"), false);
        }
    }

    /**
     * Shows one song from songTitle and songLines, and the array layout is fixed. Index 0 is the
     * heading prefix. Index 1 is either the word "chorus" in any case or the first lyric line.
     * With "chorus", index 2 holds the chorus text. songLines needs at least two entries, and
     * three when index 1 is "chorus"; fewer throws ArrayIndexOutOfBoundsException in onCreateView.
     */
    public static class SongPageFragment extends Fragment
    {
        /**
         * Typed as FragmentActivity because createLyricView takes that type. It is the Context for
         * the LinearLayout and every TextView built in onCreateView.
         */
        public FragmentActivity hostContext;

        /**
         * Read from the "titleKey" argument. It forms the part of the heading that follows the
         * prefix taken from songLines[0].
         */
        public String songTitle;
        /**
         * Read from the "dataKey" argument and never changed afterwards. Its index layout is set
         * out in the class comment.
         */
        public String[] songLines;

        @Override
        public final void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);

            // Context保存
            if (getActivity() != null)
            {
                // Keeps getActivity() only when it is non-null. Otherwise hostContext keeps whatever it held
                // before, which is null on a fresh instance.
                hostContext = getActivity();
            }

            // 引数取得
            if (getArguments() != null)
            {
                // Bundle.getString returns null for a missing key. The heading then reads like "7.
                // null", because Java string concatenation writes a null reference as that text.
                songTitle = getArguments().getString("titleKey");
                // getStringArray returns null when "dataKey" is absent, which gives the same
                // NullPointerException at songLines[0] as missing arguments would.
                songLines = getArguments().getStringArray("dataKey");
            }
        }

        /**
         * Reads songTitle, songLines and hostContext as onCreate left them. If the arguments were null there,
         * songLines is still null and building the heading throws NullPointerException. If getActivity()
         * returned null, hostContext stays null and is passed to every view made here.
         */
        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
        {
            // inflate
            View root = inflater.inflate(2131493058, container, false);

            // findView
            TextView lyricsTitle = root.findViewById(R.id.lyricsTitle);
            // Both views, and the scroll view below, must exist in the inflated layout. A missing
            // id gives null here and a NullPointerException at the first setText or addView.
            TextView titleLabel = root.findViewById(R.id.titleLabel);
            ScrollView scrollView = root.findViewById(R.id.lyricsScrollView);

            // ----------------------------
            // タイトル設定
            // ----------------------------

            String title = songLines[0] + ". " + songTitle;
            // Example: songLines[0] = "12" and songTitle = "Song" give the heading "12. Song". The
            // prefix at index 0 is never repeated in the lyric body.
            titleLabel.setText(title);

            // ----------------------------
            // 歌詞本文生成
            // ----------------------------

            LinearLayout lyricsContainer =
                    new LinearLayout(hostContext);

            // Full width and content height let the container grow taller than the screen, so the
            // ScrollView that will hold it has something to scroll.
            lyricsContainer.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            );

            // Vertical orientation stacks each lyric TextView below the previous one, in array
            // order.
            lyricsContainer.setOrientation(
                    LinearLayout.VERTICAL
            );

            // Decided once, before the loop. It sets both the first body index (3 with a chorus, 1
            // without) and whether lyricsTitle shows text or is hidden.
            boolean isChorus =
                    songLines[1].equalsIgnoreCase("chorus");

            // Example with a chorus: ["5", "Chorus", "c", "v1", "v2"] skips indices 0 to 2 and
            // adds two views, "v1" and "v2". Example without: ["5", "a", "b"] skips only index 0
            // and adds "a" and "b". An array that is exactly three entries long with a chorus adds
            // no body lines at all.
            for (int i = 0; i < songLines.length; i++)
            {
                if (isChorus)
                {
                    // Indices 0, 1 and 2 hold the prefix, the marker and the chorus text. The
                    // chorus goes to lyricsTitle further down, so it is kept out of the body.
                    if (i <= 2)
                    {
                        continue;
                    }
                }
                else
                {
                    // This skips only index 0, the heading prefix. Index 1 is then the first lyric
                    // line.
                    if (i <= 0)
                    {
                        continue;
                    }
                }

                // Each line gets its own new TextView styled by createLyricView, so every body
                // line has the same color, padding, size and link handling.
                TextView lyricsView = createLyricView(hostContext);

                lyricsView.setText(songLines[i]);

                // Views are appended in loop order, so the screen order matches the array order.
                lyricsContainer.addView(lyricsView);
            }

            // A ScrollView takes at most one direct child and throws IllegalStateException on a
            // second. This call relies on the inflated scroll view holding no child yet, and
            // onCreateView adds exactly one per inflated root.
            scrollView.addView(lyricsContainer);

            // ----------------------------
            // コーラス表示
            // ----------------------------

            if (isChorus)
            {
                // Only the chorus branch shows index 2, and it shows it in lyricsTitle alone,
                // since the loop skipped that index.
                lyricsTitle.setText(songLines[2]);
            }
            else
            {
                // GONE, unlike INVISIBLE, also removes the view's space from the layout, so songs
                // without a chorus leave no empty gap.
                lyricsTitle.setVisibility(View.GONE);
            }

            // The root was inflated with attachToRoot false, so it is returned unattached, and the
            // fragment framework adds it to the container itself.
            return root;
        }

        /**
         * Builds one styled TextView that has no parent and no text; the caller sets the text and
         * adds it to a LinearLayout. Because it is static, everything it needs comes from the
         * activity passed in: the color resource, the density and the display metrics.
         */
        public static TextView createLyricView(FragmentActivity hostContext)
        {
            TextView lyricsView = new TextView(hostContext);

            // The color is resolved through hostContext. ContextCompat.getColor throws
            // Resources.NotFoundException if the id is not a color resource, and a null
            // hostContext fails here or in the constructor above.
            int textColor = ContextCompat.getColor(hostContext, 2131099892);

            // LinearLayout.LayoutParams matches the LinearLayout parent these views are added to,
            // so the parent uses them without converting them.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            // Converts 30 density-independent units to pixels, and the int cast drops the
            // fraction. Example: if getDensity returns 2.625, then 30 × 2.625 = 78.75, which
            // becomes 78 px on the left and right.
            int sidePadding = (int) (30 * ViewUtils.getDensity(hostContext));
            // The same conversion, but reading the density straight from the display metrics. At
            // density 2.625, 20 × 2.625 = 52.5, which becomes 52 px at the top and bottom; at
            // density 1.0 it is 20 px.
            int verticalPadding = (int) (20 * hostContext.getResources().getDisplayMetrics().density);

            lyricsView.setPadding(
                    sidePadding,
                    verticalPadding,
                    sidePadding,
                    verticalPadding
            );

            // setAutoLinkMask only affects text set after it. That holds here because setText runs
            // on the returned view in onCreateView. Web addresses in a lyric line become tappable links.
            lyricsView.setAutoLinkMask(Linkify.WEB_URLS);
            lyricsView.setLayoutParams(params);
            lyricsView.setTextColor(textColor);
            // setTextSize(float) is in scaled pixels (sp), so 18 grows or shrinks with the user's
            // system font-size setting.
            lyricsView.setTextSize(18);

            return lyricsView;
        }
    }

    // すべての歌詞配列を「nambaN」キーでBundleにまとめる
    public static Bundle createSongLyricsBundle(Context context)
    {
        // A new Bundle on every call. Each put below uses a different key, so none overwrites
        // another, and a caller that changes the result does not affect later calls.
        Bundle bundle = new Bundle();

        // ---------- NANBA 2 ----------
        bundle.putStringArray("namba2", context.getResources().getStringArray(2130904069));
        // Within each block the higher even key is put before the odd one. Order has no effect,
        // since the Bundle is read by key.
        bundle.putStringArray("namba1", context.getResources().getStringArray(2130903957));

        // ---------- NANBA 4 ----------
        bundle.putStringArray("namba4", context.getResources().getStringArray(2130904113));
        bundle.putStringArray("namba3", context.getResources().getStringArray(2130904102));

        // ---------- NANBA 6 ----------
        bundle.putStringArray("namba6", context.getResources().getStringArray(2130904135));
        bundle.putStringArray("namba5", context.getResources().getStringArray(2130904124));

        // ---------- NANBA 8 ----------
        bundle.putStringArray("namba8", context.getResources().getStringArray(2130904157));
        bundle.putStringArray("namba7", context.getResources().getStringArray(2130904146));

        // ---------- NANBA 10 ----------
        bundle.putStringArray("namba10", context.getResources().getStringArray(2130903958));
        bundle.putStringArray("namba9", context.getResources().getStringArray(2130904168));

        // ---------- NANBA 12 ----------
        bundle.putStringArray("namba12", context.getResources().getStringArray(2130903980));
        bundle.putStringArray("namba11", context.getResources().getStringArray(2130903969));

        // ---------- NANBA 14 ----------
        bundle.putStringArray("namba14", context.getResources().getStringArray(2130904003));
        bundle.putStringArray("namba13", context.getResources().getStringArray(2130903991));

        // ---------- NANBA 16 ----------
        bundle.putStringArray("namba16", context.getResources().getStringArray(2130904025));
        bundle.putStringArray("namba15", context.getResources().getStringArray(2130904014));

        // ---------- NANBA 18 ----------
        bundle.putStringArray("namba18", context.getResources().getStringArray(2130904047));
        bundle.putStringArray("namba17", context.getResources().getStringArray(2130904036));

        // ---------- NANBA 20 ----------
        bundle.putStringArray("namba20", context.getResources().getStringArray(2130904070));
        bundle.putStringArray("namba19", context.getResources().getStringArray(2130904058));

        // ---------- NANBA 22 ----------
        bundle.putStringArray("namba22", context.getResources().getStringArray(2130904092));
        bundle.putStringArray("namba21", context.getResources().getStringArray(2130904081));

        // ---------- NANBA 24 ----------
        bundle.putStringArray("namba24", context.getResources().getStringArray(2130904095));
        bundle.putStringArray("namba23", context.getResources().getStringArray(2130904094));

        // ---------- NANBA 26 ----------
        bundle.putStringArray("namba26", context.getResources().getStringArray(2130904097));
        bundle.putStringArray("namba25", context.getResources().getStringArray(2130904096));

        // ---------- NANBA 28 ----------
        bundle.putStringArray("namba28", context.getResources().getStringArray(2130904099));
        bundle.putStringArray("namba27", context.getResources().getStringArray(2130904098));

        // ---------- NANBA 30 ----------
        bundle.putStringArray("namba30", context.getResources().getStringArray(2130904101));
        bundle.putStringArray("namba29", context.getResources().getStringArray(2130904100));

        // ---------- NANBA 32 ----------
        bundle.putStringArray("namba32", context.getResources().getStringArray(2130904104));
        bundle.putStringArray("namba31", context.getResources().getStringArray(2130904103));

        // ---------- NANBA 34 ----------
        bundle.putStringArray("namba34", context.getResources().getStringArray(2130904106));
        bundle.putStringArray("namba33", context.getResources().getStringArray(2130904105));

        // ---------- NANBA 36 ----------
        bundle.putStringArray("namba36", context.getResources().getStringArray(2130904108));
        bundle.putStringArray("namba35", context.getResources().getStringArray(2130904107));

        // ---------- NANBA 38 ----------
        bundle.putStringArray("namba38", context.getResources().getStringArray(2130904110));
        bundle.putStringArray("namba37", context.getResources().getStringArray(2130904109));

        // ---------- NANBA 40 ----------
        bundle.putStringArray("namba40", context.getResources().getStringArray(2130904112));
        bundle.putStringArray("namba39", context.getResources().getStringArray(2130904111));

        // ---------- NANBA 42 ----------
        bundle.putStringArray("namba42", context.getResources().getStringArray(2130904115));
        bundle.putStringArray("namba41", context.getResources().getStringArray(2130904114));

        // ---------- NANBA 44 ----------
        bundle.putStringArray("namba44", context.getResources().getStringArray(2130904117));
        bundle.putStringArray("namba43", context.getResources().getStringArray(2130904116));

        // ---------- NANBA 46 ----------
        bundle.putStringArray("namba46", context.getResources().getStringArray(2130904119));
        bundle.putStringArray("namba45", context.getResources().getStringArray(2130904118));

        // ---------- NANBA 48 ----------
        bundle.putStringArray("namba48", context.getResources().getStringArray(2130904121));
        bundle.putStringArray("namba47", context.getResources().getStringArray(2130904120));

        // ---------- NANBA 50 ----------
        bundle.putStringArray("namba50", context.getResources().getStringArray(2130904123));
        bundle.putStringArray("namba49", context.getResources().getStringArray(2130904122));

        // ---------- NANBA 52 ----------
        bundle.putStringArray("namba52", context.getResources().getStringArray(2130904126));
        bundle.putStringArray("namba51", context.getResources().getStringArray(2130904125));

        // ---------- NANBA 54 ----------
        bundle.putStringArray("namba54", context.getResources().getStringArray(2130904128));
        bundle.putStringArray("namba53", context.getResources().getStringArray(2130904127));

        // ---------- NANBA 56 ----------
        bundle.putStringArray("namba56", context.getResources().getStringArray(2130904130));
        bundle.putStringArray("namba55", context.getResources().getStringArray(2130904129));

        // ---------- NANBA 58 ----------
        bundle.putStringArray("namba58", context.getResources().getStringArray(2130904132));
        bundle.putStringArray("namba57", context.getResources().getStringArray(2130904131));

        // ---------- NANBA 60 ----------
        bundle.putStringArray("namba60", context.getResources().getStringArray(2130904134));
        bundle.putStringArray("namba59", context.getResources().getStringArray(2130904133));

        // ---------- NANBA 62 ----------
        bundle.putStringArray("namba62", context.getResources().getStringArray(2130904137));
        bundle.putStringArray("namba61", context.getResources().getStringArray(2130904136));

        // ---------- NANBA 64 ----------
        bundle.putStringArray("namba64", context.getResources().getStringArray(2130904139));
        bundle.putStringArray("namba63", context.getResources().getStringArray(2130904138));

        // ---------- NANBA 66 ----------
        bundle.putStringArray("namba66", context.getResources().getStringArray(2130904141));
        bundle.putStringArray("namba65", context.getResources().getStringArray(2130904140));

        // ---------- NANBA 68 ----------
        bundle.putStringArray("namba68", context.getResources().getStringArray(2130904143));
        bundle.putStringArray("namba67", context.getResources().getStringArray(2130904142));

        // ---------- NANBA 70 ----------
        bundle.putStringArray("namba70", context.getResources().getStringArray(2130904145));
        bundle.putStringArray("namba69", context.getResources().getStringArray(2130904144));

        // ---------- NANBA 72 ----------
        bundle.putStringArray("namba72", context.getResources().getStringArray(2130904148));
        bundle.putStringArray("namba71", context.getResources().getStringArray(2130904147));

        // ---------- NANBA 74 ----------
        bundle.putStringArray("namba74", context.getResources().getStringArray(2130904150));
        bundle.putStringArray("namba73", context.getResources().getStringArray(2130904149));

        // ---------- NANBA 76 ----------
        bundle.putStringArray("namba76", context.getResources().getStringArray(2130904152));
        bundle.putStringArray("namba75", context.getResources().getStringArray(2130904151));

        // ---------- NANBA 78 ----------
        bundle.putStringArray("namba78", context.getResources().getStringArray(2130904154));
        bundle.putStringArray("namba77", context.getResources().getStringArray(2130904153));

        // ---------- NANBA 80 ----------
        bundle.putStringArray("namba80", context.getResources().getStringArray(2130904156));
        bundle.putStringArray("namba79", context.getResources().getStringArray(2130904155));

        // ---------- NANBA 82 ----------
        bundle.putStringArray("namba82", context.getResources().getStringArray(2130904159));
        bundle.putStringArray("namba81", context.getResources().getStringArray(2130904158));

        // ---------- NANBA 84 ----------
        bundle.putStringArray("namba84", context.getResources().getStringArray(2130904161));
        bundle.putStringArray("namba83", context.getResources().getStringArray(2130904160));

        // ---------- NANBA 86 ----------
        bundle.putStringArray("namba86", context.getResources().getStringArray(2130904163));
        bundle.putStringArray("namba85", context.getResources().getStringArray(2130904162));

        // ---------- NANBA 88 ----------
        bundle.putStringArray("namba88", context.getResources().getStringArray(2130904165));
        bundle.putStringArray("namba87", context.getResources().getStringArray(2130904164));

        // ---------- NANBA 90 ----------
        bundle.putStringArray("namba90", context.getResources().getStringArray(2130904167));
        bundle.putStringArray("namba89", context.getResources().getStringArray(2130904166));

        // ---------- NANBA 92 ----------
        bundle.putStringArray("namba92", context.getResources().getStringArray(2130904170));
        bundle.putStringArray("namba91", context.getResources().getStringArray(2130904169));

        // ---------- NANBA 94 ----------
        bundle.putStringArray("namba94", context.getResources().getStringArray(2130904172));
        bundle.putStringArray("namba93", context.getResources().getStringArray(2130904171));

        // ---------- NANBA 96 ----------
        bundle.putStringArray("namba96", context.getResources().getStringArray(2130904174));
        bundle.putStringArray("namba95", context.getResources().getStringArray(2130904173));

        // ---------- NANBA 98 ----------
        bundle.putStringArray("namba98", context.getResources().getStringArray(2130904176));
        bundle.putStringArray("namba97", context.getResources().getStringArray(2130904175));

        // ---------- NANBA 100 ----------
        bundle.putStringArray("namba100", context.getResources().getStringArray(2130904178));
        // Each key is tied to its resource id only by the line that puts it. Renumbering a key
        // means moving its id along with it, and getStringArray throws Resources.NotFoundException
        // for an id that is not a string-array resource, which stops the whole build.
        bundle.putStringArray("namba99", context.getResources().getStringArray(2130904177));

        // ---------- NANBA 102 ----------
        bundle.putStringArray("namba102", context.getResources().getStringArray(2130903960));
        bundle.putStringArray("namba101", context.getResources().getStringArray(2130903959));

        // ---------- NANBA 104 ----------
        bundle.putStringArray("namba104", context.getResources().getStringArray(2130903962));
        bundle.putStringArray("namba103", context.getResources().getStringArray(2130903961));

        // ---------- NANBA 106 ----------
        bundle.putStringArray("namba106", context.getResources().getStringArray(2130903964));
        bundle.putStringArray("namba105", context.getResources().getStringArray(2130903963));

        // ---------- NANBA 108 ----------
        bundle.putStringArray("namba108", context.getResources().getStringArray(2130903966));
        bundle.putStringArray("namba107", context.getResources().getStringArray(2130903965));

        // ---------- NANBA 110 ----------
        bundle.putStringArray("namba110", context.getResources().getStringArray(2130903968));
        bundle.putStringArray("namba109", context.getResources().getStringArray(2130903967));

        // ---------- NANBA 112 ----------
        bundle.putStringArray("namba112", context.getResources().getStringArray(2130903971));
        bundle.putStringArray("namba111", context.getResources().getStringArray(2130903970));

        // ---------- NANBA 114 ----------
        bundle.putStringArray("namba114", context.getResources().getStringArray(2130903973));
        bundle.putStringArray("namba113", context.getResources().getStringArray(2130903972));

        // ---------- NANBA 116 ----------
        bundle.putStringArray("namba116", context.getResources().getStringArray(2130903975));
        bundle.putStringArray("namba115", context.getResources().getStringArray(2130903974));

        // ---------- NANBA 118 ----------
        bundle.putStringArray("namba118", context.getResources().getStringArray(2130903977));
        bundle.putStringArray("namba117", context.getResources().getStringArray(2130903976));

        // ---------- NANBA 120 ----------
        bundle.putStringArray("namba120", context.getResources().getStringArray(2130903979));
        bundle.putStringArray("namba119", context.getResources().getStringArray(2130903978));

        // ---------- NANBA 122 ----------
        bundle.putStringArray("namba122", context.getResources().getStringArray(2130903982));
        bundle.putStringArray("namba121", context.getResources().getStringArray(2130903981));

        // ---------- NANBA 124 ----------
        bundle.putStringArray("namba124", context.getResources().getStringArray(2130903984));
        bundle.putStringArray("namba123", context.getResources().getStringArray(2130903983));

        // ---------- NANBA 126 ----------
        bundle.putStringArray("namba126", context.getResources().getStringArray(2130903986));
        bundle.putStringArray("namba125", context.getResources().getStringArray(2130903985));

        // ---------- NANBA 128 ----------
        bundle.putStringArray("namba128", context.getResources().getStringArray(2130903988));
        bundle.putStringArray("namba127", context.getResources().getStringArray(2130903987));

        // ---------- NANBA 130 ----------
        bundle.putStringArray("namba130", context.getResources().getStringArray(2130903990));
        bundle.putStringArray("namba129", context.getResources().getStringArray(2130903989));

        // ---------- NANBA 132 ----------
        bundle.putStringArray("namba132", context.getResources().getStringArray(2130903993));
        bundle.putStringArray("namba131", context.getResources().getStringArray(2130903992));

        // ---------- NANBA 134 ----------
        bundle.putStringArray("namba134", context.getResources().getStringArray(2130903995));
        bundle.putStringArray("namba133", context.getResources().getStringArray(2130903994));

        // ---------- NANBA 136 ----------
        bundle.putStringArray("namba136", context.getResources().getStringArray(2130903997));
        bundle.putStringArray("namba135", context.getResources().getStringArray(2130903996));

        // ---------- NANBA 138 ----------
        bundle.putStringArray("namba138", context.getResources().getStringArray(2130903999));
        bundle.putStringArray("namba137", context.getResources().getStringArray(2130903998));

        // ---------- NANBA 140 ----------
        bundle.putStringArray("namba140", context.getResources().getStringArray(2130904001));
        bundle.putStringArray("namba139", context.getResources().getStringArray(2130904000));

        // ---------- NANBA 142 ----------
        bundle.putStringArray("namba142", context.getResources().getStringArray(2130904004));
        bundle.putStringArray("namba141", context.getResources().getStringArray(2130904002));

        // ---------- NANBA 144 ----------
        bundle.putStringArray("namba144", context.getResources().getStringArray(2130904006));
        bundle.putStringArray("namba143", context.getResources().getStringArray(2130904005));

        // ---------- NANBA 146 ----------
        bundle.putStringArray("namba146", context.getResources().getStringArray(2130904008));
        bundle.putStringArray("namba145", context.getResources().getStringArray(2130904007));

        // ---------- NANBA 148 ----------
        bundle.putStringArray("namba148", context.getResources().getStringArray(2130904010));
        bundle.putStringArray("namba147", context.getResources().getStringArray(2130904009));

        // ---------- NANBA 150 ----------
        bundle.putStringArray("namba150", context.getResources().getStringArray(2130904012));
        bundle.putStringArray("namba149", context.getResources().getStringArray(2130904011));

        // ---------- NANBA 152 ----------
        bundle.putStringArray("namba152", context.getResources().getStringArray(2130904015));
        bundle.putStringArray("namba151", context.getResources().getStringArray(2130904013));

        // ---------- NANBA 154 ----------
        bundle.putStringArray("namba154", context.getResources().getStringArray(2130904017));
        bundle.putStringArray("namba153", context.getResources().getStringArray(2130904016));

        // ---------- NANBA 156 ----------
        bundle.putStringArray("namba156", context.getResources().getStringArray(2130904019));
        bundle.putStringArray("namba155", context.getResources().getStringArray(2130904018));

        // ---------- NANBA 158 ----------
        bundle.putStringArray("namba158", context.getResources().getStringArray(2130904021));
        bundle.putStringArray("namba157", context.getResources().getStringArray(2130904020));

        // ---------- NANBA 160 ----------
        bundle.putStringArray("namba160", context.getResources().getStringArray(2130904023));
        bundle.putStringArray("namba159", context.getResources().getStringArray(2130904022));

        // ---------- NANBA 162 ----------
        bundle.putStringArray("namba162", context.getResources().getStringArray(2130904026));
        bundle.putStringArray("namba161", context.getResources().getStringArray(2130904024));

        // ---------- NANBA 164 ----------
        bundle.putStringArray("namba164", context.getResources().getStringArray(2130904028));
        bundle.putStringArray("namba163", context.getResources().getStringArray(2130904027));

        // ---------- NANBA 166 ----------
        bundle.putStringArray("namba166", context.getResources().getStringArray(2130904030));
        bundle.putStringArray("namba165", context.getResources().getStringArray(2130904029));

        // ---------- NANBA 168 ----------
        bundle.putStringArray("namba168", context.getResources().getStringArray(2130904032));
        bundle.putStringArray("namba167", context.getResources().getStringArray(2130904031));

        // ---------- NANBA 170 ----------
        bundle.putStringArray("namba170", context.getResources().getStringArray(2130904034));
        bundle.putStringArray("namba169", context.getResources().getStringArray(2130904033));

        // ---------- NANBA 172 ----------
        bundle.putStringArray("namba172", context.getResources().getStringArray(2130904037));
        bundle.putStringArray("namba171", context.getResources().getStringArray(2130904035));

        // ---------- NANBA 174 ----------
        bundle.putStringArray("namba174", context.getResources().getStringArray(2130904039));
        bundle.putStringArray("namba173", context.getResources().getStringArray(2130904038));

        // ---------- NANBA 176 ----------
        bundle.putStringArray("namba176", context.getResources().getStringArray(2130904041));
        bundle.putStringArray("namba175", context.getResources().getStringArray(2130904040));

        // ---------- NANBA 178 ----------
        bundle.putStringArray("namba178", context.getResources().getStringArray(2130904043));
        bundle.putStringArray("namba177", context.getResources().getStringArray(2130904042));

        // ---------- NANBA 180 ----------
        bundle.putStringArray("namba180", context.getResources().getStringArray(2130904045));
        bundle.putStringArray("namba179", context.getResources().getStringArray(2130904044));

        // ---------- NANBA 182 ----------
        bundle.putStringArray("namba182", context.getResources().getStringArray(2130904048));
        bundle.putStringArray("namba181", context.getResources().getStringArray(2130904046));

        // ---------- NANBA 184 ----------
        bundle.putStringArray("namba184", context.getResources().getStringArray(2130904050));
        bundle.putStringArray("namba183", context.getResources().getStringArray(2130904049));

        // ---------- NANBA 186 ----------
        bundle.putStringArray("namba186", context.getResources().getStringArray(2130904052));
        bundle.putStringArray("namba185", context.getResources().getStringArray(2130904051));

        // ---------- NANBA 188 ----------
        bundle.putStringArray("namba188", context.getResources().getStringArray(2130904054));
        bundle.putStringArray("namba187", context.getResources().getStringArray(2130904053));

        // ---------- NANBA 190 ----------
        bundle.putStringArray("namba190", context.getResources().getStringArray(2130904056));
        bundle.putStringArray("namba189", context.getResources().getStringArray(2130904055));

        // ---------- NANBA 192 ----------
        bundle.putStringArray("namba192", context.getResources().getStringArray(2130904059));
        bundle.putStringArray("namba191", context.getResources().getStringArray(2130904057));

        // ---------- NANBA 194 ----------
        bundle.putStringArray("namba194", context.getResources().getStringArray(2130904061));
        bundle.putStringArray("namba193", context.getResources().getStringArray(2130904060));

        // ---------- NANBA 196 ----------
        bundle.putStringArray("namba196", context.getResources().getStringArray(2130904063));
        bundle.putStringArray("namba195", context.getResources().getStringArray(2130904062));

        // ---------- NANBA 198 ----------
        bundle.putStringArray("namba198", context.getResources().getStringArray(2130904065));
        bundle.putStringArray("namba197", context.getResources().getStringArray(2130904064));

        // ---------- NANBA 200 ----------
        bundle.putStringArray("namba200", context.getResources().getStringArray(2130904067));
        bundle.putStringArray("namba199", context.getResources().getStringArray(2130904066));

        // ---------- NANBA 202 ----------
        bundle.putStringArray("namba202", context.getResources().getStringArray(2130904071));
        bundle.putStringArray("namba201", context.getResources().getStringArray(2130904068));

        // ---------- NANBA 204 ----------
        bundle.putStringArray("namba204", context.getResources().getStringArray(2130904073));
        bundle.putStringArray("namba203", context.getResources().getStringArray(2130904072));

        // ---------- NANBA 206 ----------
        bundle.putStringArray("namba206", context.getResources().getStringArray(2130904075));
        bundle.putStringArray("namba205", context.getResources().getStringArray(2130904074));

        // ---------- NANBA 208 ----------
        bundle.putStringArray("namba208", context.getResources().getStringArray(2130904077));
        bundle.putStringArray("namba207", context.getResources().getStringArray(2130904076));

        // ---------- NANBA 210 ----------
        bundle.putStringArray("namba210", context.getResources().getStringArray(2130904079));
        bundle.putStringArray("namba209", context.getResources().getStringArray(2130904078));

        // ---------- NANBA 212 ----------
        bundle.putStringArray("namba212", context.getResources().getStringArray(2130904082));
        bundle.putStringArray("namba211", context.getResources().getStringArray(2130904080));

        // ---------- NANBA 214 ----------
        bundle.putStringArray("namba214", context.getResources().getStringArray(2130904084));
        bundle.putStringArray("namba213", context.getResources().getStringArray(2130904083));

        // ---------- NANBA 216 ----------
        bundle.putStringArray("namba216", context.getResources().getStringArray(2130904086));
        bundle.putStringArray("namba215", context.getResources().getStringArray(2130904085));

        // ---------- NANBA 218 ----------
        bundle.putStringArray("namba218", context.getResources().getStringArray(2130904088));
        bundle.putStringArray("namba217", context.getResources().getStringArray(2130904087));

        // ---------- NANBA 220 ----------
        bundle.putStringArray("namba220", context.getResources().getStringArray(2130904090));
        bundle.putStringArray("namba219", context.getResources().getStringArray(2130904089));

        // ---------- NANBA 222 ----------
        bundle.putStringArray("namba222", context.getResources().getStringArray(2130904093));
        bundle.putStringArray("namba221", context.getResources().getStringArray(2130904091));

        // Holds 222 entries, namba1 through namba222, each a whole string array read at call time.
        return bundle;
    }

    /** The lyrics bundle, as StartupTask preloads it. */
    public static Bundle loadSavedState(Context context)
    {
        // Delegates directly, so every call rebuilds all 222 arrays, and this class caches no
        // result.
        return createSongLyricsBundle(context);
    }
}
