package unnamed;

/**
 * What one update check gives: an {@link UpdateAvailable}, or {@link SharedInstances#NO_UPDATE} or
 * {@link SharedInstances#FAILED}.
 */
public class UpdateCheckResult {
    UpdateCheckResult() {
    }
}
