package unnamed;

/**
 * An enum's companion object (R8 merged them into one class, told apart by kind). The app calls no
 * member of it.
 */
public final class CompanionHolder {
    public final int kind;

    public CompanionHolder(int kind) {
        this.kind = kind;
    }
}
