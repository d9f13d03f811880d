/*
 * Search result row holder: it finds the title and tag views, colors the tag with the adapter's
 * highlight color on a border background, and wires row clicks to TitleClickListener.
 */
package app.quotes;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.lesson2.SearchAdapter;

import com.myApp.mazala.kuakiroho.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
   public final SearchAdapter adapter;
   public final TextView titleView;
   public final TextView tagView;

   public TitleViewHolder(SearchAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      this.titleView = (TextView)itemView.findViewById(R.id.tvTitle);
      this.tagView = (TextView)itemView.findViewById(R.id.tvTxt);
      this.tagView.setTextColor(adapter.highlightColor);
      this.tagView.setBackground(ContextCompat.getDrawable(adapter.context, R.drawable.border));
      // setOnClickListener keeps only the last listener, so the mode 1 handler set on the next
      // line is the one that runs.
      itemView.setOnClickListener(new TitleClickListener(this, 0));
      itemView.setOnClickListener(new TitleClickListener(this, 1));
   }
}
