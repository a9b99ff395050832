/*
 * Binder stub that registers itself under the billing override callback interface descriptor and
 * keeps the callback it was given.
 */
package unnamed;

public final class BillingOverrideCallbackBinder extends c04 {
    public final je4 callback;

    public BillingOverrideCallbackBinder(je4 callback) {
        attachInterface(this, "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback");
        this.callback = callback;
    }
}
