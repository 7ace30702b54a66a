/*
 * Loads the current transaction limits, shows them and lets the user change two of them, sending a
 * change only after the user confirms a lowering. onCreate builds and registers a post repository
 * and shares one progress manager with the injected load repository. onActivityCreated wires the
 * views and validator and requests the data package. Loaded data reaches onUpdate or loadLimits,
 * which rebuild the LimitsModel and refill the views. A confirm click validates and compares
 * against that model to pick a dialog. A positive answer routed to onDialogResult posts a
 * LimitsRequest.
 */
package pl.britero.britero24.blik.limits;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.LabeledInput;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorrebex.modules.custom.model.cacheable.CustomDataPackage;
import com.dorrebex.modules.custom.model.cacheable.CustomPackageParams;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.forms.items.LabeledAmount;
import eu.pelravex.android.finance.forms.items.LabeledTextView;
import eu.pelravex.android.finance.forms.validation.annotations.NotEmpty;
import eu.pelravex.android.finance.forms.validation.annotations.PositiveNumberValue;
import eu.pelravex.android.finance.forms.validation.message.Message;
import eu.pelravex.android.finance.repository.PostRepository;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;

import java.math.BigDecimal;

import pl.britero.britero24.R;

import roboguice.inject.InjectView;

import eu.pelravex.android.finance.base.dialog.AlertDialogBuilder;
import unnamed.AmountFormatArgs;
import unnamed.AmountFormatter;
import unnamed.AmountTextWatcher;
import unnamed.ConfirmClickListenerFactory;
import unnamed.CustomDataRequest;
import eu.pelravex.android.dialog.DialogEventListener;
import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.ButtonClickedEvent;
import blik.phonetransfer.form.FormValidator;
import unnamed.LimitsDialogListenerFactory;
import unnamed.LimitsListenerFactory;
import app.limits.LimitsModel;
import unnamed.LimitsPostRepository;
import unnamed.LimitsRequest;
import unnamed.PackageContainer;
import unnamed.RepositoryDescriptor;
import app.blik.repository2.RepositoryFactory;
import unnamed.RepositoryLoadMode;
import unnamed.RequestExecutor;
import unnamed.ResourceStrings;
import unnamed.ValidationContext;
import unnamed.ValidatorBinder;
import unnamed.ViewInjector;
import unnamed.WindowHelper;

public class BlikLimitsFragment extends SimpleWindow {

	/**
	 * Both editable amounts carry the same two checks: NotEmpty takes its text from the method
	 * tagged NOT_EMPTY_TAG_NAME, and PositiveNumberValue takes its text from a fixed resource.
	 */
	@InjectView(R.id.withdrawal_limit)
	@NotEmpty(messageMethodTag = NOT_EMPTY_TAG_NAME)
	@PositiveNumberValue(messageResId = R.string.MSG_AMOUNT_NO_POSITIVE)
	private LabeledAmount withdrawalLimit;
	@InjectView(R.id.shopping_limit)
	@NotEmpty(messageMethodTag = NOT_EMPTY_TAG_NAME)
	@PositiveNumberValue(messageResId = R.string.MSG_AMOUNT_NO_POSITIVE)
	private LabeledAmount shoppingLimit;
	/**
	 * Display only: updateViews writes formatted text into it, and it has no validation or
	 * listener.
	 */
	@InjectView(R.id.single_cheque_limit)
	private LabeledTextView singleChequeLimit;
	@InjectView(R.id.shopping_today_remaining)
	private TextView shoppingTodayRemaining;
	@InjectView(R.id.withdrawal_today_remaining)
	private TextView withdrawalTodayRemaining;
	@InjectView(R.id.confirm_button)
	private Button confirmButton;

	@Inject
	private FormValidator validator;

	@Inject
	private AmountFormatter amountFormatter;

	private static final String NOT_EMPTY_TAG_NAME = "NOT_EMPTY_TAG";

	/**
	 * Injected by tag rather than created here; the same tag on onUpdate is what routes this
	 * repository's results into the fragment.
	 */
	@RepositoryInstance(tag = LIMITS_REPOSITORY_TAG)
	private DynamicRepository dynamicRepository;
	/**
	 * Built in onCreate, so it is null before that and onDialogResult depends on onCreate having
	 * run.
	 */
	private PostRepository postRepository;

	public static final String LIMITS_REPOSITORY_TAG = "LIMITS_REPOSITORY";
	public static final String BLIK_SET_LIMITS_TAG = "BlikSetLimits";
	public static final String NO_CHANGES_TAG = "BLIK_LIMITS_NO_CHANGES";
	public static final String LIMIT_HIGHER_DIALOG_TAG = "LIMIT_HIGHER_DIALOG";
	public static final String LIMIT_LOWER_DIALOG_TAG = "LIMIT_LOWER_DIALOG";
	public static final String LIMITS_POST_REPO_TAG = "LIMITS_POST_REPO";

	/**
	 * Passed only with the lower-limit dialog, so only that dialog's buttons can lead to a post;
	 * the other dialogs are shown with no listener.
	 */
	private DialogEventListener dialogListener;

	/**
	 * Null until the first package is loaded; afterwards it holds the last loaded values, which
	 * updateViews shows and onConfirmClicked compares against.
	 */
	private LimitsModel limits;

	public static BlikLimitsFragment newInstance() {
		return new BlikLimitsFragment();
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.limits_fragment, container, false);
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ViewInjector.inject(this, this);
		WindowHelper helper = getWindowHelper().e();
		RepositoryFactory factory = helper.getRepositoryFactory();
		RequestExecutor executor = getWindowHelper().d();
		// create post-repository
		RepositoryDescriptor<Void, Void> repoDesc = new RepositoryDescriptor<>(Void.class, Void.class, LIMITS_POST_REPO_TAG);
		postRepository = new LimitsPostRepository(this, factory, repoDesc, executor);
		helper.registerRepository(repoDesc, postRepository);
		// att dialog manager
		DialogProgressManager pm = DialogProgressManager.a(this.getActivity());
		dynamicRepository.a(pm);
		postRepository.a(pm);
		postRepository.a(LimitsListenerFactory.create(this));

		setTitle(ResourceStrings.getString(R.string.BLIK_SETTINGS_TRANSACTION_LIMITS_WINDOW_TITLE));
		dialogListener = LimitsDialogListenerFactory.create(this);

	}

	/**
	 * Static entry that forwards to loadLimits; the object passed in is treated as a
	 * PackageContainer.
	 */
	public static void onLoadLimits(BlikLimitsFragment obj, Object count) {
		obj.loadLimits(count);
	}

	private void loadLimits(Object dummy) {
		PackageContainer container = (PackageContainer) dummy;
		// The model is replaced only when a non-empty container holds an entry under "XP" and
		// BLIK_SET_LIMITS_TAG; otherwise the previous limits and views stay unchanged.
		if (dummy != null && !container.isEmpty() && container.contains("XP", BLIK_SET_LIMITS_TAG)) {
			limits = new LimitsModel((CustomDataPackage) container.get("XP", BLIK_SET_LIMITS_TAG));
			updateViews();
		}
	}

	public static void onDialogResultStatic(BlikLimitsFragment obj, DialogEvent res, DialogFragment frag) {
		obj.onDialogResult(res, frag);
	}

	private void onDialogResult(DialogEvent res, DialogFragment frag) {
		// Any other event, or any other button such as Cancel, leaves the limits unsent.
		if (res instanceof ButtonClickedEvent && ((ButtonClickedEvent) res).getClickedButton() == Dialog.BUTTON_POSITIVE) {
			LimitsRequest request = new LimitsRequest();
			request.setShoppingLimit(shoppingLimit.getValue());
			request.setWithdrawalLimit(withdrawalLimit.getValue());
			// The request carries the field values as they are when the dialog is answered, not a
			// copy taken at confirm time.
			postRepository.b(request, RepositoryLoadMode.DEFAULT);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// View members are injected here, before the listener, text watchers and validator binding
		// below touch them.
		RoboGuiceUtils.a().injectViewMembers(this);

		confirmButton.setOnClickListener(ConfirmClickListenerFactory.create(this));
		withdrawalLimit.getInputView().setNumberTextWatcher(new AmountTextWatcher(withdrawalLimit.getInputView().getAmountEditText()));
		shoppingLimit.getInputView().setNumberTextWatcher(new AmountTextWatcher(shoppingLimit.getInputView().getAmountEditText()));

		ValidatorBinder.bind(validator, this);

		// Starts the load; the result reaches onUpdate through LIMITS_REPOSITORY_TAG.
		dynamicRepository.b(new CustomDataRequest(new CustomPackageParams(BLIK_SET_LIMITS_TAG)), RepositoryLoadMode.DEFAULT);
	}

	public static void onConfirmClick(BlikLimitsFragment frag, View v) {
		frag.onConfirmClicked(v);
	}

	private void onConfirmClicked(View view) {
		if (validator.validate()) {
			// Entered amounts are rounded to two places half-even before comparing, and compareTo
			// ignores scale, so 100.005 becomes 100.00 and counts as equal to a stored 100 or
			// 100.00. When both limits are unchanged, only the no-changes notice appears, because
			// neither branch below then matches.
			if (withdrawalLimit.getInputView().getAmount().setScale(2, BigDecimal.ROUND_HALF_EVEN).compareTo(limits.getWithdrawalLimit()) == 0 && shoppingLimit.getInputView().getAmount().setScale(2, BigDecimal.ROUND_HALF_EVEN).compareTo(limits.getShoppingLimit()) == 0) {
				AlertDialogBuilder alertBuilder = new AlertDialogBuilder();
				alertBuilder.setCancelable(false);
				alertBuilder.setPositiveButton(R.string.OK);
				alertBuilder.setTitle(ResourceStrings.getString(R.string.INFORMATION_TITLE));
				alertBuilder.setMessage(ResourceStrings.getString(R.string.BLIK_LIMITS_NO_CHANGES));
				getWindowHelper().f().a(NO_CHANGES_TAG, alertBuilder.build(), null);
			}
			// A raise of either limit takes precedence: with shopping raised and withdrawal
			// lowered, only this information dialog with a single OK appears, and nothing is
			// posted.
			if (shoppingLimit.getValue().setScale(2, BigDecimal.ROUND_HALF_EVEN).compareTo(limits.getShoppingLimit()) > 0 || withdrawalLimit.getValue().setScale(2, BigDecimal.ROUND_HALF_EVEN).compareTo(limits.getWithdrawalLimit()) > 0) {

				AlertDialogBuilder alertBuilder = new AlertDialogBuilder();
				alertBuilder.setCancelable(false);
				alertBuilder.setPositiveButton(R.string.OK);
				alertBuilder.setTitle(ResourceStrings.getString(R.string.TRANSACTION_LIMITS_INCREASE_LIMIT_TITLE));
				alertBuilder.setMessage(ResourceStrings.getString(R.string.TRANSACTION_LIMITS_INCREASE_LIMIT_MSG));
				getWindowHelper().f().a(BlikLimitsFragment.LIMIT_HIGHER_DIALOG_TAG, alertBuilder.build(), null);
			} else if (shoppingLimit.getValue().setScale(2, BigDecimal.ROUND_HALF_EVEN).compareTo(limits.getShoppingLimit()) < 0 || withdrawalLimit.getValue().setScale(2, BigDecimal.ROUND_HALF_EVEN).compareTo(limits.getWithdrawalLimit()) < 0) {
				AlertDialogBuilder alertBuilder = new AlertDialogBuilder();
				alertBuilder.setCancelable(false);
				alertBuilder.setPositiveButtonText(ResourceStrings.getString(R.string.TRANSACTION_LIMITS_LOWER_LIMIT_LOWER));
				alertBuilder.setNegativeButton(R.string.CANCEL);
				alertBuilder.setTitle(ResourceStrings.getString(R.string.TRANSACTION_LIMITS_LOWER_LIMIT_TITLE));
				alertBuilder.setMessage(ResourceStrings.getString(R.string.TRANSACTION_LIMITS_LOWER_LIMIT_MSG));
				getWindowHelper().f().a(BlikLimitsFragment.LIMIT_LOWER_DIALOG_TAG, alertBuilder.build(), dialogListener);
			}
		}
	}

	/**
	 * Called for data from the load repository; it rebuilds the model and refills all fields.
	 */
	@RepositoryUpdate(tag = LIMITS_REPOSITORY_TAG)
	private void onUpdate(CustomDataPackage cdp) {
		limits = new LimitsModel(cdp);
		updateViews();
	}

	private void updateViews() {
		// Editable amounts get plain formatting, while the read-only and remaining amounts get
		// currency-formatted text; all of them use the model's currency.
		singleChequeLimit.getInputView().setText(amountFormatter.formatWithCurrency(new AmountFormatArgs(limits.getSingleChequeLimit(), limits.getCurrency())));
		withdrawalLimit.getInputView().getAmountEditText().setText(amountFormatter.formatPlain(new AmountFormatArgs(limits.getWithdrawalLimit(), limits.getCurrency())));
		shoppingLimit.getInputView().getAmountEditText().setText(amountFormatter.formatPlain(new AmountFormatArgs(limits.getShoppingLimit(), limits.getCurrency())));
		withdrawalTodayRemaining.setText(String.format(ResourceStrings.getString(R.string.TRANSACTION_LIMITS_LEFT_TO_SPEND), amountFormatter.formatWithCurrency(new AmountFormatArgs(limits.getWithdrawalRemaining(), limits.getCurrency()))));
		shoppingTodayRemaining.setText(String.format(ResourceStrings.getString(R.string.TRANSACTION_LIMITS_LEFT_TO_SPEND), amountFormatter.formatWithCurrency(new AmountFormatArgs(limits.getShoppingRemaining(), limits.getCurrency()))));
	}

	/**
	 * Found by the NOT_EMPTY_TAG_NAME tag; it puts the failing field's label into the EMPTY_FIELD
	 * template.
	 */
	@Message(NOT_EMPTY_TAG_NAME)
	@SuppressWarnings("unused")
	private String getNotEmptyMessage(LabeledInput input, ValidationContext context) {
		return String.format(ResourceStrings.getString(R.string.EMPTY_FIELD), input.getLabel());
	}

}
