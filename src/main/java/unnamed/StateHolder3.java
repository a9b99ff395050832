/*
 * Exposes a count, limit, timestamp and label, and accepts a listener.
 */
package unnamed;

public interface StateHolder3 {
    int getCount();

    Label getLabel();

    int getLimit();

    long getTimestamp();

    void setCallback(Listener callback);
}
