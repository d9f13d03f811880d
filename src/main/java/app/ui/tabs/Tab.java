/*
 * Plain mutable holder for one tab's icon, text, description, custom view, id, position, owning
 * layout and view, with no logic.
 */
package app.ui.tabs;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class Tab {
    public Drawable icon;
    public TabLayout.TabView view;
    public int tabId;
    public CharSequence contentDescription;
    public View customView;
    public TabLayout parent;
    public int position;
    public CharSequence text;
}
