package app.billing;

/**
 * Where an editable comment is stored: primary is the table name, secondary the row, tertiary the
 * column, and flag picks the teachers' notes database. kind tells the holders apart. The value
 * read by get and written by set is primary as a string.
 */
public final class TaggedHolder {
    public final int kind;
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public boolean flag;

    public TaggedHolder(int kind, Object primary, Object secondary, Object tertiary, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.flag = flag;
    }

    public String get() {
        return (String) primary;
    }

    public void set(String value) {
        this.primary = value;
    }
}
