package unnamed;

/** The companion object of PaymentMethod (PaymentMethod.Companion). */
public final class PaymentMethodCompanion {
}
