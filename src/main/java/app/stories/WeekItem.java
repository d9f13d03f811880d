/*
 * Plain holder pairing a week label, empty by default, with a zero count.
 */
package app.stories;

public final class WeekItem {

	public String weekLabel = "";
	public int count = 0;

}
