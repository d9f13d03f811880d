/*
 * Rebuilds TextInputSavedState from a Parcel for the Parcelable machinery, and makes typed arrays
 * of the requested size. It passes the class loader through when one is given and null otherwise.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.click.TextInputSavedState;

/**
 * Parcelable creator for TextInputSavedState; kind 1 is the only kind its callers pass.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<TextInputSavedState> {
    /**
     * Stored only; no method in this class reads it.
     */
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public TextInputSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new TextInputSavedState(parcel, classLoader);
    }

    @Override
    public TextInputSavedState createFromParcel(Parcel parcel) {
        // This one-argument form receives no loader, so the state's constructor gets null.
        return new TextInputSavedState(parcel, null);
    }

    @Override
    public TextInputSavedState[] newArray(int size) {
        return new TextInputSavedState[size];
    }
}
