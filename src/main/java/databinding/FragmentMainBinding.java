/*
 * Binds the main screen layout, whose root is a DrawerLayout holding a coordinator with app bar,
 * toolbar, motion layout and search area, plus a navigation view. inflate builds the view tree and
 * hands it to bind. bind looks up every required child in a fixed order and throws
 * NullPointerException with the resource name at the first one that is absent. Since only bind
 * calls the private constructor, a binding is only ever built with all twenty-two child fields
 * non-null, and callers reach the views through the public final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout fragment_main: the drawer (root) holding the main screen and the navigation
 * view.
 */
public final class FragmentMainBinding implements ViewBinding {
    /**
     * The root of the layout and the view getRoot returns. bind gets it by casting the view it was
     * given, not by a lookup.
     */
    public final DrawerLayout drawerLayout;
    /**
     * Found by id under the root. This field and the ones after it are set once by bind after
     * their null checks, and being final they never change.
     */
    public final CoordinatorLayout rootLayout;
    public final AppBarLayout settingsAppBarLayout;
    public final Toolbar toolbar;
    public final MotionLayout motionLayout;
    public final ImageView headerImage;
    public final TextView chapterText;
    public final LinearLayout continueReadingLayout;
    public final TextView chaptersHeaderText;
    public final TextView legalBooksHeader;
    public final ImageView starredMarker;
    public final FrameLayout searchFrame;
    public final LinearLayout searchLessonsLayout;
    public final TextView lessonSearchMaterialText;
    public final EditText lessonSearchInputEdit;
    public final ImageView voiceSearch;
    public final TextView autoRenewedCourseText;
    public final TextView purchasedCourseText;
    public final TextView allCoursesText;
    public final TextView myCoursesText;
    public final FloatingActionButton actionButton;
    public final NavigationView navigationView;
    public final TextView appVersion;

    /**
     * Private, so bind is the only way to build an instance. The argument order must match both
     * the field order and bind's final call. Many arguments share a type (TextView, ImageView,
     * LinearLayout), so swapping two of them would compile without complaint.
     */
    private FragmentMainBinding(DrawerLayout drawerLayout, CoordinatorLayout rootLayout, AppBarLayout settingsAppBarLayout, Toolbar toolbar, MotionLayout motionLayout, ImageView headerImage, TextView chapterText, LinearLayout continueReadingLayout, TextView chaptersHeaderText, TextView legalBooksHeader, ImageView starredMarker, FrameLayout searchFrame, LinearLayout searchLessonsLayout, TextView lessonSearchMaterialText, EditText lessonSearchInputEdit, ImageView voiceSearch, TextView autoRenewedCourseText, TextView purchasedCourseText, TextView allCoursesText, TextView myCoursesText, FloatingActionButton actionButton, NavigationView navigationView, TextView appVersion) {
        this.drawerLayout = drawerLayout;
        this.rootLayout = rootLayout;
        this.settingsAppBarLayout = settingsAppBarLayout;
        this.toolbar = toolbar;
        this.motionLayout = motionLayout;
        this.headerImage = headerImage;
        this.chapterText = chapterText;
        this.continueReadingLayout = continueReadingLayout;
        this.chaptersHeaderText = chaptersHeaderText;
        this.legalBooksHeader = legalBooksHeader;
        this.starredMarker = starredMarker;
        this.searchFrame = searchFrame;
        this.searchLessonsLayout = searchLessonsLayout;
        this.lessonSearchMaterialText = lessonSearchMaterialText;
        this.lessonSearchInputEdit = lessonSearchInputEdit;
        this.voiceSearch = voiceSearch;
        this.autoRenewedCourseText = autoRenewedCourseText;
        this.purchasedCourseText = purchasedCourseText;
        this.allCoursesText = allCoursesText;
        this.myCoursesText = myCoursesText;
        this.actionButton = actionButton;
        this.navigationView = navigationView;
        this.appVersion = appVersion;
    }

    /**
     * Returns the same object as drawerLayout, the top of the inflated tree.
     */
    @Override
    public DrawerLayout getRoot() {
        return drawerLayout;
    }

    /**
     * Inflates with the parent so the root gets layout parameters, but never lets the inflater
     * attach, because inflating with attach set to true returns the parent rather than the new
     * root. Attaching is done afterwards by addView. When attachToParent is true the parent must
     * be non-null, or addView throws NullPointerException.
     */
    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            // addView appends the root as the parent's last child, keeping the layout parameters
            // the inflater built from the parent.
            parent.addView(root);
        }
        // bind runs on the new root whether or not it was attached, so the checks are the same in
        // both cases.
        return bind(root);
    }

    /**
     * Checks run in field order, and the first absent view ends the method, so later views are not
     * looked up at all. For example, if toolbar is missing, the message names R.id.toolbar even
     * when appVersion is missing too.
     */
    public static FragmentMainBinding bind(View rootView) {
        // Holds the id being checked, so each message reads the resource name of the view that
        // failed.
        int id;
        id = R.id.rootLayout;
        // findChildViewById searches the root's children, not the root itself, so an id set only
        // on the drawer counts as missing. Because the result is assigned to the declared type, a
        // view of another type under this id throws ClassCastException here.
        CoordinatorLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
        if (rootLayout == null) {
            // getResourceName gives the readable package:type/entry form of the numeric id, which
            // concat appends to the fixed message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.settingsAppBarLayout;
        AppBarLayout settingsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
        if (settingsAppBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.motionLayout;
        // The result must be a MotionLayout; a plain ConstraintLayout under this id would fail the
        // assignment with ClassCastException.
        MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
        if (motionLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.headerImage;
        ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
        if (headerImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.chapterText;
        TextView chapterText = ViewBindings.findChildViewById(rootView, id);
        if (chapterText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.continueReadingLayout;
        LinearLayout continueReadingLayout = ViewBindings.findChildViewById(rootView, id);
        if (continueReadingLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.chaptersHeaderText;
        TextView chaptersHeaderText = ViewBindings.findChildViewById(rootView, id);
        if (chaptersHeaderText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.legalBooksHeader;
        TextView legalBooksHeader = ViewBindings.findChildViewById(rootView, id);
        if (legalBooksHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.starredMarker;
        ImageView starredMarker = ViewBindings.findChildViewById(rootView, id);
        if (starredMarker == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.searchFrame;
        FrameLayout searchFrame = ViewBindings.findChildViewById(rootView, id);
        if (searchFrame == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.searchLessonsLayout;
        LinearLayout searchLessonsLayout = ViewBindings.findChildViewById(rootView, id);
        if (searchLessonsLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.lessonSearchMaterialText;
        TextView lessonSearchMaterialText = ViewBindings.findChildViewById(rootView, id);
        if (lessonSearchMaterialText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.lessonSearchInputEdit;
        // Any EditText or subclass under this id is accepted, because the assignment only needs
        // that type.
        EditText lessonSearchInputEdit = ViewBindings.findChildViewById(rootView, id);
        if (lessonSearchInputEdit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.voiceSearch;
        ImageView voiceSearch = ViewBindings.findChildViewById(rootView, id);
        if (voiceSearch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.autoRenewedCourseText;
        TextView autoRenewedCourseText = ViewBindings.findChildViewById(rootView, id);
        if (autoRenewedCourseText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.purchasedCourseText;
        TextView purchasedCourseText = ViewBindings.findChildViewById(rootView, id);
        if (purchasedCourseText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.allCoursesText;
        TextView allCoursesText = ViewBindings.findChildViewById(rootView, id);
        if (allCoursesText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.myCoursesText;
        TextView myCoursesText = ViewBindings.findChildViewById(rootView, id);
        if (myCoursesText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.actionButton;
        FloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Checked after every view before it, so if both this view and an earlier one are missing,
        // the earlier one is named.
        id = R.id.navigationView;
        NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
        if (navigationView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The last check; passing it means all twenty-two lookups returned a view.
        id = R.id.appVersion;
        TextView appVersion = ViewBindings.findChildViewById(rootView, id);
        if (appVersion == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root is cast to DrawerLayout only here, after all lookups. A root of another type
        // therefore fails with ClassCastException rather than a missing-view error, and only once
        // every child has been found.
        return new FragmentMainBinding((DrawerLayout) rootView, rootLayout, settingsAppBarLayout, toolbar, motionLayout, headerImage, chapterText, continueReadingLayout, chaptersHeaderText, legalBooksHeader, starredMarker, searchFrame, searchLessonsLayout, lessonSearchMaterialText, lessonSearchInputEdit, voiceSearch, autoRenewedCourseText, purchasedCourseText, allCoursesText, myCoursesText, actionButton, navigationView, appVersion);
    }
}
