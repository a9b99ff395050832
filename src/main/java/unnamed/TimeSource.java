/*
 * Supplies a start time and an end time, both in milliseconds.
 */
package unnamed;

public interface TimeSource {

    long getStartMillis();

    long getEndMillis();
}
