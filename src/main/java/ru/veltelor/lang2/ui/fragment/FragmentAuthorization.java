/*
 * Sign-in screen: "continue" skips login and opens FragmentLevels, "register" lets the user pick
 * Facebook, Vk or phone login, and the policy link opens FragmentText. Choosing a provider stores
 * its name and starts its Authorizer, the external login's activity result is forwarded to that
 * authorizer, and onAuthenticationResult then sends the provider token to the API. On success the
 * local database is dropped, the API token stored and FragmentLevels opened. The chosen provider's
 * name is kept in a field, in saved state and in the repository, so the authorizer can be found
 * again after the fragment is recreated.
 */
package ru.veltelor.lang2.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import ru.veltelor.lang2.R;
import ru.veltelor.lang2.datasource.remote.API;
import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.di.module.DisposableManager;
import ru.veltelor.lang2.socialconnector.AuthenticationCallback;
import ru.veltelor.lang2.socialconnector.AuthenticationResult;
import ru.veltelor.lang2.socialconnector.Authorizer;
import ru.veltelor.lang2.socialconnector.SocialAuthorizationManager;
import ru.veltelor.lang2.ui.adapter.ButtonAdapter;

import timber.log.Timber;

public class FragmentAuthorization extends BaseFragment implements AuthenticationCallback {

    /**
     * Bundle key under which authorizerName is saved and restored.
     */
    private static final String KEY_AUTHORIZER_NAME = "authorizerName";
    private static final int APP_REQUEST_CODE = 3421;

    /**
     * Authorizer whose result is awaited; set when a provider is chosen and cleared in
     * onAuthenticationResult, after which onActivityResult looks it up again by name.
     */
    private Authorizer authorizer;
    /**
     * Maps display name to Authorizer and is rebuilt in onViewCreated; being a HashMap, the
     * dialog's button order follows hash order, not insertion order.
     */
    private Map<String, Authorizer> authMap;
    private String authorizerName;

    /**
     * These hide BaseFragment's repo and disposableManager: code in this class uses these, while
     * inherited methods such as clearUserData use the base fields; the injector fills both.
     */
    @Inject
    Repository repo;
    @Inject
    API api;
    @Inject
    DisposableManager disposableManager;

    private MaterialDialog progress;

    @BindView(R.id.login_button_continue)
    TextView textView;
    @BindView(R.id.login_button_register)
    TextView registerTextView;
    @BindView(R.id.icon)
    ImageView icon;
    private MaterialDialog authDialog;
    /**
     * Set for the duration of onRegister so a re-entrant call returns at once.
     */
    private boolean checkRegisterClick = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps fields such as authorizer and authorizerName across
        // configuration changes.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_authorization, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progress = new MaterialDialog.Builder(view.getContext())
                .progress(true, 100)
                .content(R.string.authentication)
                .cancelable(false)
                .build();
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(registerTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        // The map is rebuilt each time the view is created, with this fragment passed as both
        // arguments to forFragment for each of the three authorizers.
        authMap = new HashMap<>();
        authMap.put("Facebook", SocialAuthorizationManager.getInstance().forFragment(this, this)
                .fb().build());
        authMap.put("Vk", SocialAuthorizationManager.getInstance().forFragment(this, this)
                .vk().build());
        authMap.put("Phone number", SocialAuthorizationManager.getInstance().forFragment(this, this)
                .phone().countryPreferences("RU").build());
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_AUTHORIZER_NAME))
            authorizerName = savedInstanceState.getString(KEY_AUTHORIZER_NAME);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_AUTHORIZER_NAME, authorizerName);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_AUTHORIZER_NAME))
            authorizerName = savedInstanceState.getString(KEY_AUTHORIZER_NAME);
    }

    @Override
    public void onResume() {
        super.onResume();
        sendTrack("Auth");
    }

    @Override
    public void updateUI() {
        setupLeftIcon(false);
        setupRightIcon(false);
        title("");
    }

    @OnClick({R.id.login_button_continue, R.id.login_button_register, R.id.login_button_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_button_continue:
                gotoMain();
                break;
            case R.id.login_button_register:
                onRegister();
                break;
            case R.id.login_button_policy: {
                Bundle arguments = new Bundle();
                arguments.putString("title", getString(R.string.privacy_policy));
                arguments.putString("body", getString(R.string.policy_text));
                arguments.putString("type", "Privacy Policy");
                addFragment(FragmentText.class, arguments);
                break;
            }
        }
    }

    @Override
    public void onPause() {
        if (authDialog != null)
            authDialog.dismiss();
        super.onPause();
    }

    /**
     * Skips login: records the first start in the repository and makes FragmentLevels the top
     * screen; also used after a successful login.
     */
    private void gotoMain() {
        repo.saveFirstStart();
        setToTopFragment(FragmentLevels.class);
    }

    private void onRegister() {
        if (checkRegisterClick) return;
        checkRegisterClick = true;
        SocialAuthorizationManager.logoutAll();
        FragmentActivity activity = getActivity();
        DialogListener dialogListener = new DialogListener(activity);
        ButtonAdapter<String> adapter = new ButtonAdapter<>(authMap.keySet()).setListener(dialogListener);

        authDialog = new MaterialDialog.Builder(activity)
                .title("Login in with:")
                .adapter(adapter, new LinearLayoutManager(activity))
                .itemsGravity(GravityEnum.CENTER)
                .neutralText("Close")
                .onNeutral((dialog, which) -> dialog.dismiss())
                .show();
        // The dialog only exists after show(), so the adapter and listener receive it afterwards
        // and can dismiss it when a button is tapped.
        adapter.setDialog(authDialog);
        dialogListener.setDialog(authDialog);
        checkRegisterClick = false;
    }

    /**
     * Persists the name in the repository, if injected, as well as in the field, so
     * guessAuthorizerByName can still recover it when the field and saved state are both empty.
     */
    private void saveAuthorizerName(String name) {
        if (repo != null)
            repo.saveAuthorizerName(name);
        authorizerName = name;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult: fragment authorization");
        Timber.d("onActivityResult: authorizer is null(%s) and data is null(%s)", authorizer == null, data == null);
        // After recreation the authorizer field is null, so it is resolved from the stored
        // provider name; without one, the result only reaches super.
        if (authorizer == null) authorizer = guessAuthorizerByName(authorizerName);
        if (authorizer != null) this.authorizer.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Resolution order: the given name, else the name taken from the repository, which
     * getAndRemoveAuthorizerName also removes, then a map lookup. For example, a null name and a
     * stored "Vk" return authMap.get("Vk"); with no map or no name the result is null.
     */
    private Authorizer guessAuthorizerByName(String name) {
        Timber.d("onActivityResult: guess Authorizer by name '%s' with authmap(%s) keys(%s)", name, authMap != null, authMap == null ? "[]" : authMap.keySet());
        if (name == null) {
            name = repo.getAndRemoveAuthorizerName();
            Timber.d("onActivityResult: guess authorized name from preferences: %s", name);
        }
        return authMap != null && name != null ? authMap.get(name) : null;
    }

    private class DialogListener implements ButtonAdapter.OnItemClickListener<String> {
        private final Context context;
        private MaterialDialog dialog;

        private DialogListener(Context context) {
            this.context = context;
        }

        public void setDialog(MaterialDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void click(String object) {
            // Both references are dismissed since the dialog is held here and in authDialog; an
            // unknown key shows a toast instead of starting a login.
            Authorizer selectedAuthorizer = authMap.get(object);
            if (dialog != null) dialog.dismiss();
            if (authDialog != null) authDialog.dismiss();
            if (selectedAuthorizer == null) {
                Toast.makeText(context, "Authorizer not found. Please, try again", Toast.LENGTH_SHORT).show();
            } else {
                // Order matters: the authorizer and its name are saved before auth() starts, so
                // the later activity result can be routed to this authorizer.
                authorizer = selectedAuthorizer;
                saveAuthorizerName(object);
                authorizer.auth();
            }
        }
    }

    /**
     * Receives the authorizer's outcome and clears the field before handling the status: OK sends
     * the token to the server, NO_TOKEN and ERROR show the result message, and any other status is
     * ignored.
     */
    @Override
    public void onAuthenticationResult(AuthenticationResult result) {
        if (authorizer != null)
            Timber.d("onActivityResult: %s = %s", authorizer.name(), result != null ? result.getStatus() : "");
        authorizer = null;
        switch (result.getStatus()) {
            case OK:
                login(result.getToken(), result.getProvider());
                break;
            case NO_TOKEN:
            case ERROR:
                Toast.makeText(getContext(), result.getMessage(), Toast.LENGTH_LONG).show();
                Timber.d("Error + %s", result.getMessage());
                break;
            default:
                break;
        }
    }

    private void login(String token, String provider) {
        String fbToken = null;
        String vkToken = null;
        // Only the token slot matching the provider is sent; phone logins use the first one
        switch (provider) {
            case Authorizer.PHONE:
            case Authorizer.NEW_PHONE:
                break;
            case Authorizer.FACEBOOK:
                fbToken = token;
                token = null;
                break;
            case Authorizer.VKONTAKTE:
                vkToken = token;
                token = null;
                break;
            default:
                token = null;
                break;
        }
        // The request runs on the IO scheduler and reports on the main thread; the progress dialog
        // is shown on subscribe and dismissed on termination, and the subscription is tracked by
        // disposableManager.
        disposableManager.add(api.login(token, fbToken, vkToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progress.show())
                .doOnTerminate(() -> progress.dismiss())
                .subscribe(authResponse -> {
                    progress.dismiss();
                    // Error code 0 means success: local data is dropped before the new API token
                    // is stored, and the tracked subscriptions are disposed only after navigating
                    // away.
                    if (authResponse.getErrorCode() == 0) {
                        repo.dropDB();
                        repo.setToken(authResponse.getApiToken());
                        gotoMain();
                        disposableManager.dispose();
                    } else {
                        // On a server error the description is shown, social sessions are ended,
                        // and handleUnsuccessCode then shows its own message or, for
                        // INVALID_TOKEN, clears user data.
                        showMessage(authResponse.getErrorDescription());
                        logoutSocialSessions();

                        handleUnsuccessCode(authResponse);
                    }
                }, throwable -> {
                    // Transport or parsing failures also end the social sessions before the shared
                    // handler shows the error.
                    logoutSocialSessions();
                    handleNetworkError(throwable);
                }));
    }

    @Override
    public void onDetach() {
        // Dismissing here keeps the progress dialog from staying attached to a window after
        // detach.
        progress.dismiss();
        super.onDetach();
    }

    private void logoutSocialSessions() {
        SocialAuthorizationManager.logoutAll();
    }
}
