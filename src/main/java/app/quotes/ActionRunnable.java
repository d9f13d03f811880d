/*
 * Packs a target object, an integer and a kind code into one Runnable, so a single class can be
 * posted for several unrelated jobs. run() switches on kind, casts target to the type that kind
 * expects and passes it index. The RecyclerView constructor fixes kind 5 (smooth scroll). The list
 * constructor fixes kind 7 and copies the list, so later changes to the caller's list don't change
 * which listeners are notified. Any kind other than 0 to 7 takes the default branch. A target
 * whose type does not match its kind fails with ClassCastException only when run() executes, not
 * when the runnable is built.
 */
package app.quotes;

import androidx.lifecycle.S_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import callback.ItemClickCallback;

import com.myApp.mazala.kuakiroho.Quotations.QuoteContent;

import holder.CallbackHolder;

import position.PositionListener;

import scroll.ListScroller;

import storage.util.StorageUtil;

import toggle.ToggleListener;

import java.util.ArrayList;
import java.util.List;

public final class ActionRunnable implements Runnable {

    /**
     * Cast in run() to whatever type kind selects; kinds 5 and 7 get their target from their own
     * constructors.
     */
    public final Object target;
    public final int index;
    public final int kind;

    public ActionRunnable(RecyclerView rvLabels, int index) {
        this.kind = 5;
        this.index = index;
        this.target = rvLabels;
    }

    public ActionRunnable(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                int containsLikedQuote;
                // Reads column 3 of the quote row stored at this page index and parses it as an
                // int. A missing row, a wrong cast or a non-numeric value is caught, logged and
                // ends the runnable with the icon unchanged.
                try {
                    containsLikedQuote = Integer.parseInt(
                            (String) ((ArrayList) QuoteContent.viewModel.quotesByIndex.get(index)).get(3));
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                QuotePagerListener quotePagerListener = (QuotePagerListener) target;
                try {
                    // 0 selects secondCardDrawable and any other value selects firstCardDrawable;
                    // a stored "1", for example, shows the first drawable.
                    if (containsLikedQuote == 0) {
                        quotePagerListener.quoteContent.iconView.setImageDrawable(quotePagerListener.quoteContent.secondCardDrawable);
                    } else {
                        quotePagerListener.quoteContent.iconView.setImageDrawable(quotePagerListener.quoteContent.firstCardDrawable);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1:
                CallbackHolder callbackHolder = (CallbackHolder) this.target;
                ItemClickCallback itemClickCallback = (ItemClickCallback) callbackHolder.callback;
                // The holder may not have a callback yet; in that case the click is dropped.
                if (itemClickCallback == null) {
                    return;
                }
                itemClickCallback.onItemClick(index);
                return;
            case 2:
                ((com.google.android.gms.common.api.internal.F_2) this.target).h(index);
                return;
            case 3:
                CalendarInternals.smoothScrollToPosition(this.target, index);
                return;
            case 4:
                ((ListScroller) ((S_2) this.target).c).scrollTo(index);
                return;
            case 5:
                ((RecyclerView) this.target).smoothScrollToPosition(index);
                return;
            case 6:
                ((PositionListener) this.target).onPosition(index);
                return;
            case 7:
                ArrayList arrayList = (ArrayList) this.target;
                int size = arrayList.size();
                int state = index;
                // index is reused as a flag here: exactly 1 calls onActive on every listener, and
                // any other value calls onInactive on every listener.
                if (state == 1) {
                    for (int i = 0; i < size; i++) {
                        ToggleListener toggleListener = (ToggleListener) arrayList.get(i);
                        toggleListener.onActive();
                    }
                    return;
                }
                for (int i = 0; i < size; i++) {
                    ToggleListener toggleListener = (ToggleListener) arrayList.get(i);
                    toggleListener.onInactive();
                }
                return;
            default:
                ((SystemForegroundService) this.target).cancelNotification(index);
                return;
        }
    }

    public ActionRunnable(List list, int state, Throwable throwable) {
        this.kind = 7;
        // The null check runs before the copy, so a null list fails with this message rather than
        // inside the ArrayList constructor.
        StorageUtil.requireNonNull(list, "initCallbacks cannot be null");
        this.target = new ArrayList(list);
        this.index = state;
    }
}
