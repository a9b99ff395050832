/*
 * Binder stub that registers itself under the billing-override callback interface descriptor via
 * attachInterface and keeps the given callback in a public final field.
 */
package unnamed;

/**
 * Play 计费测试伴侣回调接口的 Binder 桩。
 */
public final class BillingOverrideCallbackStub extends BinderStub {

    public final BillingOverrideCallback callback;

    public BillingOverrideCallbackStub(BillingOverrideCallback callback) {
        this.attachInterface(this, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback");
        this.callback = callback;
    }
}
