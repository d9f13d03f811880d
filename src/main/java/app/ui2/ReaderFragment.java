/*
 * Shows the sections of one lesson, picked by a 1-based index, in a pager under a toolbar.
 * onCreate sets a container transform as the shared-element enter transition, copies the color,
 * index and transit arguments into static fields and loads that index's section titles, throwing
 * for any index outside 1 to 28. onCreateView colors the toolbar, attaches a LessonPagerAdapter
 * and gives the root the transit name so the transform can match it. The nested PageFragment draws
 * one page and reads color and sectionTitles from these statics, so it relies on
 * ReaderFragment.onCreate having run first.
 */
package app.ui2;

import com.google.android.material.transition.MaterialContainerTransform;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import app.lesson.LessonUtils;
import app.ui.AlarmSettingsFragment;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBindings;

import app.util.ViewUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class ReaderFragment extends Fragment {
   /**
    * Captured in onCreate; stays null if no activity was attached then, and is used for every
    * color lookup.
    */
   public FragmentActivity host;
   public static int color;
   /**
    * Selects the title array; 0, what getInt returns when the key is missing, lands in the
    * throwing default branch.
    */
   public static int index;

   /**
    * Shared with PageFragment, which shows its length as the page total.
    */
   public static String[] sectionTitles;
   /**
    * Transition name given to the root view; null if the argument is missing.
    */
   public static String transit;

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      MaterialContainerTransform transform = new MaterialContainerTransform();
      String message;

      transform.setDrawDebugEnabled(false);
      // Drawing in android.R.id.content lets the morph span the activity's content area rather
      // than a single container.
      transform.setDrawingViewId(android.R.id.content);
      // With -1 (no id) for both ends, the start and end views come from the shared-element
      // matching by transition name.
      transform.setStartViewId(-1);
      transform.setEndViewId(-1);
      transform.setScrimColor(1375731712);
      // Elevation shadows are drawn only from API 28 on.
      transform.setElevationShadowEnabled(Build.VERSION.SDK_INT >= 28);
      // -1 leaves each elevation unset, so the transform reads it from the start and end views.
      transform.setStartElevation(-1.0F);
      transform.setEndElevation(-1.0F);
      this.setSharedElementEnterTransition(transform);

      if (this.getActivity() != null) {
         this.host = this.getActivity();
      }

      // Without arguments the static fields keep whatever an earlier instance stored.
      if (this.getArguments() != null) {
         color = this.getArguments().getInt("color");
         index = this.getArguments().getInt("index");
         transit = this.getArguments().getString("transit");
      }

      // Array ids rise by one per case, so index n loads the resource at the case 1 id plus n
      // minus 1, and index 28 gives the last.
      switch (index) {
         case 1:
            sectionTitles = this.getResources().getStringArray(2130903475);
            break;
         case 2:
            sectionTitles = this.getResources().getStringArray(2130903476);
            break;
         case 3:
            sectionTitles = this.getResources().getStringArray(2130903477);
            break;
         case 4:
            sectionTitles = this.getResources().getStringArray(2130903478);
            break;
         case 5:
            sectionTitles = this.getResources().getStringArray(2130903479);
            break;
         case 6:
            sectionTitles = this.getResources().getStringArray(2130903480);
            break;
         case 7:
            sectionTitles = this.getResources().getStringArray(2130903481);
            break;
         case 8:
            sectionTitles = this.getResources().getStringArray(2130903482);
            break;
         case 9:
            sectionTitles = this.getResources().getStringArray(2130903483);
            break;
         case 10:
            sectionTitles = this.getResources().getStringArray(2130903484);
            break;
         case 11:
            sectionTitles = this.getResources().getStringArray(2130903485);
            break;
         case 12:
            sectionTitles = this.getResources().getStringArray(2130903486);
            break;
         case 13:
            sectionTitles = this.getResources().getStringArray(2130903487);
            break;
         case 14:
            sectionTitles = this.getResources().getStringArray(2130903488);
            break;
         case 15:
            sectionTitles = this.getResources().getStringArray(2130903489);
            break;
         case 16:
            sectionTitles = this.getResources().getStringArray(2130903490);
            break;
         case 17:
            sectionTitles = this.getResources().getStringArray(2130903491);
            break;
         case 18:
            sectionTitles = this.getResources().getStringArray(2130903492);
            break;
         case 19:
            sectionTitles = this.getResources().getStringArray(2130903493);
            break;
         case 20:
            sectionTitles = this.getResources().getStringArray(2130903494);
            break;
         case 21:
            sectionTitles = this.getResources().getStringArray(2130903495);
            break;
         case 22:
            sectionTitles = this.getResources().getStringArray(2130903496);
            break;
         case 23:
            sectionTitles = this.getResources().getStringArray(2130903497);
            break;
         case 24:
            sectionTitles = this.getResources().getStringArray(2130903498);
            break;
         case 25:
            sectionTitles = this.getResources().getStringArray(2130903499);
            break;
         case 26:
            sectionTitles = this.getResources().getStringArray(2130903500);
            break;
         case 27:
            sectionTitles = this.getResources().getStringArray(2130903501);
            break;
         case 28:
            sectionTitles = this.getResources().getStringArray(2130903502);
            break;
         default:
            // For example, index 0 or 29 stops creation with the message invalid index. => 0 or
            // invalid index. => 29.
            message = "invalid index. => " + index;
            throw new IllegalArgumentException(message);
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      View csv = inflater.inflate(2131492942, container, false);

      ConstraintLayout more = (ConstraintLayout) csv;

      // Id of the first required view that is missing, for the error message
      int missingId = 2131297509;
      Toolbar qualityDetails = (Toolbar) ViewBindings.findChildViewById(csv, 2131297509);
      if (qualityDetails != null) {
         // Each step moves missingId to the next view before looking it up, so the exception names
         // the first absent one.
         missingId = 2131297510;
         TextView versions_row = (TextView) ViewBindings.findChildViewById(csv, 2131297510);
         if (versions_row != null) {
            missingId = 2131297561;
            ViewPager configList = (ViewPager) ViewBindings.findChildViewById(csv, 2131297561);
            if (configList != null) {
               qualityDetails.setBackgroundColor(ViewUtils.getCardColor(host, color));
               ContextCompat.getColor(host, 2131100933);
                 // The pager's pages are child fragments, so they share this fragment's lifecycle.
                 configList.setAdapter(new LessonPagerAdapter(this.getChildFragmentManager()));
               // Gives the root the name the container transform matches; the value comes from the
               // transit argument.
               more.setTransitionName(transit);
               return more;
            }
         }
      }

      String resourceName = csv.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Static nested fragment for one page; it has no color or title list of its own and reads the
    * outer class's static fields.
    */
   public static class PageFragment extends Fragment {
      /**
       * Zero-based; the counter shows position plus one.
       */
      public int position;
      public AppCompatActivity host;


      public String content;

      @Override
      public final void onCreate(Bundle bundle) {
         super.onCreate(bundle);

         if (this.getActivity() != null) {
            // The cast requires an AppCompatActivity host; any other activity makes onCreate throw
            // ClassCastException.
            this.host = (AppCompatActivity)this.getActivity();
         }

         if (this.getArguments() != null) {
            this.content = this.getArguments().getString("content");
            this.position = this.getArguments().getInt("position");
         }
      }

      @Override
      public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
         View query = inflater.inflate(2131492943, container, false);

         // Id of the first required view that is missing, for the error message
         int missingId = 2131296549;
         TextView noteText = (TextView) ViewBindings.findChildViewById(query, 2131296549);

         if (noteText != null) {
            missingId = 2131297419;
            TextView counterText = (TextView) ViewBindings.findChildViewById(query, 2131297419);
            if (counterText != null) {
               ConstraintLayout layout = (ConstraintLayout)query;
               // Size is a scale added to a 16 sp base: the default 0 gives 16 sp, a stored 0.5
               // gives 24 sp.
               float size = AlarmSettingsFragment.getSettingsPrefs(this.host).getFloat("textSize", 0.0F);
               // For example position 0 with 28 titles shows 1 / 28.
               counterText.setText((position + 1) + " / " + sectionTitles.length);
               noteText.setTextSize(16.0F + 16.0F * size);
               // LinkMovementMethod lets links in the styled text respond to taps.
               noteText.setMovementMethod(new LinkMovementMethod());

               // Night mode uses lighter tones than day mode
               int uiMode = this.host.getResources().getConfiguration().uiMode;
               int tone = color;
               float[] hsvColor = new float[3];
               // Only the hue of the theme color survives; saturation and value are overwritten
               // per mode.
               Color.colorToHSV(tone, hsvColor);
               // uiMode & 48 keeps the night-mode bits and 16 is UI_MODE_NIGHT_NO, so this branch
               // is day mode, while night and undefined both take the else branch.
               if ((uiMode & 48) == 16) {
                  hsvColor[1] = 0.15F;
                  hsvColor[2] = 0.75F;
               } else {
                  hsvColor[1] = 0.2F;
                  hsvColor[2] = 0.25F;
               }

               int textColor = Color.HSVToColor(hsvColor);
               uiMode = this.host.getResources().getConfiguration().uiMode;
               tone = color;
               hsvColor = new float[3];
               Color.colorToHSV(tone, hsvColor);
               int accentColor;
               // In day mode the accent is a dark, strongly saturated shade of the theme hue;
               // otherwise it is white at alpha 150 of 255.
               if ((uiMode & 48) == 16) {
                  hsvColor[1] = 0.9F;
                  hsvColor[2] = 0.3F;
                  accentColor = Color.HSVToColor(hsvColor);
               } else {
                  tone = Color.parseColor("#ffffff");
                  accentColor = ColorUtils.setAlphaComponent(tone, 150);
               }

               uiMode = this.host.getResources().getConfiguration().uiMode;
               tone = color;
               hsvColor = new float[3];
               Color.colorToHSV(tone, hsvColor);
               // Surface tone is a pale tint of the hue in day mode and a very dark one otherwise.
               if ((uiMode & 48) == 16) {
                  hsvColor[1] = 0.1F;
                  hsvColor[2] = 0.95F;
               } else {
                  hsvColor[1] = 0.2F;
                  hsvColor[2] = 0.15F;
               }

               int surfaceColor = Color.HSVToColor(hsvColor);
               // -256 is Color.YELLOW, so the highlight keeps a yellow hue, brighter and paler in
               // the else branch than in day mode.
               int yellow = -256;
               uiMode = this.host.getResources().getConfiguration().uiMode;
               hsvColor = new float[3];
               Color.colorToHSV(yellow, hsvColor);
               int highlightColor;
               if ((uiMode & 48) == 16) {
                  hsvColor[1] = 0.9F;
                  hsvColor[2] = 0.5F;
                  highlightColor = Color.HSVToColor(hsvColor);
               } else {
                  hsvColor[1] = 0.4F;
                  hsvColor[2] = 0.9F;
                  highlightColor = Color.HSVToColor(hsvColor);
               }

               // buildStyledText receives the four colors in this order: text, accent, surface,
               // highlight.
               noteText.setText(LessonUtils.buildStyledText(this.host, this.content, new int[]{textColor, accentColor, surfaceColor, highlightColor}));
               return layout;
            }
         }

         String resourceName = query.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }
}
