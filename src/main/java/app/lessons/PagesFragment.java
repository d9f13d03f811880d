package app.lessons;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.FadingDialogFragment;

/**
 * The lesson-pages dialog whose list rows LessonAdapter kind 4 builds: the rows take their quarter
 * colours from the activity's shared PagesViewModel.
 */
public class PagesFragment extends FadingDialogFragment {
    public PagesViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(PagesViewModel.class);
    }
}
