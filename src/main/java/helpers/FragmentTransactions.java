package helpers;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * Adds the string arrays first (read from resources) and second (read from the context's
 * resources) to list, in that order, and returns the context's resources for the next pair.
 */
public final class FragmentTransactions {

    public static Resources appendStringArrays(Resources resources, int first, ArrayList<String[]> list, Context context, int second) {
        list.add(resources.getStringArray(first));
        list.add(context.getResources().getStringArray(second));
        return context.getResources();
    }

    /** Appends value to the message and logs it as an error under tag. */
    public static void appendAndLog(StringBuilder message, String value, String tag) {
        message.append(value);
        android.util.Log.e(tag, message.toString());
    }

    /** A new transaction on manager (DeferredAction passes the same manager twice). */
    public static FragmentTransaction beginTransaction(FragmentManager manager, FragmentManager host) {
        return manager.beginTransaction();
    }
}
