/*
 * Shows the quotes home screen: three cards tinted from theme colors, whose click handlers open
 * quotes, check for updates or hand off to ClickDispatcher. onCreate sets vertical shared-axis
 * transitions, caches the host activity and registers a back callback. onCreateView then checks
 * the inflated layout, styles it, wires the cards and stores the activity's main container in
 * rootView. ActionClickListener2 reads activity and rootView from this fragment when a card is
 * tapped, so both must be set before a click arrives.
 */
package app.quotes;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.transition.MaterialSharedAxis;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.myApp.mazala.kuakiroho.Quotations.QuoteContent;
import com.myApp.mazala.kuakiroho.R;

import app.click.ClickDispatcher;
import app.ui.PredictiveBackCallback;
import app.util.ViewUtils;

public class QuoteHomeFragment extends androidx.fragment.app.Fragment {

    /**
     * Created in onCreate and registered with this fragment as lifecycle owner, so the dispatcher
     * calls it only while the fragment is at least started.
     */
    public PredictiveBackCallback backPressCallback ;
    /**
     * Assigned in onCreate from getActivity(); ActionClickListener2 reads it directly, and
     * getHostActivity returns it.
     */
    public androidx.appcompat.app.AppCompatActivity activity ;

    /** The host activity under the name the back callback reads. */
    public final androidx.appcompat.app.AppCompatActivity getHostActivity() {
        return activity;
    }
    /**
     * Not this fragment's own view: onCreateView points it at the activity's mainContainer, which
     * ActionClickListener2 passes to ViewUtils for its overlay and dismiss calls.
     */
    public ViewGroup rootView ;

    public QuoteHomeFragment() {
        new Handler();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Axis 1 is MaterialSharedAxis.Y, so all four transitions move vertically; forward is true
        // for enter and reenter and false for exit and return, which reverses the direction when
        // leaving or coming back.
        MaterialSharedAxis progress = new MaterialSharedAxis(1, true);
        MaterialSharedAxis progress2 = new MaterialSharedAxis(1, false);

        MaterialSharedAxis progress3 = new MaterialSharedAxis(1, true);
        MaterialSharedAxis progress4 = new MaterialSharedAxis(1, false);

        setEnterTransition(progress);
        setExitTransition(progress2);
        setReenterTransition(progress3);
        setReturnTransition(progress4);

        // getActivity() returns null when the fragment isn't attached; the field is assigned only
        // when it isn't null.
        if (getActivity() != null ) {
            activity = (androidx.appcompat.app.AppCompatActivity) getActivity() ;
        }

        // With this fragment as owner, the dispatcher drops the callback when the fragment is
        // destroyed, so no manual unregistering is needed.
        backPressCallback = new PredictiveBackCallback(this, 13) ;
        activity.getOnBackPressedDispatcher().addCallback(this, backPressCallback);
    }

    @NonNull
    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater,  ViewGroup viewHost,  Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself; the
        // parent is passed only for layout params.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_quotes_home, viewHost, false);
        // missingId always holds the id about to be checked, so when a lookup returns null the
        // throw at the end names exactly that view; a missing R.id.thirdButton, for example,
        // leaves missingId at R.id.thirdButton.
        int missingId = 2131296433;
        if (ViewBindings.findChildViewById(rootView, 2131296433) != null) {
            missingId = R.id.actionButton;
            MaterialCardView quoteLayoutCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.actionButton);
            if (quoteLayoutCard != null) {
                missingId = R.id.firstButton;
                ImageView firstButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.firstButton) ;
                if (firstButton != null) {
                    missingId = R.id.thirdButton;
                    ImageView thirdButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.thirdButton) ;
                    if (thirdButton != null) {
                        missingId = 2131296728;
                        if (ViewBindings.findChildViewById(rootView, 2131296728) != null) {
                            missingId = 2131296729;
                            if (ViewBindings.findChildViewById(rootView, 2131296729) != null) {
                                missingId = R.id.first_text;
                                TextView contentsView = (TextView) ViewBindings.findChildViewById(rootView, R.id.first_text) ;
                                if (contentsView != null) {
                                    missingId = R.id.secondButton;
                                    ImageView secondButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.secondButton) ;
                                    if (secondButton != null) {
                                        missingId = 2131296911;
                                        if (ViewBindings.findChildViewById(rootView, 2131296911) != null) {
                                            // The root is cast without a check, so the layout's
                                            // top element has to be a ConstraintLayout.
                                            ConstraintLayout secondLayout = (ConstraintLayout) rootView ;
                                            missingId = R.id.TransitionTwo;
                                            MaterialCardView quoteFavoritesCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.TransitionTwo);
                                            if (quoteFavoritesCard != null) {
                                                missingId = R.id.TransitionOne;
                                                MaterialCardView quoteExploreCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.TransitionOne);
                                                if (quoteExploreCard != null) {
                                                    missingId = 2131297281;
                                                    if (ViewBindings.findChildViewById(rootView, 2131297281) != null) {
                                                        missingId = R.id.second_text;
                                                        TextView explorersView = (TextView) ViewBindings.findChildViewById(rootView, R.id.second_text) ;
                                                        if (explorersView != null) {
                                                            missingId = 2131297445;
                                                            if (ViewBindings.findChildViewById(rootView, 2131297445) != null) {
                                                                missingId = 2131297446;
                                                                if (ViewBindings.findChildViewById(rootView, 2131297446) != null) {
                                                                    // As a transition group, the root is animated as one
                                                                    // unit by the shared-axis transitions instead of
                                                                    // child by child.
                                                                    secondLayout.setTransitionGroup(true);
                                                                    // Looked up in the activity's hierarchy, not in the
                                                                    // inflated layout; the local rootView variable
                                                                    // shadows this field, hence the explicit this.
                                                                    this.rootView = (ViewGroup) activity.findViewById(R.id.mainContainer);
                                                                    quoteLayoutCard.setCardBackgroundColor(ViewUtils.getCardColor(activity));
                                                                    quoteExploreCard.setCardBackgroundColor(ViewUtils.getCardColor(activity));
                                                                    quoteFavoritesCard.setCardBackgroundColor(ViewUtils.getCardColor(activity));
                                                                    Drawable drawable1 = firstButton.getDrawable() ;
                                                                    Drawable drawable2 = secondButton.getDrawable() ;
                                                                    Drawable drawable3 = thirdButton.getDrawable() ;
                                                                    int tinterColor = androidx.core.content.ContextCompat.getColor(activity, R.color.icons) ;
                                                                    // The icons color is first mapped through
                                                                    // ViewUtils.getOnSurfaceColor, and that result, not
                                                                    // the raw color, tints all three icons.
                                                                    int tagColor = ViewUtils.getOnSurfaceColor(activity, tinterColor);

                                                                    // SRC_ATOP paints tagColor only over the drawable's
                                                                    // opaque pixels, so each icon keeps its shape and
                                                                    // becomes one flat color.
                                                                    drawable1.setColorFilter(tagColor, PorterDuff.Mode.SRC_ATOP);
                                                                    drawable2.setColorFilter(tagColor, PorterDuff.Mode.SRC_ATOP);
                                                                    drawable3.setColorFilter(tagColor, PorterDuff.Mode.SRC_ATOP);


                                                                    // Code 0 on this card opens quotes or starts a
                                                                    // download; code 1 on the next card runs the update
                                                                    // check in ActionClickListener2.
                                                                    quoteExploreCard.setOnClickListener(new ActionClickListener2(this, 0));
                                                                    quoteLayoutCard.setOnClickListener(new ActionClickListener2(this, 1));
                                                                    quoteFavoritesCard.setOnClickListener(new ClickDispatcher(this, 17));


                                                                    /*
                                                                     * applying tint to the contents and explorers
                                                                     * heading backgrounds
                                                                    */
                                                                    int headingBackground1 = androidx.core.content.ContextCompat.getColor(activity, R.color.icons) ;
                                                                    // The two heading colors come from different
                                                                    // sources: the icons color resource for the first
                                                                    // and QuoteContent's secondary color for the second.
                                                                    int headingBackground2 = QuoteContent.getSecondaryColor(activity);

                                                                    // Each base color goes through a different ViewUtils
                                                                    // mapping: the card mapping for the first heading
                                                                    // and the outline mapping for the second.
                                                                    contentsView.setBackgroundColor(ViewUtils.getCardColor(activity, headingBackground1));
                                                                    explorersView.setBackgroundColor(ViewUtils.getOutlineColor(activity, headingBackground2));

                                                                    // The next call replaces this one, so the background
                                                                    // that stays is ViewUtils.getSurfaceColor applied to
                                                                    // R.color.round.
                                                                    secondLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(activity, R.color.background_3));
                                                                    secondLayout.setBackgroundColor(ViewUtils.getSurfaceColor(activity, androidx.core.content.ContextCompat.getColor(activity, R.color.round)));
                                                                    secondLayout.setTag(0);
                                                                    return secondLayout ;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns missingId into the resource
        // name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

}
