/*
 * Fragment that only inflates fragment_splash and returns it; the binding made from the view is
 * not stored, so the fragment keeps no view references.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.myApp.mazala.kuakiroho.R;

import databinding.SplashBinding;

public class SplashFragment extends androidx.fragment.app.Fragment {

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);

        SplashBinding.bind(view);

        return view;
    }
}
