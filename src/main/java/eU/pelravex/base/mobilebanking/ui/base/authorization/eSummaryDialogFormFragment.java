package eu.pelravex.base.mobilebanking.ui.base.authorization;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrebex.datatypes.SecureCharSequence;
import com.dorrebex.modules.authentication.model.authorization.Authorization;
import com.dorrebex.modules.authentication.model.authorization.AuthorizationMode;
import com.dorrebex.modules.authentication.model.authorization.AuthorizationOptions;
import com.dorrebex.modules.authentication.model.authorization.AuthorizationOptionsType;
import com.dorrebex.modules.common.model.dynamicdetails.DynamicDetailsItem;

import eu.pelravex.base.mobilebanking.ui.base.eActivity;
import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.form.eMobileBankingFormFragment;
import eu.pelravex.mobilebanking.R;

import unnamed.AuthorizationCallback;
import unnamed.AuthorizationMessageItem;
import unnamed.CloseEvent;
import unnamed.DynamicFormBlock;
import unnamed.FormEvent;
import unnamed.InfoLabelItem;
import unnamed.SummaryFormModel;

/**
 * Summary window of an operation waiting for authorization: the operation's summary rows, then
 * what the authorization asks for (its message; a field for the code of a text-field or token
 * authorization; a login authorization goes to authorizeByLogin) and, for a COUNTER option, a
 * countdown of its seconds, which ends with the window. The button sends the authorization; once the operation is authorized
 * the window shows so (a status label), its result is the close result OK (1000), and the button
 * closes it (onSubmitClosed). Back cancels the authorization and closes the window. A child
 * window's close result is passed on as this window's, and the window closes.
 */
public abstract class eSummaryDialogFormFragment extends eMobileBankingFormFragment<SummaryFormModel> {

	public static final int RESULT_CLOSE = 1000;
	public static final String CLOSE_RESULT = "eu.pelravex.CloseResult";
	public static final String CLOSE_RESULT_OK = "eu.pelravex.CloseResultOk";

	/**
	 * The presenter, which holds the authorization.
	 */
	protected SummaryFormModel authorizationHolder;
	/**
	 * The authorization is being sent.
	 */
	protected boolean processing;
	protected Button submitButton;
	protected TextView timerText;
	protected ProgressBar timerProgressBar;
	/**
	 * The id the next item of the form gets.
	 */
	protected int nextItemId = 1;
	private AuthorizationMessageItem messageItem;

	/**
	 * A summary has no page id of its own.
	 */
	@Override
	public int getPageId() {
		return -1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		authorizationHolder = getPresenter();
	}

	/**
	 * The countdown ends with the window.
	 */
	@Override
	public void onDestroy() {
		if (getPresenter() != null) {
			getPresenter().getAuthorizationTimer().stop();
		}
		super.onDestroy();
	}

	@Override
	protected void onFragmentReady(boolean isNew) throws Exception {
		submitButton = addButton(getString(R.string.legacy_summary_authorize), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	@Override
	protected void onBuild(eBuildMode buildMode) throws Exception {
		super.onBuild(buildMode);
		processing = false;
		getFormContainer().removeAllViews();
		timerProgressBar = null;
		timerText = null;
		messageItem = null;
		nextItemId = 1;

		DynamicFormBlock block = new DynamicFormBlock(this, getPresenter().getSummaryTitle(), nextItemId++);
		for (DynamicDetailsItem row : getPresenter().getSummaryRows()) {
			block.addItem(new InfoLabelItem(this, row.getLabel(), row.getValue(), nextItemId++));
		}
		Authorization authorization = getPresenter().getAuthorization();
		if (getPresenter().isAuthorized()) {
			block.addItem(createInfoLabel(authorization != null ? authorization.getTitle() : "", getString(R.string.legacy_summary_authorized)));
			addBlock(block);
			submitButton.setText(R.string.legacy_summary_close);
			submitButton.setEnabled(true);
			Intent data = new Intent();
			data.putExtra(CLOSE_RESULT, CLOSE_RESULT_OK);
			setWindowResult(RESULT_CLOSE, data);
			return;
		}
		if (authorization != null) {
			if (authorization.getAuthorizationType() == AuthorizationMode.LOG) {
				authorizeByLogin(block);
			} else if (authorization.getAuthorizationType() == AuthorizationMode.TEXTFIELD || authorization.getAuthorizationType() == AuthorizationMode.TOKEN) {
				messageItem = createMessageItem(nextItemId++, authorization);
				block.addItem(messageItem);
			} else if (authorization.getMessage() != null) {
				block.addItem(new InfoLabelItem(this, authorization.getTitle(), authorization.getMessage(), nextItemId++));
			}
		}
		addBlock(block);
		for (AuthorizationOptions options : getPresenter().getAuthorizationOptions()) {
			if (options.getType() == AuthorizationOptionsType.COUNTER) {
				showTimer(options);
			}
		}
		submitButton.setEnabled(authorization != null);
	}

	/**
	 * The area that holds the summary.
	 */
	public ViewGroup getFormContainer() {
		return getContentContainer();
	}

	/**
	 * The field for the authorization's code, with its message above it.
	 */
	protected AuthorizationMessageItem createMessageItem(int nextItemId, Authorization authorization) {
		AuthorizationMessageItem item = new AuthorizationMessageItem(this, authorization.getTitle(), "", nextItemId);
		int inputType = Boolean.TRUE.equals(authorization.getIsAlphanumeric()) ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER;
		if (Boolean.TRUE.equals(authorization.getIsMaskedPassword())) {
			inputType |= Boolean.TRUE.equals(authorization.getIsAlphanumeric()) ? InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_NUMBER_VARIATION_PASSWORD;
		}
		item.setInputType(inputType);
		if (authorization.getMessage() != null) {
			item.setMessage(Html.fromHtml(authorization.getMessage()));
		}
		return item;
	}

	/**
	 * The status label shown once the operation is authorized.
	 */
	protected InfoLabelItem createInfoLabel(String text, String message) {
		return new InfoLabelItem(this, text, message, nextItemId++);
	}

	/**
	 * A login authorization: the application's login window authorizes the operation; the base
	 * window has none.
	 */
	public void authorizeByLogin(DynamicFormBlock form) {
		throw new IllegalStateException("Authorization by login needs the application's login window");
	}

	/**
	 * Sends the authorization; once the operation is authorized the button closes the window.
	 */
	protected void submit() {
		if (getPresenter().isAuthorized()) {
			onSubmitClosed();
			return;
		}
		if (processing || getPresenter().getAuthorization() == null) {
			return;
		}
		processing = true;
		submitButton.setEnabled(false);
		getPresenter().authorize(messageItem != null ? new SecureCharSequence(messageItem.getValue().toCharArray()) : null);
	}

	/**
	 * The authorized operation's window is closed by the user.
	 */
	public void onSubmitClosed() {
		getPresenter().dispatch(new CloseEvent(eActivity.eCloseReason.Close_By_Child_Result));
	}

	/**
	 * Shows the countdown of the option's seconds (its parameter) below the summary; a countdown
	 * already running goes on.
	 */
	protected void showTimer(AuthorizationOptions options) {
		if (timerProgressBar == null) {
			LinearLayout timer = new LinearLayout(getContext());
			timer.setOrientation(LinearLayout.VERTICAL);
			timerProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
			timerText = new TextView(getContext());
			timer.addView(timerProgressBar);
			timer.addView(timerText);
			getFormContainer().addView(timer);
		}
		getPresenter().getAuthorizationTimer().start(this);
		if (!getPresenter().getAuthorizationTimer().isRunning()) {
			int time = Integer.parseInt(options.getParameter());
			runAuthorization(time, time, options, null);
			getPresenter().startAuthorization(options);
		}
	}

	/**
	 * Counts the authorization's seconds down from seconds, out of scheduledSeconds.
	 */
	public void runAuthorization(int seconds, int scheduledSeconds, AuthorizationOptions authorizationOptions, AuthorizationCallback callback) {
		getPresenter().getAuthorizationTimer().run(seconds, scheduledSeconds, authorizationOptions, callback);
	}

	/**
	 * Shows a step of the countdown: the text, and progress out of max on the bar.
	 */
	public void updateTimer(String text, int progress, int max) {
		if (timerProgressBar != null) {
			timerProgressBar.setMax(max);
			timerProgressBar.setProgress(progress);
			timerText.setText(text);
		}
	}

	/**
	 * Cancel: the presenter gives up the authorization. True: the window closes.
	 */
	public boolean handleCancel() {
		getPresenter().cancel();
		return true;
	}

	@Override
	public boolean handleBackPress() {
		if (handleCancel()) {
			closeWindow();
		}
		return true;
	}

	public void setWindowResult(int resultCode, Intent data) {
		resultHandler.setResult(resultCode, data);
	}

	public void closeWindow() {
		getPresenter().close(eActivity.eCloseReason.Closed_By_Developer);
	}

	@Override
	public void handleEvent(FormEvent event) {
		onFormEvent(event);
	}

	public void onFormEvent(FormEvent event) {
		super.handleEvent(event);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_CLOSE && data != null && data.getStringExtra(CLOSE_RESULT) != null) {
			setWindowResult(resultCode, data);
			closeWindow();
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
