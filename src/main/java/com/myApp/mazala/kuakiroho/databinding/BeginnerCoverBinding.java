/*
 * Inflates or wraps beginner_cover and resolves its image and two text views by id once. inflate
 * always inflates detached, adds the root to parent when asked, and then calls bind, which either
 * returns a binding holding all three views or throws.
 */
package com.myApp.mazala.kuakiroho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding for layout beginner_cover: a quarter's cover image, name and title.
 */
public final class BeginnerCoverBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView coverImage;
    public final TextView sectionTitle;
    public final TextView viewersText;

    private BeginnerCoverBinding(LinearLayout root, ImageView coverImage, TextView sectionTitle, TextView viewersText) {
        this.root = root;
        this.coverImage = coverImage;
        this.sectionTitle = sectionTitle;
        this.viewersText = viewersText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static BeginnerCoverBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView below lets bind run on the inflated root
        // itself, not on the parent that an attaching inflate would return; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.beginner_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BeginnerCoverBinding bind(View rootView) {
        // id always holds the id being looked up, so if, say, the title is missing, the exception
        // names beginner_section_title rather than the image.
        int id = R.id.beginner_cover_image;
        ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
        if (coverImage != null) {
            id = R.id.beginner_section_title;
            TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (sectionTitle != null) {
                id = R.id.beginner_viewers_text;
                TextView viewersText = ViewBindings.findChildViewById(rootView, id);
                if (viewersText != null) {
                    return new BeginnerCoverBinding((LinearLayout) rootView, coverImage, sectionTitle, viewersText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
