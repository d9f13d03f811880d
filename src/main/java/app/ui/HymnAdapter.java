/*
 * Shows an array of hymns as rows between two empty spacer rows, so the hymn at index i sits at
 * adapter position i + 1. Each hymn row shows the number and the title. Unless searchTextIsInteger
 * is set, every case-insensitive occurrence of searchText in the title is coloured with the
 * fenrovio colour. Callers assign hymns, searchText and searchTextIsInteger directly; nothing in
 * this class notifies the adapter of changes. Every bound row, spacers included, fades in over 300
 * ms.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.myApp.mazala.kuakiroho.R;

import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;

/**
 * The Adapter to be used with the RecyclerView in the {@link HymnSearchFragment}.
 */
public final class HymnAdapter extends RecyclerView.Adapter {
    /**
     * Supplies colours, density and inflation here and in each HymnViewHolder, which reads it
     * through the adapter.
     */
    public final Context context;
    public final HymnSearchFragment hostFragment;
    /** The same fragment, as ActionClickListener3 (kind 8) reads it. */
    public final HymnSearchFragment fragment;
    
    /**
     * Null gives zero rows, while any array, even an empty one, gives its length plus two spacer
     * rows.
     */
    public Hymn[] hymns;
    
    /**
     * When set, titles are shown without highlighting the search text.
     */
    
    public boolean searchTextIsInteger = false; 
      
    /**
     * The text the user searched for; matching parts of hymn titles are highlighted.
     */
    
    public String searchText = "";
    
    public HymnAdapter(HymnSearchFragment hymnFragment, Context context) {
        this.hostFragment = hymnFragment;
        this.fragment = hymnFragment;
        this.context = context;
    }    
  
    
    @Override
    public final int getItemCount() {
        if (hymns == null) {
            return 0;
        }
        Log.e("tag", "getItemCount: ItemCount == " + hymns.length);
        // The two extra rows are the top and bottom spacers. For example, 5 hymns give 7 rows:
        // positions 0 and 6 are spacers and positions 1 to 5 are hymns.
        return hymns.length + 2;
    }  
    
    @Override
    public int getItemViewType(int position) {
        
        // 1022 marks a hymn row and 1011 a spacer. onCreateViewHolder switches on the same two
        // values, so the two methods must stay in step.
        int viewType = 1022;

        // The first and last rows are empty spacers.
        if (position == 0 || position == getItemCount() - 1) {
            viewType = 1011;            
        }
        
        return viewType;
    }
    
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {             
        // Spacer holders skip all text binding and only get the fade-in below.
        var viewHolder = holder instanceof HymnViewHolder;
        
        Log.e("Fenrovio", "onBindViewHolder: (holder instanceof  viewHolder) == " + viewHolder);
        
        Log.d("Fenrovio", "onBindViewHolder: searchTextIsInteger == " + searchTextIsInteger);
        
        if (viewHolder) { 
            if (!searchTextIsInteger) {     
                var hymnHolder = (HymnViewHolder) holder;
                
                // position - 1 skips the top spacer. Hymn rows never fall at position 0 or the
                // last position, so the index stays inside the array.
                String title = hymns[position - 1].title;
                SpannableString spannableTitle = new SpannableString(title);
                
                final int highlightColor = ContextCompat.getColor(context, R.color.fenrovio);
                
                for(int index = 0; index < title.length(); index++) {
                    // With an empty searchText nothing is highlighted, and the title is shown as
                    // is.
                    if (!searchText.isEmpty()) {
                        
                        // A first-character test at each start index comes before the full
                        // comparison.
                        final char searchChar = Character.toLowerCase(searchText.charAt(0));
                        final char titleChar = Character.toLowerCase(title.charAt(index));
                        
                        if (searchChar == titleChar) {
                            int end = searchText.length() + index;
                            
                            // Skips start positions where the search text would run past the
                            // title's end, which also keeps the charAt calls below in range. For
                            // example, a title of length 10 and a search of length 4 allow starts
                            // 0 to 6.
                            if (end <= title.length()) {
                               
                               boolean foundMatch = false;
                               
                               for(int searchCharIndex = 0; searchCharIndex < searchText.length(); 
                                           searchCharIndex++) {
                                    final char searchCharAt = Character.toLowerCase(searchText.charAt(searchCharIndex));
                                    final char titleCharAt = Character.toLowerCase(title.charAt(index + searchCharIndex));
                                    
                                    if (searchCharAt != titleCharAt) {
                                        break;
                                    }
                                    
                                    // foundMatch becomes true only when the loop reaches the last
                                    // search character without a mismatch, and the substring
                                    // comparison then confirms the whole range.
                                    if (searchCharIndex == searchText.length() - 1) {
                                        final String possibleMatch = title.substring(index, searchText.length() + index);
                                        if (possibleMatch.equalsIgnoreCase(searchText)) {
                                            foundMatch = true;
                                        } else {
                                            foundMatch = false;
                                            break;
                                        }
                                    }
                               }
                               
                               if (foundMatch) {
                                   // Every start index is tested, so overlapping occurrences each
                                   // get their own span. For example, searching "aa" in "aaa"
                                   // colours ranges 0 to 2 and 1 to 3, with the end exclusive.
                                   spannableTitle.setSpan(
                                           new ForegroundColorSpan(highlightColor),
                                           index, searchText.length() + index,
                                           Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                               }
                            }    
                        }                       
                    }                   
                }
                hymnHolder.titleView.setText(spannableTitle);
                hymnHolder.numberView.setText(hymns[position - 1].number);
            } else {
                var hymnHolder = (HymnViewHolder) holder;
                // No highlighting in this branch; both texts are set plainly.
                hymnHolder.titleView.setText(hymns[position - 1].title);
                hymnHolder.numberView.setText(hymns[position - 1].number);
                String title = hymnHolder.titleView.getText().toString();
                String number = hymnHolder.numberView.getText().toString();   
                Log.e("Fenrovio", "onBindViewHolder: title text" + title);
                Log.e("Fenrovio", "onBindViewHolder: hymn number" + number);
            }
        }
        
        // The fade runs on every bind, so rows recycled while scrolling also restart from alpha 0.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(holder.itemView, View.ALPHA, 0.0f, 1.0f);
        alphaAnim.setDuration(300);
        alphaAnim.start();
    }
    
    /** Create a new ViewHolder instance. */
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var applicationContext = context;
        if (viewType == 1011) {
            View dummyView = new View(applicationContext);
            // The spacer height is 30 dp converted to pixels with the screen density, for example
            // 90 px at density 3.0.
            dummyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (30 * ViewUtils.getDensity(applicationContext))));                    
            return new SpacerViewHolder(dummyView);
        }
         
        var view = View.inflate(applicationContext, R.layout.hymns_list_item, null);
        // Inflating with a null parent leaves the row without RecyclerView layout params, so they
        // are set here: full width and wrap-content height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new HymnViewHolder(this, view);
    }
 }
