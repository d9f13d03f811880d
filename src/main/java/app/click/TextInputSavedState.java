/*
 * Holds a text input layout's error text and end-icon checked flag across state save and restore.
 * The Parcel constructor must read fields in the same order writeToParcel writes them: superstate,
 * error text, then the flag as an int.
 */
package app.click;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import parcel.SavedStateCreator;
import androidx.customview.view.AbsSavedState;

public final class TextInputSavedState extends AbsSavedState {
    public static final Parcelable.Creator<TextInputSavedState> CREATOR = new SavedStateCreator(1);

    public CharSequence errorText;
    public boolean endIconChecked;

    public TextInputSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        errorText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // Any stored value other than 1 restores as unchecked.
        endIconChecked = parcel.readInt() == 1;
    }

    public TextInputSavedState(Parcelable parcelable) {
        // Used when saving; errorText stays null and endIconChecked stays false until they are
        // set.
        super(parcelable);
    }

    @Override
    public final String toString() {
        return "TextInputLayout.SavedState{"
            + Integer.toHexString(System.identityHashCode(this))
            + " error="
            + errorText
            + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        TextUtils.writeToParcel(errorText, parcel, i);
        parcel.writeInt(endIconChecked ? 1 : 0);
    }
}
