/*
 * Marker object whose only behavior is rendering itself as "Failed".
 */
package unnamed;

public class FailureMarker {
    @Override
    public String toString() {
        return "Failed";
    }
}
