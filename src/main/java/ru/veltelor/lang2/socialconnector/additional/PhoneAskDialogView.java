/*
 * Builds an Android view that asks for a phone number: a vertical layout wrapping one padded row
 * that holds a country code picker and a phone-type text field. The picker is registered with the
 * text field, so it reads the typed digits and checks them against the chosen country. It reports
 * each change of validity to this view, which passes the verdict and the full number with a
 * leading plus to the listener given at construction. The picker is created inside the
 * constructor, so setCountryPreference, getPhone and isValid can be called as soon as the
 * constructor returns.
 */
package ru.veltelor.lang2.socialconnector.additional;

import android.content.Context;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;

import ru.veltelor.lang2.R;

public class PhoneAskDialogView extends LinearLayout implements CountryCodePicker.PhoneNumberValidityChangeListener {

	private final OnChangeListener listener;
	private CountryCodePicker ccp;
	private EditText editText;

	public PhoneAskDialogView(Context context, OnChangeListener listener) {
		super(context);
		buildUI(context);
		this.listener = listener;
	}

	@Override
	public void onValidityChanged(boolean isValid) {
		// The null check also covers a validity callback fired while buildUI runs, because
		// listener is only assigned after buildUI returns.
		if (listener != null)
			listener.onChange(isValid, getPhone());
	}


	public interface OnChangeListener {
		void onChange(boolean isValid, String phone);
	}


	private void buildUI(Context context) {
		setOrientation(VERTICAL);
		setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		addView(createPhoneInput(context));
	}

	private View createPhoneInput(Context context) {
		LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// Six density-independent pixels converted for this screen; at density 2.0 that is 12 px
		// on each side.
		int p = (int) dipToPixels(context, 6);
		layout.setPadding(p, p, p, p);
		layout.setGravity(Gravity.CENTER_VERTICAL);

		ccp = new CountryCodePicker(context);
		ccp.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		ccp.setAutoDetectedCountry(true);
		ccp.setHintExampleNumberEnabled(false);
		ccp.setPhoneNumberValidityChangeListener(this);
		layout.addView(ccp);


		editText = new EditText(context);
		editText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		editText.setInputType(InputType.TYPE_CLASS_PHONE);
		editText.setSingleLine(true);
		layout.addView(editText);


		ccp.registerCarrierNumberEditText(editText);
		return layout;
	}

	/**
	 * applyDimension multiplies dipValue by the display density, so 6 at density 1.5 gives 9.0.
	 */
	public static float dipToPixels(Context context, float dipValue) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
	}

	private View createLabel(Context context) {
		TextView label = new TextView(context);
		label.setText(R.string.enter_phone_number);
		return label;
	}

	/**
	 * Sets the country both as a preferred entry in the picker's list and as its default
	 * selection, given as a name code; returns this so calls can be chained.
	 */
	public PhoneAskDialogView setCountryPreference(String country) {
		ccp.setCountryPreference(country);
		ccp.setDefaultCountryUsingNameCode(country);
		return this;
	}

	public String getPhone() {
		return ccp.getFullNumberWithPlus();
	}

	public boolean isValid() {
		return ccp == null || ccp.isValidFullNumber();
	}
}
