/*
 * Hosts the app's single content area and toolbar, and serves as the UIConfigurable and
 * ButtonClickable that fragments talk to. Through it they set the title, icons, badge and click
 * handlers, show snackbar messages and swap screens. On first start it shows the authorization
 * screen, otherwise the levels screen. When BuildConfig.BILLING is on, onCreate starts a checkout,
 * a purchase flow and an inventory; each inventory load or successful purchase of the in-app item
 * "application" marks it bought in the repository and informs the registered MyBillingListener.
 * Activity results go to the checkout first and then to every attached fragment.
 */
package ru.veltelor.lang2.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.ResponseCodes;
import org.solovyev.android.checkout.Sku;

import ru.veltelor.lang2.BuildConfig;
import ru.veltelor.lang2.R;
import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.ui.ButtonClickable;
import ru.veltelor.lang2.ui.UIConfigurable;
import ru.veltelor.lang2.ui.component.MyBillingListener;
import ru.veltelor.lang2.ui.fragment.BaseFragment;
import ru.veltelor.lang2.ui.fragment.FragmentAuthorization;
import ru.veltelor.lang2.ui.fragment.FragmentLevels;
import ru.veltelor.lang2.utils.NetworkHelper;

import timber.log.Timber;

public class MainActivity extends DaggerAppCompatActivity implements UIConfigurable, ButtonClickable {

    static {
        // Lets vector drawables be loaded from resources on older platform versions; it runs once
        // when the class loads, before any layout is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Inject
    Repository repository;

    @Inject
    Billing billing;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.toolbar_icon_left)
    ImageView iconLeft;
    @BindView(R.id.toolbar_icon_right)
    ImageView iconRight;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_notification_badge)
    TextView notificationBadge;
    @BindView(R.id.toolbar_icon_left_layout)
    View leftButtonLayout;
    @BindView(R.id.toolbar_icon_right_layout)
    View rightButtonLayout;
    private FirebaseAnalytics mFirebaseAnalytics;

    public FirebaseAnalytics getFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }

    /**
     * Billing state that stays null when BuildConfig.BILLING is off, which is why the billing
     * methods check that flag before using it; myBillingListener stays null until
     * setBillingListener is called, and every callback checks for that.
     */
    ActivityCheckout mCheckout = null;
    Inventory mInventory = null;
    MyBillingListener myBillingListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be bound before initUI, which writes to the toolbar views.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        initUI(savedInstanceState);
        // Order matters here: the checkout must be started and its purchase flow created before
        // buy() asks for getPurchaseFlow(), and the inventory must exist before restorePurchases()
        // loads it.
        if (BuildConfig.BILLING) {
            if (mCheckout == null) {
                mCheckout = Checkout.forActivity(this, billing);
            }
            mCheckout.start();
            mCheckout.createPurchaseFlow(new PurchaseListener());
            mInventory = mCheckout.makeInventory();
            restorePurchases();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (NetworkHelper.isNetworkAvailable(this)) {
            // Resets the bought flag to the promo code state, and the purchase restore that
            // follows can only raise it to true, so a store purchase still counts without a promo
            // code; without a network the stored flag is kept.
            repository.setIsBought(repository.getPromoCodeActivated());
        }
        // Runs on every resume, so with billing off the "Billing switched off" message is shown
        // each time.
        restorePurchases();
    }


    @Override
    protected void onDestroy() {
        if (mCheckout != null) {
            mCheckout.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("onActivityResult: MAIN");
        // The checkout handles the results of its purchase flow, and every attached fragment then
        // receives the same result as well, whatever the request code.
        if (mCheckout != null)
            mCheckout.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initUI(Bundle savedInstanceState) {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(toolbarTitle, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(notificationBadge, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        // Starts with the badge hidden, both toolbar icons gone and the activity's own title
        // cleared; setTitle is the Activity method, not the toolbarTitle view.
        leftBadgeCount(0);
        setupLeftIcon(false);
        setupRightIcon(false);
        setTitle("");
        // First start opens authorization and any later start opens the levels list; both replace
        // the whole back stack.
        if (repository.isFirstStart()) {
            setToTopFragment(FragmentAuthorization.class);
        } else {
            setToTopFragment(FragmentLevels.class);
        }
    }

    @Override
    public void onBackPressed() {
        // A BaseFragment in the content area decides what back means; with any other fragment, or
        // none, the activity pops its back stack or finishes.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        if (fragment != null && fragment instanceof BaseFragment)
            ((BaseFragment) fragment).popBack();
        else popBack();

    }

    @Override
    public void showMessage(String message) {
        Snackbar.make(content, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

    @Override
    public void setupLeftIcon(boolean visible, int resourceId) {
        iconLeft.setImageResource(resourceId);
        iconLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setupLeftIcon(boolean visible) {
        iconLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setupRightIcon(boolean visible, int resourceId) {
        iconRight.setImageResource(resourceId);
        iconRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setupRightIcon(boolean visible) {
        iconRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void title(String title) {
        toolbarTitle.setText(title);
    }

    @Override
    public void title(String title, int padding) {
        setTitlePadding(padding);
        toolbarTitle.setText(title);
    }

    private void setTitlePadding(int padding) {
        // A negative padding selects the title_padding_value dimension, and anything else is used
        // as pixels: -1 gives the default, 16 gives 16 px on the left and right, and top and
        // bottom are always 0.
        int p = (int) getResources().getDimension(R.dimen.title_padding_value);
        if (padding >= 0)
            p = padding;
        toolbarTitle.setPadding(p, 0, p, 0);
    }

    @Override
    public void title(int title, int padding) {
        setTitlePadding(padding);
        toolbarTitle.setText(getString(title));
    }

    @Override
    public void finishToDefault() {
        setToTopFragment(FragmentLevels.class);
    }

    @Override
    public void addFragment(Class<? extends BaseFragment> fragmentClass) {
        addFragment(fragmentClass, new Bundle());
    }

    @Override
    public void setToTopFragment(Class<? extends BaseFragment> fragmentClass) {
        setToTopFragment(fragmentClass, new Bundle());
    }

    @Override
    public void setOnLeftItemClick(View.OnClickListener listener) {
        leftButtonLayout.setOnClickListener(listener);
    }

    @Override
    public void setOnRightItemClick(View.OnClickListener listener) {
        rightButtonLayout.setOnClickListener(listener);
    }

    @Override
    public void addFragment(Class<? extends BaseFragment> fragmentClass, Bundle bundle) {
        // Replaces the content and records the transaction, so back returns to the previous
        // screen; when the class cannot be instantiated nothing changes and only a message is
        // shown.
        Fragment fragment = createFragment(fragmentClass);
        if (fragment != null) {
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).addToBackStack(null).commit();
        }
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        // Removing before adding keeps exactly one registration of backStackListener however often
        // this getter is called, and the activity calls it in many places.
        FragmentManager fm = super.getSupportFragmentManager();
        fm.removeOnBackStackChangedListener(backStackListener);
        fm.addOnBackStackChangedListener(backStackListener);
        return fm;
    }

    /**
     * On each back stack change it passes onPopBackStack to the fragment now in the content area
     * if that is a BaseFragment; it acts only after fm has been set through setFm.
     */
    FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        private FragmentManager fm;

        @Override
        public void onBackStackChanged() {
            if (fm != null) {
                Fragment f = fm.findFragmentById(R.id.content);
                if (f instanceof BaseFragment)
                    ((BaseFragment) f).onPopBackStack();
            }
        }

        public FragmentManager.OnBackStackChangedListener setFm(FragmentManager supportFragmentManager) {
            fm = supportFragmentManager;
            return this;
        }
    };

    @Override
    public void popBack() {
        // With no entries left, going back leaves the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0)
            getSupportFragmentManager().popBackStack();
        else
            finish();
    }

    @Override
    public void setToTopFragment(Class<? extends BaseFragment> fragmentClass, Bundle bundle) {
        Fragment fragment = createFragment(fragmentClass);
        if (fragment != null) {
            fragment.setArguments(bundle);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // Passing a null name with POP_BACK_STACK_INCLUSIVE pops every entry; the replace that
            // follows is not recorded, so the new fragment becomes the root screen and popBack
            // from it finishes the activity.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commit();
        }
    }

    @Override
    public void leftBadgeCount(int count) {
        // Posted to the UI thread so callers on other threads can update the badge: 0 or less
        // hides it, 1 to 9 show the number, and 12 shows "9+".
        runOnUiThread(() -> {
            if (count > 0) {
                notificationBadge.setVisibility(View.VISIBLE);
                if (count > 9)
                    notificationBadge.setText(("9+"));
                else
                    notificationBadge.setText(String.valueOf(count));
            } else
                notificationBadge.setVisibility(View.GONE);
        });
    }

    @Override
    public void restorePurchases() {
        // Asks for all purchases plus the in-app sku "application"; InventoryCallback handles the
        // answer.
        if (BuildConfig.BILLING)
            mInventory.load(Inventory.Request.create().loadAllPurchases().loadSkus(ProductTypes.IN_APP, "application").loadAllPurchases(), new InventoryCallback());
        else
            showMessage("Billing switched off");

    }

    @Override
    public void buy() {
        if (BuildConfig.BILLING) {
            Timber.i("Try to buy sku: %s", "application");
            // whenReady defers the purchase until billing is connected; the result arrives in
            // PurchaseListener through the purchase flow created in onCreate.
            mCheckout.whenReady(new Checkout.EmptyListener() {
                @Override
                public void onReady(@Nonnull BillingRequests requests) {
                    Timber.i("Try to buy sku (onReady): %s", "application");
                    requests.purchase(ProductTypes.IN_APP, "application", null, mCheckout.getPurchaseFlow());
                }
            });
        } else
            showMessage("Billing switched off");
    }

    @Override
    public void setBillingListener(MyBillingListener billingListener) {
        this.myBillingListener = billingListener;
    }

    private Fragment createFragment(Class<? extends BaseFragment> fragmentClass) {
        try {
            // Needs a public no-argument constructor; on failure it shows cant_create_fragment and
            // returns null, which both callers treat as do nothing.
            return fragmentClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
            showMessage(R.string.cant_create_fragment);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            showMessage(R.string.cant_create_fragment);
        }
        return null;
    }

    /**
     * Only raises the bought flag and never clears it; the listener hears inventoryUpdated only
     * when in-app billing is supported.
     */
    private class InventoryCallback implements Inventory.Callback {
        @Override
        public void onLoaded(@Nonnull Inventory.Products products) {
            final Inventory.Product product = products.get(ProductTypes.IN_APP);
            if (!product.supported) {
                showMessage(R.string.billing_unavailable);
            } else {
                for (Sku sku : product.getSkus()) {
                    String skuCode = sku.id.code;
                    // This value, purchased or refunded, only feeds the log line; the decision
                    // below uses isPurchased.
                    boolean purchased = product.getPurchaseInState(skuCode, Purchase.State.PURCHASED) != null
                            || product.getPurchaseInState(skuCode, Purchase.State.REFUNDED) != null;
                    Timber.i("Restoring %s prichased(%s) %s", skuCode, product.isPurchased(skuCode), purchased);
                    Timber.i("Restoring purchases state: %s", product.getPurchases());
                    if ("application".equals(skuCode)) {
                        if (product.isPurchased(sku)) {
                            repository.setIsBought(true);
                        }
                    }
                }
                if (myBillingListener != null)
                    myBillingListener.inventoryUpdated();
            }
        }
    }

    private class PurchaseListener extends EmptyRequestListener<Purchase> {
        @Override
        public void onSuccess(@Nonnull Purchase purchase) {
            super.onSuccess(purchase);
            // Any successful purchase notifies the listener, but only the "application" sku sets
            // the bought flag.
            if ("application".equals(purchase.sku)) {
                repository.setIsBought(true);
            }
            if (myBillingListener != null)
                myBillingListener.onSuccess();
        }

        @Override
        public void onError(int response, @Nonnull Exception e) {
            super.onError(response, e);
            Timber.e("Error billing: %s", e.getMessage());
            e.printStackTrace();
            // Without a registered listener, errors are only logged and no message is shown; with
            // one, a cancel or an already-owned item goes to the listener and other codes become
            // snackbar messages.
            if (myBillingListener != null)
                switch (response) {
                    case ResponseCodes.USER_CANCELED:
                        myBillingListener.cancelledByUser();
                        break;
                    case ResponseCodes.BILLING_UNAVAILABLE:
                        showMessage(R.string.billing_unavailable);
                        break;
                    case ResponseCodes.ITEM_ALREADY_OWNED:
                        myBillingListener.alreadyOwned();
                        break;
                    case ResponseCodes.ITEM_UNAVAILABLE:
                        showMessage(R.string.billing_old_update_app);
                        break;
                    default:
                        showMessage(R.string.billing_error);
                        break;

                }
        }
    }
}
