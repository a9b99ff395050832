package unnamed;

/**
 * A place label offered for the caption text (TaskDispatcher kind 22): its name and a detail
 * line, both appended as "name，detail".
 */
public final class LocationLabel {
    public final String name;
    public final String detail;

    public LocationLabel(String name, String detail) {
        this.name = name;
        this.detail = detail;
    }
}
