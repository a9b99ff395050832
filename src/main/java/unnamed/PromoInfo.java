package unnamed;

/**
 * A campaign (ActivityConfig.currentCampaign): the version that identifies it, the words of its banner (image: the
 * sources hold no banner art, so the banner is a plain placeholder that shows the campaign's title) and its text.
 * The profile page keys its notice on the version (getAccountId).
 */
public final class PromoInfo {
    public final String version;
    public final String image;
    public final String content;

    public PromoInfo(String version, String image, String content) {
        this.version = version;
        this.image = image;
        this.content = content;
    }

    public final String getAccountId() {
        return this.version;
    }
}
