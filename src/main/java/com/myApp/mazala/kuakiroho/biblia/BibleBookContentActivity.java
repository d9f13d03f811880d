/*
 * Shows one book of the Bible as a swipeable series of chapter pages and lets the user share the
 * current chapter as plain text. onCreate inflates and checks the layout, reads the "bookIndex"
 * extra into idioma, and fills the static bookVerses Bundle with one text per chapter under the
 * keys "1", "2" and so on. Those texts come either from a static BibleActivity helper or from item
 * 0 of one string-array resource per chapter. It then colors the window, toolbar and card, sets
 * the title from BibleUtils.getBookName, and gives the ViewPager2 a VersesPagerAdapter built from
 * the same idioma. The share action turns the pager's current page back into a chapter key, looks
 * that chapter up in bookVerses, parses it with BibleUtils.parseVerses and sends the formatted
 * text through an ACTION_SEND chooser. Because bookVerses is static, every instance shares it, and
 * it keeps the last book loaded until another onCreate with extras replaces it.
 */
package com.myApp.mazala.kuakiroho.biblia;


import androidx.core.content.ContextCompat;

import app.bible.BibleUtils;

import app.bible.ui.VersesPagerAdapter;

import app.click.ClickDispatcher;

import com.myApp.mazala.kuakiroho.R;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import androidx.viewbinding.ViewBindings;

/**
 * idioma is the public book index read from the launch extras. It picks the switch case that loads
 * the verses, the toolbar title, the pager adapter's book and the book name used when sharing, so
 * those four stay on the same book because it is assigned once in onCreate.
 */
public class BibleBookContentActivity extends AppCompatActivity {
/*This activity display a bible book chapter content. */
	
	public int idioma;
	
	/**
	 * The steps run in a fixed order. Views are looked up and checked before setContentView, and
	 * bookVerses is filled before the title, adapter and card are set up. The saved page is
	 * restored only after the adapter is in place.
	 */
	@Override
    public final void onCreate(Bundle savedInstanceState) 
	{	
		//Initialing the activity
        super.onCreate(savedInstanceState);
        
        LayoutInflater layoutInflater = getLayoutInflater();
        // The layout is inflated with no parent, so the lookups below search this detached tree
        // before it becomes the content view.
        View root = layoutInflater.inflate(R.layout.activity_bible_book_content, null, false);
        
        // Look up the layout's views, failing on the first one that is missing
        MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.cardView);
        // Casting null is allowed, so a missing card view passes the cast above and is caught
        // here. getResourceName puts the full package:type/name of the missing id into the
        // message.
        if (cardView == null)
        	throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.cardView)));
        // The inflated root itself becomes the content view, so the layout's top element must be a
        // FrameLayout or this cast throws ClassCastException.
        FrameLayout rootLayout = (FrameLayout) root;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
        // The toolbar is needed later for setSupportActionBar and its background color.
        if (toolbar == null)
        	throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.toolbar)));
        TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(root, R.id.toolbar_title);
        // This TextView receives the book name, in place of the action bar's own title.
        if (toolbarTitle == null)
        	throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.toolbar_title)));
        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, R.id.viewPager);
        // The pager is needed for the adapter, for the restored page, and again by id in the share
        // action.
        if (viewPager == null)
        	throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.viewPager)));
        
        // This line runs only when all four views were found, so the activity is never shown with
        // one of them missing.
        setContentView(rootLayout);

		// getExtras returns null when the intent carries no extras. In that case the whole switch
		// is skipped, idioma keeps its field value (0 in a new instance), and bookVerses keeps
		// whatever an earlier instance stored.
		Bundle bundle = getIntent().getExtras();
		
		if(bundle != null )
		{
		  // Bundle.getInt returns 0 when "bookIndex" is absent or not an int. Zero falls through
		  // to the default branch, which throws.
		  idioma = bundle.getInt("bookIndex");
		  Bundle mbundle;
		  		  
		  // Valid indexes are 1 to 66. Every case assigns mbundle and the default throws, so
		  // mbundle is always set once the switch finishes. Cases 1–35, 38 and 40–43 take a ready
		  // Bundle from a static BibleActivity helper; the others build one here from resources.
		  switch (idioma)
		  {
		  // The helper's suffix is not the index. Index 1 uses getVerseBundle11, index 2 uses
		  // getVerseBundle08 and index 30 uses getVerseBundle01, so adding or moving a book means
		  // editing this table entry by entry.
		  case 1: mbundle = BibleActivity.getVerseBundle11(this);
			      break;
		  case 2: mbundle = BibleActivity.getVerseBundle08(this);
	          	  break;
		  case 3: mbundle = BibleActivity.getVerseBundle25(this);
	          	  break;
		  case 4: mbundle = BibleActivity.getVerseBundle32(this);
	          	  break;
		  case 5: mbundle = BibleActivity.getVerseBundle05(this);
	          	  break;
		  case 6: mbundle = BibleActivity.getVerseBundle20(this);
	          	  break;
		  case 7: mbundle = BibleActivity.getVerseBundle21(this);
	          	  break;
		  case 8: mbundle = BibleActivity.getVerseBundle36(this);
	          	  break;
		  case 9: mbundle = BibleActivity.getVerseBundle37(this);
	          	  break;
		  case 10: mbundle = BibleActivity.getVerseBundle38(this);
	          	   break;
		  case 11: mbundle = BibleActivity.getVerseBundle22(this);
	          	   break;
		  case 12: mbundle = BibleActivity.getVerseBundle23(this);
	          	   break;
		  case 13: mbundle = BibleActivity.getVerseBundle02(this);
	          	   break;
		  case 14: mbundle = BibleActivity.getVerseBundle03(this);
	          	   break;
		  case 15: mbundle = BibleActivity.getVerseBundle10(this);
	          	   break;
		  case 16: mbundle = BibleActivity.getVerseBundle31(this);
	          	   break;
		  case 17: mbundle = BibleActivity.getVerseBundle07(this);
	          	   break;
		  case 18: mbundle = BibleActivity.getVerseBundle16(this);
	          	   break;
		  case 19: mbundle = BibleActivity.getVerseBundle35(this);
	          	   break;
		  case 20: mbundle = BibleActivity.getVerseBundle34(this);
	          	   break;
		  case 21: mbundle = BibleActivity.getVerseBundle06(this);
	          	   break;
		  case 22: mbundle = BibleActivity.getVerseBundle39(this);
	          	   break;
		  case 23: mbundle = BibleActivity.getVerseBundle14(this);
	          	   break;
		  case 24: mbundle = BibleActivity.getVerseBundle15(this);
	          	   break;
		  case 25: mbundle = BibleActivity.getVerseBundle24(this);
	          	   break;
		  case 26: mbundle = BibleActivity.getVerseBundle09(this);
	          	   break;
		  case 27: mbundle = BibleActivity.getVerseBundle04(this);
	          	   break;
		  case 28: mbundle = BibleActivity.getVerseBundle13(this);
	          	   break;
		  case 29: mbundle = BibleActivity.getVerseBundle17(this);
	          	   break;	
		  case 30: mbundle = BibleActivity.getVerseBundle01(this);
	          	   break;
		  case 31: mbundle = BibleActivity.getVerseBundle33(this);
	          	   break;
		  case 32: mbundle = BibleActivity.getVerseBundle19(this);
	          	   break;
		  case 33: mbundle = BibleActivity.getVerseBundle29(this);
	          	   break;
		  case 34: mbundle = BibleActivity.getVerseBundle30(this);
	          	   break;
		  case 35: mbundle = BibleActivity.getVerseBundle12(this);
	          	   break;
		  // Each inline case follows the same pattern. It parses the chapter count from a string
		  // resource and allocates an array of that length. Each chapter's text is item 0 of its
		  // own string-array resource, and the loop stores item i under the key String.valueOf(i +
		  // 1). Example: a count of 3 gives the keys "1", "2" and "3", holding daniel_en[0],
		  // daniel_en[1] and daniel_en[2].
		  case 36: mbundle = new Bundle();
				   // Integer.parseInt throws NumberFormatException if the string resource holds
				   // anything other than a plain base-10 integer, including one with surrounding
				   // spaces.
				   int limit = Integer.parseInt(getString(R.string.chapters_in_daniel_en));
		           // Three slots are assigned below, so the count must be at least 3; a smaller
		           // count makes those assignments throw ArrayIndexOutOfBoundsException.
		           String[] daniel_en = new String[limit];
				   daniel_en[0] = getResources().getStringArray(R.array.daniel_en1_arrays)[0];
				   daniel_en[1] = getResources().getStringArray(R.array.daniel_en2_arrays)[0];
				   daniel_en[2] = getResources().getStringArray(R.array.daniel_en3_arrays)[0];
				   // Keys start at "1", not "0", which matches the chapter number the share action
				   // computes as the pager page plus one.
				   for(int i = 0; i < limit; i++)
				   {
					 String message = daniel_en[i];
		             mbundle.putString(String.valueOf(i + 1), message);
				   }
				   break;
		  // Same pattern, with two chapter arrays assigned, so chapters_in_hosea must parse to at
		  // least 2.
		  case 37: mbundle = new Bundle();
		           int limit_hosea = Integer.parseInt(getString(R.string.chapters_in_hosea));
		           String[] hosea = new String[limit_hosea];
				   
				   hosea[0] = getResources().getStringArray(R.array.hosea1_arrays)[0];
				   hosea[1] = getResources().getStringArray(R.array.hosea2_arrays)[0];
				   
					   
				   // The loop bound is the parsed count, not the number of slots assigned above.
				   for(int i = 0; i < limit_hosea; i++)
				   {
					 String message = hosea[i];
		             mbundle.putString(String.valueOf(i + 1), message);
				   }
				   break;
		  // Index 38 delegates like cases 1–35, while its neighbours 37 and 39 are built inline.
		  case 38: mbundle = BibleActivity.getVerseBundle40(this);
	          	   break;	
		  // Four chapter arrays are assigned, so chapters_in_joel must parse to at least 4. With
		  // exactly 4, the keys run from "1" to "4".
		  case 39: mbundle = new Bundle();
		           int limit_joel = Integer.parseInt(getString(R.string.chapters_in_joel));
		           String[] joel = new String[limit_joel];
				   
				   joel[0] = getResources().getStringArray(R.array.joel1_arrays)[0];
				   joel[1] = getResources().getStringArray(R.array.joel2_arrays)[0];
				   joel[2] = getResources().getStringArray(R.array.joel3_arrays)[0];
				   joel[3] = getResources().getStringArray(R.array.joel4_arrays)[0];
				   
				   for(int i = 0; i < limit_joel; i++)
				   {
					 String message = joel[i];
		             mbundle.putString(String.valueOf(i + 1), message);
				   }
				   break;
		  // Cases 40 to 43 delegate again. The suffix falls by one from 28 at index 40 to 26 at
		  // index 42, then index 43 uses 18.
		  case 40: mbundle = BibleActivity.getVerseBundle28(this);
	          	   break;
		  case 41: mbundle = BibleActivity.getVerseBundle27(this);
		  	       break;
		  case 42: mbundle = BibleActivity.getVerseBundle26(this);
		  	       break;
		  case 43: mbundle = BibleActivity.getVerseBundle18(this);
		  	       break;
		  // This case assigns the most arrays of any inline case, 28 of them, so chapters_in_jonah
		  // must parse to at least 28 or slot 27 throws.
		  case 44: mbundle = new Bundle();
		  	       int limit_jonah = Integer.parseInt(getString(R.string.chapters_in_jonah));
		  		   String[] jonah = new String[limit_jonah];
		  		  
				   jonah[0] = getResources().getStringArray(R.array.jonah1_arrays)[0];
				   jonah[1] = getResources().getStringArray(R.array.jonah2_arrays)[0];
				   jonah[2] = getResources().getStringArray(R.array.jonah3_arrays)[0];
				   jonah[3] = getResources().getStringArray(R.array.jonah4_arrays)[0];
				   jonah[4] = getResources().getStringArray(R.array.jonah5_arrays)[0];
				   jonah[5] = getResources().getStringArray(R.array.jonah6_arrays)[0];
				   jonah[6] = getResources().getStringArray(R.array.jonah7_arrays)[0];
				   jonah[7] = getResources().getStringArray(R.array.jonah8_arrays)[0];
				   jonah[8] = getResources().getStringArray(R.array.jonah9_arrays)[0];
				   jonah[9] = getResources().getStringArray(R.array.jonah10_arrays)[0];
				   jonah[10] = getResources().getStringArray(R.array.jonah11_arrays)[0];
				   jonah[11] = getResources().getStringArray(R.array.jonah12_arrays)[0];
				   jonah[12] = getResources().getStringArray(R.array.jonah13_arrays)[0];
				   jonah[13] = getResources().getStringArray(R.array.jonah14_arrays)[0];
				   jonah[14] = getResources().getStringArray(R.array.jonah15_arrays)[0];
				   jonah[15] = getResources().getStringArray(R.array.jonah16_arrays)[0];
				   jonah[16] = getResources().getStringArray(R.array.jonah17_arrays)[0];
				   jonah[17] = getResources().getStringArray(R.array.jonah18_arrays)[0];
				   jonah[18] = getResources().getStringArray(R.array.jonah19_arrays)[0];
				   jonah[19] = getResources().getStringArray(R.array.jonah20_arrays)[0];
				   jonah[20] = getResources().getStringArray(R.array.jonah21_arrays)[0];
				   jonah[21] = getResources().getStringArray(R.array.jonah22_arrays)[0];
				   jonah[22] = getResources().getStringArray(R.array.jonah23_arrays)[0];
				   jonah[23] = getResources().getStringArray(R.array.jonah24_arrays)[0];
				   jonah[24] = getResources().getStringArray(R.array.jonah25_arrays)[0];
				   jonah[25] = getResources().getStringArray(R.array.jonah26_arrays)[0];
				   jonah[26] = getResources().getStringArray(R.array.jonah27_arrays)[0];
				   jonah[27] = getResources().getStringArray(R.array.jonah28_arrays)[0];
				   
				   
		  		   // With a count of 28, the last key written is "28", holding jonah[27].
		  		   for(int i = 0; i < limit_jonah; i++)
		  		   {
		  			 String message = jonah[i];
		               mbundle.putString(String.valueOf(i + 1), message);
		  		   }
		  		   break;
		  		   
		  // Sixteen chapter arrays are assigned, so chapters_in_Zechariah must parse to at least
		  // 16. The arrays here use the lower-case zechariah prefix, unlike case 58.
		  case 45: mbundle = new Bundle();
		  	       int limit_Zechariah = Integer.parseInt(getString(R.string.chapters_in_Zechariah));
		  		   String[] Zechariah = new String[limit_Zechariah];
		  		  
		  		   Zechariah[0] = getResources().getStringArray(R.array.zechariah1_arrays)[0];
		  		   Zechariah[1] = getResources().getStringArray(R.array.zechariah2_arrays)[0];
		  		   Zechariah[2] = getResources().getStringArray(R.array.zechariah3_arrays)[0];
		  		   Zechariah[3] = getResources().getStringArray(R.array.zechariah4_arrays)[0];
		  		   Zechariah[4] = getResources().getStringArray(R.array.zechariah5_arrays)[0];
		  		   Zechariah[5] = getResources().getStringArray(R.array.zechariah6_arrays)[0];
		  		   Zechariah[6] = getResources().getStringArray(R.array.zechariah7_arrays)[0];
		  		   Zechariah[7] = getResources().getStringArray(R.array.zechariah8_arrays)[0];
		  		   Zechariah[8] = getResources().getStringArray(R.array.zechariah9_arrays)[0];
		  		   Zechariah[9] = getResources().getStringArray(R.array.zechariah10_arrays)[0];
		  		   Zechariah[10] = getResources().getStringArray(R.array.zechariah11_arrays)[0];
		  		   Zechariah[11] = getResources().getStringArray(R.array.zechariah12_arrays)[0];
		  		   Zechariah[12] = getResources().getStringArray(R.array.zechariah13_arrays)[0];
		  		   Zechariah[13] = getResources().getStringArray(R.array.zechariah14_arrays)[0];
		  		   Zechariah[14] = getResources().getStringArray(R.array.zechariah15_arrays)[0];
		  		   Zechariah[15] = getResources().getStringArray(R.array.zechariah16_arrays)[0];
		  		   
		  		   for(int i = 0; i < limit_Zechariah; i++)
		  		   {
		  			 String message = Zechariah[i];
		               mbundle.putString(String.valueOf(i + 1), message);
		  		   }
		  		   break;
		  // Sixteen Haggai-prefixed arrays are assigned, so chapters_in_Haggai must parse to at
		  // least 16. Case 59 reads a separate set of Haggai_book arrays and its own count.
		  case 46: mbundle = new Bundle();
		  	       int limit_Haggai = Integer.parseInt(getString(R.string.chapters_in_Haggai));
		  		   String[] Haggai = new String[limit_Haggai];
		  		  
		  		   Haggai[0] = getResources().getStringArray(R.array.Haggai1_arrays)[0];
		  		   Haggai[1] = getResources().getStringArray(R.array.Haggai2_arrays)[0];
		  		   Haggai[2] = getResources().getStringArray(R.array.Haggai3_arrays)[0];
		  		   Haggai[3] = getResources().getStringArray(R.array.Haggai4_arrays)[0];
		  		   Haggai[4] = getResources().getStringArray(R.array.Haggai5_arrays)[0];
		  		   Haggai[5] = getResources().getStringArray(R.array.Haggai6_arrays)[0];
		  		   Haggai[6] = getResources().getStringArray(R.array.Haggai7_arrays)[0];
		  		   Haggai[7] = getResources().getStringArray(R.array.Haggai8_arrays)[0];
		  		   Haggai[8] = getResources().getStringArray(R.array.Haggai9_arrays)[0];
		  		   Haggai[9] = getResources().getStringArray(R.array.Haggai10_arrays)[0];
		  		   Haggai[10] = getResources().getStringArray(R.array.Haggai11_arrays)[0];
		  		   Haggai[11] = getResources().getStringArray(R.array.Haggai12_arrays)[0];
		  		   Haggai[12] = getResources().getStringArray(R.array.Haggai13_arrays)[0];
		  		   Haggai[13] = getResources().getStringArray(R.array.Haggai14_arrays)[0];
		  		   Haggai[14] = getResources().getStringArray(R.array.Haggai15_arrays)[0];
		  		   Haggai[15] = getResources().getStringArray(R.array.Haggai16_arrays)[0];
		  		   for(int i = 0; i < limit_Haggai; i++)
		  		   {
		  			 String message = Haggai[i];
		               mbundle.putString(String.valueOf(i + 1), message);
		  		   }
		  		   break;
		  		   
		  // Thirteen arrays are assigned, so chapters_in_Zephaniah must parse to at least 13.
		  case 47: mbundle = new Bundle();
		  	       int limit_Zephaniah = Integer.parseInt(getString(R.string.chapters_in_Zephaniah));
		  		   String[] Zephaniah = new String[limit_Zephaniah];
		  		  
		  		   Zephaniah[0] = getResources().getStringArray(R.array.Zephaniah1_arrays)[0];
		  		   Zephaniah[1] = getResources().getStringArray(R.array.Zephaniah2_arrays)[0];
		  		   Zephaniah[2] = getResources().getStringArray(R.array.Zephaniah3_arrays)[0];
		  		   Zephaniah[3] = getResources().getStringArray(R.array.Zephaniah4_arrays)[0];
		  		   Zephaniah[4] = getResources().getStringArray(R.array.Zephaniah5_arrays)[0];
		  		   Zephaniah[5] = getResources().getStringArray(R.array.Zephaniah6_arrays)[0];
		  		   Zephaniah[6] = getResources().getStringArray(R.array.Zephaniah7_arrays)[0];
		  		   Zephaniah[7] = getResources().getStringArray(R.array.Zephaniah8_arrays)[0];
		  		   Zephaniah[8] = getResources().getStringArray(R.array.Zephaniah9_arrays)[0];
		  		   Zephaniah[9] = getResources().getStringArray(R.array.Zephaniah10_arrays)[0];
		  		   Zephaniah[10] = getResources().getStringArray(R.array.Zephaniah11_arrays)[0];
		  		   Zephaniah[11] = getResources().getStringArray(R.array.Zephaniah12_arrays)[0];
		  		   Zephaniah[12] = getResources().getStringArray(R.array.Zephaniah13_arrays)[0];
		  		   
		  		   for(int i = 0; i < limit_Zephaniah; i++)
		  		   {
		  			 String message = Zephaniah[i];
		               mbundle.putString(String.valueOf(i + 1), message);
		  		   }
		  		   break;
		  // Six arrays are assigned, so chapters_in_Habakkuk must parse to at least 6; case 56
		  // uses its own Habakkuk_book resources.
		  case 48: mbundle = new Bundle();
		  	       int limit_Habakkuk = Integer.parseInt(getString(R.string.chapters_in_Habakkuk));
		  		   String[] Habakkuk = new String[limit_Habakkuk];
		  		  
		  		   Habakkuk[0] = getResources().getStringArray(R.array.Habakkuk1_arrays)[0];
		  		   Habakkuk[1] = getResources().getStringArray(R.array.Habakkuk2_arrays)[0];
		  		   Habakkuk[2] = getResources().getStringArray(R.array.Habakkuk3_arrays)[0];
		  		   Habakkuk[3] = getResources().getStringArray(R.array.Habakkuk4_arrays)[0];
		  		   Habakkuk[4] = getResources().getStringArray(R.array.Habakkuk5_arrays)[0];
		  		   Habakkuk[5] = getResources().getStringArray(R.array.Habakkuk6_arrays)[0];
		  		   
		  		   for(int i = 0; i < limit_Habakkuk; i++)
		  		   {
		  			 String message = Habakkuk[i];
		               mbundle.putString(String.valueOf(i + 1), message);
		  		   }
		  		   break;
		  // Six arrays are assigned, so chapters_in_Nahum must parse to at least 6, independent of
		  // case 55's Nahum_book resources.
		  case 49: mbundle = new Bundle();
		  	       int limit_Nahum = Integer.parseInt(getString(R.string.chapters_in_Nahum));
		  		   String[] Nahum = new String[limit_Nahum];
		  		  
		  		   Nahum[0] = getResources().getStringArray(R.array.Nahum1_arrays)[0];
		  		   Nahum[1] = getResources().getStringArray(R.array.Nahum2_arrays)[0];
		  		   Nahum[2] = getResources().getStringArray(R.array.Nahum3_arrays)[0];
		  		   Nahum[3] = getResources().getStringArray(R.array.Nahum4_arrays)[0];
		  		   Nahum[4] = getResources().getStringArray(R.array.Nahum5_arrays)[0];
		  		   Nahum[5] = getResources().getStringArray(R.array.Nahum6_arrays)[0];
		  		  
		  		   
		  		   for(int i = 0; i < limit_Nahum; i++)
		  		   {
		  			 String message = Nahum[i];
		               mbundle.putString(String.valueOf(i + 1), message);
		  		   }
		  		   break;
		  // Four arrays are assigned, so chapters_in_Micah must parse to at least 4; case 54 reads
		  // Micheas-prefixed resources instead.
		  case 50: mbundle = new Bundle();
		  	       int limit_Micah = Integer.parseInt(getString(R.string.chapters_in_Micah));
		  		   String[] Micah = new String[limit_Micah];
		  		  
		  		   Micah[0] = getResources().getStringArray(R.array.Micah1_arrays)[0];
		  		   Micah[1] = getResources().getStringArray(R.array.Micah2_arrays)[0];
		  		   Micah[2] = getResources().getStringArray(R.array.Micah3_arrays)[0];
		  		   Micah[3] = getResources().getStringArray(R.array.Micah4_arrays)[0];
		  		   
		  		   
		  		   for(int i = 0; i < limit_Micah; i++)
		  		   {
		  			 String message = Micah[i];
		               mbundle.putString(String.valueOf(i + 1), message);
		  		   }
		  		   break;
		  // Four arrays are assigned, so chapters_in_Amos must parse to at least 4.
		  case 51: mbundle = new Bundle();
		  	       int limit_Amos = Integer.parseInt(getString(R.string.chapters_in_Amos));
		  		   String[] Amos = new String[limit_Amos];
		  		  
		  		   Amos[0] = getResources().getStringArray(R.array.Amos1_arrays)[0];
		  		   Amos[1] = getResources().getStringArray(R.array.Amos2_arrays)[0];
		  		   Amos[2] = getResources().getStringArray(R.array.Amos3_arrays)[0];
		  		   Amos[3] = getResources().getStringArray(R.array.Amos4_arrays)[0];
		  		   
		  		   
		  		   for(int i = 0; i < limit_Amos; i++)
		  		   {
		  			 String message = Amos[i];
		               mbundle.putString(String.valueOf(i + 1), message);
		  		   }
		  		   break;
		  		   
		  // Five arrays are assigned, so chapters_in_Obadiah must parse to at least 5; case 57
		  // uses separate Obadiah_book resources with one array.
		  case 52: mbundle = new Bundle();
		  	       int limit_Obadiah = Integer.parseInt(getString(R.string.chapters_in_Obadiah));
		  		   String[] Obadiah = new String[limit_Obadiah];
		  		  
		  		   Obadiah[0] = getResources().getStringArray(R.array.Obadiah1_arrays)[0];
		  		   Obadiah[1] = getResources().getStringArray(R.array.Obadiah2_arrays)[0];
		  		   Obadiah[2] = getResources().getStringArray(R.array.Obadiah3_arrays)[0];
		  		   Obadiah[3] = getResources().getStringArray(R.array.Obadiah4_arrays)[0];
		  		   Obadiah[4] = getResources().getStringArray(R.array.Obadiah5_arrays)[0];
		  		   
		  		   
		  		   for(int i = 0; i < limit_Obadiah; i++)
		  		   {
		  			 String message = Obadiah[i];
		               mbundle.putString(String.valueOf(i + 1), message);
		  		   }
		  		   break;
		  // Three arrays are assigned, so chapters_in_Jonah must parse to at least 3. These
		  // Jonah-prefixed ids and this count are separate resources from the lower-case jonah
		  // ones in case 44.
		  case 53: mbundle = new Bundle();
		  	       int limit_Jonah = Integer.parseInt(getString(R.string.chapters_in_Jonah));
		  		   String[] Jonah = new String[limit_Jonah];
		  		  
		  		   Jonah[0] = getResources().getStringArray(R.array.Jonah1_arrays)[0];
		  		   Jonah[1] = getResources().getStringArray(R.array.Jonah2_arrays)[0];
		  		   Jonah[2] = getResources().getStringArray(R.array.Jonah3_arrays)[0];
		  		   
		  		   
		  		   for(int i = 0; i < limit_Jonah; i++)
		  		   {
		  			 String message = Jonah[i];
		               mbundle.putString(String.valueOf(i + 1), message);
		  		   }
		  		   break;
		  // Six arrays are assigned, so chapters_in_Micheas must parse to at least 6.
		  case 54: mbundle = new Bundle();
		  	       int limit_Micheas = Integer.parseInt(getString(R.string.chapters_in_Micheas));
		  		   String[] Micheas = new String[limit_Micheas];
		  		  
		  		   Micheas[0] = getResources().getStringArray(R.array.Micheas1_arrays)[0];
		  		   Micheas[1] = getResources().getStringArray(R.array.Micheas2_arrays)[0];
		  		   Micheas[2] = getResources().getStringArray(R.array.Micheas3_arrays)[0];
		  		   Micheas[3] = getResources().getStringArray(R.array.Micheas4_arrays)[0];
		  		   Micheas[4] = getResources().getStringArray(R.array.Micheas5_arrays)[0];
		  		   Micheas[5] = getResources().getStringArray(R.array.Micheas6_arrays)[0];
		  		   
		  		   for(int i = 0; i < limit_Micheas; i++)
		  		   {
		  			 String message = Micheas[i];
		               mbundle.putString(String.valueOf(i + 1), message);
		  		   }
		  		   break;
		  // Four arrays are assigned, so chapters_in_Nahum_book must parse to at least 4.
		  case 55: mbundle = new Bundle();
		  	       int limit_Nahum_book = Integer.parseInt(getString(R.string.chapters_in_Nahum_book));
		  		   String[] Nahum_book = new String[limit_Nahum_book];
		  		  
		  		   Nahum_book[0] = getResources().getStringArray(R.array.Nahum_book1_arrays)[0];
		  		   Nahum_book[1] = getResources().getStringArray(R.array.Nahum_book2_arrays)[0];
		  		   Nahum_book[2] = getResources().getStringArray(R.array.Nahum_book3_arrays)[0];
		  		   Nahum_book[3] = getResources().getStringArray(R.array.Nahum_book4_arrays)[0];
		  		   
		  		   
		  		   for(int i = 0; i < limit_Nahum_book; i++)
		  		   {
		  			 String message = Nahum_book[i];
		               mbundle.putString(String.valueOf(i + 1), message);
		  		   }
		  		   break;
		  // Three arrays are assigned, so chapters_in_Habakkuk_book must parse to at least 3.
		  case 56: mbundle = new Bundle();
		  	       int limit_Habakkuk_book = Integer.parseInt(getString(R.string.chapters_in_Habakkuk_book));
		  		   String[] Habakkuk_book = new String[limit_Habakkuk_book];
		  		  
		  		   Habakkuk_book[0] = getResources().getStringArray(R.array.Habakkuk_book1_arrays)[0];
		  		   Habakkuk_book[1] = getResources().getStringArray(R.array.Habakkuk_book2_arrays)[0];
		  		   Habakkuk_book[2] = getResources().getStringArray(R.array.Habakkuk_book3_arrays)[0];
		  		   
		  		   
		  		   for(int i = 0; i < limit_Habakkuk_book; i++)
		  		   {
		  			 String message = Habakkuk_book[i];
		               mbundle.putString(String.valueOf(i + 1), message);
		  		   }
		  		   break;
		  // Only one array is assigned, so chapters_in_Obadiah_book must parse to at least 1. A
		  // count of 1 writes the single key "1".
		  case 57: mbundle = new Bundle();
		  	       int limit_Obadiah_book = Integer.parseInt(getString(R.string.chapters_in_Obadiah_book));
		  		   String[] Obadiah_book = new String[limit_Obadiah_book];
		  		  
		  		   Obadiah_book[0] = getResources().getStringArray(R.array.Obadiah_book1_arrays)[0];
		  		   
		  		   
		  		   
		  		   for(int i = 0; i < limit_Obadiah_book; i++)
		  		   {
		  			 String message = Obadiah_book[i];
		               mbundle.putString(String.valueOf(i + 1), message);
		  		   }
		  		   break;
		  // Thirteen arrays are assigned, so chapters_in_Zechariah_book must parse to at least 13.
		  case 58: mbundle = new Bundle();
		  	       int limit_Zechariah_book = Integer.parseInt(getString(R.string.chapters_in_Zechariah_book));
		  		   String[] Zechariah_book = new String[limit_Zechariah_book];
		  		  
		  		   Zechariah_book[0] = getResources().getStringArray(R.array.Zechariah_book1_arrays)[0];
		  		   Zechariah_book[1] = getResources().getStringArray(R.array.Zechariah_book2_arrays)[0];
		  		   Zechariah_book[2] = getResources().getStringArray(R.array.Zechariah_book3_arrays)[0];
		  		   Zechariah_book[3] = getResources().getStringArray(R.array.Zechariah_book4_arrays)[0];
		  		   Zechariah_book[4] = getResources().getStringArray(R.array.Zechariah_book5_arrays)[0];
		  		   Zechariah_book[5] = getResources().getStringArray(R.array.Zechariah_book6_arrays)[0];
		  		   Zechariah_book[6] = getResources().getStringArray(R.array.Zechariah_book7_arrays)[0];
		  		   Zechariah_book[7] = getResources().getStringArray(R.array.Zechariah_book8_arrays)[0];
		  		   Zechariah_book[8] = getResources().getStringArray(R.array.Zechariah_book9_arrays)[0];
		  		   Zechariah_book[9] = getResources().getStringArray(R.array.Zechariah_book10_arrays)[0];
		  		   Zechariah_book[10] = getResources().getStringArray(R.array.Zechariah_book11_arrays)[0];
		  		   Zechariah_book[11] = getResources().getStringArray(R.array.Zechariah_book12_arrays)[0];
		  		   Zechariah_book[12] = getResources().getStringArray(R.array.Zechariah_book13_arrays)[0];
		  		   
		  		   
		  		   for(int i = 0; i < limit_Zechariah_book; i++)
		  		   {
		  			 String message = Zechariah_book[i];
		               mbundle.putString(String.valueOf(i + 1), message);
		  		   }
		  		   break;
		  // Five arrays are assigned, so chapters_in_Haggai_book must parse to at least 5.
		  case 59: mbundle = new Bundle();
		  	       int limit_Haggai_book = Integer.parseInt(getString(R.string.chapters_in_Haggai_book));
		  		   String[] Haggai_book = new String[limit_Haggai_book];
		  		  
		  		   Haggai_book[0] = getResources().getStringArray(R.array.Haggai_book1_arrays)[0];
		  		   Haggai_book[1] = getResources().getStringArray(R.array.Haggai_book2_arrays)[0];
		  		   Haggai_book[2] = getResources().getStringArray(R.array.Haggai_book3_arrays)[0];
		  		   Haggai_book[3] = getResources().getStringArray(R.array.Haggai_book4_arrays)[0];
		  		   Haggai_book[4] = getResources().getStringArray(R.array.Haggai_book5_arrays)[0];
		  		   
		  		   
		  		   for(int i = 0; i < limit_Haggai_book; i++)
		  		   {
		  			 String message = Haggai_book[i];
		               mbundle.putString(String.valueOf(i + 1), message);
		  		   }
		  		   break;
		  // Five arrays are assigned, so chapters_in_Zephaniah_book must parse to at least 5.
		  case 60: mbundle = new Bundle();
		  	       int limit_Zephaniah_book = Integer.parseInt(getString(R.string.chapters_in_Zephaniah_book));
		  		   String[] Zephaniah_book = new String[limit_Zephaniah_book];
		  		  
		  		   Zephaniah_book[0] = getResources().getStringArray(R.array.Zephaniah_book1_arrays)[0];
		  		   Zephaniah_book[1] = getResources().getStringArray(R.array.Zephaniah_book2_arrays)[0];
		  		   Zephaniah_book[2] = getResources().getStringArray(R.array.Zephaniah_book3_arrays)[0];
		  		   Zephaniah_book[3] = getResources().getStringArray(R.array.Zephaniah_book4_arrays)[0];
		  		   Zephaniah_book[4] = getResources().getStringArray(R.array.Zephaniah_book5_arrays)[0];
		  		   
		  		   
		  		   for(int i = 0; i < limit_Zephaniah_book; i++)
		  		   {
		  			 String message = Zephaniah_book[i];
		               mbundle.putString(String.valueOf(i + 1), message);
		  		   }
		  		   break;
		  // Three arrays are assigned, so chapters_in_Malachi must parse to at least 3.
		  case 61: mbundle = new Bundle();
		  	       int limit_Malachi = Integer.parseInt(getString(R.string.chapters_in_Malachi));
		  		   String[] Malachi = new String[limit_Malachi];
		  		  
		  		   Malachi[0] = getResources().getStringArray(R.array.Malachi1_arrays)[0];
		  		   Malachi[1] = getResources().getStringArray(R.array.Malachi2_arrays)[0];
		  		   Malachi[2] = getResources().getStringArray(R.array.Malachi3_arrays)[0];
		  		   
		  		   
		  		   for(int i = 0; i < limit_Malachi; i++)
		  		   {
		  			 String message = Malachi[i];
		               mbundle.putString(String.valueOf(i + 1), message);
		  		   }
		  		   break;
		  // Five arrays are assigned, so chapters_in_Mark must parse to at least 5.
		  case 62: mbundle = new Bundle();
		  	       int limit_Mark = Integer.parseInt(getString(R.string.chapters_in_Mark));
		  		   String[] Mark = new String[limit_Mark];
		  		  
		  		   Mark[0] = getResources().getStringArray(R.array.Mark1_arrays)[0];
		  		   Mark[1] = getResources().getStringArray(R.array.Mark2_arrays)[0];
		  		   Mark[2] = getResources().getStringArray(R.array.Mark3_arrays)[0];
		  		   Mark[3] = getResources().getStringArray(R.array.Mark4_arrays)[0];
		  		   Mark[4] = getResources().getStringArray(R.array.Mark5_arrays)[0];
		  		   	  		   
		  		   for(int i = 0; i < limit_Mark; i++)
		  		   {
		  			 String message = Mark[i];
		               mbundle.putString(String.valueOf(i + 1), message);
		  		   }
		  		   break;
		  // Only Luke1_arrays is read, so chapters_in_Luke must parse to at least 1; with 1, the
		  // pager's first page maps to key "1".
		  case 63: mbundle = new Bundle();
		  	       int limit_Luke = Integer.parseInt(getString(R.string.chapters_in_Luke));
		  		   String[] Luke = new String[limit_Luke];
		  		  
		  		   Luke[0] = getResources().getStringArray(R.array.Luke1_arrays)[0];
		  		   
		  		   for(int i = 0; i < limit_Luke; i++)
		  		   {
		  			 String message = Luke[i];
		               mbundle.putString(String.valueOf(i + 1), message);
		  		   }
		  		   break;
		  // Only John1_arrays is read, so chapters_in_John must parse to at least 1.
		  case 64: mbundle = new Bundle();
		  	       int limit_John = Integer.parseInt(getString(R.string.chapters_in_John));
		  		   String[] John = new String[limit_John];
		  		  
		  		   John[0] = getResources().getStringArray(R.array.John1_arrays)[0];
		  		   
		  		   for(int i = 0; i < limit_John; i++)
		  		   {
		  			 String message = John[i];
		               mbundle.putString(String.valueOf(i + 1), message);
		  		   }
		  		   break;
		  // Only Jude1_arrays is read, so chapters_in_Jude must parse to at least 1.
		  case 65: mbundle = new Bundle();
		  	       int limit_Jude = Integer.parseInt(getString(R.string.chapters_in_Jude));
		  		   String[] Jude = new String[limit_Jude];
		  		  
		  		   Jude[0] = getResources().getStringArray(R.array.Jude1_arrays)[0];
		  		   
		  		   for(int i = 0; i < limit_Jude; i++)
		  		   {
		  			 String message = Jude[i];
		               mbundle.putString(String.valueOf(i + 1), message);
		  		   }
		  		   break;
		  // Twenty-two arrays are assigned, the second-largest inline set, so
		  // chapters_in_Revelation must parse to at least 22.
		  case 66: mbundle = new Bundle();
		  	       int limit_Revelation = Integer.parseInt(getString(R.string.chapters_in_Revelation));
		  		   String[] Revelation = new String[limit_Revelation];
		  		  
		  		   Revelation[0] = getResources().getStringArray(R.array.Revelation1_arrays)[0];
		  		   Revelation[1] = getResources().getStringArray(R.array.Revelation2_arrays)[0];
		  		   Revelation[2] = getResources().getStringArray(R.array.Revelation3_arrays)[0];
		  		   Revelation[3] = getResources().getStringArray(R.array.Revelation4_arrays)[0];
		  		   Revelation[4] = getResources().getStringArray(R.array.Revelation5_arrays)[0];
		  		   Revelation[5] = getResources().getStringArray(R.array.Revelation6_arrays)[0];
		  		   Revelation[6] = getResources().getStringArray(R.array.Revelation7_arrays)[0];
		  		   Revelation[7] = getResources().getStringArray(R.array.Revelation8_arrays)[0];
		  		   Revelation[8] = getResources().getStringArray(R.array.Revelation9_arrays)[0];
		  		   Revelation[9] = getResources().getStringArray(R.array.Revelation10_arrays)[0];
		  		   Revelation[10] = getResources().getStringArray(R.array.Revelation11_arrays)[0];
		  		   Revelation[11] = getResources().getStringArray(R.array.Revelation12_arrays)[0];
		  		   Revelation[12] = getResources().getStringArray(R.array.Revelation13_arrays)[0];
		  		   Revelation[13] = getResources().getStringArray(R.array.Revelation14_arrays)[0];
		  		   Revelation[14] = getResources().getStringArray(R.array.Revelation15_arrays)[0];
		  		   Revelation[15] = getResources().getStringArray(R.array.Revelation16_arrays)[0];
		  		   Revelation[16] = getResources().getStringArray(R.array.Revelation17_arrays)[0];
		  		   Revelation[17] = getResources().getStringArray(R.array.Revelation18_arrays)[0];
		  		   Revelation[18] = getResources().getStringArray(R.array.Revelation19_arrays)[0];
		  		   Revelation[19] = getResources().getStringArray(R.array.Revelation20_arrays)[0];
		  		   Revelation[20] = getResources().getStringArray(R.array.Revelation21_arrays)[0];
		  		   Revelation[21] = getResources().getStringArray(R.array.Revelation22_arrays)[0];
		  		   
		  		   for(int i = 0; i < limit_Revelation; i++)
		  		   {
		  			 String message = Revelation[i];
		               mbundle.putString(String.valueOf(i + 1), message);
		  		   }
		  		   break;
		  // Any index outside 1–66 ends here, for example 0 from a missing extra, 67 or a negative
		  // value. The exception leaves onCreate, so the title, adapter and card are never set up.
		  default: throw new IllegalArgumentException("wrong book index == " + idioma +
				  									". The bible has 66 books only, and the book index should be equal or between 1 and 66");
        }
		  
		// The static field is replaced for every instance at once. onOptionsItemSelected later
		// reads the current chapter's text from it by key.
		bookVerses = mbundle;
		 
		}

		// The navigation bar uses materialBrown600, while the toolbar below uses the lighter
		// materialBrown100.
		Window window = this.getWindow();
		window.setNavigationBarColor(ContextCompat.getColor(this, R.color.materialBrown600));
		
		// The title is computed from idioma after the switch, so an out-of-range index has already
		// thrown before this runs.
		final String bookTitle = BibleUtils.getBookName(idioma);   
		// Installing the toolbar as the support action bar lets the items from onCreateOptionsMenu
		// appear on it. The book name goes into the separate title TextView.
		setSupportActionBar(toolbar);
		toolbarTitle.setText(bookTitle);
		toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.materialBrown100));   
			
        // setting adapter to the ViewPager2 (ViewPager)
		viewPager.setAdapter(new VersesPagerAdapter(this, idioma));
        // Keep one page on each side of the current one
		viewPager.setOffscreenPageLimit(1); 

		// savedInstanceState is non-null only when the activity is recreated. getInt returns 0
		// when "pagerCount" is absent, so the pager then stays on its first page.
		if (savedInstanceState != null) 
		{
	        viewPager.setCurrentItem(savedInstanceState.getInt("pagerCount"));
	        // These log lines use the error level under the tag "bibleContent" and report the page
	        // that was read back.
	        Log.e("bibleContent", "onSaveInstanceState:  page retrieved == " + savedInstanceState.getInt("pagerCount"));
	        Log.e("bibleContent", "onSaveInstanceState:  instance state is retrieved");
	    }
		
		// The card color follows the current night mode, because getCardColor reads the live
		// configuration.
		cardView.setCardBackgroundColor(getCardColor(this));
		// Taps on the card go to a ClickDispatcher built with this activity and the value 22.
		cardView.setOnClickListener(new ClickDispatcher(this, 22));
    }
	/**
	 * Starts from materialBrown200 and changes it only in light mode, keeping the hue. Example: a
	 * base with HSV (h, s, v) becomes (h, 0.50, 0.90) in light mode; in night mode, or when the
	 * night flag is undefined, the base color is returned as is. Being static and taking a
	 * Context, it needs no instance of this activity.
	 */
	public static int getCardColor(Context context) {
		
		int color = ContextCompat.getColor(context, R.color.materialBrown200);
		
		float[] hsv = new float[3];
		
		// After this call, hsv[0] holds the hue in degrees from 0 to 360, and hsv[1] and hsv[2]
		// hold saturation and value, each from 0 to 1.
		Color.colorToHSV(color, hsv); //convert the color to HSV
		
		// The mask keeps only the night-mode bits of uiMode, so the UI mode type bits do not
		// affect the comparison.
		int nightModeFlags = context.getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;
		
		// UI_MODE_NIGHT_YES and UI_MODE_NIGHT_UNDEFINED both skip this branch.
		if (nightModeFlags == Configuration.UI_MODE_NIGHT_NO) {
		    hsv[2] = 0.90f; // set the brightness for light mode
			hsv[1] = 0.50f; // reduce the saturation for light mode
		    // Color.HSVToColor(float[]) returns a fully opaque color, so on this path any alpha in
		    // the base resource is replaced by 255.
		    color = Color.HSVToColor(hsv);
		}

		
	    // In non-light modes this is the untouched resource color, including its alpha.
	    return color;
	}
	/**
     * Reference to the book verses
     */
    public static Bundle bookVerses;

	/**
	 * The items come from menu_book_content, including the share and settings ids handled below.
	 */
	@Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_book_content, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

	/**
	 * Only the share item does any work. The settings item is consumed with no action, and other
	 * ids go to the superclass.
	 */
	@Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        
		// The pager is found again by id rather than kept from onCreate. Its zero-based page plus
		// one gives the key used when bookVerses was filled. Example: page 2 gives chapter 3 and
		// the key "3".
		if(item.getItemId()==R.id.action_share) 
		{
          // Action to perform when the share action is clicked.
          final int chapter = ((ViewPager2) findViewById(R.id.viewPager)).getCurrentItem() + 1;
          // getString returns null when the key is absent or maps to null; that case goes to the
          // toast below.
          final String verses = bookVerses.getString(String.valueOf(chapter));
            
            // Only a non-null chapter text is parsed and shared.
            if (verses != null) 
            {
                // Build the text to share from the chapter's verses
                final ArrayList<String[]> textAndVersesArray = BibleUtils.parseVerses(chapter, this, verses);
                // The name is uppercased for the header, followed by the chapter number and three
                // line breaks.
                final String bookName = BibleUtils.getBookName(idioma);
                
                // Example result for page 2 of a book with two parsed rows: "NAME 3\n\n\n1.
                // first\n\n2. second\n\n". Each verse is numbered by its own number (column [0]);
                // subtitle rows (number "0") are left out.
                String messageInText = bookName.toUpperCase() + " " + chapter + "\n\n\n";
                
                // Each row from BibleUtils.parseVerses is a String array whose element [0] is the
                // verse number and element [1] its text. Each concat builds a new string from the
                // text so far.
                for (int i = 0; i < textAndVersesArray.size(); i++) {
                    // equals is called on element [0], so every row must have a non-null number.
                    if (textAndVersesArray.get(i)[0].equals("0")) continue;
                    messageInText = messageInText
                            .concat(textAndVersesArray.get(i)[0] + ". ")
                            .concat(textAndVersesArray.get(i)[1])
                            .concat("\n\n");
                }
                
                // An implicit ACTION_SEND intent with the chapter text as EXTRA_TEXT.
                final Intent shareButtonIntent = new Intent();
                shareButtonIntent.setAction(Intent.ACTION_SEND);
                shareButtonIntent.putExtra(Intent.EXTRA_TEXT, messageInText);
                // The text/plain type limits the chooser to apps that accept plain text.
                shareButtonIntent.setType("text/plain");
                // createChooser always shows the system chooser, not a remembered default app; the
                // null title gives it no custom title.
                startActivity(Intent.createChooser(shareButtonIntent, (CharSequence) null));
            }
            else {
                // A short toast is shown when the current chapter has no stored text.
                Toast.makeText(this, "Mafungu hayakuweza kunakiliwa", Toast.LENGTH_SHORT).show();
            }
            
            // True marks the share item as handled in both the sent and the toast branch.
            return true;
        }
        else if(item.getItemId()==R.id.action_settings)
        {
            // The settings item is consumed here, so the superclass never receives it.
            return true;
        }
        // Any other id is passed to the superclass's own handling.
        return super.onOptionsItemSelected(item);
        
	}  
  }
