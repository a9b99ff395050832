package unnamed;

/**
 * The gender a pose is drawn for.
 */
public enum Gender {
    MALE,
    FEMALE
}
