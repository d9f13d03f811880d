/*
 * Holds the icon, title and card views of one lesson menu row, and gives the card a default
 * background built from a loaded color. The adapter passed in supplies the context and receives
 * every click on the card.
 */
package app.lesson.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.myApp.mazala.kuakiroho.R;

import app.ui2.LessonMenuAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.common.LogUtils;

public final class LessonCardHolder extends RecyclerView.ViewHolder {
  public final TextView title;
  public final ImageView icon;
  public final MaterialCardView card;

  public LessonCardHolder(final LessonMenuAdapter adapter, final View view) {
    super(view);
    this.icon = view.findViewById(R.id.lessonMenuIcon);
    this.title = view.findViewById(R.id.lessonMenuTitle);
    this.card = view.findViewById(R.id.lessonMenuCard);
    final Context context = adapter.context;
    final float[] hsv = new float[3];
    int defaultColor;
    // loadColorHsv fills hsv from the color resource and returns an object whose uiMode is tested
    // here. Only the hue is kept, because saturation and value are overwritten: light mode gives a
    // pale 0.1/0.95 tint and every other night setting gives a dark 0.2/0.2 one.
    if ((LogUtils.loadColorHsv(context, R.color.lessonMenuLessonUnusedColor, hsv)
            .uiMode & Configuration.UI_MODE_NIGHT_MASK)
            == Configuration.UI_MODE_NIGHT_NO) {
      hsv[1] = 0.1f;
      hsv[2] = 0.95f;
      defaultColor = Color.HSVToColor(hsv);
    } else {
      hsv[1] = 0.2f;
      hsv[2] = 0.2f;
      defaultColor = Color.HSVToColor(hsv);
    }
    card.setCardBackgroundColor(defaultColor);

    card.setOnClickListener(adapter);
  }
}
