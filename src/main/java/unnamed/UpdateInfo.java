package unnamed;

/**
 * The latest version the server offers: its name, its note and where to get it (blank for the store page).
 */
public final class UpdateInfo {
    public final String version;
    public final String note;
    public final String downloadUrl;

    public UpdateInfo(String version, String note, String downloadUrl) {
        this.version = version;
        this.note = note;
        this.downloadUrl = downloadUrl;
    }
}
