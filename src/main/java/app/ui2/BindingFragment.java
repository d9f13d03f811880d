/*
 * Shows the email-entry layout as this fragment's screen; onCreateView inflates the binding
 * without attaching it, because the fragment manager attaches the returned root itself.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.EmailEntryBinding;

import androidx.fragment.app.Fragment;

public class BindingFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return (ConstraintLayout) EmailEntryBinding.inflate(layoutInflater, viewGroup, false).root;
    }
}
