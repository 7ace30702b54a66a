/*
 * Asks the user to confirm deleting one alias, first fetching the window's texts and then sending
 * the deletion. onActivityCreated sets the violation checkbox from its argument and requests a
 * custom data package. When that package arrives, onUpdate fills the title, question, info,
 * checkbox and button texts and makes the layout visible. Confirm sends a DeleteAliasRequest when
 * logged in; otherwise it starts a login carrying the alias id, checkbox state and a context name.
 * When the window is opened after such a login, onUpdate submits the deletion itself, and
 * DeleteAliasCallback then announces the removal instead of closing.
 */
package pl.britero.britero24.blik.aliassettings.delete;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrebex.datatypes.Dictionary;
import com.dorrebex.modules.custom.model.cacheable.CustomDataPackage;
import com.dorrebex.modules.custom.model.cacheable.CustomPackageParams;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.forms.items.LabeledCheckBox;
import eu.pelravex.android.finance.repository.PostRepository;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.Parameter;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.login.login.action.LoginResult;

import roboguice.inject.InjectView;

import unnamed.AppConfig;
import unnamed.BaseStepHandler;
import unnamed.EvtaRelState;
import unnamed.CustomDataRequest;
import unnamed.DeleteAliasInfo;
import unnamed.DeleteAliasRequest;
import unnamed.LoggedInWindow;
import unnamed.LoginEvent;
import unnamed.LoginRequests;
import unnamed.PostRepositoryFactory;
import unnamed.RemoveAliasEvent;
import unnamed.RepositoryLoadMode;
import unnamed.StepResult;
import unnamed.ViewInjector;

public class DordeVanDeleteFragment extends SimpleWindow {

	/**
	 * Argument key under which newInstance stores the alias id and from which the aliasId field is
	 * filled.
	 */
	public final static String ALIAS_ID_ARG_KEY = "TRANSACTION_CANCELATION_DATA";

	public final static String BLIK_DELETE_ALIAS_REPOSITORY_KEY = "BLIK_DELETE_ALIAS_REPOSITORY";

	public final static String DELETE_ALIAS_PARAMS_KEY = "BlikDeleteAlias";

	public final static String ALIAS_ID_FIELD = "AliasId";

	public final static String IS_AFTER_TRANSACTION_FIELD = "IsAfterTransaction";

	public final static String IS_AFTER_TRANSACTION_ARG = "IS_AFTER_TRANSACTION";

	/**
	 * ALIAS_ID_FIELD names the id in the info request while ALIAS_ID_PARAM names it in the login
	 * parameters; they differ in letter case and are not interchangeable.
	 */
	public final static String ALIAS_ID_PARAM = "AliasID";

	public final static String IS_VIOLATION_CHECKED_FIELD = "IsViolationChecked";

	public final static String IS_AFTER_CONTEXT_LOGIN_ARG = "IS_AFTER_CONTEXT_LOGIN";

	public final static String CONTEXT_FIELD = "Context";

	public final static String DELETE_ALIAS_CONTEXT = "DeleteAlias";

	private final static String IS_VIOLATION_CHECKED_ARG = "IS_VIOLATION_CHECKED";

	@InjectView(R.id.violation_checkbox)
	private LabeledCheckBox violationCheckBox;

	@InjectView(R.id.question_view)
	private TextView questionView;

	@InjectView(R.id.info_view)
	private TextView infoView;

	@InjectView(R.id.confirm_button)
	private Button confirmButton;

	@InjectView(R.id.delete_alias_main_layout)
	private RelativeLayout mainLayout;

	@Parameter(name = ALIAS_ID_ARG_KEY)
	private String aliasId;

	@Parameter(name = IS_AFTER_TRANSACTION_ARG)
	private Boolean isAfterTransaction;

	@Parameter(name = IS_VIOLATION_CHECKED_ARG)
	private Boolean isViolationChecked;

	@Parameter(name = IS_AFTER_CONTEXT_LOGIN_ARG)
	private Boolean isAfterContextLogin;

	@RepositoryInstance(tag = BLIK_DELETE_ALIAS_REPOSITORY_KEY)
	private DynamicRepository dynamicRepository;

	private PostRepository postRepository;

	@Inject
	private AppConfig loginChecker;

	public static DordeVanDeleteFragment newInstance(String aliasId, Boolean isAfterTransaction, Boolean isViolationChecked,
			Boolean isAfterContextLogin) {
		DordeVanDeleteFragment fragment = new DordeVanDeleteFragment();
		Bundle args = new Bundle();
		args.putString(ALIAS_ID_ARG_KEY, aliasId);
		args.putBoolean(IS_AFTER_TRANSACTION_ARG, isAfterTransaction);
		args.putBoolean(IS_VIOLATION_CHECKED_ARG, isViolationChecked);
		args.putBoolean(IS_AFTER_CONTEXT_LOGIN_ARG, isAfterContextLogin);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewInjector.inject(this, this);
		postRepository = PostRepositoryFactory.create(this, BLIK_DELETE_ALIAS_REPOSITORY_KEY);
		// Both repositories get the same dialog progress manager, so the info load and the
		// deletion report progress through one manager.
		DialogProgressManager manager = DialogProgressManager.getInstance(getActivity());
		postRepository.setProgressManager(manager);
		dynamicRepository.setProgressManager(manager);

		// Step responses to the deletion go to the inner DeleteAliasCallback, created with this
		// fragment as its enclosing instance so it can read isAfterContextLogin.
		postRepository.onResponse(LoginRequests.StepEvent.class).handleWithEnclosing(DeleteAliasCallback.class, this);

		// A LoginEvent result of OK opens LoggedInWindow, and a finished RemoveAliasEvent closes
		// this window with RESULT_OK.
		getFragmentRegistry().channel(LoginEvent.class).subscribe(this::onLoginResult);

		getFragmentRegistry().channel(RemoveAliasEvent.class).subscribe(this::onRemoveFinished);
	}

	private void onLoginResult(LoginEvent event, LoginResult loginResult) {
		if (loginResult == LoginResult.OK) {
			getFragmentRegistry().start(new LoggedInWindow());
		}
	}

	private void onRemoveFinished(RemoveAliasEvent event, EvtaRelState state) {
		setResultCode(Activity.RESULT_OK);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		RoboGuiceUtils.getInjector().injectViewMembers(this);
		confirmButton.setOnClickListener(this::onConfirmClicked);
		// The checkbox starts from the argument value, which is unboxed and so must be set; its
		// later state is what both the login parameters and the deletion request carry.
		violationCheckBox.getInputView().setChecked(isViolationChecked);
		requestDeleteInfo();
	}

	private void onConfirmClicked(View view) {
		// Without a session the deletion is not sent here; the login is started with the data
		// needed to repeat it, together with the context name DeleteAlias.
		if (loginChecker.isLoggedIn()) {
			submitDeletion();
		} else {
			Dictionary parameters = new Dictionary();
			parameters.put(ALIAS_ID_PARAM, aliasId);
			parameters.put(IS_VIOLATION_CHECKED_FIELD, violationCheckBox.getSwitchValue());
			parameters.put(CONTEXT_FIELD, DELETE_ALIAS_CONTEXT);
			LoginEvent loginEvent = new LoginEvent(parameters);
			getFragmentRegistry().start(loginEvent);
		}
	}

	private void submitDeletion() {
		DeleteAliasRequest deleteAliasRequest = new DeleteAliasRequest();
		deleteAliasRequest.setAliasId(aliasId);
		deleteAliasRequest.setViolationChecked(violationCheckBox.getSwitchValue());
		// isAfterTransaction comes unchanged from the arguments, while the violation flag is read
		// from the checkbox at send time.
		deleteAliasRequest.setAfterTransaction(isAfterTransaction);
		postRepository.requestLoad(deleteAliasRequest, RepositoryLoadMode.ALTERNATE);
	}

	private void requestDeleteInfo() {
		// The info is loaded as a custom package named by DELETE_ALIAS_PARAMS_KEY, holding one
		// dictionary with the alias id and the after-transaction flag; the answer arrives in
		// onUpdate under the same repository tag.
		CustomPackageParams cpp = new CustomPackageParams(DELETE_ALIAS_PARAMS_KEY);
		Dictionary dictionary = new Dictionary();
		dictionary.put(ALIAS_ID_FIELD, aliasId);
		dictionary.put(IS_AFTER_TRANSACTION_FIELD, isAfterTransaction);
		cpp.add(dictionary);
		dynamicRepository.requestLoad(new CustomDataRequest(cpp), RepositoryLoadMode.DEFAULT);
	}

	@RepositoryUpdate(tag = BLIK_DELETE_ALIAS_REPOSITORY_KEY)
	public void onUpdate(CustomDataPackage cdp) {
		DeleteAliasInfo info = new DeleteAliasInfo(cdp);
		setTitle(info.getTitle());
		questionView.setText(info.getQuestion());
		infoView.setText(info.getInfo());
		violationCheckBox.getInputView().setText(info.getViolationText());
		confirmButton.setText(info.getConfirmText());
		mainLayout.setVisibility(View.VISIBLE);
		// When the window is opened after a context login, the deletion is sent as soon as the
		// texts arrive, using the checkbox state restored from the arguments, without waiting for
		// confirm.
		if (isAfterContextLogin) {
			submitDeletion();
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.blik_remove_alias_fragment, container, false);
	}

	/** Closes the window after deletion, or announces the removal when reached through a context login. */
	class DeleteAliasCallback extends BaseStepHandler {

		@Override
		public void onResult(StepResult result) {
			// The cast holds because onCreate registers this handler only for StepEvent responses.
			onDeleteAliasResult((LoginRequests.StepEvent) result);
		}

		public void onDeleteAliasResult(LoginRequests.StepEvent event) {
			if (isAfterContextLogin) {
				RemoveAliasEvent removeEvent = new RemoveAliasEvent("");
				getFragmentRegistry().start(removeEvent);
			} else {
				((SimpleWindow) getContext()).setResultCode(Activity.RESULT_OK);
			}
		}

	}

}
