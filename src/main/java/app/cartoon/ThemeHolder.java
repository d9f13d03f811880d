package app.cartoon;

/**
 * Theme state read by the cartoon section rows (SectionViewHolder): the night-mode bits of uiMode
 * (16 is the day theme) and the theme's colours.
 */
public final class ThemeHolder {

    public static int themeMode;
    public static Colors colors = new Colors();

    public static final class Colors {
        public int backgroundColor;
        public int cardColor;
        public int lightCardColor;
    }
}
