package unnamed;

import java.util.Locale;

/**
 * Reads the "light" of an AI scene answer: the name of a ViewAngle constant in any case, blanks
 * around it ignored; anything else (or no value) gives UNKNOWN, as in ScanResult's empty answer.
 */
public final class ViewAngleParser {
    private ViewAngleParser() {
    }

    public static ViewAngle parse(String text) {
        if (text == null) {
            return ViewAngle.UNKNOWN;
        }
        String name = text.trim().toUpperCase(Locale.ROOT);
        for (ViewAngle angle : ViewAngle.values()) {
            if (angle.name().equals(name)) {
                return angle;
            }
        }
        return ViewAngle.UNKNOWN;
    }
}
