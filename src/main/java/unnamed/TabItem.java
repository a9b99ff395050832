package unnamed;

/**
 * One filter of the LUT catalogue (ConfigHelper): its id, the Chinese name the LUT goes by
 * everywhere (plans, favourites, the AI's picks), and the category it is listed under.
 */
public final class TabItem {
    public final String id;
    public final String group;

    public TabItem(String id, String group) {
        this.id = id;
        this.group = group;
    }

    /**
     * A LUT is named by its id.
     */
    public String getName() {
        return id;
    }

    /**
     * The cover picture of the LUT in the assets' luts/covers folder, named by its id.
     */
    public String getCoverFile() {
        return id + ".jpg";
    }
}
