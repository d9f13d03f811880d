// Stand-in: material TextInputLayout end-icon internal that app.click.PasswordToggleEndIconDelegate / EndIconResetDelegate call; the app creates none of these; members are the called ones only.
package app.click;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconDelegate {
    public final ThemeHolder textLayout;
    public final TextInputLayout layout;
    public final CheckableImageButton endIconView;

    public EndIconDelegate(ThemeHolder textLayout) {
        this.textLayout = textLayout;
        this.layout = textLayout.layout;
        this.endIconView = textLayout.endIcon;
    }

    public void initialize() {
    }

    public int getContentDescriptionResId() {
        return 0;
    }

    public int getIconResId() {
        return 0;
    }

    public View.OnFocusChangeListener getOnEditFocusChangeListener() {
        return null;
    }

    public View.OnClickListener getOnClickListener() {
        return null;
    }

    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return null;
    }

    public void setEditText(EditText editText) {
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public void setupAnimators() {
    }

    public void onEditTextFocusChanged() {
    }

    /** Shows or hides the end icon with its animation (the password-toggle delegate animates it). */
    public void animateIcon(boolean show) {
    }

    public boolean shouldShowIcon() {
        return false;
    }
}
