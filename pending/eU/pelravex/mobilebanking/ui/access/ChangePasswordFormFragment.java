/*
 * Builds and submits a password form that has two modes chosen by the presenter: changing a
 * password (old, new and repeated new) or setting a new one (new and repeated only). The mode
 * decides the page id, the title, which fields onFragmentReady creates, which checks validate runs
 * and which changePassword overload onClick calls. onFragmentReady must run before onClick or
 * validate, since they read the field references it assigns. A message can be shown once after the
 * presenter is created, through showPendingMessage.
 */
package eu.pelravex.mobilebanking.ui.access;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;

import com.dorrebex.modules.authentication.model.settings.ApplicationSettingsDataSet;
import com.dorrebex.modules.authentication.model.settings.LoginAndActivate;
import com.dorrebex.modules.authentication.model.settings.LoginMask;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.eValidationError;
import eu.pelravex.base.mobilebanking.ui.base.form.eMobileBankingFormFragment;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import pl.britero.libs.R;

import unnamed.AuthorizationMessageItem;
import unnamed.BasePresenter;
import unnamed.ChangePasswordPresenter;
import unnamed.DynamicFormBlock;
import unnamed.ErrorLogger;
import unnamed.MessageDismissListener;
import unnamed.ResourceUtils;
import filteritems.SeparatorItem;
import unnamed.SettingsRegistry;

public class ChangePasswordFormFragment extends eMobileBankingFormFragment implements View.OnClickListener {

	protected AuthorizationMessageItem oldPasswordField;
	protected AuthorizationMessageItem newPasswordField;
	protected AuthorizationMessageItem repeatPasswordField;

	private Button acceptButton;

	protected String message;
	protected boolean messagePending = false;

	@Override
	public int getPageId() {
		// The page id follows the presenter's mode, so the two modes report different pages.
		return (getModel().isNewPasswordMode()) ? -3 : -57;
	}

	@Override
	protected BasePresenter createPresenter(Bundle arg0) {
		messagePending = true;
		return new ChangePasswordPresenter(arg0);
	}

	public ChangePasswordPresenter getModel() {
		return (ChangePasswordPresenter) getPresenter();
	}

	@Override
	protected boolean isFeatureEnabled() {
		return eMobileBankingApp.getStaticConfiguration().isChangePasswordEnabled();
	}

	@Override
	protected void showPendingMessage(boolean appPaused) throws Exception {
		super.showPendingMessage(appPaused);

		// The flag is set only in createPresenter and cleared here before the text is checked, so
		// the message is shown at most once per presenter, and an empty message still uses up the
		// flag.
		if (messagePending) {
			messagePending = false;
			if (!TextUtils.isEmpty(message)) {
				getDialogs().showMessage(ResourceUtils.getString(R.string.INFORMATION_TITLE), message,
						ResourceUtils.getString(R.string.MESSAGE_OK), new MessageDismissListener(this));
			}
		}
	}

	@Override
	protected void updateTitle(eBuildMode buildMode) throws Exception {
		super.updateTitle(buildMode);
		if (!getModel().isNewPasswordMode()) {
			setTitle(ResourceUtils.getString(R.string.CHANGE_PASSWORD_TITLE));
		} else {
			setTitle(ResourceUtils.getString(R.string.NEW_PASSWORD_TITLE));
		}
	}

	@Override
	public void onClick(View v) {
		if (v == acceptButton) {
			// Nothing reaches the presenter unless validate returns null. In change mode both old
			// and new passwords are sent, in new-password mode only the new one. A thrown
			// exception is only logged, so the user gets no feedback from this method.
			eValidationError error = validate();
			if (error == null) {
				try {
					if (!getModel().isNewPasswordMode()) {
						getModel().changePassword(oldPasswordField.getValue(), newPasswordField.getValue());
					} else {
						getModel().changePassword(newPasswordField.getValue());
					}
				} catch (Exception ex) {
					ErrorLogger.log(ex);
				}
			} else {
				error.show(this);
			}
		}
	}

	/**
	 * Returns the first failed check, paired with the field it concerns, or null when all pass.
	 * The checks run in this order: old password filled (change mode only), new filled, repeat
	 * filled, repeat equal to new, and new at least the configured minimum length.
	 */
	public eValidationError validate() {

		if ((!getModel().isNewPasswordMode() && TextUtils.isEmpty(oldPasswordField.getValue()))) {
			return new eValidationError(ResourceUtils.getString(R.string.CHANGE_PASSWORD_FILL_FIELD_INFO), oldPasswordField);
		}
		if (TextUtils.isEmpty(newPasswordField.getValue())) {
			return new eValidationError(ResourceUtils.getString(R.string.CHANGE_PASSWORD_FILL_FIELD_INFO), newPasswordField);
		}
		if (TextUtils.isEmpty(repeatPasswordField.getValue())) {
			return new eValidationError(ResourceUtils.getString(R.string.CHANGE_PASSWORD_FILL_FIELD_INFO), repeatPasswordField);
		}
		if (!repeatPasswordField.getValue().equals(newPasswordField.getValue())) {
			// A mismatch is reported against the new-password field, not the repeat field.
			return new eValidationError(ResourceUtils.getString(R.string.CHANGE_PASSWORD_PASS_NOT_THE_SAME_INFO), newPasswordField);
		}
		// The length check uses strict less-than, so a length equal to the minimum passes. With a
		// minimum of 8, "abc123" (length 6) fails and "abcd1234" passes.
		if (newPasswordField.getValue().length() < eMobileBankingApp.getStaticConfiguration().getMinPasswordLength()) {
			return new eValidationError(ResourceUtils.getString(R.string.LOGIN_PASSWORD_TOO_SHORT), newPasswordField);
		}

		return null;
	}

	@Override
	protected void onFragmentReady(boolean prepared) throws Exception {
		super.onFragmentReady(prepared);

		DynamicFormBlock oldNewRepBlock = new DynamicFormBlock(this, null, 100);

		// If the "AS" settings are missing, the table is empty, or the login mask does not allow
		// the numeric-password bit, the fields fall back to getDefaultInputType.
		ApplicationSettingsDataSet ds = (ApplicationSettingsDataSet) SettingsRegistry.getInstance().get("AS");
		int inputType;
		if (ds != null && ds.getLoginAndActivateTable().first() != null
				&& ((LoginAndActivate)ds.getLoginAndActivateTable().first()).getLogin().isAllowed(LoginMask.NUMERIC_PASSWORD.ordinal())) {
			// text input with password variation
			inputType = 129;
		} else {
			inputType = getDefaultInputType();
		}
		String oldPassLabel;
		// The old-password field is created only in change mode, and it is read only in change
		// mode, so it can stay null in new-password mode.
		if (!getModel().isNewPasswordMode()) {
			oldPassLabel = ResourceUtils.getString(R.string.CHANGE_PASSWORD_OLD_PASS_LABEL);
			oldPasswordField = new AuthorizationMessageItem(this, oldPassLabel, "", 1);
			oldPasswordField.setTransformationMethod((TransformationMethod) PasswordTransformationMethod.getInstance());
			oldPasswordField.getEditText().setRawInputType(inputType);
			oldPasswordField.setInputType(inputType);
			oldNewRepBlock.addItem(oldPasswordField);
			oldNewRepBlock.addItem(new SeparatorItem(this));
		}

		String newPassLabel = getNewPasswordLabel();
		newPasswordField = new AuthorizationMessageItem(this, newPassLabel, "", 2);
		newPasswordField.getEditText().setRawInputType(inputType);
		newPasswordField.setInputType(inputType);
		newPasswordField.setTransformationMethod((TransformationMethod) PasswordTransformationMethod.getInstance());

		oldNewRepBlock.addItem(newPasswordField);
		oldNewRepBlock.addItem(new SeparatorItem(this));

		String repNewPassLabel = ResourceUtils.getString(R.string.CHANGE_PASSWORD_NEW_REP_PASS_LABEL);
		repeatPasswordField = new AuthorizationMessageItem(this, repNewPassLabel, "", 3);
		repeatPasswordField.getEditText().setRawInputType(inputType);
		repeatPasswordField.setInputType(inputType);
		repeatPasswordField.setTransformationMethod((TransformationMethod) PasswordTransformationMethod.getInstance());

		oldNewRepBlock.addItem(repeatPasswordField);
		addBlock(oldNewRepBlock);

		acceptButton = new Button(getActivity());
		// onClick matches the clicked view by identity against the reference stored here, so it
		// must be the view that addButton returns.
		acceptButton = addButton(ResourceUtils.getString(R.string.CHANGE_PASSWORD_ACCEPT), this);

	}

	/**
	 * Subclasses can override this to relabel the new-password field.
	 */
	protected String getNewPasswordLabel() {
		return ResourceUtils.getString(R.string.CHANGE_PASSWORD_NEW_PASS_LABEL);
	}

	/**
	 * Subclasses can override this to change the input type used when the settings check falls
	 * through.
	 */
	protected int getDefaultInputType() {
		return EditorInfo.TYPE_CLASS_NUMBER;
	}
}
