/*
 * Runs a server-driven, multi-step account-linking form. The current step code comes from the
 * arguments or saved state, and loadStep fetches that step's form through stepLoader. formCallback
 * renders the returned groups. submit sends the entered values with the step code through
 * stepSubmitter. linkCallback then completes the host or loads the next step. A cancel question,
 * opened by back or by the cancel button, can close the host. initialize must run before loadStep,
 * because both actions are created there.
 */
package eu.pelravex.vas.outeraccountlinking;

import com.dorrebex.android.actions.SharedDataInterface;

import operation.binding.Operation;
import operation.binding.ResultListener;

import app.android.resource.LayoutIds2;
import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;
import app.view2.ViewClickListeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import condition.ConditionCheck;

import com.dorrebex.android.base.interfaces.ValueAction;

import dialogs4.SimpleDialogBuilder;

import eu.pelravex.android.dialog.ButtonClickedEvent;
import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.DialogEventListener;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.vas.action2.EventFiltersKt;
import eu.pelravex.vas.dynamicform.ChoiceOption;
import eu.pelravex.vas.dynamicform.FormChoiceGroup;
import eu.pelravex.vas.dynamicform.FormChoiceItem;
import eu.pelravex.vas.dynamicform.SubmitDynamicFormFragment;
import eu.pelravex.vas.navigation.ActivityScreen;
import eu.pelravex.vas.query.EventBinder;

import java.util.Map;

import text.EditableTexts;

public class OuterAccountLinkingFragment extends SubmitDynamicFormFragment<FormChoiceItem, FormChoiceGroup, ChoiceOption>
		implements ConditionCheck {
	/**
	 * Kept under the "StepCode" key in the arguments and the saved state, so it survives
	 * recreation; it is overwritten by form and link responses.
	 */
	protected String stepCode;
	private ValueAction<? super String> stepLoader;
	private ValueAction<? super StepData> stepSubmitter;
	/**
	 * Stays null until a form has arrived, and it is not saved, so after recreation the cancel
	 * listener treats the screen as empty.
	 */
	private FormResponse formResponse;

	private final ResultListener<LinkOuterAccountResponse> linkCallback = response -> onLinkResponse(response);

	private final ResultListener<FormResponse> formCallback = response -> onFormResponse(response);

	private final DialogEventListener cancelListener = new DialogEventAdapter(true) {

		@Override
		public void onButtonClicked(ButtonClickedEvent event, int whichButton, DialogFragment fragment) {
			// Only button id -1 closes the host; any other button just dismisses the question and
			// the form stays as it was.
			if (whichButton == -1) {
				getHostInterface(SharedDataInterface.class).close();
			}
		}

		@Override
		public void onCancelled(DialogEvent event, DialogFragment fragment) {
			// Covers recreation while the question was open: onReady skipped the load then, so a
			// dismissal without a loaded form fetches the current step now.
			if (formResponse == null) {
				loadStep();
			}
		}
	};

	public OuterAccountLinkingFragment() {
		super();
	}

	/**
	 * The hook is called right after the request is dispatched, not when its response arrives.
	 */
	private void loadStep() {
		stepLoader.execute(stepCode);
		onStepChanged(stepCode);
	}

	private void showCancelDialog() {
		SimpleDialogBuilder builder = new SimpleDialogBuilder(getContext());
		builder.setMessage(getLocalizedString(MessageIds.cancelQuestionMessage))
				.setPositiveButtonRes(MessageIds.cancelQuestionPositive)
				.setNegativeButtonRes(MessageIds.cancelQuestionNegative)
				.setTitle(getLocalizedString(MessageIds.cancelQuestionTitle));
		// The tag is shared with onReady and onBackPressed, which look the dialog up and rebind
		// its listener by this string.
		getDialogManager().showDialog("CANCEL_QUESTION_TAG", builder.build(), cancelListener);
	}

	/**
	 * Any event passing the active-actions filter makes the host reload its shared data; the
	 * event's content is not inspected.
	 */
	private void onOperationEvent(OperationResultEvent operationEvent) {
		getHostInterface(SharedDataInterface.class).reload();
	}

	private void onLinkResponse(LinkOuterAccountResponse response) {
		// Other codes, including the 1 returned when the response has no linking status, leave the
		// screen unchanged.
		switch (response.getLinkResultCode()) {
		case 0:
			getHostInterface(SharedDataInterface.class).complete();
			break;

		// 2: linking goes on with the step sent back by the server
		case 2:
			stepCode = response.getLinkedAccount();
			loadStep();
			break;
		}
	}

	private void onFormResponse(FormResponse response) {
		String newStepCode = response.getStepCode();
		// An empty code in the response keeps the previous step, so a later submit still names a
		// step.
		if (EditableTexts.isNotEmpty(newStepCode)) {
			stepCode = newStepCode;
		}

		formResponse = response;
		loadGroups(response.getForm().getGroups());
		getActivity().setTitle(response.getForm().getTitle());
	}

	/**
	 * The "StepCode" key must match readArguments, which reads the code back when the fragment
	 * starts.
	 */
	public static Fragment newInstance(String stepCode) {
		Bundle args = new Bundle(1);
		args.putString("StepCode", stepCode);
		Fragment fragment = new OuterAccountLinkingFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public String getKey() {
		return ActivityScreen.OUTER_ACCOUNT_LINKING.getKey();
	}

	@Override
	public boolean onBackPressed() {
		// With the question already on screen, the press is not consumed here, so a second
		// question is never stacked.
		if (getDialogManager().isDialogShown("CANCEL_QUESTION_TAG")) {
			return false;
		}
		showCancelDialog();
		return true;
	}

	/**
	 * Empty hook that a subclass can override to react each time a step load starts.
	 */
	protected void onStepChanged(String stepCode) {
	}

	@Override
	public void restoreState(Bundle state) {
		stepCode = state.getString("StepCode");
	}

	@Override
	public void readArguments() {
		stepCode = getArguments().getString("StepCode");
	}

	@Override
	protected void onReady(Bundle dialogState) {
		super.onReady(dialogState);
		// Rebinding by tag lets a dialog restored by the system deliver its clicks to this
		// instance.
		getDialogManager().registerListener("CANCEL_QUESTION_TAG", cancelListener);
		if (!getDialogManager().isDialogAdded("CANCEL_QUESTION_TAG")) {
			loadStep();
		}
	}

	@Override
	protected int getLayoutId2() {
		return LayoutIds2.outerAccountLinkingFragment;
	}

	@Override
	protected void initialize(Bundle savedInstanceState) {
		super.initialize(savedInstanceState);
		// Each execute turns a step code into a LoadFormRequest and routes the parsed FormResponse
		// to onFormResponse.
		stepLoader = getActionFactory().createContentAction(
				getContentOperationFactoryRef()
						.create(FormResponse.class),
				formCallback,
				LoadFormRequest::new);
		Operation<LinkOuterAccountResponse> linkAccountOperation = EventBinder
				.forService(getOperationContext(), LinkOuterAccountResponse.class);
		// Each execute wraps a StepData in a LinkOuterAccountRequest and routes the reply to
		// onLinkResponse.
		stepSubmitter = getActionFactory().createAction(linkAccountOperation, linkCallback, LinkOuterAccountRequest::new);
		getOperationContext().getEventBus().registerListener(EventFiltersKt.activeActions(), event -> onOperationEvent(event));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View createView = super.onCreateView(inflater, container, savedInstanceState);
		Button cancel = (Button)createView.findViewById(WidgetIds.cancelButton);
		// Shares showCancelDialog with the back key, so both paths ask the same question.
		cancel.setOnClickListener(ViewClickListeners.clickListenerFor(() -> showCancelDialog(), getActivity()));
		return createView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("StepCode", stepCode);
	}

	@Override
	protected void submit(Map<String, Object> formValues) {
		// The current step code travels with the values, so the server knows which step they
		// answer.
		stepSubmitter.execute(new StepData(stepCode, formValues));
	}
}
