package com.myApp.mazala.kuakiroho;

import static com.myApp.mazala.kuakiroho.AppDriver.follow;
import static com.myApp.mazala.kuakiroho.AppDriver.idle;
import static com.myApp.mazala.kuakiroho.AppDriver.idleFor;
import static com.myApp.mazala.kuakiroho.AppDriver.idleUntil;
import static com.myApp.mazala.kuakiroho.AppDriver.launch;
import static com.myApp.mazala.kuakiroho.AppDriver.menu;
import static com.myApp.mazala.kuakiroho.AppDriver.online;
import static com.myApp.mazala.kuakiroho.AppDriver.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import com.myApp.mazala.kuakiroho.Articles.ArticlesActivity;
import com.myApp.mazala.kuakiroho.Beliefs.BeliefsActivity;
import com.myApp.mazala.kuakiroho.Shop.startup.MainActivity;
import com.myApp.mazala.kuakiroho.Stories.StoriesActivity;
import com.myApp.mazala.kuakiroho.cartoons.CartoonActivity;
import com.myApp.mazala.kuakiroho.promises.PromisesActivity;

import app.article.ArticleInfo;
import app.article.ArticlesViewModel;
import app.article.ContentAdapter;
import app.bible.ui.ChapterData;
import app.cartoon.BibleVerseFragment;

/** Jobs E6-E11 and H1 (JOBS.md sections E and H), each from its main-menu entry. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    private static LauncherActivity start() {
        online();
        return launch();
    }

    // E6: the card first opens the downloader (nothing stored); once this week's article and its
    // image are downloaded, the same card opens the article with its text and image.
    @Test
    public void weeklyArticleIsDownloadedThenRead() {
        LauncherActivity launcher = start();
        menu(launcher).findViewById(R.id.commentedLessons).performClick();
        ArticlesActivity articles = follow(launcher, ArticlesActivity.class);
        articles.findViewById(R.id.frameArticle).performClick();
        idle();
        TextView status = articles.findViewById(R.id.status_text);
        idleUntil(() -> status.getText().toString().equals("Nyaraka ziko tayari. Unaweza kurejea ukurasa wa somo"));
        articles.findViewById(R.id.close_button).performClick();
        idle();

        articles.findViewById(R.id.frameArticle).performClick();
        idle();
        int week = ArticlesViewModel.getWeekOfYear();
        assertEquals("Wiki ya " + week + " — " + ArticlesViewModel.getArticleYear(false),
                ((TextView) articles.findViewById(R.id.title_text)).getText().toString());
        ArrayList<?> items = ((ContentAdapter) ((RecyclerView) articles.findViewById(R.id.recyclerView)).getAdapter()).items;
        ArrayList<String> texts = new ArrayList<>();
        ArrayList<String> images = new ArrayList<>();
        for (Object item : items) {
            texts.add(((ArticleInfo) item).label);
            if (((ArticleInfo) item).count == 16 || ((ArticleInfo) item).count == 17) {
                images.add(((ArticleInfo) item).label);
            }
        }
        assertTrue(texts.toString(), texts.contains("Makala ya wiki " + week));
        assertTrue(texts.toString(), texts.contains("Makala fupi ya mfano ya wiki " + week + "."));
        assertTrue(texts.toString(), texts.contains("Mwisho wa makala."));
        assertEquals(2, images.size()); // the lead image and the one at the text's <image> mark
    }

    // E7: "learn" with nothing stored offers a retry, which downloads the week's strips and text;
    // opened again, the week shows its title, strips and verses, and touches reach the screen.
    // The token and pay cards open the payment screens.
    @Test
    public void weeklyCartoonIsDownloadedAndShown() {
        LauncherActivity launcher = start();
        menu(launcher).findViewById(R.id.searchFrame).performClick();
        CartoonActivity cartoons = follow(launcher, CartoonActivity.class);
        cartoons.findViewById(R.id.card_learn).performClick();
        idle();
        cartoons.findViewById(R.id.retry_button).performClick();
        idleUntil(() -> cartoons.findViewById(R.id.message_text) != null && "Kibonzo cha wiki kimepakuliwa tayari"
                .equals(((TextView) cartoons.findViewById(R.id.message_text)).getText().toString()));
        cartoons.getSupportFragmentManager().popBackStackImmediate();
        cartoons.getSupportFragmentManager().popBackStackImmediate();

        cartoons.findViewById(R.id.card_learn).performClick();
        idleFor(1000);
        RecyclerView list = cartoons.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter() != null);
        assertFalse("touches are let through", cartoons.cartoonViewModel.loaded);
        ArrayList<String> books = new ArrayList<>();
        for (Object item : BibleVerseFragment.verseList) {
            if (item instanceof ChapterData) {
                books.add(((ChapterData) item).bookName + " " + ((ChapterData) item).verseTexts);
            }
        }
        assertEquals("[Zaburi [0, 1, 2], Yohana [1]]", books.toString());
        assertEquals("Maelezo ya kibonzo cha wiki " + CartoonActivity.getCurrWeekOfYear() + ".",
                BibleVerseFragment.verseList.get(BibleVerseFragment.verseList.size() - 1));
        TextView heading = list.getChildAt(0).findViewById(R.id.heading);
        assertEquals("Kibonzo cha wiki " + CartoonActivity.getCurrWeekOfYear(), heading.getText().toString());

        cartoons.getSupportFragmentManager().popBackStackImmediate();
        cartoons.findViewById(R.id.card_share).performClick();
        idle();
        assertNotNull(cartoons.getSupportFragmentManager().findFragmentByTag("CARTOON_PAYMENT_METHOD"));
        cartoons.findViewById(R.id.card_notify).performClick();
        idle();
        assertNotNull(cartoons.getSupportFragmentManager().findFragmentByTag("CARTOON_TOKEN_HANDLER"));
    }

    // E8: nothing writes the week's stories (README), so the screen shows its empty list.
    @Test
    public void storiesShowTheirEmptyState() {
        LauncherActivity launcher = start();
        menu(launcher).findViewById(R.id.languageSwahili).performClick();
        StoriesActivity stories = follow(launcher, StoriesActivity.class);
        RecyclerView list = stories.findViewById(R.id.recyclerView);
        assertEquals(0, list.getChildCount());
        assertEquals(null, prefs("storiesData").getString("currWeek", null));
    }

    // E9: a theme opens its sections, a section its verses (touches released once the list has
    // opened), and a verse card is shared as text.
    @Test
    public void promiseVersesAreReadAndShared() {
        LauncherActivity launcher = start();
        menu(launcher).findViewById(R.id.settings_nav_view).performClick();
        PromisesActivity promises = follow(launcher, PromisesActivity.class);
        RecyclerView themes = promises.findViewById(R.id.recycler_view);
        themes.getChildAt(0).performClick();
        idle();
        RecyclerView sections = promises.findViewById(R.id.recyclerView);
        sections.getChildAt(0).performClick();
        idle();
        assertTrue(PromisesActivity.touchLocked);
        RecyclerView verses = promises.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                .requireView().findViewById(R.id.recyclerView);
        idleUntil(() -> verses.getAdapter() != null);
        // Robolectric draws no frames, so the list's opening (layout) animation never reaches its
        // end by itself: its listener is told of the end as the last frame would tell it.
        verses.getLayoutAnimationListener().onAnimationEnd(verses.getLayoutAnimation().getAnimation());
        assertFalse(PromisesActivity.touchLocked);
        verses.getChildAt(0).findViewById(R.id.share_image).performClick();
        Intent chooser = shadowOf(promises).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("AHADI ZA MUNGU\n\n"));
        assertTrue(text, text.contains("1 Fungu la kwanza"));
    }

    // E10: a belief opens its reading pager.
    @Test
    public void beliefOpensItsReader() {
        LauncherActivity launcher = start();
        menu(launcher).findViewById(R.id.beliefsNav).performClick();
        BeliefsActivity beliefs = follow(launcher, BeliefsActivity.class);
        RecyclerView rows = (RecyclerView) ((ViewGroup) beliefs.findViewById(R.id.viewPager)).getChildAt(0);
        rows.getChildAt(1).performClick();
        idle();
        assertEquals("1 / 3", ((TextView) beliefs.findViewById(R.id.page_counter)).getText().toString());
        assertTrue(((TextView) beliefs.findViewById(R.id.note_text)).getText().toString().startsWith("Imani 2, sehemu 1"));
    }

    // E11: a title search lists the hymn, and the hymn opens the lyrics pager at its page.
    @Test
    public void hymnFoundByTitleOpensItsLyrics() {
        LauncherActivity launcher = start();
        menu(launcher).findViewById(R.id.searchLessonsLayout).performClick();
        idle();
        launcher.findViewById(R.id.searchF).performClick();
        idle();
        ((TextView) launcher.findViewById(R.id.input_text)).setText("mwema");
        idleFor(500);
        RecyclerView results = launcher.findViewById(R.id.results_list);
        View first = results.getChildAt(1); // below the list's header row
        assertEquals("Upendo ni mwema", ((TextView) first.findViewById(R.id.hymn_title)).getText().toString());
        assertEquals("4", ((TextView) first.findViewById(R.id.hymn_number)).getText().toString());
        first.performClick();
        idleFor(500);
        SongsActivity songs = follow(launcher, SongsActivity.class);
        assertEquals(3, songs.getIntent().getIntExtra("page", -1));
        ViewPager pager = songs.findViewById(R.id.pager);
        assertEquals(3, pager.getCurrentItem());
        TextView title = pager.getChildAt(0).findViewById(R.id.titleLabel);
        assertEquals("4. Upendo ni mwema", title.getText().toString());

        // by number: "131" lists hymn 131's two parts; 131a opens the lyrics pager at its page
        songs.finish();
        ((TextView) launcher.findViewById(R.id.input_text)).setText("131");
        idleFor(500);
        assertEquals(4, results.getAdapter().getItemCount()); // the two parts between the list's two spacer rows
        assertEquals("131a", ((TextView) results.getChildAt(1).findViewById(R.id.hymn_number)).getText().toString());
        assertEquals("131b", ((TextView) results.getChildAt(2).findViewById(R.id.hymn_number)).getText().toString());
        results.getChildAt(1).performClick();
        idleFor(500);
        pager = follow(launcher, SongsActivity.class).findViewById(R.id.pager);
        assertEquals(131, pager.getCurrentItem());
        assertEquals("131a. Upendo ni mwema", ((TextView) pager.getChildAt(0).findViewById(R.id.titleLabel)).getText().toString());
    }

    // H1: the shop's home page shows the bundled products.
    @Test
    public void shopShowsItsProducts() {
        LauncherActivity launcher = start();
        menu(launcher).findViewById(R.id.recentLesson).performClick();
        MainActivity shop = follow(launcher, MainActivity.class);
        RecyclerView grid = shop.findViewById(R.id.photo_grid);
        assertEquals(7, grid.getAdapter().getItemCount());
        idleUntil(() -> ((ImageView) grid.getChildAt(0).findViewById(R.id.big_pic_image)).getDrawable() != null);
    }

    // Rules: the article counts as this week's only when stored in this week; last week's only
    // when stored in another week; "null" and a missing article never count.
    @Test
    public void articleAvailabilityRule() {
        int week = ArticlesViewModel.getWeekOfYear();
        String thisWeek = ArticlesViewModel.getArticleCode(ArticlesViewModel.getArticleWeek(false), ArticlesViewModel.getArticleYear(false));
        String lastWeek = ArticlesViewModel.getArticleCode(ArticlesViewModel.getArticleWeek(true), ArticlesViewModel.getArticleYear(true));
        assertFalse(ArticlesViewModel.isDataAvailable(AppDriver.app(), false));
        prefs("articlesData").edit().putString(thisWeek, week + "/Kichwa/Mwandishi/1/Yohana 3:16/Maandishi").commit();
        assertTrue(ArticlesViewModel.isDataAvailable(AppDriver.app(), false));
        prefs("articlesData").edit().putString(lastWeek, week + "/Kichwa").commit();
        assertFalse(ArticlesViewModel.isDataAvailable(AppDriver.app(), true));
        prefs("articlesData").edit().putString(lastWeek, (week == 1 ? 52 : week - 1) + "/Kichwa").commit();
        assertTrue(ArticlesViewModel.isDataAvailable(AppDriver.app(), true));
        prefs("articlesData").edit().putString(thisWeek, "null/Kichwa").commit();
        assertFalse(ArticlesViewModel.isDataAvailable(AppDriver.app(), false));
    }
}
