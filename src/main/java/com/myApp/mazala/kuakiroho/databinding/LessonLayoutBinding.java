/*
 * Inflates or wraps lesson_layout and keeps its cover image, toolbar and collapse-bar texts, page
 * number text and content list as fields. inflate inflates detached, optionally adds the root to
 * parent and calls bind; bind looks each view up in turn and throws naming the first one it cannot
 * find. The root is a MotionLayout and is exposed twice, as root and as motion.
 */
package com.myApp.mazala.kuakiroho.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.myApp.mazala.kuakiroho.R;

/**
 * Binding of a cornerstone lesson page (layout lesson_layout): a collapsing header with the week
 * cover, toolbar and collapse-bar titles, the page number, and the content list.
 */
public final class LessonLayoutBinding implements ViewBinding {
    public final MotionLayout root;
    public final MotionLayout motion;
    public final ImageView coverImage;
    public final TextView theToolBar;
    public final TextView theCollapseBar;
    public final TextView pageNumberText;
    public final RecyclerView recycler;

    private LessonLayoutBinding(MotionLayout root, ImageView coverImage, TextView theToolBar,
            TextView theCollapseBar, TextView pageNumberText, RecyclerView recycler) {
        this.root = root;
        // motion is set from the same root argument, so a transition started through either field
        // acts on the same layout.
        this.motion = root;
        this.coverImage = coverImage;
        this.theToolBar = theToolBar;
        this.theCollapseBar = theCollapseBar;
        this.pageNumberText = pageNumberText;
        this.recycler = recycler;
    }

    @Override
    public MotionLayout getRoot() {
        return root;
    }

    public static LessonLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.lesson_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LessonLayoutBinding bind(View rootView) {
        int id = R.id.coverImage;
        // Uses View.findViewById, which searches the root and all its descendants.
        ImageView coverImage = rootView.findViewById(id);
        if (coverImage != null) {
            id = R.id.theToolBar;
            TextView theToolBar = rootView.findViewById(id);
            if (theToolBar != null) {
                id = R.id.theCollapseBar;
                TextView theCollapseBar = rootView.findViewById(id);
                if (theCollapseBar != null) {
                    id = R.id.pageNumberText;
                    TextView pageNumberText = rootView.findViewById(id);
                    if (pageNumberText != null) {
                        // With the four earlier views found and the list missing, id is
                        // R.id.recycler when the exception below is built.
                        id = R.id.recycler;
                        RecyclerView recycler = rootView.findViewById(id);
                        if (recycler != null) {
                            return new LessonLayoutBinding((MotionLayout) rootView, coverImage, theToolBar,
                                    theCollapseBar, pageNumberText, recycler);
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of id, the last view looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
