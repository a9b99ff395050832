/*
 * Calls ColorValues.keyFor once for each name in a fixed series of autofill hint names when the
 * class is first initialized, in the order listed. It keeps the keys for the password, email
 * address and phone number hints in static final fields, next to one shared INSTANCE. Callers read
 * these fields directly, and the class holds no other state.
 */
package unnamed;

public final class AutofillHints {
    public AutofillHints() {
    }

    static {
        // INSTANCE is assigned before any keyFor call, so it is already set if keyFor reaches back
        // into this class while initialization is still running.
        AutofillHints obj = new AutofillHints();
        INSTANCE = obj;
        ColorValues.keyFor("username");
        // Each final key field gets exactly one assignment inside this block, which Java runs once
        // per class loader before any other code can read these statics.
        passwordKey = ColorValues.keyFor("password");
        emailKey = ColorValues.keyFor("emailAddress");
        ColorValues.keyFor("newUsername");
        ColorValues.keyFor("newPassword");
        ColorValues.keyFor("postalAddress");
        ColorValues.keyFor("postalCode");
        ColorValues.keyFor("creditCardNumber");
        ColorValues.keyFor("creditCardSecurityCode");
        ColorValues.keyFor("creditCardExpirationDate");
        ColorValues.keyFor("creditCardExpirationMonth");
        ColorValues.keyFor("creditCardExpirationYear");
        ColorValues.keyFor("creditCardExpirationDay");
        ColorValues.keyFor("addressCountry");
        ColorValues.keyFor("addressRegion");
        ColorValues.keyFor("addressLocality");
        ColorValues.keyFor("streetAddress");
        ColorValues.keyFor("extendedAddress");
        ColorValues.keyFor("extendedPostalCode");
        ColorValues.keyFor("personName");
        ColorValues.keyFor("personGivenName");
        ColorValues.keyFor("personFamilyName");
        ColorValues.keyFor("personMiddleName");
        ColorValues.keyFor("personMiddleInitial");
        ColorValues.keyFor("personNamePrefix");
        ColorValues.keyFor("personNameSuffix");
        phoneKey = ColorValues.keyFor("phoneNumber");
        ColorValues.keyFor("phoneNumberDevice");
        ColorValues.keyFor("phoneCountryCode");
        ColorValues.keyFor("phoneNational");
        ColorValues.keyFor("gender");
        ColorValues.keyFor("birthDateFull");
        ColorValues.keyFor("birthDateDay");
        ColorValues.keyFor("birthDateMonth");
        ColorValues.keyFor("birthDateYear");
        ColorValues.keyFor("smsOTPCode");
    }

    public static final AutofillHints INSTANCE;
    public static final AutofillKey passwordKey;
    public static final AutofillKey emailKey;
    public static final AutofillKey phoneKey;
}
