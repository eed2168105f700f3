package ru.veltelor.lang2.ui.component;

/**
 * Does nothing on every billing result, so a screen overrides only the results it cares about.
 */
public class EmptyBillingListener implements MyBillingListener {
    @Override
    public void onSuccess() {
    }

    @Override
    public void alreadyOwned() {
    }

    @Override
    public void cancelledByUser() {
    }

    @Override
    public void inventoryUpdated() {
    }
}
