package app.bible.ui;

import android.view.View;

import androidx.annotation.NonNull;

import u1.EmailEntryBinding;

/**
 * binding is assigned by MonthAdapter.g right after construction, and is null until then.
 */
public final class MonthViewHolder extends S0.X_2 {
    public EmailEntryBinding binding;
    public MonthViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
