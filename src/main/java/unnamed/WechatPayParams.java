/*
 * Immutable value object: the constructor copies its seven arguments into final fields without any
 * checks, so null or empty strings reach the payment call exactly as the caller passed them.
 */
package unnamed;

/**
 * WeChat Pay order parameters returned by /wechat/createOrder (BackendRequest mode 6).
 */
public final class WechatPayParams {
    public final String appId;
    public final String partnerId;
    public final String prepayId;
    /**
     * Named packageValue because package is a reserved Java word.
     */
    public final String packageValue;
    public final String nonceStr;
    public final String timeStamp;
    public final String sign;

    public WechatPayParams(String appId, String partnerId, String prepayId, String packageValue, String nonceStr,
            String timeStamp, String sign) {
        this.appId = appId;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.packageValue = packageValue;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.sign = sign;
    }
}
