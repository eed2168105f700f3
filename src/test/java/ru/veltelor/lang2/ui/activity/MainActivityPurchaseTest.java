/*
 * Runs the buy and restore flows from the levels screen, with billing answered by
 * PlayBillingStandIn or by a subclass of it. Results are read from snackbar texts, the Level 2
 * row's icon and the repository's bought flag. Each test makes its own Host, launches
 * MainActivity, passes the sign-in screen and then clicks rows found by their text. The first test
 * uses the default answers, so the buy ends cancelled and a restore finds nothing. The second
 * returns an owned purchase and a buy intent, then feeds a paid result back to the activity.
 */
package ru.veltelor.lang2.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

import ru.veltelor.lang2.Host;
import ru.veltelor.lang2.R;

import stubs.host.PlayBillingStandIn;

/**
 * Buying and restoring through Checkout against the Play billing stand-in. The app's Checkout
 * verifies purchase signatures with BillingModule's public key, a placeholder, so even a paid
 * answer is refused: the second test shows that the licence check stays in force.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainActivityPurchaseTest {

    /**
     * Purchase JSON for the "application" product with purchaseState 0, used both in the owned
     * list and in the purchase screen's result.
     */
    private static final String DATA = "{\"orderId\":\"GPA.1\",\"packageName\":\"ru.veltelor.lang2\","
            + "\"productId\":\"application\",\"purchaseTime\":1528455089000,\"purchaseState\":0,\"purchaseToken\":\"t1\"}";
    /**
     * Sent alongside DATA in both places, so the app's signature check is what decides on the
     * purchase.
     */
    private static final String SIGNATURE = "c2lnbmVkIGJ5IHRoZSB0ZXN0";

    /** Play answering paid: "application" owned, and a purchase request goes to Play's purchase screen. */
    private static class PaidPlay extends PlayBillingStandIn {
        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            // Starts from the parent's bundle so its other keys stay, then adds the single owned
            // item only for "inapp" queries.
            Bundle bundle = super.getPurchases(apiVersion, packageName, type, continuationToken);
            if ("inapp".equals(type)) {
                // The three lists are read by index, so each holds exactly one entry at position
                // 0.
                bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(List.of(SKU)));
                bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(List.of(DATA)));
                bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(List.of(SIGNATURE)));
            }
            return bundle;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            // The response code is RESULT_OK, and the PendingIntent's action is what the test
            // later finds in the activity started for a result.
            Bundle bundle = response(RESULT_OK);
            bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                    new Intent("com.android.vending.billing.PURCHASE"), PendingIntent.FLAG_IMMUTABLE));
            return bundle;
        }
    }

    /**
     * Set inside each test because the two tests build Host differently; tearDown stops whichever
     * Host was made.
     */
    private Host host;
    private MainActivity activity;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void buyIsCancelledAndRestoreWithNothingOwnedReportsBack() {
        host = new Host();
        activity = host.launch();
        host.click(activity.findViewById(R.id.login_button_continue));

        // The list is read only after the click, so it has to collect snackbars shown after this
        // call.
        List<String> messages = host.snackbars();
        // Clicking the locked level starts a purchase, and with the default answers it ends
        // cancelled.
        host.click(row("Level 2"));
        assertTrue(messages.toString(), messages.contains("Purchase cancelled"));
        assertLevel2Locked();

        // Settings from a level's lessons screen, then "Restore purchases".
        host.click(row("Level 1"));
        // The right toolbar icon on the lessons screen opens settings, where the restore row is.
        host.click(activity.findViewById(R.id.toolbar_icon_right_layout));
        messages = host.snackbars();
        host.click(row("Restore purchases"));
        assertTrue(messages.toString(), messages.contains("Purchases updated"));
        // Nothing is owned, so bought stays false and the promo-code row is still offered.
        assertFalse(activity.repository.isBought());
        assertTrue(host.texts().contains("Enter promo code"));
    }

    @Test
    public void paidAnswerIsStillRefusedByTheSignatureCheck() {
        // Host is given the paid billing answers in place of the default ones.
        host = new Host(new PaidPlay());
        activity = host.launch();
        host.click(activity.findViewById(R.id.login_button_continue));
        // Restored at start and on resume: the owned purchase does not open the levels.
        assertFalse(activity.repository.isBought());

        host.click(row("Level 2"));
        // The buy intent from getBuyIntent is started for a result, and its action shows that it
        // came from PaidPlay.
        ShadowActivity.IntentForResult purchase = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(purchase);
        assertEquals("com.android.vending.billing.PURCHASE", purchase.intent.getAction());
        // Play's purchase screen answers: bought, with the purchase data and a signature.
        List<String> messages = host.snackbars();
        // Delivers the purchase screen's answer to the activity: response code 0 with the same
        // data and signature as the owned purchase.
        shadowOf(activity).receiveResult(purchase.intent, Activity.RESULT_OK, new Intent()
                .putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", DATA).putExtra("INAPP_DATA_SIGNATURE", SIGNATURE));
        // Lets queued work finish so that the refusal's snackbar is shown before the check.
        host.settle();
        assertTrue(messages.toString(), messages.contains("The purchase failed. Please try again later."));
        assertFalse(activity.repository.isBought());
        assertLevel2Locked();

        host.click(row("Level 1"));
        host.click(activity.findViewById(R.id.toolbar_icon_right_layout));
        messages = host.snackbars();
        host.click(row("Restore purchases"));
        assertTrue(messages.toString(), messages.contains("Purchases updated"));
        assertFalse(activity.repository.isBought());
        assertTrue(host.texts().contains("Enter promo code"));
    }

    /**
     * The padlock drawable on the row's icon is what marks the level as locked on screen.
     */
    private void assertLevel2Locked() {
        ImageView icon = ((View) row("Level 2")).findViewById(R.id.level_icon);
        assertEquals(R.drawable.ic_padlock, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertFalse(activity.repository.isBought());
    }

    /** The clickable row holding the text. */
    private View row(String text) {
        View view = host.viewWithText(text);
        // Walks up from the view holding the text, since the text view itself is not the clickable
        // one.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
