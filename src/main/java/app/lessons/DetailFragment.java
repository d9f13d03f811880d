package app.lessons;

/**
 * The page that SwitchRunnable kind 0 (the first button of the Primary lesson popup,
 * app.lessons.ClickHandler action 1) adds to container 2131297257: the week's Bible texts of the
 * Primary quarter, PagesFragment (the fragment LessonAdapter kind 4 builds its rows for).
 */
public final class DetailFragment extends PagesFragment {
}
