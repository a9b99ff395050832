/*
 * Contract for a named receiver: accept takes one Payload, and label returns its name.
 */
package unnamed;

public interface LabeledConsumer {
    void accept(Payload value);

    String label();
}
