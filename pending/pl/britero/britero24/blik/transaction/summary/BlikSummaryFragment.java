/*
 * Shows a BLIK transaction summary with a countdown, then sends an authorization request in one of
 * three ways: at once, on the confirm button, or after a login. If the user goes back before the
 * answer arrives, it sends a cancel request instead. onCreate builds the auth and cancel
 * repositories and routes their step results to the two inner listeners; onActivityCreated relies
 * on those repositories, fills the views and starts the timer. TemporaryDataListener reads the
 * answer from the SettingsRegistry entry "XT", shows it and sets dataLoaded, which
 * handlesBackPress reads to choose between cancelling and ordinary back handling.
 */
package pl.britero.britero24.blik.transaction.summary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrebex.datatypes.Dictionary;
import com.dorrebex.modules.custom.model.temporary.TemporaryData;
import com.dorrebex.modules.custom.model.temporary.TemporaryDataDataSet;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.communication.CommunicationType;
import eu.pelravex.android.finance.repository.PostRepository;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.model.data.TableImpl;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.britero.britero24.R;
import pl.britero.britero24.blik.repository.BlikSignData;
import pl.britero.britero24.blik.repository.BlikSummaryData;
import pl.britero.britero24.blik.repository.BlikTransactionSettings;
import pl.britero.britero24.blik.transaction.repository.BlikAuthPost;
import pl.britero.britero24.blik.transaction.repository.BlikCancelAuthPost;
import pl.britero.britero24.ui.login.login.action.LoginResult;

import roboguice.inject.InjectView;

import unnamed.AliasesWindow;
import unnamed.AppConfig;
import unnamed.AuthCountDownTimer;
import app.ui.lifecycle.BackPressHandler;
import unnamed.BaseStepHandler;
import unnamed.CancelEvent;
import unnamed.CancelParams;
import unnamed.ConfirmWindow;
import unnamed.DividerDecoration;
import unnamed.FinderAdapter;
import unnamed.LoggedInWindow;
import unnamed.LoginEvent;
import unnamed.LoginRequests;
import unnamed.OptionalValue;
import unnamed.PostRepositoryFactory;
import unnamed.RepositoryListener;
import unnamed.RepositoryLoadMode;
import unnamed.SettingsRegistry;
import unnamed.StepResult;
import unnamed.SummaryItem;
import unnamed.SummaryRow;
import unnamed.SummaryState;

public class BlikSummaryFragment extends SimpleWindow implements BackPressHandler {

	public static final String ARG_TRANSACTION_SETTINGS = "BLIK_TRANSACTION_SETTINGS";
	public static final String ARG_SUMMARY_DATA_TABLE = "BLIK_SUMMARY_DATA_TABLE";
	public static final String ARG_WINDOW_TITLE = "WINDOW_TITLE";
	public static final String ARG_TIMER_START_DATE = "TIMER_START_DATE";
	public static final String ARG_TRANSACTION_ID = "TRANSACTION_ID";
	/**
	 * Names under which onCreate asks PostRepositoryFactory for the cancel and auth repositories.
	 */
	public static final String ARG_CANCEL_REPOSITORY = "CANCEL_BLIK_REPOSITORY";
	public static final String ARG_AUTH_REPOSITORY = "BLIK_AUTH_REPOSITORY";
	public static final String ARG_SIGN_DATA = "TRANSACTION_SIGN_DATA";
	public static final String ARG_OBJECT_IDS = "ObjectIDs";
	/**
	 * Boolean extra that onCancelResult sets to true in the result intent, and only when the
	 * cancel ended with a true result.
	 */
	public static final String ARG_CLOSE_FROM_CANCELATION = "CLOSE_FROM_CANCELATION";
	public static final String ARG_LOGIN_REQUIRED = "IS_LOGIN_REQUIRED";
	public static final String ARG_AUTH_AUTOMATIC = "IS_BLIK_AUTH_AUTOMATIC";
	/**
	 * Dictionary key sent with each LoginEvent; onAuthClicked gives it ARG_BLIK and
	 * onConfirmClicked gives it ARG_TRANSFER_SETTINGS.
	 */
	public static final String ARG_CONTEXT = "Context";
	public static final String ARG_BLIK = "BLIK";
	public static final String KEY_TRANSACTION_ID_CAMEL = "TransactionId";
	public static final String ARG_TRANSFER_SETTINGS = "BlikTransferSettings";
	public static final String ARG_GO_BACK_TO_PORTFOLIO = "GO_BACK_TO_PORTFOLIO";

	@Inject
	private AppConfig communicationState;

	@InjectView(R.id.status_image) private ImageView statusImage;
	@InjectView(R.id.info_label) private TextView infoLabel;
	@InjectView(R.id.status_layout) private LinearLayout statusLayout;
	@InjectView(R.id.status_message) private TextView statusMessage;
	@InjectView(R.id.summary_recycler) private RecyclerView summaryRecycler;
	@InjectView(R.id.confirm_button) private Button confirmButton;
	@InjectView(R.id.alias_label) private TextView aliasLabel;
	@InjectView(R.id.timer_layout) private LinearLayout timerLayout;
	@InjectView(R.id.timer_info) private TextView timerInfoView;
	@InjectView(R.id.timer_label) private TextView timerLabel;
	@InjectView(R.id.progress) private ProgressBar progressBar;

	/**
	 * Saved state only, not an argument: the moment startTimer last started the countdown.
	 */
	@SaveState(a = ARG_TIMER_START_DATE)
	private Date timerDate;
	@Parameter(a = ARG_TRANSACTION_SETTINGS)
	@SaveState(a = ARG_TRANSACTION_SETTINGS)
	private BlikTransactionSettings transactionSettings;
	@Parameter(a = ARG_SUMMARY_DATA_TABLE)
	@SaveState(a = ARG_SUMMARY_DATA_TABLE)
	private TableImpl<BlikSummaryData> blikSummaryDataTable;
	@Parameter(a = ARG_WINDOW_TITLE)
	@SaveState(a = ARG_WINDOW_TITLE)
	private String windowTitle;
	@Parameter(a = ARG_TRANSACTION_ID)
	@SaveState(a = ARG_TRANSACTION_ID)
	private String transactionId;
	@Parameter(a = ARG_SIGN_DATA)
	@SaveState(a = ARG_SIGN_DATA)
	private BlikSignData signData;
	/**
	 * Decides in onAuthClicked whether pressing confirm raises a LoginEvent or sends the auth
	 * request directly.
	 */
	@Parameter(a = ARG_LOGIN_REQUIRED)
	@SaveState(a = ARG_LOGIN_REQUIRED)
	private Boolean isLoginRequired;
	/**
	 * When true, the auth request goes out as soon as the views are set up, with no button press.
	 */
	@Parameter(a = ARG_AUTH_AUTOMATIC)
	@SaveState(a = ARG_AUTH_AUTOMATIC)
	private Boolean isBlikAuthAutomatic;
	/**
	 * Passed on in every CancelEvent that CancelReturnListener raises.
	 */
	@Parameter(a = ARG_GO_BACK_TO_PORTFOLIO)
	@SaveState(a = ARG_GO_BACK_TO_PORTFOLIO)
	private Boolean goBackToPortfolio;

	/**
	 * Set by startTimer and cancelled before any auth, login or cancel request, so the countdown
	 * stops once the user acts.
	 */
	private CountDownTimer countDownTimer;
	/**
	 * Stays false until TemporaryDataListener handles the auth answer; while false, back press
	 * cancels the transaction instead of leaving.
	 */
	private Boolean dataLoaded = false;

	private FinderAdapter summaryAdapter;
	private PostRepository cancelRepository;
	private PostRepository authRepository;
	private DialogProgressManager progressManager;

	public static BlikSummaryFragment newInstance(BlikTransactionSettings transactionSettings,
	                                              TableImpl<BlikSummaryData> summaryDataTable, String windowTitle,
	                                              String transactionId, BlikSignData signData, Boolean isLoginRequired, Boolean isBlikAuthAutomatic, Boolean goBackToPortfolio) {
		BlikSummaryFragment fragment = new BlikSummaryFragment();
		Bundle extras = new Bundle();
		extras.putSerializable(ARG_TRANSACTION_SETTINGS, transactionSettings);
		extras.putSerializable(ARG_SUMMARY_DATA_TABLE, summaryDataTable);
		extras.putSerializable(ARG_SIGN_DATA, signData);
		extras.putString(ARG_WINDOW_TITLE, windowTitle);
		extras.putString(ARG_TRANSACTION_ID, transactionId);
		extras.putBoolean(ARG_LOGIN_REQUIRED, isLoginRequired);
		extras.putBoolean(ARG_AUTH_AUTOMATIC, isBlikAuthAutomatic);
		extras.putBoolean(ARG_GO_BACK_TO_PORTFOLIO, goBackToPortfolio);
		fragment.setArguments(extras);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
			savedInstanceState) {
		return inflater.inflate(R.layout.blik_summary_fragment, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(windowTitle);
		// This one progress manager is attached to both repositories below and attached again to
		// the cancel repository in onResume.
		progressManager = DialogProgressManager.a(getActivity());

		cancelRepository = PostRepositoryFactory.create(this, ARG_CANCEL_REPOSITORY);
		authRepository = PostRepositoryFactory.create(this, ARG_AUTH_REPOSITORY);

		authRepository.a(progressManager);
		cancelRepository.a(progressManager);

		// Step results of the auth request go to TemporaryDataListener and those of the cancel
		// request to CancelReturnListener, both given this fragment so they can reach its views
		// and fields.
		authRepository.a(LoginRequests.StepEvent.class).a(TemporaryDataListener.class, this);
		cancelRepository.a(LoginRequests.StepEvent.class).a(CancelReturnListener.class, this);

		// Handlers for cancel, login, alias and confirm results are registered here, before any
		// click handler set up in onActivityCreated can fire.
		b().b(CancelEvent.class).a(this::onCancelResult);
		getWindowHelper().d().b(LoginEvent.class).a(this::onLoginResult);

		b().b(AliasesWindow.class).a(this::onConfirmResult);
		b().b(ConfirmWindow.class).a(this::onCloseResult);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// View fields are injected only here, so no @InjectView field may be used earlier, for
		// example in onCreate.
		RoboGuiceUtils.a().injectViewMembers(this);

		summaryAdapter = new FinderAdapter();

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		summaryRecycler.setLayoutManager(layoutManager);
		summaryRecycler.addItemDecoration(new DividerDecoration(getActivity()));
		summaryAdapter.setItems(buildSummaryItems());
		summaryRecycler.setAdapter(summaryAdapter);
		summaryRecycler.setEnabled(false);

		confirmButton.setText(transactionSettings.getConfirmLabel());
		infoLabel.setText(transactionSettings.getInfoLabel());
		timerInfoView.setText(transactionSettings.getDescriptionLabel());

		// The timer starts before the automatic auth check, so with isBlikAuthAutomatic true,
		// sendAuth at once cancels it and hides the timer layout again.
		startTimer();
		bindConfirmButton();

		if (isBlikAuthAutomatic) {
			sendAuth();
		}

		// This handler checks the login state at click time, not when it is bound.
		aliasLabel.setOnClickListener(this::onConfirmClicked);
	}

	private void onConfirmResult(AliasesWindow ignore1, Void ignore2) {
		a(Activity.RESULT_OK);
	}

	/**
	 * Logged-in users get an AliasesWindow straight away; others get a LoginEvent tagged with
	 * ARG_TRANSFER_SETTINGS, whose result arrives in onLoginResult.
	 */
	private void onConfirmClicked(View v) {
		if (communicationState.isLoggedIn()) {
			b().a(new AliasesWindow());
		} else {
			Dictionary parameters = new Dictionary();
			parameters.a(ARG_CONTEXT, ARG_TRANSFER_SETTINGS);
			LoginEvent loginEvent = new LoginEvent(parameters);
			getWindowHelper().d().a(loginEvent);
		}
	}

	private void bindConfirmButton() {
		confirmButton.setOnClickListener(this::onAuthClicked);
	}

	/**
	 * With login required, the auth request is not sent here: the countdown stops and the
	 * transaction id travels with the LoginEvent instead.
	 */
	private void onAuthClicked(View v) {
		if (isLoginRequired) {
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
			Dictionary parameters = new Dictionary();
			parameters.a(ARG_CONTEXT, ARG_BLIK);
			parameters.a(KEY_TRANSACTION_ID_CAMEL, transactionId);
			LoginEvent loginEvent = new LoginEvent(parameters);
			getWindowHelper().d().a(loginEvent);
		} else {
			sendAuth();
		}
	}

	/**
	 * Stops and hides the countdown so it is neither shown nor running while the request is
	 * pending. It then posts BLIK_AUTH with the transaction id and signData's data to sign; the
	 * answer reaches TemporaryDataListener.
	 */
	private void sendAuth() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		timerLayout.setVisibility(View.GONE);

		BlikAuthPost blikAuthPost = new BlikAuthPost();
		blikAuthPost.setTransactionId(transactionId);
		blikAuthPost.setSignedData(signData.getDataToSign());
		authRepository.b(blikAuthPost, RepositoryLoadMode.AUTHORIZE);
	}

	private void startTimer() {
		timerLayout.setVisibility(View.VISIBLE);
		// Seconds to milliseconds. A time to accept of 120 gives 120000, which becomes both the
		// bar maximum and its starting progress, so the bar begins full.
		Integer milisToAccept = transactionSettings.getTimeToAccept() * 1000;
		progressBar.setMax(milisToAccept);
		progressBar.setProgress(milisToAccept);
		this.timerDate = new Date();
		// AuthCountDownTimer receives this fragment, the total in milliseconds and a 1 ms tick
		// interval.
		this.countDownTimer = new AuthCountDownTimer(this, milisToAccept, 1L).start();
	}

	/**
	 * One SummaryRow per table row, in table order; an empty table gives an empty list and an
	 * empty recycler.
	 */
	private List<SummaryItem> buildSummaryItems() {
		ArrayList<SummaryItem> summaryItems = new ArrayList<>();
		for (BlikSummaryData blikSummaryData : blikSummaryDataTable) {
			summaryItems.add(new SummaryRow(blikSummaryData.getLabel(), blikSummaryData.getValue()));
		}
		return summaryItems;
	}

	@Override
	public void onStop() {
		super.onStop();
		// The null check covers a stop before onCreate created the repository. Passing null clears
		// its RepositoryListener, and onResume sets progressManager again the same way.
		if (cancelRepository != null) {
			cancelRepository.a((RepositoryListener) null);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (cancelRepository != null) {
			cancelRepository.a(progressManager);

			// show the progress again while a cancel request is still running and no progress dialog is shown
			Fragment progress = getActivity().getSupportFragmentManager().findFragmentByTag(
					"DialogProgressManager.PROGRESS_TAG");
			if (cancelRepository.k() && progress == null) {
				progressManager.q_();
			}
		}
	}

	/**
	 * A true result passes RESULT_OK with an intent carrying ARG_CLOSE_FROM_CANCELATION set to
	 * true; false passes RESULT_OK alone, so only that extra tells the two apart.
	 */
	private void onCancelResult(CancelEvent event, Boolean result) {
		if (result) {
			Intent intent = new Intent();
			intent.putExtra(ARG_CLOSE_FROM_CANCELATION, true);
			b(Activity.RESULT_OK, intent);
		} else {
			a(Activity.RESULT_OK);
		}
	}

	@Override
	public boolean handlesBackPress() {
		// Before the auth answer is loaded, back press stops the timer, sends a user cancel and is
		// consumed by returning true; afterwards, false lets normal back handling run.
		// countDownTimer is set in onActivityCreated, so this needs that to have run.
		if (!dataLoaded) {
			countDownTimer.cancel();
			cancelAuth(true);
			return true;
		}
		return false;
	}

	/**
	 * Posts BLIK_CANCEL_AUTH for the current transaction, and its result reaches
	 * CancelReturnListener. The confirm button is disabled so no auth can start while the cancel
	 * is pending.
	 */
	private void cancelAuth(boolean canceledByUser) {
		BlikCancelAuthPost blikCancelAuthPost = new BlikCancelAuthPost();
		blikCancelAuthPost.setCanceledByUser(canceledByUser);
		blikCancelAuthPost.setTransactionId(transactionId);
		cancelRepository.b(blikCancelAuthPost, RepositoryLoadMode.CANCEL);
		confirmButton.setEnabled(false);
	}

	/**
	 * Any result other than OK resets the shared AppConfig to logged out with SERVER communication
	 * before passing RESULT_OK.
	 */
	private void onLoginResult(LoginEvent event, LoginResult result) {
		if (result == LoginResult.OK) {
			LoggedInWindow loggedInWindow = new LoggedInWindow();
			b().a(loggedInWindow);
		} else {
			communicationState.setLoggedIn(false);
			communicationState.setCommunicationType(CommunicationType.SERVER);
			a(Activity.RESULT_OK);
		}
	}

	private void onCloseResult(ConfirmWindow confirmWindow, Void ignored) {
		a(Activity.RESULT_OK);
	}

	/**
	 * Handles the cancel request's step result by reading the TemporaryDataDataSet stored under
	 * "XT" in SettingsRegistry. It raises a CancelEvent carrying goBackToPortfolio, whose result
	 * reaches onCancelResult; if the entry is missing, no event is raised.
	 */
	class CancelReturnListener extends BaseStepHandler {

		@Override
		public void onResult(StepResult stepResult) {
			handleCancelResult((LoginRequests.StepEvent) stepResult);
		}

		public void handleCancelResult(LoginRequests.StepEvent result) {
			Object dataSet = SettingsRegistry.getInstance().get("XT");
			OptionalValue temporaryDataDataSet = OptionalValue.ofNullable(dataSet);

			if (temporaryDataDataSet.isPresent()) {
				// Whatever is stored under "XT" must be a TemporaryDataDataSet, or this cast
				// throws ClassCastException.
				TemporaryDataDataSet data = (TemporaryDataDataSet) temporaryDataDataSet.get();
				TemporaryData temporaryData = data.getTemporaryDataTable().c();
				Dictionary dataValues = temporaryData.getTempData();
				CancelParams cancelParams = new CancelParams(dataValues);
				CancelEvent cancelEvent = new CancelEvent(cancelParams, goBackToPortfolio);
				BlikSummaryFragment.this.b().a(cancelEvent);
			}
		}
	}

	/**
	 * Handles the auth request's step result by reading the same "XT" entry and turning its values
	 * into a SummaryState that drives the status views and the confirm button.
	 */
	public class TemporaryDataListener extends BaseStepHandler {

		TemporaryDataListener() {
		}

		@Override
		public void onResult(StepResult stepResult) {
			handleTemporaryData((LoginRequests.StepEvent) stepResult);
		}

		public void handleTemporaryData(LoginRequests.StepEvent result) {

			Object dataSet = SettingsRegistry.getInstance().get("XT");
			OptionalValue temporaryDataDataSet = OptionalValue.ofNullable(dataSet);

			if (temporaryDataDataSet.isPresent()) {
				TemporaryDataDataSet data = (TemporaryDataDataSet) temporaryDataDataSet.get();
				TemporaryData temporaryData = data.getTemporaryDataTable().c();
				Dictionary dataValues = temporaryData.getTempData();

				SummaryState summaryState = new SummaryState(dataValues);

				// The info label gives way to the status layout. The status image changes only on
				// failure, so on success it keeps whatever image it already has.
				infoLabel.setVisibility(View.GONE);
				if (!summaryState.isSuccess()) {
					statusImage.setImageResource(R.drawable.ic_wrong);
				}
				if (summaryState.isAliasVisible()) {
					aliasLabel.setVisibility(View.VISIBLE);
				}
				statusMessage.setText(summaryState.getMessage());
				// Only a non-empty title replaces the current one, so an empty or null title keeps
				// windowTitle or an earlier title.
				String newTitle = summaryState.getTitle();
				if (!TextUtils.isEmpty(newTitle)) {
					setTitle(newTitle);
				}
				statusLayout.setVisibility(View.VISIBLE);

				// The confirm button is rebound. With an ObjectIDs dictionary it raises a
				// ConfirmWindow built from those ids, whose result reaches onCloseResult; without
				// one, it passes RESULT_OK directly.
				Dictionary objectIds = (Dictionary) dataValues.a(ARG_OBJECT_IDS);
				if (objectIds != null) {
					confirmButton.setOnClickListener(v -> onConfirmWithObjectIds(objectIds, v));
				} else {
					confirmButton.setOnClickListener(this::onConfirmClick);
				}
			}
			// Set even when the "XT" entry is missing, so back press stops sending a cancel once
			// any auth answer has arrived.
			dataLoaded = true;
		}

		private void onConfirmWithObjectIds(Dictionary objectIds, View v) {
			BlikSummaryFragment.this.b().a(new ConfirmWindow(objectIds, false, null));
		}

		private void onConfirmClick(View v) {
			BlikSummaryFragment.this.a(Activity.RESULT_OK);
		}
	}

}
