package unnamed;

/**
 * One entry of a listing that IndexedLambda kind 5 writes as "- name（detail）：description".
 */
public final class ListEntry {
    public final String name;
    public final String detail;
    public final String description;

    public ListEntry(String name, String detail, String description) {
        this.name = name;
        this.detail = detail;
        this.description = description;
    }
}
