/*
 * Clears the end icon's long-click handling when kind is 0: the holder's stored long-click
 * listener and the icon button's listener both become null. Any other kind does nothing.
 */
package app.click;

import com.google.android.material.internal.CheckableImageButton;

public final class EndIconResetDelegate extends EndIconDelegate {

    public final int kind;

    public EndIconResetDelegate(ThemeHolder themeHolder, int kind) {
        super(themeHolder);
        this.kind = kind;
    }

    @Override
    public void setupAnimators() {
        switch (kind) {
            case 0: {
                ThemeHolder textInputLayout = this.textLayout;
                textInputLayout.longClickListener = null;
                CheckableImageButton checkableImageButton = textInputLayout.endIcon;
                // The stored field and the button's own listener are both cleared, since clearing
                // only one would leave the other set.
                checkableImageButton.setOnLongClickListener(null);
                com.bumptech.glide.f_2.l(checkableImageButton, null);
            }
        }
    }
}
