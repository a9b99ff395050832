package unnamed;

/**
 * The person the face scan currently follows (FaceScanState.getActivePerson).
 */
public final class ActivePerson {
    public final String id;

    public ActivePerson(String id) {
        this.id = id;
    }
}
