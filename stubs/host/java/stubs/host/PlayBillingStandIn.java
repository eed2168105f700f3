// Stands in for Google Play's in-app billing service (IInAppBillingService, bound by Checkout),
// which needs the Play Store app. It answers unpaid: billing supported, the in-app product
// "application" known with a price, nothing owned, and a purchase request cancelled by the user.
// Only a test may answer paid, by subclassing this in the test folder.
package stubs.host;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Every method is public and overridable. Bundle keys and response codes are those of the Play
 * Billing AIDL API v3.
 */
public class PlayBillingStandIn extends IInAppBillingService.Stub {

    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_BILLING_UNAVAILABLE = 3;
    public static final int RESULT_ITEM_UNAVAILABLE = 4;
    public static final int RESULT_ITEM_NOT_OWNED = 8;

    public static final String SKU = "application";
    public static final String SKU_DETAILS = "{\"productId\":\"application\",\"type\":\"inapp\",\"price\":\"$1.99\","
            + "\"price_amount_micros\":1990000,\"price_currency_code\":\"USD\",\"title\":\"Full course\","
            + "\"description\":\"All levels\"}";

    /**
     * Makes bindService for Play billing (what Checkout's Billing does) connect to the service.
     */
    public static void bind(Application app, PlayBillingStandIn service) {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "PlayBillingStandIn"), service);
    }

    public static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    /**
     * In-app products and subscriptions are both supported (from API v3 on).
     */
    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion >= 3 && ("inapp".equals(type) || "subs".equals(type)) ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
    }

    @Override
    public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
        return isBillingSupported(apiVersion, packageName, type);
    }

    /**
     * DETAILS_LIST has the details of the asked-for products that exist: only the in-app
     * "application".
     */
    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<>();
        List<String> skus = skusBundle.getStringArrayList("ITEM_ID_LIST");
        if ("inapp".equals(type) && skus != null && skus.contains(SKU))
            details.add(SKU_DETAILS);
        Bundle bundle = response(RESULT_OK);
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    /**
     * Nothing owned, of either type.
     */
    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        Bundle bundle = response(RESULT_OK);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
        return bundle;
    }

    /**
     * The user cancels every purchase of a known product; an unknown one is unavailable.
     */
    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        return response("inapp".equals(type) && SKU.equals(sku) ? RESULT_USER_CANCELED : RESULT_ITEM_UNAVAILABLE);
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type, String developerPayload, Bundle extraParams) {
        return getBuyIntent(apiVersion, packageName, sku, type, developerPayload);
    }

    /**
     * Nothing is owned, so nothing can be consumed.
     */
    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return RESULT_ITEM_NOT_OWNED;
    }

    @Override
    public int stub(int apiVersion, String packageName, String type) {
        return RESULT_BILLING_UNAVAILABLE;
    }

    @Override
    public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku, String type, String developerPayload) {
        return response(RESULT_BILLING_UNAVAILABLE);
    }

    @Override
    public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken, Bundle extraParams) {
        return response(RESULT_BILLING_UNAVAILABLE);
    }
}
