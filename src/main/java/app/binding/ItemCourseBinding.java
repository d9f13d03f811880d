/*
 * Inflates or binds the lesson_reader layout and exposes its views as fields, several under two
 * names. Callers use inflate to build the tree, or bind on an existing root; both paths end in
 * bind. Bind looks up thirteen child ids one at a time. If any one is absent, it throws a
 * NullPointerException naming that id rather than returning a partial binding, so a layout edit
 * that drops or renames an id fails here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.myApp.mazala.kuakiroho.R;

/**
 * Binding of layout/lesson_reader, the children's/youth lesson readers' screen (PrimaryLesson,
 * InverseLesson, ...): a drawer around the toolbar, the page pager, the cards and the reveal layer.
 * The readers name some views two ways: viewPager is pager, container is constraintLayout, title is
 * titleText, actionCard and card are materialCard.
 */
public final class ItemCourseBinding implements ViewBinding {
    /**
     * The same DrawerLayout as drawer; bind casts the inflated root to DrawerLayout, so the
     * layout's root element must be one, or bind throws ClassCastException.
     */
    public final DrawerLayout root;
    public final DrawerLayout drawer;
    public final ConstraintLayout constraintLayout;
    public final ConstraintLayout container;
    public final ConstraintLayout appBarContainer;
    public final Toolbar toolbar;
    /** The toolbar under the name the readers' page listener (LessonPageListener) reads. */
    public final Toolbar bar;
    public final TextView titleText;
    public final TextView title;
    public final TextView toolbarTitle;
    public final ViewPager pager;
    public final ViewPager viewPager;
    public final MaterialCardView materialCard;
    public final MaterialCardView actionCard;
    public final MaterialCardView card;
    public final MaterialCardView infoCard;
    public final ImageView infoIcon;
    public final CircularRevealFrameLayout revealLayout;
    public final FrameLayout fragmentPrimaryModel;
    public final FrameLayout fragmentContainer;
    public final FrameLayout part;

    /**
     * Takes one view per checked id and stores each aliased pair (root/drawer,
     * constraintLayout/container, toolbar/bar, titleText/title, pager/viewPager,
     * materialCard/actionCard/card) as the same object, so a swapped view must be changed in every
     * alias.
     */
    private ItemCourseBinding(DrawerLayout root, ConstraintLayout constraintLayout,
            ConstraintLayout appBarContainer, Toolbar toolbar, TextView titleText, TextView toolbarTitle,
            ViewPager pager, MaterialCardView materialCard, MaterialCardView infoCard, ImageView infoIcon,
            CircularRevealFrameLayout revealLayout, FrameLayout fragmentPrimaryModel,
            FrameLayout fragmentContainer, FrameLayout part) {
        this.root = root;
        this.drawer = root;
        this.constraintLayout = constraintLayout;
        this.container = constraintLayout;
        this.appBarContainer = appBarContainer;
        this.toolbar = toolbar;
        this.bar = toolbar;
        this.titleText = titleText;
        this.title = titleText;
        this.toolbarTitle = toolbarTitle;
        this.pager = pager;
        this.viewPager = pager;
        this.materialCard = materialCard;
        this.actionCard = materialCard;
        this.card = materialCard;
        this.infoCard = infoCard;
        this.infoIcon = infoIcon;
        this.revealLayout = revealLayout;
        this.fragmentPrimaryModel = fragmentPrimaryModel;
        this.fragmentContainer = fragmentContainer;
        this.part = part;
    }

    @Override
    public DrawerLayout getRoot() {
        return root;
    }

    /**
     * With no parent the root's layout params are not resolved against any container and nothing
     * is attached.
     */
    public static ItemCourseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attach false and the root is added by hand, so bind
     * receives the layout root itself rather than the parent. Passing true with a null parent
     * throws at addView.
     */
    public static ItemCourseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lesson_reader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCourseBinding bind(View rootView) {
        // id always holds the id being searched; after a break it still names the view that was
        // not found, which the error message reports.
        int id = R.id.constraintLayout;
        // Each failed lookup breaks out of this labelled block; only a root with all thirteen
        // views reaches the return inside it.
        missingId: {
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) break missingId;
            id = R.id.appBarContainer;
            ConstraintLayout appBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (appBarContainer == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missingId;
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break missingId;
            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) break missingId;
            id = R.id.viewPager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) break missingId;
            id = R.id.materialCard;
            MaterialCardView materialCard = ViewBindings.findChildViewById(rootView, id);
            if (materialCard == null) break missingId;
            id = R.id.infoCard;
            MaterialCardView infoCard = ViewBindings.findChildViewById(rootView, id);
            if (infoCard == null) break missingId;
            id = R.id.infoIcon;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) break missingId;
            id = R.id.revealLayout;
            CircularRevealFrameLayout revealLayout = ViewBindings.findChildViewById(rootView, id);
            if (revealLayout == null) break missingId;
            id = R.id.fragment_Primary_model;
            FrameLayout fragmentPrimaryModel = ViewBindings.findChildViewById(rootView, id);
            if (fragmentPrimaryModel == null) break missingId;
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) break missingId;
            id = R.id.part;
            FrameLayout part = ViewBindings.findChildViewById(rootView, id);
            if (part == null) break missingId;
            // Only here is rootView cast, after all children were found.
            return new ItemCourseBinding((DrawerLayout) rootView, constraintLayout, appBarContainer, toolbar,
                    titleText, toolbarTitle, pager, materialCard, infoCard, infoIcon, revealLayout,
                    fragmentPrimaryModel, fragmentContainer, part);
        }
        // getResourceName gives the package:type/entry form, e.g. a missing toolbar reads "Missing
        // required view with ID: <package>:id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
