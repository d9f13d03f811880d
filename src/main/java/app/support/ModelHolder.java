package app.support;

/** The quarter document's title, week count and start date, as read before a lesson download. */
public final class ModelHolder {
    public Object title;
    public Object weeks;
    public Object startDate;
}
