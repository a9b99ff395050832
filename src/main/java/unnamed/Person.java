package unnamed;

/**
 * One person of the face scan's person list (FaceScanState.personsFlow), told apart by id.
 */
public final class Person {
    public final String id;

    public Person(String id) {
        this.id = id;
    }
}
