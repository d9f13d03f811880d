package app.content;

/**
 * The promise screen of promises 4 and above (arguments code, imagePath, header, imageColor), as
 * shown by PromiseFragment.
 */
public class PromiseDetailFragment extends PromiseFragment {
}
