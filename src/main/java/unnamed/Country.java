package unnamed;

/**
 * One entry of the phone login's country list (CountryCodes): the two-letter region code, the dial
 * code and the name shown. Some entries also give the shortest and longest national number.
 */
public final class Country {
    public final int minDigits;
    public final int maxDigits;
    public final String code;
    public final String dialCode;
    public final String name;

    public Country(int minDigits, int maxDigits, String code, String dialCode, String name) {
        this.minDigits = minDigits;
        this.maxDigits = maxDigits;
        this.code = code;
        this.dialCode = dialCode;
        this.name = name;
    }

    public Country(String code, String dialCode, String name) {
        this(0, 0, code, dialCode, name);
    }
}
