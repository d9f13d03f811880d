package app.scroll;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cartoon.BibleVerseFragment;
import app.lesson.ui.MultiActionRunnable;
import app.lesson.ui2.ContentListAdapter;
import app.ui.SpacingItemDecoration;

/**
 * Posted once the fragment's item list is filled: hands the list to the RecyclerView and hides the
 * progress bar. kind 2 is the weekly cartoon (BibleVerseFragment) list. The list being shown ends
 * the loading that BibleVerseFragment marked in CartoonViewModel.loaded (touches are let through again).
 */
public final class RecyclerScrollTask implements Runnable {
    public final int kind;
    public final int spacing;
    public final Object owner;
    public final LinearLayoutManager layoutManager;

    public RecyclerScrollTask(Object owner, int spacing, LinearLayoutManager layoutManager, int kind) {
        this.owner = owner;
        this.spacing = spacing;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public void run() {
        BibleVerseFragment fragment = (BibleVerseFragment) ((MultiActionRunnable) owner).target;
        RecyclerView recyclerView = (RecyclerView) fragment.views.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        // spacing px between the items, none at the sides
        recyclerView.addItemDecoration(new SpacingItemDecoration(0, spacing));
        recyclerView.setAdapter(new ContentListAdapter(fragment.activity, BibleVerseFragment.verseList));
        ((ProgressBar) fragment.views.progressBar).setVisibility(View.GONE);
        fragment.viewModel.loaded = false;
    }
}
