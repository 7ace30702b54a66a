/*
 * Builds the form for issuing a new cheque: an amount, a validity time picked from three fixed
 * options, and a name limited to MAX_NAME_LENGTH characters. Two repositories drive it. A dynamic
 * repository fetches a custom data package whose first row supplies the maximum amount, and
 * onUpdate turns that into a range rule on the shared form validator and a label. A post
 * repository sends the filled form and routes its two result event types to the inner handlers.
 * Submitting runs the validator first and posts only when it passes.
 */
package pl.britero.britero24.blik.cheques.newcheque;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dorrebex.modules.custom.model.cacheable.CustomData;
import com.dorrebex.modules.custom.model.cacheable.CustomDataPackage;
import com.dorrebex.modules.custom.model.cacheable.CustomPackageParams;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.forms.items.LabeledAmount;
import eu.pelravex.android.finance.forms.items.LabeledEditText;
import eu.pelravex.android.finance.forms.items.LabeledSpinner;
import eu.pelravex.android.finance.forms.validation.annotations.MaxLength;
import eu.pelravex.android.finance.forms.validation.annotations.NotEmpty;
import eu.pelravex.android.finance.forms.validation.annotations.PositiveNumberValue;
import eu.pelravex.android.finance.repository.PostRepository;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import pl.britero.britero24.R;
import pl.britero.britero24.blik.cheques.newcheque.repository.BlikChequeValidityTime;

import roboguice.inject.InjectView;

import unnamed.BaseStepHandler;
import unnamed.RepositoryLoadMode;
import unnamed.CustomDataRequest;
import unnamed.SpinnerItem;
import blik.phonetransfer.form.FormValidator;
import unnamed.ValidatorBinder;
import unnamed.MaxAmountRule;
import unnamed.AmountRangeValidator;
import unnamed.PostRepositoryFactory;
import unnamed.ViewInjector;
import unnamed.StepResult;
import unnamed.SuccessResult;
import unnamed.PostEvents.AuthRequestEvent;
import unnamed.PostEvents.StepEvent;
import unnamed.AmountFormatter;
import unnamed.AmountTextWatcher;
import unnamed.ResourceStrings;
import unnamed.CurrencyAmount;
import unnamed.NewChequeData;

public class NewChequeFragment extends SimpleWindow {

	/**
	 * The injected dynamic repository and onUpdate, its update receiver, are both tagged with this
	 * constant.
	 */
	public static final String REPOSITORY_TAG = "NEW_CHEQUE_REPOSITORY";
	public static final String POST_TAG = "NEW_CHEQUE_POST";
	public static final int MAX_NAME_LENGTH = 30;
	public static final String CURRENCY_CODE = "PLN";
	/**
	 * The value under this key is cast to String and parsed as a BigDecimal, so a non-numeric
	 * value throws NumberFormatException in onUpdate.
	 */
	public static final String MAX_AMOUNT_KEY = "maxAmount";
	public static final String CHEQUE_PACKAGE_NAME = "BlikNewCheque";

	/**
	 * These annotations are the fixed form rules; the upper limit on the amount is added only
	 * later, in onUpdate, once the maximum is known.
	 */
	@NotEmpty
	@PositiveNumberValue
	@InjectView(R.id.cheque_amount)
	private LabeledAmount amountInput;

	@NotEmpty
	@InjectView(R.id.cheque_validity_time)
	private LabeledSpinner validityTimeSpinner;

	@MaxLength(maxLength = MAX_NAME_LENGTH)
	@InjectView(R.id.cheque_name)
	private LabeledEditText nameInput;

	@InjectView(R.id.confirm_button)
	private Button confirmButton;

	@InjectView(R.id.max_label)
	private TextView maxLabel;

	@Inject
	private AmountFormatter moneyFormatter;

	@Inject
	private FormValidator formValidator;

	private AmountTextWatcher amountTextWatcher;

	private ArrayAdapter<SpinnerItem<BlikChequeValidityTime>> validityTimeAdapter;

	@RepositoryInstance(tag = REPOSITORY_TAG)
	private DynamicRepository dynamicRepository;
	/**
	 * Unlike dynamicRepository, this repository is not injected; onCreate builds it by tag.
	 */
	private PostRepository postRepository;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.new_cheque_fragment, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// dynamicRepository is assigned nowhere else in this class, so this injection has to fill
		// it before the next line uses it.
		ViewInjector.inject(this, this);

		dynamicRepository.setProgressManager(DialogProgressManager.create(getActivity()));

		postRepository = PostRepositoryFactory.create(this, POST_TAG);
		postRepository.setProgressManager(DialogProgressManager.create(getActivity()));
		// Results are routed by event type: a StepEvent goes to PostResultHandler and an
		// AuthRequestEvent goes to ValidityResultHandler.
		postRepository.forResult(StepEvent.class).register(PostResultHandler.class, this);
		postRepository.forResult(AuthRequestEvent.class).register(ValidityResultHandler.class, this);

		setTitle(ResourceStrings.get(R.string.NEW_CHEQUE_WINDOW_TITLE));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// View fields are injected here rather than in onCreate because a fragment's onCreate runs
		// before onCreateView, when no view exists yet.
		RoboGuiceUtils.getInjector().injectViewMembers(this);
		// Binding comes after view injection, since the validation annotations sit on the view
		// fields.
		ValidatorBinder.bind(formValidator, this);

		confirmButton.setOnClickListener(view -> submitCheque(view));

		amountTextWatcher = new AmountTextWatcher(amountInput.getInputView().getAmountEditText());
		amountInput.getInputView().setNumberTextWatcher(amountTextWatcher);

		fillValidityTimes();

		// The request goes out last because its result reaches onUpdate, which needs amountInput,
		// maxLabel and the bound formValidator to be ready.
		dynamicRepository.execute(new CustomDataRequest(new CustomPackageParams(CHEQUE_PACKAGE_NAME)), RepositoryLoadMode.DEFAULT);
	}

	/**
	 * Only the first row of the package is read. For example, a stored value of "500" becomes
	 * BigDecimal 500 and is formatted with PLN; that text is used in both the error message and
	 * the label.
	 */
	@RepositoryUpdate(tag = REPOSITORY_TAG)
	public void onUpdate(CustomDataPackage cdp) {
		String maxAmount = (String) ((CustomData) cdp.getCustomDataTable().first()).getData().getValue(MAX_AMOUNT_KEY);
		AmountRangeValidator rangeValidator = new AmountRangeValidator(amountInput, maxAmount);
		String formattedMaxAmount = moneyFormatter.formatWithCurrency(new CurrencyAmount(new BigDecimal(maxAmount), CURRENCY_CODE));
		// The error template is filled with the amount field's label first and the formatted limit
		// second.
		rangeValidator.addRule(new MaxAmountRule(
				String.format(ResourceStrings.get(R.string.PAGE_DYNAMIC_FORM_AMOUNT_TOO_BIG),
						amountInput.getLabel().toString(),
						formattedMaxAmount)
		));
		formValidator.addValidator(amountInput, rangeValidator);

		maxLabel.setText(String.format(ResourceStrings.get(R.string.MAX_CHEQUE_AMOUNT_INFORMATION), formattedMaxAmount));
	}

	private void submitCheque(View clickView) {
		if (formValidator.validate()) {
			NewChequeData dp = new NewChequeData();
			dp.setAmount(amountInput.getValue());
			dp.setName(nameInput.getInputView().getText().toString());
			// The adapter holds only SpinnerItem<BlikChequeValidityTime>, so both casts match what
			// fillValidityTimes put in.
			dp.setValidityTime((BlikChequeValidityTime) ((SpinnerItem) validityTimeSpinner.getSelectedValue()).getValue());
			postRepository.execute(dp, RepositoryLoadMode.DEFAULT);
		}
	}

	/**
	 * The list order sets the spinner order: 24, then 48, then 72. A spinner selects position 0 by
	 * default, so 24 is preselected.
	 */
	private void fillValidityTimes() {
		List<SpinnerItem<BlikChequeValidityTime>> items = new ArrayList<>();
		items.add(new SpinnerItem<>(ResourceStrings.get(R.string.VALIDITY_TIME_24), BlikChequeValidityTime.VALIDITY_TIME_24));
		items.add(new SpinnerItem<>(ResourceStrings.get(R.string.VALIDITY_TIME_48), BlikChequeValidityTime.VALIDITY_TIME_48));
		items.add(new SpinnerItem<>(ResourceStrings.get(R.string.VALIDITY_TIME_72), BlikChequeValidityTime.VALIDITY_TIME_72));

		validityTimeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, items);
		validityTimeAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		validityTimeSpinner.setAdapter(validityTimeAdapter);
	}

	/**
	 * Handles a StepEvent from the post repository by handing back a success result and setting
	 * the result code to RESULT_OK.
	 */
	class PostResultHandler extends BaseStepHandler {

		private PostResultHandler() {
		}

		@Override
		public void onStepResult(StepResult stepResultEvent) {
			handlePostResult((StepEvent) stepResultEvent);
		}

		public void handlePostResult(StepEvent event) {
			returnResult(new SuccessResult());
			setResultCode(Activity.RESULT_OK);
		}
	}

	/**
	 * Handles an AuthRequestEvent by handing back a success result, without setting a result code.
	 */
	class ValidityResultHandler extends BaseStepHandler {

		private ValidityResultHandler() {
		}

		@Override
		public void onStepResult(StepResult stepResultEvent) {
			handleResult((AuthRequestEvent) stepResultEvent);
		}

		public void handleResult(AuthRequestEvent event) {
			returnResult(new SuccessResult());
		}
	}
}
