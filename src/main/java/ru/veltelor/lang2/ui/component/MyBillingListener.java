package ru.veltelor.lang2.ui.component;

/**
 * Results of the billing flow that MainActivity reports to the screen that set the listener.
 */
public interface MyBillingListener {
    /**
     * A purchase went through.
     */
    void onSuccess();

    /**
     * The item was bought before; the purchase was refused as already owned.
     */
    void alreadyOwned();

    /**
     * The user closed the purchase flow.
     */
    void cancelledByUser();

    /**
     * The inventory (owned purchases) was loaded, e.g. after restoring purchases.
     */
    void inventoryUpdated();
}
