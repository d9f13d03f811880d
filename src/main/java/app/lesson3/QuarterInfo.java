/*
 * Plain mutable pair of title and subtitle strings, both null until assigned.
 */
package app.lesson3;

public final class QuarterInfo {

    public String title;
    public String subtitle;
}
