/*
 * Fills a month page's list once its data is ready. run checks viewModel.pageCountsByMonth for the
 * fragment's monthIndex and, while that entry is null, reposts itself on the recycler every 450
 * ms. Once the entry is present, it becomes the items of a ContentAdapter that also gets the
 * activity and its toolbar. The recycler then gets a bottom-up layout animation and a vertical
 * layout manager, and the progress bar is hidden.
 */
package com.myApp.mazala.kuakiroho.Quotations;

import app.ui.ContentAdapter;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.myApp.mazala.kuakiroho.R;

import java.util.ArrayList;

public final class RecyclerLoadRunnable implements Runnable {
    public final QuoteContent.MonthFragment fragment;
    public final RecyclerView recycler;
    public final ProgressBar progress;

    public RecyclerLoadRunnable(QuoteContent.MonthFragment fragment, RecyclerView recycler, int progressLoop,
                                ProgressBar progress) {
        super();
        this.fragment = fragment;
        this.recycler = recycler;
        this.progress = progress;
    }

    @Override
    public final void run() {
        // Retry until the month's quotations have been loaded.
        if (QuoteContent.viewModel.pageCountsByMonth.get(fragment.monthIndex) == null) {
            RecyclerView recyclerView = recycler;
            // Posting through the view runs the retry on the UI thread, and the retries repeat
            // until the entry appears.
            recyclerView.postDelayed(this, (long) 450);
        } else {
            Activity context = fragment.hostActivity;
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context,
                    R.anim.layout_animation_from_bottom);
            // 1 is the vertical orientation, and false keeps items in normal, unreversed order.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, 1, false);

            int currentMonth = fragment.monthIndex;

            ContentAdapter baseAdapter = new ContentAdapter(1);
            Activity activity = context;
            baseAdapter.toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
            baseAdapter.items = (ArrayList) QuoteContent.viewModel.pageCountsByMonth.get(currentMonth);
            baseAdapter.context = activity;

            recycler.setAdapter(baseAdapter);


            recycler.setLayoutAnimation(controller);
            recycler.setLayoutManager(layoutManager);

            progress.setVisibility(View.GONE);
        }
    }
}
