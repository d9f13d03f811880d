package app.bible.ui;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import databinding.BblMonthItemBinding;
import app.util.ViewUtils;

/**
 * Lists Integer items as text. A click moves the pager to the clicked row's position.
 */
public final class MonthAdapter extends RecyclerView.Adapter
        implements View.OnClickListener {

    /**
     * Every item must be an Integer. Anything else fails the cast in f.
     */
    public final List items;

    public MonthAdapter(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    // BELOW, THE PASSED IN VIEW HOLDER CAN BE CAST TO A MonthViewHolder,
    // AS THE LAYOUT FILE IT IS REFERENCING, DOES NOT CHANGE ACCORDING TO
    // VIEW TYPE
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,
                  final int position) {

        final MonthViewHolder monthViewHolder = (MonthViewHolder) holder;
        // For example, item 5 is shown as "5". A null item throws NullPointerException when
        // unboxed.
        final String monthName = String.valueOf(
                                (int) ((Integer) this.items.get(position)));

        /* MONTH NAME... */
        ((TextView) monthViewHolder.binding.labelView).setText(monthName);
        /* MONTH TAG */
        ((TextView) monthViewHolder.binding.rootView).setTag(Integer.valueOf(position));
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull final ViewGroup parent,
            final int viewType) {

        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View rootView =
                layoutInflater.inflate(
                        2131492945, parent, false);

        if (rootView == null)
            throw new NullPointerException("rootView");

        // The layout root must be a TextView. It is passed as both views of the binding, so the
        // text and the tag set in f land on the same view.
        TextView textView = (TextView) rootView;

        /* TEXTVIEW BINDING */
        final BblMonthItemBinding binding =
                new BblMonthItemBinding(
                        (TextView) textView, (TextView) textView);

        final MonthViewHolder monthViewHolder = new MonthViewHolder(textView);
        monthViewHolder.binding = binding;

        /* CLICK LISTENER */
        textView.setOnClickListener(this);

        /* ON CLICK RIPPLE EFFECT BACKGROUND */
        Drawable drawable =
                ContextCompat.getDrawable(
                                            textView.getContext(),
                                            2131230903);
        // The same drawable is used for every row.
        textView.setBackground(drawable);
        return monthViewHolder;
    }



    @Override
    public void onClick(@NonNull final View view) {

        // The view's context must be a AppCompatActivity activity, or this cast throws.
        final AppCompatActivity hostActivity = (AppCompatActivity) view.getContext();

        // TABS VIEW PAGER AND THE MONTH CONTAINER IN WHICH THE MONTHS ARE POPULATED.
        final ViewPager2 viewPager = hostActivity.findViewById(2131297561);
        // CONTAINER FOR THE MONTHS.
        final FrameLayout monthContainer = hostActivity.findViewById(2131296942);

        // The tag is the adapter position set in f. A missing tag throws on unboxing.
        int pos = (int) view.getTag(); // GET THE TAG, WHICH IS THE POSITION

        Log.d("monthWindow", "onClick: tag == "+pos);

        // UPDATE THE APP BAR, THEN MOVE THE VIEW PAGER
        // TO THE CLICKED POSITION:
        hostActivity.getOnBackPressedDispatcher().onBackPressed();

        // pos is used directly as the page index, so the list order must match the pager's pages.
        ViewUtils.showPageSnapshot(monthContainer, viewPager, pos);
    }
}
