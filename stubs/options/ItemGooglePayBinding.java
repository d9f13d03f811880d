// Stand-in: Lottie parser internal (package-private JsonReader / keyframe / animatable value classes) that the app.lottie.parse copies (LayerKeys, PositionParser, SimpleValueParser) call; the app creates none of these; members are the called ones only.
package options;

public final class ItemGooglePayBinding {
    public final String[] names;

    private ItemGooglePayBinding(String[] names) {
        this.names = names;
    }

    public static ItemGooglePayBinding of(String... names) {
        return new ItemGooglePayBinding(names);
    }
}
