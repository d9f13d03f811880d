/*
 * Background task that loads one verse set per name, in array order, appending each to the static
 * PromiseFragment.contentList, and then hands itself to a TaskRunnable on the UI thread.
 */
package app.content;

import app.quotes.TaskRunnable;

import app.bible.BibleUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ContentLoader implements Runnable {
    public final int spacingLarge;
    public final LinearLayoutManager layoutManager;
    public final PromiseFragment owner;
    public final String[] names;
    public final int spacingSmall;

    public ContentLoader(PromiseFragment owner, String[] names, int spacingSmall, int spacingLarge, LinearLayoutManager layoutManager) {
        this.owner = owner;
        this.names = names;
        this.spacingSmall = spacingSmall;
        this.spacingLarge = spacingLarge;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void run() {

        for (String name : this.names) {
            PromiseFragment.contentList.add(BibleUtils.loadVerseSet(owner.activity, name));
        }
        // The spacing sizes and layout manager are not read in run(); they reach the UI thread
        // inside this object.
        this.owner.activity.runOnUiThread(new TaskRunnable(this,18));
    }
}
