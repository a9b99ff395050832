package unnamed;

/**
 * The face scan's settings (FaceScanState.getConfig), handed to PersonCatalog.merge; no caller reads a member yet.
 */
public final class ScanConfig {
}
