package support;

/**
 * Values of a quarter document (title, number of weeks, start date) that a lesson download keeps
 * while it runs; LessonTaskListener fills them.
 */
public final class ModelProvider {
    public Object title;
    public Object weeks;
    public Object startDate;
}
