/*
 * One DataSetObserver that forwards adapter changes to one of four kinds of target, chosen by kind
 * at construction. The target must be of the type its kind expects, or the cast in each callback
 * throws ClassCastException.
 */
package app.ui.tabs;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import q.w0_2;

public final class AdapterChangeObserver extends DataSetObserver {
    public final int kind;
    public final Object target;

    public AdapterChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        switch (kind) {
            // Kinds 0 and 2 react the same way to change and to invalidation.
            case 0:
                ((TabLayout) target).f();
                break;
            case 1:
                ((h0.b_2) target).a = true;
                ((h0.b_2) target).notifyDataSetChanged();
                break;
            // Field a is set true on change and false on invalidation, each time before the
            // matching notify.
            case 2:
                ((ViewPager) target).f();
                break;
            // Any kind other than 0 to 2 treats the target as a popup: it is refreshed only while
            // showing, and dismissed on invalidation.
            default:
                w0_2 popup = (w0_2) target;
                if (popup.L.isShowing()) {
                    popup.a();
                }
                break;
        }
    }

    @Override // android.database.DataSetObserver
    public final void onInvalidated() {
        switch (kind) {
            case 0:
                ((TabLayout) target).f();
                break;
            case 1:
                ((h0.b_2) target).a = false;
                ((h0.b_2) target).notifyDataSetInvalidated();
                break;
            case 2:
                ((ViewPager) target).f();
                break;
            default:
                ((w0_2) target).dismiss();
                break;
        }
    }
}
