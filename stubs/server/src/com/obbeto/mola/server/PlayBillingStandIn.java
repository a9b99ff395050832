/*
 * Answers every BillingClient call locally instead of through the Play Store app, posting each
 * callback to the main looper; paid and the issued-token set are static, so they are shared by
 * every client built and persist between tests until changed.
 */
package com.obbeto.mola.server;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener;
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener;
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ExternalOfferAvailabilityListener;
import com.android.billingclient.api.ExternalOfferInformationDialogListener;
import com.android.billingclient.api.ExternalOfferReportingDetailsListener;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.InAppMessageResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for Google Play's billing service, which no machine here has: a plain store behind the served Play Billing
 * library's BillingClient. It lists each product it is asked for at one price and answers every purchase unpaid (the
 * buyer did not pay: USER_CANCELED), owning nothing. Only a test may set {@link #paid}; then a purchase answers
 * PURCHASED with a token this store issued, which the server's stand-in can verify through {@link #issued}.
 * Robolectric builds it in place of the library's client (its Builder is shadowed), so Play Billing's own client,
 * which binds to the Play Store app, never runs.
 */
public final class PlayBillingStandIn extends BillingClient {
    /** Set only by tests: purchases then complete. */
    public static volatile boolean paid;
    private static final Set<String> issuedTokens = Collections.synchronizedSet(new HashSet<>());

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean connected;

    PlayBillingStandIn(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Whether this store issued purchaseToken for productId (what Google Play's server answers a backend). */
    public static boolean issued(String purchaseToken, String productId) {
        return issuedTokens.contains(productId + "/" + purchaseToken);
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage("stand-in").build();
    }

    /** The library's Builder, shadowed: build() makes this store's client with the listener the app set. */
    @Implements(BillingClient.Builder.class)
    public static final class StoreBuilder {
        @RealObject
        private BillingClient.Builder real;

        @Implementation
        protected BillingClient build() throws IllegalAccessException {
            for (Field field : BillingClient.Builder.class.getDeclaredFields()) {
                if (field.getType() == PurchasesUpdatedListener.class) {
                    field.setAccessible(true);
                    return new PlayBillingStandIn((PurchasesUpdatedListener) field.get(real));
                }
            }
            throw new IllegalStateException("no purchases listener");
        }
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        connected = true;
        // Setup always reports OK, and isReady() is true even before this callback runs; the
        // library instead binds to the Play Store's billing service, becomes ready only once
        // connected, and can report errors such as BILLING_UNAVAILABLE.
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    @Override
    public boolean isReady() {
        return connected;
    }

    @Override
    public int getConnectionState() {
        return connected ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED;
    }

    @Override
    public void endConnection() {
        connected = false;
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        try {
            Constructor<ProductDetails> make = ProductDetails.class.getDeclaredConstructor(String.class);
            make.setAccessible(true);
            // zza(): the library's (obfuscated) list of the products asked for, each with zza() its id, zzb() its type.
            for (Object asked : (List<?>) params.zza()) {
                QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) asked;
                // Every product asked for comes back with the same one-time price, whatever its id
                // or type; the library returns only products configured for the app on Play and
                // leaves out unknown ids.
                details.add(make.newInstance(new JSONObject().put("productId", product.zza()).put("type", product.zzb())
                        .put("title", product.zza()).put("name", product.zza()).put("description", "")
                        .put("oneTimePurchaseOfferDetails", new JSONObject().put("formattedPrice", "¥1.00")
                                .put("priceAmountMicros", 1_000_000L).put("priceCurrencyCode", "CNY")).toString()));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> detailsListener.onProductDetailsResponse(result(BillingResponseCode.OK), details));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // zzh(): the flow's (obfuscated) product list, each ProductDetailsParams with zza() its ProductDetails.
        String productId = ((BillingFlowParams.ProductDetailsParams) params.zzh().get(0)).zza().getProductId();
        // No purchase screen is shown, while the library opens Play's purchase UI over the
        // activity; unless paid is set, the answer is USER_CANCELED with a null list, as if the
        // buyer closed that screen.
        if (!paid) {
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
            return result(BillingResponseCode.OK);
        }
        try {
            String token = UUID.randomUUID().toString();
            issuedTokens.add(productId + "/" + token);
            Purchase purchase = new Purchase(new JSONObject().put("orderId", "GPA.stand-in-" + token.substring(0, 8))
                    .put("packageName", activity.getPackageName()).put("productIds", new JSONArray().put(productId))
                    .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0).put("purchaseToken", token)
                    .put("quantity", 1).put("acknowledged", false).toString(), "");
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), List.of(purchase)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return result(BillingResponseCode.OK);
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        // Any token gets OK, even one this store never issued, and nothing is recorded; the
        // library sends the acknowledgement to Play, which can report an error.
        main.post(() -> ackListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        // Consuming any token succeeds and echoes it back, but the token stays in issuedTokens, so
        // issued() still answers true afterwards.
        main.post(() -> consumeListener.onConsumeResponse(result(BillingResponseCode.OK), params.getPurchaseToken()));
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        // Nothing is owned: this store's purchases are consumed or acknowledged when made, and kept nowhere.
        main.post(() -> purchasesListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>()));
    }

    @Override
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener purchasesListener) {
        main.post(() -> purchasesListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>()));
    }

    // What the app never asks of a store: answered as a store without the feature.

    @Override
    public BillingResult isFeatureSupported(String feature) {
        // Every feature is reported unsupported, whatever the argument; the library answers
        // feature by feature from the installed Play Store.
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener l) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener l) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener l) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override
    public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) {
        main.post(() -> l.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }

    @Override
    public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) {
        main.post(() -> l.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }

    @Override
    public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener l) {
        main.post(() -> l.onBillingConfigResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }

    @Override
    public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) {
        main.post(() -> l.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED)));
    }

    @Override
    public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) {
        main.post(() -> l.onExternalOfferAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED)));
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener l) {
        // The history is always empty, unlike the library's, which lists the account's past
        // purchases.
        main.post(() -> l.onPurchaseHistoryResponse(result(BillingResponseCode.OK), new ArrayList<>()));
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener l) {
        main.post(() -> l.onPurchaseHistoryResponse(result(BillingResponseCode.OK), new ArrayList<>()));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        // SkuDetails queries are refused with a null list, whereas the library still answers them
        // from Play.
        main.post(() -> l.onSkuDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }
}
