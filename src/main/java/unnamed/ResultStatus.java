/*
 * Three outcomes: update available, already up to date, or failed.
 */
package unnamed;

public enum ResultStatus {
    UPDATE_AVAILABLE,
    UP_TO_DATE,
    FAILED
}
