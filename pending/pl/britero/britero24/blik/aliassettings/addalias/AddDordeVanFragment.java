/*
 * Shows the aliases offered in a dictionary that maps alias id to type name, lets the user pick
 * which ones to register, and sends the chosen ids as one add-alias request. onActivityCreated
 * reads the dictionary once. It reveals each matching description, plus either a checkbox or, when
 * only one alias is offered, a second description. It also keeps one AliasEntry per type in the
 * three Optional fields. The confirm handler reads those fields and the checkboxes to build the
 * request, and the help link posts the offered types. The repository must already exist from
 * onCreate before confirm can submit.
 */
package pl.britero.britero24.blik.aliassettings.addalias;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorrebex.datatypes.CommunicationList;
import com.dorrebex.datatypes.Dictionary;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.forms.items.LabeledCheckBox;
import eu.pelravex.android.finance.repository.PostRepository;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.Parameter;

import java.util.ArrayList;

import pl.britero.britero24.R;
import pl.britero.britero24.blik.aliassettings.addalias.repository.AliasType;

import roboguice.inject.InjectView;

import unnamed.AddAliasRequest;
import unnamed.AliasEntry;
import unnamed.AuthRequestEventHandler;
import unnamed.DialogManager;
import unnamed.EnumConverter;
import unnamed.LoginRequests;
import unnamed.OpenAliasHelpEvent;
import unnamed.Optional;
import unnamed.PostRepositoryFactory;
import unnamed.RepositoryLoadMode;
import unnamed.ResourceStrings;
import unnamed.StepEventHandler;

public class AddDordeVanFragment extends SimpleWindow {

	public final static String ALIASES_DICTIONARY_KEY = "ALIASES_DICTIONARY";

	public final static String ADD_ALIAS_REPOSITORY_KEY = "ADD_ALIAS_REPOSITORY";

	@Parameter(name = ALIASES_DICTIONARY_KEY)
	private Dictionary aliasesDictionary;

	@InjectView(R.id.no_thanks_button)
	private Button noThanksButton;

	@InjectView(R.id.confirm_button)
	private Button confirmButton;

	@InjectView(R.id.device_checkbox)
	private LabeledCheckBox deviceCheckBox;

	@InjectView(R.id.browser_checkbox)
	private LabeledCheckBox browserCheckBox;

	@InjectView(R.id.shop_checkbox)
	private LabeledCheckBox shopCheckBox;

	@InjectView(R.id.device_description)
	private TextView deviceDescription;

	@InjectView(R.id.browser_description)
	private TextView browserDescription;

	@InjectView(R.id.shop_description)
	private TextView shopDescription;

	@InjectView(R.id.help_button)
	private TextView helpButton;

	@InjectView(R.id.device_description_second)
	private TextView deviceDescriptionSecond;

	@InjectView(R.id.browser_description_second)
	private TextView browserDescriptionSecond;

	@InjectView(R.id.shop_description_second)
	private TextView shopDescriptionSecond;

	private PostRepository repository;

	/**
	 * Each Optional stays empty unless the dictionary holds a value of its type; submitAliases and
	 * openAliasHelp skip empty ones, so a type never offered is never sent or listed for help.
	 */
	private Optional<AliasEntry> shopAliases = Optional.empty();

	private Optional<AliasEntry> browserAliases = Optional.empty();

	private Optional<AliasEntry> deviceAliases = Optional.empty();

	@Inject
	private DialogManager dialogManager;

	public static AddDordeVanFragment newInstance(Dictionary aliasesDictionary) {
		AddDordeVanFragment fragment = new AddDordeVanFragment();
		Bundle args = new Bundle();
		args.putSerializable(ALIASES_DICTIONARY_KEY, aliasesDictionary);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Responses to requests sent through this repository go to the two handler classes
		// registered below; submitAliases relies on this setup having run in onCreate.
		repository = PostRepositoryFactory.create(this, ADD_ALIAS_REPOSITORY_KEY);
		repository.onResponse(LoginRequests.StepEvent.class).handleWith(StepEventHandler.class);
		repository.onResponse(LoginRequests.AuthRequestEvent.class).handleWith(AuthRequestEventHandler.class);
		setTitleRes(R.string.BLIK_SETTINGS_PAYOUT_WITHOUT_CODE_WINDOW_TITLE);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.add_new_alias_fragment, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		RoboGuiceUtils.getInjector().injectViewMembers(this);

		// The key count decides the layout: with exactly one key no checkbox is shown and that
		// alias is added without a choice, while with more keys each offered type gets its own
		// checkbox.
		int dictionarySize = aliasesDictionary.toBundle().keySet().size();
		for (String key : aliasesDictionary.toBundle().keySet()) {
			// Each key is an alias id, and its value is the type name as a String, turned into
			// AliasType by EnumConverter.
			AliasType type = new EnumConverter<>(AliasType.class).convert((String) aliasesDictionary.get(key));
			if (type == AliasType.BROWSER) {
				// Example: a dictionary with only a browser entry shows the browser description
				// and its second description; a dictionary with browser and shop entries shows
				// both descriptions and both checkboxes instead.
				if (dictionarySize == 1) {
					browserDescriptionSecond.setVisibility(View.VISIBLE);
				} else {
					browserCheckBox.setVisibility(View.VISIBLE);
				}
				browserDescription.setVisibility(View.VISIBLE);
				browserAliases = Optional.of(new AliasEntry(key, AliasType.BROWSER));
			}
			if (type == AliasType.DEVICE) {
				if (dictionarySize == 1) {
					deviceDescriptionSecond.setVisibility(View.VISIBLE);
				} else {
					deviceCheckBox.setVisibility(View.VISIBLE);
				}
				deviceDescription.setVisibility(View.VISIBLE);
				deviceAliases = Optional.of(new AliasEntry(key, AliasType.DEVICE));
			}
			if (type == AliasType.SHOP) {
				if (dictionarySize == 1) {
					shopDescriptionSecond.setVisibility(View.VISIBLE);
				} else {
					shopCheckBox.setVisibility(View.VISIBLE);
				}
				shopDescription.setVisibility(View.VISIBLE);
				shopAliases = Optional.of(new AliasEntry(key, AliasType.SHOP));
			}
		}
		bindButtonListeners();
		setupHelpLink();
	}

	private void bindButtonListeners() {
		confirmButton.setOnClickListener(this::onConfirmClicked);
		noThanksButton.setOnClickListener(this::onNoThanksClicked);
	}

	private void onConfirmClicked(View view) {
		boolean aliasSelected = browserCheckBox.getInputView().isChecked() || shopCheckBox.getInputView().isChecked()
				|| deviceCheckBox.getInputView().isChecked();
		// With several aliases offered and none ticked, only an information dialog appears and no
		// request is sent; with a single alias there is no checkbox to tick, so confirm always
		// submits.
		if (!aliasSelected && aliasesDictionary.toBundle().keySet().size() != 1) {
			dialogManager.showInformation(ResourceStrings.getString(R.string.INFORMATION_TITLE), ResourceStrings.getString(R.string.BLIK_ALIAS_ADD_NO_ALIAS_SELECTED), null,
					getWindowHelper());
		} else {
			submitAliases();
		}
	}

	private void onNoThanksClicked(View view) {
		// Declining closes the window with RESULT_OK without sending any request.
		setResultCode(Activity.RESULT_OK);
	}

	private void submitAliases() {
		AddAliasRequest addAliasRequest = new AddAliasRequest();
		ArrayList<String> aliasIdsList = new ArrayList<>();
		// Ids are collected in browser, shop, device order, and only for types that were both
		// offered and ticked; for example, ticking browser and device out of three offered gives
		// [browserId, deviceId].
		if (browserAliases.isPresent() && browserCheckBox.getInputView().isChecked()) {
			aliasIdsList.add(browserAliases.get().getAliasId());
		}
		if (shopAliases.isPresent() && shopCheckBox.getInputView().isChecked()) {
			aliasIdsList.add(shopAliases.get().getAliasId());
		}
		if (deviceAliases.isPresent() && deviceCheckBox.getInputView().isChecked()) {
			aliasIdsList.add(deviceAliases.get().getAliasId());
		}
		// a single offered alias has no checkbox and is always added
		if (aliasesDictionary.toBundle().keySet().size() == 1) {
			aliasIdsList.add((String) aliasesDictionary.toBundle().keySet().iterator().next());
		}

		// The ids are wrapped in a CommunicationList as the request's alias list; StepEvent and
		// AuthRequestEvent responses are then handled by the classes registered in onCreate.
		addAliasRequest.setAliases(new CommunicationList(aliasIdsList));

		repository.requestLoad(addAliasRequest, RepositoryLoadMode.DEFAULT);
	}

	private void setupHelpLink() {
		String helpStr = ResourceStrings.getString(R.string.PAYING_WITHOUT_CODE_MORE);
		SpannableString spannableString = new SpannableString(helpStr);
		// The span runs from 0 to the text length, so the whole help label is underlined.
		spannableString.setSpan(new UnderlineSpan(), 0, helpStr.length(), 0);
		helpButton.setText(spannableString);
		helpButton.setOnClickListener(this::openAliasHelp);
	}

	private void openAliasHelp(View view) {
		// Help lists every offered type, ticked or not, in browser, shop, device order; the list
		// has the element type AliasHelpFragment.newInstance accepts, and the event goes out
		// through the fragment registry.
		ArrayList<AliasType> aliasesList = new ArrayList<>();
		if (browserAliases.isPresent()) {
			aliasesList.add(browserAliases.get().getType());
		}
		if (shopAliases.isPresent()) {
			aliasesList.add(shopAliases.get().getType());
		}
		if (deviceAliases.isPresent()) {
			aliasesList.add(deviceAliases.get().getType());
		}
		OpenAliasHelpEvent event = new OpenAliasHelpEvent(aliasesList);
		getFragmentRegistry().post(event);
	}

}
