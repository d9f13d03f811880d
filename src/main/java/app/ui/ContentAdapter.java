/*
 * Feeds a RecyclerView with one of two row layouts, picked once by the constructor's mode. Mode 0
 * shows StateHolder entries as plain text rows. Any other mode shows String arrays as rounded
 * cards tinted from QuoteContent's secondary color. Callers must assign context and items before
 * the list asks for rows, because every callback reads them. Each bound row stores its position as
 * the tag of its label view, and the adapter is the click listener of every row, so onClick reads
 * that tag back to find the item, starts a page transition in the host activity, then posts a
 * delayed task.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.quotes.DateViewHolder;
import app.quotes.TaskRunnable;


import androidx.recyclerview.widget.RecyclerView;

import androidx.core.graphics.ColorUtils;
import androidx.core.content.ContextCompat;
import app.util.ViewUtils;

import com.myApp.mazala.kuakiroho.KeshaActivity;
import com.myApp.mazala.kuakiroho.R;
import com.myApp.mazala.kuakiroho.Quotations.QuoteContent;

import java.util.ArrayList;

/**
 * One adapter serves both layouts: mode is fixed at construction and the viewType passed by
 * RecyclerView is ignored, so every row of one list gets the same holder type.
 */
public final class ContentAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    
    
    
    /**
     * onClick casts this to Activity, so it must be an Activity; it is also used to inflate rows
     * and read density, theme colors and night mode.
     */
    public Context context;
    
    /**
     * 0 selects the text-row layout; every other value selects the card layout.
     */
    public  final int mode;
    
    
    
    /**
     * Untyped list: in mode 0 each element is cast to StateHolder, otherwise to String[] with the
     * title at [0] and a page number as text at [1]. It must be set before the adapter is
     * attached.
     */
    public ArrayList items;
    
    
    public Toolbar toolbar;
    
    
    public ContentAdapter (final int mode ) {
        
        
       this.mode = mode;
        
    }

    
    @Override
    public int getItemCount () {
        
        
        
    
        // Both branches return items.size(), so the count never depends on mode.
        switch ( mode ) {
        
            
            case 0 : return  items.size() ;
            
            default : return items .size () ;
        }
    }
    
    
    @Override
    public void onBindViewHolder (
            final RecyclerView.ViewHolder holder,
            
            final int mode1) {
        
       switch (  mode ) {
    
      
        
           case 0 :
     
               // The cast holds because onCreateViewHolder built a TextRowHolder under the same
               // mode.
               TextRowHolder  textRowHolder = ( TextRowHolder ) holder;
        
             textRowHolder . firstText .setText ( ( ( StateHolder ) items.get( mode1 ) ).label ) ;
            
            // mode1 is the adapter position, shown 1-based: position 0 displays "1".
            textRowHolder . secondText.setText ( String.valueOf( mode1 +  1 ) );
    
            // onClick reads this tag to find the row's item; rebinding a recycled view overwrites
            // it, so the tag tracks the current position.
            textRowHolder.firstText.setTag(mode1);
            
            break;
            
    
    default :
                    
        final DateViewHolder dateViewHolder = ( DateViewHolder ) holder;
        
        // Only data[0] is shown here; data[1] is read when the row is clicked.
        final String[] data = ( String[] ) items.get( mode1 );
        
        dateViewHolder  .titleView .  setText(  data[ 0 ] );
            
            dateViewHolder  .dateView .  setText (  String.valueOf( mode1 + 1 )  ) ;
           
         dateViewHolder . titleView.setTag( mode1 );
         
         break ;
    }
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (
            final ViewGroup parent,
            final int       viewType
            ) {
        
        final var context2 = context;

    
        switch ( mode )  {
    
            
        case 0 :
    
            final var context1 = context2;
    
            // Density turns the 10 dp margin into pixels, e.g. density 2.0 gives 20 px.
            final var pixels =
                    ViewUtils.getDensity(
                            context1 );

                    final int margin = ( int ) ( 10.0F * pixels );

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of the content.
        ViewGroup.MarginLayoutParams layoutParams =
                new RecyclerView.LayoutParams ( -1  , -2 );

        // No bottom margin, so the gap between stacked rows comes from the next row's top margin.
        layoutParams.setMargins( margin, margin, margin, 0 );

    
            // Inflated with no parent, so the inflated view gets no layout params from its XML
            // root; the next line sets them explicitly.
            final var item = View.inflate (
                            context1, R.layout.item_text,
                            null );

    item.setLayoutParams( layoutParams );

     var holder = new TextRowHolder(
                            item);

    holder .firstText = item.findViewById( R.id.text_label);
    

    holder.secondText = item.findViewById(R.id.text_num_view);
    

    // Clicks go to this adapter's onClick, which branches on the same mode.
    item.setOnClickListener( this);

            return holder;
    
    
    default :
        
        final var context = context2;
    
        
    
        final var scale = ViewUtils.getDensity( context);
    

        final var px = ( int ) (10.0F * scale);

                    ViewGroup.MarginLayoutParams layoutParams1 =
                new RecyclerView.LayoutParams (-1,  -2);
    
        
    
        layoutParams1.setMargins (px, px, px, 0);
        
    
            final var itemView = View.inflate (
                            context, R.layout.item_cardview1, null  );
    
        
    
            itemView.setLayoutParams (
                        
                            layoutParams1 );
             final var dateViewHolder = new DateViewHolder( itemView );
             dateViewHolder .titleView = itemView.findViewById( R.id.text_label);
            dateViewHolder .dateView = itemView.findViewById(R.id.text_num_view);
    
            itemView.setOnClickListener( this );
        
        
        
            final GradientDrawable drawable = new GradientDrawable();
        
        
            // Despite the name, colorToHSV fills it as hue, saturation, value.
            float[] hslPrimary = new float[3];
            Color.colorToHSV(  QuoteContent.getSecondaryColor( context ),
            hslPrimary);
        
        
            // Check if the current UI mode is dark mode or not
         int nightModeFlags = context.getResources().getConfiguration(). uiMode & Configuration.UI_MODE_NIGHT_MASK;
         // Keeps the secondary color's hue but forces saturation to 0.2; value then gives a pale
         // card (0.95) in light mode or a dark one (0.15) otherwise.
         hslPrimary[1] = 0.2f;   // Low saturation
        // Any uiMode other than NIGHT_NO, including an undefined one, takes the dark branch.
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_NO) {
            // Light mode: a very light tint for the background
            hslPrimary[2] = 0.95f;
        } else {
            // Dark mode: a dark tint for the background
            hslPrimary[2] = 0.15f;
        }
         int backgroundColor = Color.HSVToColor(  hslPrimary );
        
        
        drawable.setColor(backgroundColor);
        // An SRC_ATOP filter of the same color paints the whole shape in backgroundColor.
        drawable.setColorFilter(backgroundColor,
         PorterDuff.Mode.SRC_ATOP);
        
            // 45 px radius, not scaled by density.
            drawable.setCornerRadius(45.0f);

            // Second drawable backs the number view: the same hue with more saturation, value 0.45
            // in light mode and 0.6 in dark.
            final GradientDrawable drawable2 = new GradientDrawable();
        
        
            float[] hslPrimary2 = new float[3];
            Color.colorToHSV(  QuoteContent.getSecondaryColor( context ), hslPrimary2);
        
       
            if (nightModeFlags == Configuration.UI_MODE_NIGHT_NO) {
            // Light mode
            hslPrimary2[1] = 0.35f;
                hslPrimary2[2] = 0.45f;
        } else {
            // Dark mode
            hslPrimary2[1] = 0.4f;
                hslPrimary2[2] = 0.6f;
                
                
        }
         int backgroundColor2 = Color.HSVToColor(  hslPrimary2  );
        
        
        drawable2.setColor(backgroundColor2);
        drawable2.setColorFilter(backgroundColor2, PorterDuff.Mode.SRC_ATOP);
        
        drawable2.setCornerRadius(45.0f);
    
        
    
        // Text color base in HSV
        float[] hslPrimary3 = new float[3];
            Color.colorToHSV(  QuoteContent.getSecondaryColor( context ), hslPrimary3 );
    
        
        
        // Only light mode darkens the title to value 0.3 at the original saturation. In dark mode
        // hslPrimary3 goes unused and the title becomes white at alpha 150 of 255, about 59%
        // opaque.
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_NO) {
        
            hslPrimary3[2] = 0.3f;  // Dark text in light mode
        }
    
            int color5 = nightModeFlags == Configuration.UI_MODE_NIGHT_NO?
            Color.HSVToColor( hslPrimary3 ):
            ColorUtils.setAlphaComponent(  Color.parseColor("#ffffff"),
150 );
        dateViewHolder . titleView.  setTextColor( color5 );
    
                dateViewHolder . dateView.setTextColor( ContextCompat.getColor
                    (context,
        R.color.font2));
    
    
            // The number gets the stronger drawable2 while the whole card gets the pale drawable.
            dateViewHolder . dateView . setBackground( drawable2 );
    
        itemView.setBackground(drawable);
    
        
    
            return dateViewHolder;
    }
        
        
        
        
    }

    
    
        @Override
        public void onClick(  View view  ) {
            
            switch (  mode ) {
                
                case 0 :
                    
                   TextView texting =
                           view.findViewById(
                                   R.id.text_label  );
                    
                
                      // Reads back the position stored in onBindViewHolder; the tag is boxed, so
                      // the cast unboxes it.
                      int   pageNumber =  ( int ) texting.getTag();
                   
                   // The StateHolder's value is the page handed to the transition; context is cast
                   // to Activity here.
                   KeshaActivity.animatePageTransition(( Activity )  context,
                            ( ( StateHolder ) items.get(pageNumber) ).value       );
                    
                     // 600 ms later app.click.TaskRunnable runs with code 14.
                     new Handler().postDelayed( new app.click.TaskRunnable(this, 14),  600L ) ;
                    
                    break;
                
                default :
                    
                    final TextView textView = view.findViewById(R.id.text_label  );
                        
                        
                       final  int pageNumber2 = ( int ) textView.getTag() ;
            
     // data[1] must parse as an int, or parseInt throws NumberFormatException before any
     // transition starts.
     QuoteContent.animatePageTransition((Activity ) context, Integer.parseInt( ( ( String[] ) items.get(pageNumber2) )[1] ) );
                        
                         // This branch uses app.quotes.TaskRunnable, a different class from the
                         // one in mode 0.
                         new Handler().postDelayed( new TaskRunnable(this, 1),   600L  ) ;
                
            }
    
        }
    
    
}
