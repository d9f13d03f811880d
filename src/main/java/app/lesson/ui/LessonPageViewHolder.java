/*
 * Holds the title and button views of one lesson list row. It styles the button from the current
 * required quarter's colors through the adapter's context, and sends row clicks to a listener
 * built with this holder.
 */
package app.lesson.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ActionClickListener3;
import com.myApp.mazala.kuakiroho.Lesson.Lesson;

public final class LessonPageViewHolder extends RecyclerView.ViewHolder {
    public final TextView buttonView;
    public final LessonAdapter adapter;
    public final TextView titleView;

    public LessonPageViewHolder(LessonAdapter lessonAdapter, View view) {
        super(view);
        this.adapter = lessonAdapter;
        this.titleView = (TextView) view.findViewById(2131297492);
        this.buttonView = (TextView) view.findViewById(2131296831);
        buttonView.setTextColor(Lesson.getQuarterColor(lessonAdapter.context, Lesson.requiredQuarter, 27));
        Context context = lessonAdapter.context;
        buttonView.setBackground(ContextCompat.getDrawable(context, 2131230945));
        ((GradientDrawable) buttonView.getBackground()).setColor(Lesson.uiMode == 16 ? Lesson.toPastelColor(Lesson.getQuarterColor(context, Lesson.requiredQuarter, 26)) : Lesson.getQuarterColor(context, Lesson.requiredQuarter, 26));
        view.setOnClickListener(new ActionClickListener3(this, 25));
    }
}
