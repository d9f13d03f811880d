// Stand-in: material TextInputLayout end-icon internal that app.click.PasswordToggleEndIconDelegate / EndIconResetDelegate call; the app creates none of these; members are the called ones only.
package app.click;

import android.content.Context;
import android.view.View;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/** The end part of a TextInputLayout: its layout, end icon and the icon's listeners. */
public class ThemeHolder {
    public final TextInputLayout layout;
    public final CheckableImageButton endIcon;
    public View.OnLongClickListener longClickListener;
    /** A delegate set by the app in place of the built-in one; null when none. */
    public Object endIconOverride;

    public ThemeHolder(TextInputLayout layout, CheckableImageButton endIcon) {
        this.layout = layout;
        this.endIcon = endIcon;
    }

    public Context getContext() {
        return layout.getContext();
    }

    public boolean isEndIconVisible() {
        return layout.isEndIconVisible();
    }
}
