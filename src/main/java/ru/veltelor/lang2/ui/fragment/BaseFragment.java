/*
 * Base for the app's screens: it injects dependencies on attach, picks the host activity as the
 * receiver of toolbar clicks and UI calls, and forwards every UIConfigurable method to that
 * receiver. Lifecycle order matters: attach injects and calls initUIHandler, then onViewCreated
 * binds views, runs the subclass's updateUI and registers the left and right click handlers. It
 * also gives subclasses shared network error handling, where a server error code equal to
 * INVALID_TOKEN logs the user out, wipes local data and returns to FragmentLevels.
 */
package ru.veltelor.lang2.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import ru.veltelor.lang2.R;
import ru.veltelor.lang2.datasource.remote.BaseResponse;
import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.di.module.DisposableManager;
import ru.veltelor.lang2.socialconnector.SocialAuthorizationManager;
import ru.veltelor.lang2.ui.ButtonClickable;
import ru.veltelor.lang2.ui.UIConfigurable;
import ru.veltelor.lang2.ui.activity.MainActivity;
import ru.veltelor.lang2.ui.component.MyBillingListener;

import timber.log.Timber;

public abstract class BaseFragment extends DaggerFragment implements UIConfigurable {

    /**
     * Server error code that handleUnsuccessCode treats as a lost session: it shows a logout
     * notice and runs clearUserData.
     */
    private static final int INVALID_TOKEN = 1;

    /**
     * Parses HTTP error bodies into BaseResponse in handleNetworkError.
     */
    @Inject
    Gson gson;
    /**
     * Used by clearUserData to drop the database and reset the sync date.
     */
    @Inject
    Repository repo;
    @Inject
    protected Context activityContext;
    /**
     * Its dispose is called by clearUserData when the user is logged out locally.
     */
    @Inject
    DisposableManager disposableManager;


    /**
     * Receives the left and right click handlers registered in onViewCreated.
     */
    protected ButtonClickable clickObserver;
    /**
     * Every UIConfigurable call of this class is forwarded here.
     */
    protected UIConfigurable configurable;

    /**
     * Pre-M counterpart of the Context overload: the version check limits this override's explicit
     * injection to API levels below M, and the UI handlers are resolved only after super.onAttach
     * has attached the fragment.
     */
    @Override
    public void onAttach(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(activity);
        initUIHandler();
    }

    /**
     * Reports name as the current analytics screen only when the host is MainActivity; on any
     * other host, or with no host, nothing is sent.
     */
    protected void sendTrack(String name) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof MainActivity) {
            ((MainActivity) activity).getFirebaseAnalytics().setCurrentScreen(activity, name, null);
        }
    }


    /**
     * Does the injection on API M and above, then resolves the host's UI handlers the same way as
     * the Activity overload.
     */
    @Override
    public void onAttach(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(context);
        initUIHandler();
    }

    /**
     * The host activity becomes the target for toolbar clicks and UI calls when it implements the
     * interfaces. Otherwise no-op implementations are installed, so clickObserver and configurable
     * are non-null after attach and callers need no null checks.
     */
    private void initUIHandler() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ButtonClickable) {
            clickObserver = (ButtonClickable) activity;
        } else {
            clickObserver = new ButtonClickable() {
                @Override
                public void setOnLeftItemClick(View.OnClickListener listener) {

                }

                @Override
                public void setOnRightItemClick(View.OnClickListener listener) {

                }
            };
        }
        if (activity instanceof UIConfigurable) {
            configurable = (UIConfigurable) activity;
        } else {
            configurable = new UIConfigurable() {
                @Override
                public void showMessage(String message) {

                }

                @Override
                public void showMessage(int resId) {

                }

                @Override
                public void setupLeftIcon(boolean active, int resource) {

                }

                @Override
                public void setupLeftIcon(boolean active) {

                }

                @Override
                public void setupRightIcon(boolean active, int resource) {

                }

                @Override
                public void setupRightIcon(boolean active) {

                }

                @Override
                public void title(String title) {

                }

                @Override
                public void title(int resource, int padding) {

                }

                @Override
                public void title(String title, int padding) {

                }

                @Override
                public void finishToDefault() {

                }

                @Override
                public void popBack() {

                }

                @Override
                public void addFragment(Class<? extends BaseFragment> clazz) {

                }

                @Override
                public void addFragment(Class<? extends BaseFragment> clazz, Bundle args) {

                }

                @Override
                public void setToTopFragment(Class<? extends BaseFragment> clazz) {

                }

                @Override
                public void setToTopFragment(Class<? extends BaseFragment> clazz, Bundle args) {

                }

                @Override
                public void leftBadgeCount(int count) {

                }

                @Override
                public void restorePurchases() {

                }

                @Override
                public void buy() {

                }

                @Override
                public void setBillingListener(MyBillingListener listener) {

                }
            };
        }
    }

    /**
     * Like the other UIConfigurable methods below, this only delegates to configurable, so the
     * host activity or a no-op does the work.
     */
    @Override
    public void popBack() {
        configurable.popBack();
    }

    /**
     * Re-runs the subclass's updateUI so it can reapply its toolbar icons and title.
     */
    public void onPopBackStack() {
        updateUI();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so that updateUI below can already use the subclass's bound views.
        ButterKnife.bind(this, view);
        Timber.e("Attach base");
        // Resets the host's left badge before updateUI, so the badge starts at 0 for each new view
        // unless updateUI sets it.
        leftBadgeCount(0);
        updateUI();
        // Method references route toolbar clicks to the overridable hooks below; with the no-op
        // clickObserver the listeners are dropped and the hooks are never reached.
        clickObserver.setOnLeftItemClick(this::onLeftItemClick);
        clickObserver.setOnRightItemClick(this::onRightItemClick);
    }

    /**
     * Subclasses set toolbar icons, title and other view state here; it runs from onViewCreated
     * and onPopBackStack.
     */
    public abstract void updateUI();

    /**
     * Package-private no-op hooks, so only subclasses in this package can override them to react
     * to the left or right toolbar item.
     */
    void onLeftItemClick(View view) {
    }

    void onRightItemClick(View view) {
    }

    @Override
    public void showMessage(String message) {
        configurable.showMessage(message);
    }

    @Override
    public void showMessage(int resId) {
        configurable.showMessage(resId);
    }

    @Override
    public void setupLeftIcon(boolean active, int resource) {
        configurable.setupLeftIcon(active, resource);
    }

    @Override
    public void setupLeftIcon(boolean active) {
        configurable.setupLeftIcon(active);
    }

    @Override
    public void setupRightIcon(boolean active, int resource) {
        configurable.setupRightIcon(active, resource);
    }

    @Override
    public void setupRightIcon(boolean active) {
        configurable.setupRightIcon(active);
    }

    @Override
    public void title(String title) {
        configurable.title(title);
    }

    /**
     * Title from a string resource with padding -1; how -1 is handled is up to configurable.
     */
    public void title(int titleResource) {
        configurable.title(titleResource, -1);
    }

    @Override
    public void title(String title, int padding) {
        configurable.title(title, padding);
    }

    @Override
    public void title(int titleResource, int padding) {
        configurable.title(titleResource, padding);
    }

    @Override
    public void finishToDefault() {
        configurable.finishToDefault();
    }

    @Override
    public void addFragment(Class<? extends BaseFragment> clazz) {
        configurable.addFragment(clazz);
    }

    @Override
    public void addFragment(Class<? extends BaseFragment> clazz, Bundle args) {
        configurable.addFragment(clazz, args);
    }

    @Override
    public void setToTopFragment(Class<? extends BaseFragment> clazz) {
        configurable.setToTopFragment(clazz);
    }

    @Override
    public void setToTopFragment(Class<? extends BaseFragment> clazz, Bundle args) {
        configurable.setToTopFragment(clazz, args);
    }

    @Override
    public void leftBadgeCount(int count) {
        configurable.leftBadgeCount(count);
    }

    /**
     * Shows an error for a failed request. Only an HttpException has its error body read and
     * parsed with Gson; if that yields a BaseResponse, handleUnsuccessCode decides the message,
     * otherwise the throwable's message is shown, e.g. a non-HTTP error with message "timeout"
     * gives "Error: timeout".
     */
    protected void handleNetworkError(Throwable e) {
        Timber.e(e);
        BaseResponse response = null;
        // A missing error body or malformed JSON throws inside this block and lands in the catch,
        // which shows the same generic message.
        try {
            if (e instanceof HttpException) {
                ResponseBody body = ((HttpException) e).response().errorBody();
                response = gson.fromJson(body.string(), BaseResponse.class);
            }
            if (response != null)
                handleUnsuccessCode(response);
            else
                showMessage("Error: " + e.getMessage());
        } catch (Exception ex) {
            Timber.e(ex);
            showMessage("Error: " + e.getMessage());
        }
    }

    protected void handleUnsuccessCode(BaseResponse response) {
        Timber.e(response.toString());
        // The null check must come first, since comparing a null boxed code with INVALID_TOKEN
        // would unbox it and throw NullPointerException.
        if (response.getErrorCode() == null) {
            showMessage("Invalid error response");
        } else if (response.getErrorCode() == INVALID_TOKEN) {
            Toast.makeText(getContext(), R.string.other_app_login_in_logout, Toast.LENGTH_LONG).show();
            clearUserData();
        } else {
            showMessage("Error Code: " + response.getErrorDescription());
        }
    }

    /**
     * Logs the user out locally in this order: calls logoutAll on the social login manager, drops
     * the database, resets the sync date to 0, disposes what disposableManager tracks, and finally
     * makes FragmentLevels the top screen.
     */
    protected void clearUserData() {
        SocialAuthorizationManager.logoutAll();
        repo.dropDB();
        repo.setSyncActualDate(0L);
        disposableManager.dispose();
        setToTopFragment(FragmentLevels.class);
    }

    @Override
    public void restorePurchases() {
        configurable.restorePurchases();
    }

    @Override
    public void buy() {
        configurable.buy();
    }

    @Override
    public void setBillingListener(MyBillingListener listener) {
        configurable.setBillingListener(listener);
    }
}
