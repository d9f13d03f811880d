/*
 * Adds spacing around RecyclerView rows, with the rule picked by mode. Mode 0 puts bottom space
 * only under the last row. Mode 1 does the same and also drops the top space of the first row.
 * Mode 2 gives the first row five times the top space and the last row five times the bottom
 * space. Any other mode pads every row on all four sides. The four-value constructor always sets
 * mode 0; the one-argument constructor leaves all offsets at 0 until the public fields are
 * assigned.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public final class SpacingDecoration extends RecyclerView.ItemDecoration{
    
    /**
     * Pixel offsets copied into outRect; public and not final, so they can be set after the mode
     * constructor.
     */
    public  int left, top, right, bottom;
    
    
    public final int mode;
    
    
    
    public SpacingDecoration (  final int left, final int top, final int right, final int bottom )
    {  
        
        mode = 0;
        
        this.left = left;   this.top = top;
        
        
        this.right = right;  this.bottom = bottom;
    }
    
    
    
     public SpacingDecoration (final int mode  ) {
        
        this. mode = mode ;
        
    }
     
     
     
    @Override
    public final void
    getItemOffsets(
    
            Rect outRect,   View view,   RecyclerView parent, RecyclerView.State state){
    
        
        switch ( mode ) {
            
            
            case 0 :
    
        // super clears outRect to zero first, so any side not set below stays 0.
        super.getItemOffsets(  outRect, view, parent, state );
    
        outRect.right = right;  outRect.left = left;
    
        outRect.top = top;
    
    // add bottom padding to the last
    
    if ( parent.getAdapter() != null &&
    
        parent.getChildAdapterPosition(view)  == parent .getAdapter()  .getItemCount() - 1 )  outRect. bottom = bottom;
    
             break;
            
            
            // Though written before cases 1 and 2, Java matches labels by value, so default only
            // takes modes other than 0, 1 and 2.
            default :
    
        super.getItemOffsets(  outRect, view, parent, state );
    
        outRect.right = right;  outRect.left = left;
    
        
    
        outRect.top = top;
    
    
    
    
        outRect.bottom = bottom;
    
             
             break;
        
        
        case 1 :  super.getItemOffsets(  outRect, view, parent, state );
    
    outRect.right = right;
    
    outRect.left = left; // no top spacing for the first item
    
        // getChildAdapterPosition returns -1 (NO_POSITION) for a view being removed, so such a
        // view takes the else branch and gets the normal top.
        if ( parent.getAdapter() != null && parent.getChildAdapterPosition(view)  == 0  )
    
            outRect.top = 0;
    
        else outRect.top = top;
    
    // add bottom padding to the last
    
    if ( parent.getAdapter() != null &&
    
        parent.getChildAdapterPosition(view)  == parent .getAdapter()  .getItemCount() - 1 )  outRect. bottom = bottom;
    
        break;
    
        case 2 :
    
            super. getItemOffsets(  outRect, view, parent, state );
            
            outRect.right = right;
            
            outRect.left = left;
    
            // spacing keeps the plain top value for the first-row rule below: with top 8, row 0
            // gets 40 and other rows 8. A one-row list gets both the fivefold top and the fivefold
            // bottom.
            final int spacing = outRect.top = top;
            
            // add bottom padding to the last
            if ( parent .getAdapter() != null &&
                    parent.getChildAdapterPosition(   view ) ==
                            parent .getAdapter()
                            .getItemCount() - 1 )  outRect . bottom = bottom * 5;
            // add top padding to first
            if ( parent . getAdapter() != null &&
                    parent.getChildAdapterPosition(view) == 0 ) outRect
                    .top = spacing * 5;
            
            break ;
             
    }
    }
   
}
