package app.lessons;

import androidx.fragment.app.Fragment;

/**
 * The page that SwitchRunnable kind 0 (the first button of the Primary lesson popup,
 * app.lessons.ClickHandler action 1) adds to container 2131297257. Its content could not be
 * read from that caller, the only one, so it shows nothing.
 */
public final class DetailFragment extends Fragment {
}
