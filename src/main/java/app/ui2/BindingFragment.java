package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.EmailEntryBinding;

import x0.D_2;

public class BindingFragment extends D_2 {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The cast requires the binding's root to be a ConstraintLayout. That root becomes this
        // fragment's view.
        return (ConstraintLayout) EmailEntryBinding.inflate(layoutInflater, viewGroup).root;
    }
}
