package app.content;

/**
 * The promise screen of promises 1 to 3: its sections (arguments sectionCode, imagePath, header,
 * imageColor), as shown by ImageDetailFragment.
 */
public class PromiseSectionFragment extends ImageDetailFragment {
}
