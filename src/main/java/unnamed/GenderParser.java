package unnamed;

import java.util.Locale;

/**
 * Reads the "gender" of an AI scene answer: the name of a Gender constant in any case, blanks
 * around it ignored; anything else (or no value) gives null, as in ScanResult's empty answer.
 */
public final class GenderParser {
    private GenderParser() {
    }

    public static Gender parse(String text) {
        if (text == null) {
            return null;
        }
        String name = text.trim().toUpperCase(Locale.ROOT);
        for (Gender gender : Gender.values()) {
            if (gender.name().equals(name)) {
                return gender;
            }
        }
        return null;
    }
}
