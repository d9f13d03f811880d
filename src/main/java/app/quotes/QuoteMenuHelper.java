/*
 * Acts as a MenuProvider in one of two modes chosen at construction. In mode 0 the target is a
 * QuotesListFragment: the menu is inflated, select-all animates the remaining cards into
 * selection, and delete either removes the selection straight away or, when every quote is
 * selected, asks for confirmation in an overlay. In any other mode the target is treated as a
 * FragmentManager, and each callback is forwarded by name to the matching dispatch method. For
 * item selection, that method's result is returned. The target cast is unchecked, so the mode and
 * the target type must agree.
 */
package app.quotes;

import app.click.AnimListener;
import app.payment.ActionRunnable;
import app.ui.tabs.AnimationUpdateListener;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.myApp.mazala.kuakiroho.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.util.ViewUtils;

public final class QuoteMenuHelper implements MenuProvider {
    /**
     * A QuotesListFragment in mode 0 and a FragmentManager in every other mode.
     */
    public final Object target;
    public final int mode;

    public QuoteMenuHelper(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private final void setupMenu(Menu menu) {}

    private final void refreshMenu(Menu menu) {}

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        switch (this.mode) {
            case 0:
                menuInflater.inflate(R.menu.nukuu_menu, menu);
                break;
            default:
                dispatch("dispatchCreateOptionsMenu", new Class[]{Menu.class, MenuInflater.class}, menu, menuInflater);
        }
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        switch (this.mode) {
            case 0:
                break;
            default:
                dispatch("dispatchPrepareOptionsMenu", new Class[]{Menu.class}, menu);
        }
    }

    @Override
    public final void onMenuClosed(Menu menu) {
        switch (this.mode) {
            case 0:
                break;
            default:
                dispatch("dispatchOptionsMenuClosed", new Class[]{Menu.class}, menu);
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem aItem) {
        switch (this.mode) {
            case 0:
                // Items other than delete and select-all return false, so the selection is not
                // consumed here.
                if (aItem.getItemId() != R.id.menu_del) {
                    if (aItem.getItemId() == R.id.menu_selAll) {
                        ArrayList<MotionLayout> motionLayouts = new ArrayList<>();
                        // Only the counts are compared. When they are equal, select-all just shows
                        // a toast.
                        if (QuotesListFragment.selectedItems.size() == QuotesListFragment.quotationTitles.size()) {
                            Toast.makeText(((QuotesListFragment) target).activity,
                                    "Umechagua nukuu zote tyari",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // Only the children currently attached to the RecyclerView are
                            // scanned, so off-screen cards are not collected, and a child without
                            // a quote_title view is skipped.
                            int childCount = ((QuotesListFragment) target).quotesRecycler.getChildCount();
                            Log.e("Quotes", "childCount: " + childCount);
                            int i;
                            View childViewAt;
                            for (i = 0; i < childCount; i++) {
                                MotionLayout motionLayout;
                                childViewAt = ((QuotesListFragment) target).quotesRecycler.getChildAt(i);
                                // collect the cards that have not been slid in yet
                                if ((motionLayout = childViewAt.findViewById(R.id.quote_title)) != null) {
                                    if (motionLayout.getProgress() == 0.0f) {
                                        motionLayouts.add(motionLayout);
                                    }
                                }
                            }

                            // Animates from 0 to 1 over 150 ms with deceleration. The update
                            // listener (kind 10) gets the collected cards and the AnimListener
                            // (kind 12) gets this helper.
                            ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
                            int duration = 150;
                            va.addUpdateListener(new AnimationUpdateListener(motionLayouts, 10));
                            va.addListener(new AnimListener(this, 12));
                            va.setInterpolator(new DecelerateInterpolator());
                            va.setDuration(duration);
                            va.start();
                        }
                        return true;
                    }
                    return false;
                } else {
                    final QuotesListFragment quotesListFragment = (QuotesListFragment) target;

                    // Only a full selection goes through the confirmation overlay; a partial
                    // selection falls through to performDeleteTask directly.
                    if (QuotesListFragment.selectedItems.size() == QuotesListFragment.quotationTitles.size()) {
                        View inflateView = quotesListFragment.getLayoutInflater().inflate(R.layout.confirm_delete_dialog, null, false);
                        // id of the first required view missing from the layout
                        int missingId = 2131296444;
                        // missingId is set just before each check. If the chain stops early, it
                        // therefore holds the id of the view that was absent, which the exception
                        // below reports.
                        if (ViewBindings.findChildViewById(inflateView, 2131296444) != null) {
                            missingId = 2131296580;
                            if (ViewBindings.findChildViewById(inflateView, 2131296580) != null) {
                                missingId = 2131296614;
                                LinearLayout linearLayouts = ViewBindings.findChildViewById(inflateView, 2131296614);
                                if (linearLayouts != null) {
                                    missingId = 2131296772;
                                    TextView textViews = ViewBindings.findChildViewById(inflateView, 2131296772);
                                    if (textViews != null) {
                                        missingId = 2131296790;
                                        if (ViewBindings.findChildViewById(inflateView, 2131296790) != null) {
                                            ConstraintLayout rootView = (ConstraintLayout) inflateView;
                                            missingId = 2131296917;
                                            if (ViewBindings.findChildViewById(inflateView, 2131296917) != null) {
                                                missingId = 2131297068;
                                                MaterialButton buttons = ViewBindings.findChildViewById(inflateView, 2131297068);
                                                if (buttons != null) {
                                                    missingId = 2131297196;
                                                    MaterialButton buttons2 = ViewBindings.findChildViewById(inflateView, 2131297196);
                                                    if (buttons2 != null) {
                                                        missingId = 2131297281;
                                                        if (ViewBindings.findChildViewById(inflateView, 2131297281) != null) {
                                                            // Shows the selected count, for example "Nukuu : 5"
                                                            // for five selected quotes.
                                                            textViews.setText("Nukuu : ".concat(String.valueOf(QuotesListFragment.selectedItems.size())));
                                                            @ColorInt int colorInt = ContextCompat.getColor(quotesListFragment.activity, R.color.quotePrimary);
                                                            // The panel background is a rounded drawable built
                                                            // from the quotePrimary colour.
                                                            linearLayouts.setBackground(ViewUtils.createRoundedDrawable(quotesListFragment.activity, colorInt, 36.0f));
                                                            buttons.setOnClickListener(new ActionClickListener(quotesListFragment, 0));
                                                            buttons2.setOnClickListener(new ActionClickListener(quotesListFragment, 1));
                                                            // A clickable root consumes touches, so taps on the
                                                            // overlay do not reach the views beneath it.
                                                            rootView.setClickable(true);
                                                            // This ActionRunnable is the app.payment class
                                                            // imported above, not the one in this package.
                                                            ViewUtils.showOverlay(rootView,
                                                                    quotesListFragment.container,
                                                                    new ActionRunnable(3));
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached only when one of the checks failed. getResourceName throws
                        // Resources.NotFoundException if the id is unknown.
                        String resourceName = inflateView.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    ((QuotesListFragment) target).performDeleteTask();
                }
                return true;
            default:
                // The boolean from the FragmentManager method comes back boxed from invoke and is
                // unboxed here.
                return (Boolean) dispatch("dispatchOptionsItemSelected", new Class[]{MenuItem.class}, aItem);
        }
    }

    /**
     * Mode 1 is the FragmentManager's own menu provider: its dispatch methods are package-private
     * in the fragment library, so they are reached by name.
     */
    private Object dispatch(String name, Class<?>[] types, Object... args) {
        try {
            // getDeclaredMethod searches only FragmentManager itself, not its superclasses, and
            // needs the exact parameter types.
            java.lang.reflect.Method method = FragmentManager.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            // Reflective failures are rethrown unchecked. This includes an exception thrown inside
            // the dispatched method, which arrives wrapped in InvocationTargetException.
            throw new IllegalStateException(e);
        }
    }
}
