/*
 * Shows a tab bar over a pager whose pages come from SectionPagerAdapter in mode 0. onCreate sets
 * shared-axis transitions along the Y axis, keeps the host activity and stores the color argument
 * in a static field that the adapter reads when building its first page. onCreateView looks up the
 * tab bar, toolbar, a text view and the pager, throwing if any is absent, tints the bars from the
 * color and links tabs to pager. onViewCreated holds back the enter transition until the first
 * pre-draw.
 */
package app.ui2;

import app.ui.PreDrawListener2;

import com.google.android.material.transition.MaterialSharedAxis;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

import app.util.ViewUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class MainTabsFragment extends Fragment {
   /**
    * Static, so every instance and the adapter share it, and the latest fragment with arguments
    * decides its value.
    */
   public static int color;
   public FragmentActivity host;

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);

      setEnterTransition(new MaterialSharedAxis(1, true));
      setExitTransition(new MaterialSharedAxis(1, false));

      if (getActivity() != null) {
         host = getActivity();
      }

      if (getArguments() != null) {
         // getInt yields 0 when the key is absent.
         color = getArguments().getInt("color");
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
      View subjectColor = inflater.inflate(2131492895, container, false);

      ConstraintLayout t = (ConstraintLayout) subjectColor;

      // Id of the first required view that is missing, for the error message
      int missingId = 2131297413;
      TabLayout c = (TabLayout) ViewBindings.findChildViewById(subjectColor, 2131297413);
      if (c != null) {
         // missingId is moved forward just before each lookup, so at the throw it names the view
         // that was not found.
         missingId = 2131297509;
         Toolbar ww = (Toolbar) ViewBindings.findChildViewById(subjectColor, 2131297509);
         if (ww != null) {
            missingId = 2131297510;
            TextView ee = (TextView) ViewBindings.findChildViewById(subjectColor, 2131297510);
            if (ee != null) {
               missingId = 2131297561;
               ViewPager qq = (ViewPager) ViewBindings.findChildViewById(subjectColor, 2131297561);
               if (qq != null) {
                  new LinearLayoutManager(host, 1, false);
                  t.setTransitionGroup(true);
                  c.setTabTextColors(-1, -16777216);
                  c.setTabIndicatorFullWidth(true);

                  ww.setBackgroundColor(ViewUtils.getCardColor(host, color));
                  c.setBackgroundColor(ViewUtils.getCardColor(host, color));
                  c.setSelectedTabIndicatorColor(ViewUtils.getSecondaryColor(host, color));

                  ViewUtils.getDialogColor(host);
                  ViewUtils.getDialogColor(host);

                  SectionPagerAdapter pp = new SectionPagerAdapter(this.getChildFragmentManager(), 0);
                  // Linking before setAdapter works because setupWithViewPager listens for adapter
                  // changes and fills the tabs when the adapter arrives.
                  c.setupWithViewPager(qq);
                  qq.setAdapter(pp);
                  return t;
               }
            }
         }
      }

      String resourceName = subjectColor.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      postponeEnterTransition();
      // The view's first pre-draw is handed to PreDrawListener2 along with this fragment.
      view.getViewTreeObserver()
         .addOnPreDrawListener(new PreDrawListener2(this, view, 2));
   }
}
