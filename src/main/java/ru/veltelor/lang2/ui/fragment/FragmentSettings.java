/*
 * Settings screen that keeps the sound switch and the promo-code row in step with the repository.
 * It also handles taps on its rows: rating, about text, sharing, feedback mail, restoring
 * purchases and promo-code entry. updateViewState re-reads the stored state on view creation,
 * resume, updateUI and after a promo activation, so the promo row hides as soon as the app counts
 * as bought. A promo code typed into a dialog is checked for length and sent to the API off the
 * main thread. A zero error code marks both purchase and promo as active locally.
 */
package ru.veltelor.lang2.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.angads25.toggle.LabeledSwitch;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import ru.veltelor.lang2.R;
import ru.veltelor.lang2.datasource.remote.API;
import ru.veltelor.lang2.datasource.remote.response.PromocodeParams;
import ru.veltelor.lang2.datasource.remote.response.PromocodeResponse;
import ru.veltelor.lang2.datasource.repo.Repository;
import ru.veltelor.lang2.di.module.DisposableManager;
import ru.veltelor.lang2.ui.component.EmptyBillingListener;
import ru.veltelor.lang2.utils.ComponentUtils;

import timber.log.Timber;

public class FragmentSettings extends BaseFragment {

    /**
     * Promo codes must have exactly this many characters; the dialog's inputRange(8, 8) uses the
     * same number, so both must change together.
     */
    private static final int PROMO_CODE_LENGTH = 8;

    @Inject API api;
    @Inject Repository repository;
    @Inject DisposableManager disposableManager;

    @BindView(R.id.settings_enter_promocode) View promoCodeLayout;
    @BindView(R.id.settings_enter_promocode_divider) View promoCodeDivider;
    @BindView(R.id.switcher) LabeledSwitch switcher;
    Unbinder unbinder;
    /**
     * Latest text reported by the input callback; reset to null whenever the dialog opens, which
     * lets the callback recognise its first call.
     */
    String mPromoCode;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_settings, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setBillingListener(new EmptyBillingListener() {
            @Override
            public void inventoryUpdated() {
                showMessage(R.string.purchases_updated);
            }
        });
        updateViewState();
    }

    private void updateViewState() {
        // The switch is set from the stored value before the listener is attached, and each toggle
        // afterwards writes straight back through setSound; every refresh replaces the listener
        // set by the previous one.
        switcher.setOn(repository.getSound());
        switcher.setOnToggledListener((inSwitch, isOn) -> {
            repository.setSound(isOn);
            Timber.e("SWITCHER: " +  (isOn ?  "+" : "-"));
        });

        final View promoLayout = promoCodeLayout;
        final View promoDivider = promoCodeDivider;

        // Both promo views change together and only when both are bound: hidden once the app is
        // bought, visible otherwise.
        if (promoLayout != null && promoDivider != null) {
            if (repository.isBought()) {
                promoLayout.setVisibility(View.GONE);
                promoDivider.setVisibility(View.GONE);
            } else {
                promoLayout.setVisibility(View.VISIBLE);
                promoDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    void onLeftItemClick(View v) {
        popBack();
    }

    @Override
    void onRightItemClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        sendTrack("Settings");
        updateViewState();
    }

    @Override
    public void updateUI() {
        setupRightIcon(false);
        setupLeftIcon(true, R.drawable.ic_left_arrow);
        title(R.string.settings);
        updateViewState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.settings_send_feedback_layout, R.id.settings_restore_purchases_layout, R.id.settings_rate_app_layout, R.id.settings_user_information_layout, R.id.study_button_right, R.id.settings_enter_promocode})
    public void onViewClicked(View view) {
        // Each case matches one id listed in @OnClick; any other id falls through the switch and
        // does nothing.
        switch (view.getId()) {
            case R.id.settings_rate_app_layout: {
                final String packageName = view.getContext().getPackageName();
                ComponentUtils.openInMarket(view.getContext(), packageName);
                break;
            }
            case R.id.settings_user_information_layout: {
                final Bundle bundle = new Bundle();
                bundle.putString("body", getString(R.string.about_html));
                addFragment(FragmentText.class, bundle);
                break;
            }
            case R.id.study_button_right: {
                final Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text));
                share.setType("text/plain");
                // Wraps the share intent in the system chooser, so the user picks the target app
                // each time.
                startActivity(Intent.createChooser(share, getResources().getText(R.string.send_to)));
                break;
            }
            case R.id.settings_send_feedback_layout: {
                String email = getString(R.string.problem_email);

                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setType("text/plain");
                intent.setData(Uri.fromParts("mailto", email, null));
                intent.putExtra(Intent.EXTRA_EMAIL,  email);
                // startActivity throws when no app handles the intent, so the tap is ignored when
                // resolveActivity finds no handler.
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                }
                break;
            }
            case R.id.settings_restore_purchases_layout: {
                restorePurchases();
                break;
            }
            case R.id.settings_enter_promocode: {
                // Promo entry needs a logged-in user; otherwise only a message is shown and no
                // dialog opens.
                if (repository.isUserLogined()) {
                    mPromoCode = null;
                    // alwaysCallInputCallback runs the input callback on every edit, even while
                    // the text is shorter than eight characters. autoDismiss(false) keeps the
                    // dialog open after Activate, so a rejected code can be corrected; only
                    // success or Cancel closes it.
                    new MaterialDialog.Builder(getContext())
                            .title(R.string.enter_promo_code)
                            .inputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
                            .inputRange(8, 8)
                            .alwaysCallInputCallback()
                            .negativeText(R.string.cancel)
                            .cancelable(false)
                            .canceledOnTouchOutside(false)
                            .autoDismiss(false)
                            .positiveText(R.string.activate)
                            .input(null, null, false, (dialog, input) -> {
                                Timber.d("Input %s", input);
                                // Existing filters are copied into an array one longer before
                                // AllCaps is appended, so any length limit already on the field
                                // stays; later callbacks see mPromoCode set and skip this block.
                                if (mPromoCode == null) {
                                    // Force upper case on the first input callback
                                    final EditText editText = dialog.getInputEditText();
                                    final InputFilter[] filters = editText.getFilters();
                                    final InputFilter[] newFilters = new InputFilter[filters.length + 1];
                                    System.arraycopy(filters, 0, newFilters, 0, filters.length);
                                    newFilters[filters.length] = new InputFilter.AllCaps();
                                    editText.setFilters(newFilters);
                                }
                                mPromoCode = input.toString();
                            })
                            .onPositive((dialog, which) -> {
                                // Falls back to the field's current text when no callback has
                                // stored a value, for example when Activate is tapped before any
                                // edit.
                                if (mPromoCode == null || mPromoCode.isEmpty()) mPromoCode = dialog.getInputEditText().getText().toString();
                                Timber.d("Click positive + %s", mPromoCode);
                                tryToSendPromo(mPromoCode, dialog);
                            })
                            .onNegative((dialog, which) -> dialog.dismiss())
                            .show();
                } else {
                    showMessage(R.string.need_login_to_activate_promo_code);
                }
                break;
            }
        }
    }

    /**
     * Checks the code locally first; an invalid code shows a message and leaves the dialog open
     * without any request.
     */
    private void tryToSendPromo(final String promoCode, final MaterialDialog dialog) {
        if (!validatePromoCode(promoCode)) {
            showMessage("Invalid promo code");
            return;
        }
        final PromocodeParams params = new PromocodeParams();
        params.setPromocode(promoCode);
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the UI is touched; the subscription is registered with disposableManager.
        disposableManager.add(api.checkPromoCode(params, repository.getToken(null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((PromocodeResponse response) -> {
                    // Error code 0 means success: a message, the dialog closes, then activatePromo
                    // runs. Any other code shows the server's description and keeps the dialog
                    // open for another try; request failures go to handleNetworkError and also
                    // leave it open.
                    if (response.getErrorCode() == 0) {
                        showMessage(R.string.promo_code_activated);
                        dialog.dismiss();
                        activatePromo();
                    } else {
                        showMessage(response.getErrorDescription());
                    }
                }, this::handleNetworkError));
    }

    /**
     * Marks the purchase and promo as active locally, then refreshes the view so the promo row
     * hides at once.
     */
    private void activatePromo() {
        repository.setIsBought(true);
        repository.setPromoCodeActivated(true);
        updateViewState();
    }

    private boolean validatePromoCode(final String promoCode) {
        // Only the length is checked: "ABCD1234" passes, while "ABC" and null fail.
        return promoCode != null && promoCode.length() == PROMO_CODE_LENGTH;
    }
}
