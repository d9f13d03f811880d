/*
 * Plain holder for a title and subtitle, both null until assigned.
 */
package app.lessons;

public final class Summary {
    public String title;
    public String subtitle;
}
