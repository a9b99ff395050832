package unnamed;

/**
 * Pay channels offered on the purchase sheets; label is the name shown before "支付".
 */
public enum PaymentMethod {
    WECHAT("微信"),
    ALIPAY("支付宝"),
    /** Google Play (PlayBillingManager); the sheets draw it with the "G" badge. */
    GOOGLE_PLAY("Google Play");

    public static final PaymentMethodCompanion Companion = new PaymentMethodCompanion();

    public final String label;

    PaymentMethod(String label) {
        this.label = label;
    }
}
