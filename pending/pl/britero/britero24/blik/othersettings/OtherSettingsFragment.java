/*
 * Loads a settings package and fills a form with a text label, a before-or-after-login radio
 * choice, a toggle, a help button and an optional details section. It sends the edited values
 * through a post repository after validation. onCreate creates the post repository, shares a
 * progress manager with the injected load repository and registers SaveResultListener for step
 * events. onActivityCreated binds the confirm listener and validator and requests the data, which
 * arrives in onUpdate. A successful save step returns a SuccessResult and sets the window result
 * to RESULT_OK.
 */
package pl.britero.britero24.blik.othersettings;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.LabeledInput;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ToggleButton;

import com.dorrebex.modules.custom.model.cacheable.CustomDataPackage;
import com.dorrebex.modules.custom.model.cacheable.CustomPackageParams;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.forms.items.LabeledEditText;
import eu.pelravex.android.finance.forms.validation.annotations.MaxLength;
import eu.pelravex.android.finance.forms.validation.annotations.NotEmpty;
import eu.pelravex.android.finance.forms.validation.annotations.Regex;
import eu.pelravex.android.finance.forms.validation.message.Message;
import eu.pelravex.android.finance.repository.PostRepository;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.BriteroSimpleWindow;

import roboguice.inject.InjectView;

import unnamed.BaseStepHandler;
import unnamed.CustomDataRequest;
import blik.phonetransfer.form.FormValidator;
import unnamed.HelpListenerFactory;
import unnamed.HelpRequest;
import unnamed.InputHelper;
import unnamed.LoginRequests;
import unnamed.PostRepositoryFactory;
import unnamed.RepositoryLoadMode;
import unnamed.ResourceStrings;
import unnamed.SettingsConfirmListenerFactory;
import alerts.model.SettingsModel;
import unnamed.SettingsRequest;
import unnamed.StepResult;
import unnamed.SuccessResult;
import unnamed.ValidationContext;
import unnamed.ValidatorBinder;
import unnamed.ViewInjector;

public class OtherSettingsFragment extends BriteroSimpleWindow {

	public static final int MAX_LENGTH = 20;

	@InjectView(R.id.other_settings_details)
	private LinearLayout otherSettingsDetails;

	/**
	 * Checked for being non-empty, for holding at most 20 characters, and against a character
	 * class: digits, ASCII letters, the listed non-ASCII letters, hyphen, period, colon,
	 * semicolon, comma and whitespace. Each check names its message method by tag.
	 */
	@InjectView(R.id.client_label)
	@NotEmpty(messageMethodTag = NOT_EMPTY_TAG_NAME)
	@MaxLength(maxLength = MAX_LENGTH, messageMethodTag = "LENGTH_EXCEEDED_MESSAGE_TAG")
	@Regex(allowedChars = "[0-9A-Za-z\u0105\u0119\u0107\u00f3\u0142\u0144\u015b\u017c\u017a\u0104\u0118\u0106\u00d3\u0141\u0143\u015a\u017b\u0179\\-\\.\\:\\;\\,\\s]*", messageMethodTag = "INCORRECT_CHARS_MESSAGE_TAG")
	private LabeledEditText clientLabel;

	@InjectView(R.id.before_login)
	private RadioButton beforeLoginRadio;

	@InjectView(R.id.after_login)
	private RadioButton afterLoginRadio;

	@InjectView(R.id.blik_code_toggle)
	private ToggleButton evtaRelToggle;

	@InjectView(R.id.help_button)
	private ImageView helpButton;

	@InjectView(R.id.confirm_button)
	private Button confirmButton;

	@Inject
	private FormValidator validator;

	private static final String NOT_EMPTY_TAG_NAME = "NOT_EMPTY_TAG";
	public static final String INCORRECT_CHARS_TAG = "INCORRECT_CHARS_MESSAGE_TAG";
	public static final String LENGTH_EXCEEDED_TAG = "LENGTH_EXCEEDED_MESSAGE_TAG";
	public static final String ALLOWED_CHARS_PATTERN = "[0-9A-Za-z\u0105\u0119\u0107\u00f3\u0142\u0144\u015b\u017c\u017a\u0104\u0118\u0106\u00d3\u0141\u0143\u015a\u017b\u0179\\-\\.\\:\\;\\,\\s]*";

	/**
	 * Null until onUpdate runs; onHelpClicked reads its help key.
	 */
	private SettingsModel settings;

	@RepositoryInstance(tag = OTHER_SETTINGS_REPO_TAG)
	private DynamicRepository dynamicRepository;
	private PostRepository postRepository;

	public static final String OTHER_SETTINGS_REPO_TAG = "OTHER_SETTINGS_REPO";
	public static final String OTHER_SETTINGS_POST_REPO_TAG = "OTHER_SETTINGS_POST_REPO";
	public static final String BLIK_OTHER_SETTINGS_TAG = "BlikOtherSettings";

	public static OtherSettingsFragment newInstance() {
		return new OtherSettingsFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ViewInjector.inject(this, this);
		// Unlike the injected load repository, the post repository is created here, so it is
		// usable only after onCreate.
		postRepository = PostRepositoryFactory.create(this, OTHER_SETTINGS_POST_REPO_TAG);

		//att dialog manager
		DialogProgressManager pm = DialogProgressManager.a(this.getActivity());
		dynamicRepository.a(pm);
		postRepository.a(pm);
	      // dodaje listener
        postRepository.a(LoginRequests.StepEvent.class).a(SaveResultListener.class, this);

		setTitle(ResourceStrings.getString(R.string.BLIK_OTHER_SETTINGS_TITLE));

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// View members must be injected before the listener and validator binding below use them.
		RoboGuiceUtils.a().injectViewMembers(this);

		confirmButton.setOnClickListener(SettingsConfirmListenerFactory.create(this));

		ValidatorBinder.bind(validator, this);

		// Starts the load; the result reaches onUpdate through OTHER_SETTINGS_REPO_TAG.
		dynamicRepository.b(new CustomDataRequest(new CustomPackageParams(BLIK_OTHER_SETTINGS_TAG)), RepositoryLoadMode.DEFAULT);
	}

	public static void onConfirmClick(OtherSettingsFragment frag, View v) {
		frag.onConfirmClicked(v);
	}

	/**
	 * Nothing is sent when validation fails. Otherwise the label, toggle state and before-login
	 * choice are posted together in one SettingsRequest.
	 */
	private void onConfirmClicked(View view) {
		if (validator.validate()) {
			SettingsRequest request = new SettingsRequest();
			request.setClientLabel(clientLabel.getValue().toString());
			request.setEvtaRelEnabled(evtaRelToggle.isChecked());
			// Only the before-login radio is sent; the after-login state is implied as its
			// opposite.
			request.setBeforeLogin(beforeLoginRadio.isChecked());
			postRepository.b(request, RepositoryLoadMode.DEFAULT);
		}
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.other_settings_fragment, container, false);
		return view;
	}

	@RepositoryUpdate(tag = OTHER_SETTINGS_REPO_TAG)
	public void onUpdate(CustomDataPackage cdp) {
		settings = new SettingsModel(cdp);
		// Despite its name, isAfter holds the before-login flag, which is why the after-login
		// radio gets its negation.
		Boolean isAfter = settings.isBeforeLogin();
		afterLoginRadio.setChecked(!isAfter);
		beforeLoginRadio.setChecked(isAfter);
		if (settings.isDetailsVisible()) {
			otherSettingsDetails.setVisibility(View.VISIBLE);
		} else {
			otherSettingsDetails.setVisibility(View.GONE);
		}
		clientLabel.getInputView().setText(settings.getClientLabel());
		// Runs on every update, so the input gets a length filter each time data arrives.
		InputHelper.addFilter(clientLabel.getInputView(), new InputFilter.LengthFilter(MAX_LENGTH));
		evtaRelToggle.setChecked(settings.isEvtaRelEnabled());
		// The help listener is attached only after settings exist, so a help click always has a
		// model to read the key from.
		helpButton.setOnClickListener(HelpListenerFactory.create(this));
	}

	public static void onHelpClick(OtherSettingsFragment frag, View v) {
		frag.onHelpClicked(v);
	}

	private void onHelpClicked(View view) {
		getWindowHelper().d().execute(new HelpRequest(settings.getHelpKey()));
	}

	@Override
	public int d() {
		return 359;
	}

	@Override
	public String aP_() {
		return null;
	}

	@Message(NOT_EMPTY_TAG_NAME)
	@SuppressWarnings("unused")
	private String getNotEmptyMessage(LabeledInput input, ValidationContext context) {
		return String.format(ResourceStrings.getString(R.string.EMPTY_FIELD), input.getLabel());
	}

	/**
	 * This message and the length message below return the same resource text with the field's
	 * label; only the failing check differs.
	 */
	@Message("INCORRECT_CHARS_MESSAGE_TAG")
	@SuppressWarnings("unused")
	private String getIncorrectCharsMessage(LabeledInput input, ValidationContext context) {
		return ResourceStrings.getFormattedString(R.string.DEPOSIT_FATCA_INVALID_TIN_VALUE_ERROR, new String[]{input.getLabelTextView().getText().toString()});
	}

	@Message("LENGTH_EXCEEDED_MESSAGE_TAG")
	@SuppressWarnings("unused")
	private String getIncorrectLengthMessage(LabeledInput input, ValidationContext context) {
		return ResourceStrings.getFormattedString(R.string.DEPOSIT_FATCA_INVALID_TIN_VALUE_ERROR, new String[]{input.getLabelTextView().getText().toString()});
	}

    // klasa do przechwycenia wyniku po wysłaniu danych do repozytorium typu post
    class SaveResultListener extends BaseStepHandler {
        @Override
        public void handle(StepResult result) {
            // The cast assumes every result delivered here is a StepEvent, which matches the event
            // class it was registered for.
            onSaveResult((LoginRequests.StepEvent) result);
        }

        /**
         * Reports success to the caller of the window, then marks the hosting SimpleWindow's
         * result as RESULT_OK; getContext must be a SimpleWindow for the cast to succeed.
         */
        public void onSaveResult(LoginRequests.StepEvent event) {
           // zwraca wynik
           returnResult(new SuccessResult());
           // ustawia kod wyniku okna
           ((SimpleWindow)getContext()).a(Activity.RESULT_OK);
        }
    }

}
