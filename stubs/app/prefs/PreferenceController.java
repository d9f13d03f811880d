// Stand-in: library internal that app.ui.DeferredTask calls; the app creates none of these; members are the called ones only.
package app.prefs;

public class PreferenceController {
    /** An app.billing.TaggedHolder whose flag is the preference. */
    public Object holder;
}
