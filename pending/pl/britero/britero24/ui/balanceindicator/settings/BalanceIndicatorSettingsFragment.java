/*
 * A settings screen that lets the user switch a balance indicator on or off, pick up to two
 * accounts for it, choose for each whether it shows an amount or a percentage, and choose its
 * orientation. Stored settings arrive through dynamicRepository into onUpdate, which fills the
 * form and builds the sorted account maps. Account clicks open a chooser whose result returns to
 * onAccountSelected. Toggling the switch may start a registration dialog, whose result can reload
 * the settings. Confirming validates the form and posts a BalanceIndicatorSettingsUpdate through
 * postRepository, and a successful step event sets the window result through the inner callback.
 */
package pl.britero.britero24.ui.balanceindicator.settings;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dorrebex.datatypes.Dictionary;
import com.dorrebex.modules.custom.model.cacheable.CustomDataPackage;
import com.dorrebex.modules.custom.model.cacheable.CustomPackageParams;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.forms.items.LabeledAmount;
import eu.pelravex.android.finance.repository.PostRepository;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.mobilebanking.britero.registration.RegistrationResult;
import eu.pelravex.mobilebanking.britero.system.model.SessionData;
import eu.pelravex.utils.annotations.SaveState;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.balanceindicator.preferences.BalanceIndicatorOrientation;
import pl.britero.britero24.ui.balanceindicator.repository.BalanceIndicatorStatus;
import pl.britero.britero24.ui.balanceindicator.repository.BalanceIndicatorType;

import roboguice.inject.InjectView;

import unnamed.OptionalValue;
import eu.pelravex.android.dialog.ButtonClickedEvent;
import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogEventListener;
import unnamed.AppConfig;
import app.ui.lifecycle.BackPressHandler;
import eu.pelravex.android.finance.base.dialog.AlertDialogBuilder;
import unnamed.PostRepositoryCallback;
import unnamed.RepositoryLoadMode;
import unnamed.CustomDataRequest;
import blik.phonetransfer.form.FormValidator;
import unnamed.MaxAmountRule;
import unnamed.RequiredFieldValidator;
import app.amount.validation.PositiveAmountValidator;
import unnamed.PostRepositoryFactory;
import unnamed.ViewInjector;
import unnamed.StepResult;
import unnamed.RepositoryEvents;
import unnamed.AmountTextWatcher;
import unnamed.AccountChooserRequest;
import unnamed.RegistrationDialog;
import unnamed.AccountItem2;
import unnamed.ResourceStrings;
import unnamed.PostResultHandler;
import unnamed.AmountInputFilter;
import unnamed.SettingsChangeDetector;
import unnamed.BalanceIndicatorPreferences;
import unnamed.IndicatorAccount;
import unnamed.BalanceIndicatorSettingsUpdate;
import unnamed.BalanceIndicatorSettingsData;
import unnamed.AccountPickerItemState;
import unnamed.Preferences;

public class BalanceIndicatorSettingsFragment extends SimpleWindow implements BackPressHandler {
    /**
     * Ties the dynamicRepository field to onUpdate: both carry this tag in their annotations.
     */
    public static final String SETTINGS_REPO_TAG = "BALANCE_INDICATOR_SETTINGS_REPO";
    /**
     * Name under which settingsData is kept in saved state.
     */
    public static final String SETTINGS_DATA_KEY = "BALANCE_INDICATOR_DATA";

    /**
     * Name of the custom data package that both the initial load and the reload after registration
     * request.
     */
    public static final String PACKAGE_PARAMS_NAME = "BalanceIndicatorSettings";

    public static final String UNAVAILABLE_DIALOG_TAG = "BALANCE_INDICATOR_UNAVAILABLE_DIALOG";

    /**
     * Key of the "no account" item, which only the second-account picker adds; onAccountSelected
     * compares the chosen key against it to clear the second slot.
     */
    public static final String EMPTY_ELEMENT_INDEX_KEY = "EMPTY_ELEMENT_INDEX";

    public static final String POST_REPO_TAG = "BALANCE_INDICATOR_POST_REPO";

    /**
     * Account ids that mark external profile accounts; the picker swaps these ids for list
     * positions, and disableExternalAccountControls locks the matching slot's controls.
     */
    public static final String EXTERNAL_ACCOUNT_1_KEY = "ExternalProfileAccount1";
    public static final String EXTERNAL_ACCOUNT_2_KEY = "ExternalProfileAccount2";

    public static final String FORM_CHANGED_DIALOG_TAG = "FORM_CHANGED_DIALOG";

    @InjectView(R.id.second_account_view)
    private TextView secondAccountView;
    @InjectView(R.id.vertical_orientation_button)
    private RadioButton verticalOrientationButton;
    @InjectView(R.id.horizontal_orientation_button)
    private RadioButton horizontalOrientationButton;
    @InjectView(R.id.first_section_label)
    private TextView firstSectionLabel;
    @InjectView(R.id.second_section_label)
    private TextView secondSectionLabel;
    @InjectView(R.id.second_section)
    private LinearLayout secondSection;
    @InjectView(R.id.settings_label)
    private TextView settingsLabel;
    @InjectView(R.id.settings_panel)
    private LinearLayout settingsPanel;
    @InjectView(R.id.second_radio_group)
    private RadioGroup secondRadioGroup;
    @InjectView(R.id.first_radio_group)
    private RadioGroup firstRadioGroup;
    @InjectView(R.id.available_funds_second_account_label)
    private TextView availableFundsSecondAccountLabel;
    @InjectView(R.id.confirm_button)
    private Button confirmButton;
    @InjectView(R.id.help_message)
    private TextView helpMessage;

    /**
     * Provides the BalanceIndicatorPreferences instance that holds the saved orientation.
     */
    @Inject
    private Preferences repositoryProvider;
    /**
     * Holds the amount validators; they are added only while a percentage option is checked, so
     * validate() checks only the visible amount fields.
     */
    @Inject
    private FormValidator validatorRegistry;
    /**
     * Its isOrientationFixed() decides whether saveSettings writes the orientation at all.
     */
    @Inject
    private AppConfig featureGate;

    /**
     * Local preferences. Unlike the rest of the form, orientation is written here and never sent
     * in the update package.
     */
    private BalanceIndicatorPreferences indicatorPreferences;
    /**
     * Accounts from settingsData keyed by their dictionary key; the TreeMap keeps keys sorted, and
     * showAccountPicker relies on that order for item positions.
     */
    private TreeMap<String, IndicatorAccount> accountsByKey;
    /**
     * Candidates for the second slot; empty when settingsData has no external accounts.
     */
    private TreeMap<String, IndicatorAccount> externalAccountsByKey;

    private CustomPackageParams packageParams;
    @RepositoryInstance(tag = SETTINGS_REPO_TAG)
    private DynamicRepository dynamicRepository;
    /**
     * Sends the update built in saveSettings; created in onCreate and not injected.
     */
    private PostRepository postRepository;

    @InjectView(R.id.balance_indicator_enable_button)
    private ToggleButton enableButton;

    @InjectView(R.id.example_first)
    private BalanceIndicatorView exampleFirst;

    @InjectView(R.id.example_second)
    private BalanceIndicatorView exampleSecond;

    @InjectView(R.id.example_label)
    private TextView exampleLabel;

    @InjectView(R.id.indicator_enabled_layout)
    private LinearLayout indicatorEnabledLayout;

    @SaveState(name = SETTINGS_DATA_KEY)
    private BalanceIndicatorSettingsData settingsData;

    @InjectView(R.id.show_as_amount_first)
    private RadioButton showAsAmountFirst;
    @InjectView(R.id.show_as_amount_second)
    private RadioButton showAsAmountSecond;
    @InjectView(R.id.show_as_percentage_first)
    private RadioButton showAsPercentageFirst;
    @InjectView(R.id.show_as_percent_second)
    private RadioButton showAsPercentageSecond;

    @InjectView(R.id.first_amount_view)
    private LabeledAmount firstAmountView;
    @InjectView(R.id.second_amount_view)
    private LabeledAmount secondAmountView;
    @InjectView(R.id.first_account_view)
    private TextView firstAccountView;

    /**
     * Current picks for the two slots; absent means none, and saveSettings then sends a null
     * account id.
     */
    private OptionalValue<IndicatorAccount> selectedFirstAccount = OptionalValue.absent();
    private OptionalValue<IndicatorAccount> selectedSecondAccount = OptionalValue.absent();
    /**
     * Set only after a successful registration in handleRegistration; updateEnabledState then
     * turns the switch on even if the reloaded status is DISABLED.
     */
    private Boolean registeredInSession = false;

    /**
     * Kept in a field so that the listener registered for the tag in onCreate is also the one
     * passed to show in hasUnsavedChanges.
     */
    private DialogEventListener formChangedListener;

    private DialogEventListener unavailableDialogListener;

    /**
     * Longest text, in characters, the amount fields accept; each field enforces it with an
     * InputFilter.LengthFilter.
     */
    public static final int MAX_AMOUNT_LENGTH = 17;

    public static BalanceIndicatorSettingsFragment newInstance() {
        return new BalanceIndicatorSettingsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout. The fields are bound later, in onActivityCreated.
        return inflater.inflate(R.layout.balance_indicator_settings_fragment, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing in this class assigns dynamicRepository, and this call comes before its first
        // use below.
        ViewInjector.inject(this, this);
        postRepository = PostRepositoryFactory.create(this, POST_REPO_TAG);

        // Error events go to PostResultHandler. Step events, meaning a completed save, go to the
        // inner RepositoryCallback bound to this instance.
        postRepository.getCache(RepositoryEvents.ErrorEvent.class).setHandlerClass(PostResultHandler.class);
        postRepository.getCache(RepositoryEvents.StepEvent.class).setInnerHandlerClass(RepositoryCallback.class, this);

        // One progress manager is given to both repositories, so loading and saving share the same
        // progress display.
        DialogProgressManager progressManager = DialogProgressManager.getInstance(getActivity());
        dynamicRepository.registerPackageKeys(progressManager);
        postRepository.setListener(progressManager);

        indicatorPreferences = repositoryProvider.get(BalanceIndicatorPreferences.class);
        packageParams = new CustomPackageParams(PACKAGE_PARAMS_NAME);

        // A RegistrationDialog started from onEnableToggled reports back to handleRegistration.
        getWindowHelper().getRequestManager().forResult(RegistrationDialog.class).setCallback(this::handleRegistration);

        formChangedListener = this::onPositiveDialogResult;
        // The listener is registered under the tag in advance so that results for
        // FORM_CHANGED_DIALOG_TAG reach onPositiveDialogResult.
        getWindowHelper().getDialogHelper().registerListener(FORM_CHANGED_DIALOG_TAG, formChangedListener);

        // Picker requests started in showAccountPicker return their selection to
        // onAccountSelected.
        getWindowHelper().getRequestManager().forResult(AccountChooserRequest.class).setCallback(this::onAccountSelected);

        // Used only for the unavailable-status dialog; any event from it sets RESULT_OK.
        unavailableDialogListener = this::onDialogCancelled;
    }

    /**
     * On REGISTERED the settings package is requested again, so the next onUpdate runs with
     * registeredInSession set and shows the switch as on. Any other result unchecks the switch.
     * That fires onEnableToggled with the switch off, which restores the example preview.
     */
    private void handleRegistration(RegistrationDialog dialog, RegistrationResult result) {
        if (result == RegistrationResult.REGISTERED) {
            registeredInSession = true;
            dynamicRepository.requestLoad(new CustomDataRequest(packageParams), RepositoryLoadMode.DEFAULT);
        } else {
            enableButton.setChecked(false);
        }
    }

    private void onPositiveDialogResult(DialogEvent result, DialogFragment fragment) {
        // Sets the result only when the clicked button equals Activity.RESULT_OK. Other events,
        // such as a click on the negative button, change nothing.
        if (result instanceof ButtonClickedEvent && ((ButtonClickedEvent) result).getClickedButton() == Activity.RESULT_OK) {
            this.setResultCode(Activity.RESULT_OK);
        }
    }

    /**
     * A null selection does nothing. Otherwise only the first element is used. Its
     * AccountPickerItemState.isFirstAccount() flag, which showAccountPicker copies from the
     * picker's selectable argument, decides whether the pick fills the first slot or the second.
     */
    private void onAccountSelected(AccountChooserRequest request, ArrayList selection) {
        OptionalValue<ArrayList> optionalSelection = OptionalValue.fromNullable(selection);
        OptionalValue<IndicatorAccount> optionalParsedAccount = OptionalValue.absent();
        OptionalValue<IndicatorAccount> optionalParsedExternalAccount = OptionalValue.absent();

        if (optionalSelection.isPresent()) {
            OptionalValue<AccountItem2> optionalAccount = OptionalValue.of((AccountItem2) selection.get(0));
            AccountPickerItemState itemState = (AccountPickerItemState) optionalAccount.get().getData();

            if (itemState.isFirstAccount()) {
                // First-slot keys are looked up in accountsByKey, because the first picker was
                // built from that map.
                optionalParsedAccount = OptionalValue.fromNullable(accountsByKey.get(optionalAccount.get().getKey()));

                selectedFirstAccount = optionalParsedAccount;
                firstAccountView.setText(selectedFirstAccount.get().getName());

                applyFirstAccountState(itemState);
            } else {
                // Second-slot keys come from externalAccountsByKey. The placeholder key is not in
                // that map, so the lookup stays absent for it.
                optionalParsedExternalAccount = OptionalValue.fromNullable(externalAccountsByKey.get(optionalAccount.get().getKey()));

                if (!optionalAccount.get().getKey().equals(EMPTY_ELEMENT_INDEX_KEY)) {
                    applySecondAccountState(itemState);
                    setSecondAccountSectionVisibility(View.VISIBLE);

                    selectedSecondAccount = optionalParsedExternalAccount;
                    secondAccountView.setText(selectedSecondAccount.get().getName());
                } else {
                    // "No account" entry: hide and reset the second account section
                    setSecondAccountSectionVisibility(View.GONE);
                    // setSecondAccountSectionVisibility leaves the amount field alone, so it is
                    // hidden here separately.
                    secondAmountView.setVisibility(View.GONE);

                    selectedSecondAccount = OptionalValue.absent();

                    secondAccountView.setText(ResourceStrings.get(R.string.ACCOUNTS_LIST_PICKER_PLACEHOLDER_TEXT));

                    // Dropping both validators keeps a hidden second amount field from failing
                    // validation on confirm.
                    validatorRegistry.removeValidator(secondAmountView, RequiredFieldValidator.class);
                    validatorRegistry.removeValidator(secondAmountView, PositiveAmountValidator.class);

                    // Checking the amount radio resets the second type to AMOUNT, which
                    // saveSettings sends with no second account.
                    showAsAmountSecond.setChecked(true);
                    showAsPercentageSecond.setChecked(false);
                }
            }

            // The click listeners take the selection values at bind time, so they are rebound to
            // pass the new picks to the next picker, where they mark the current item and exclude
            // the other slot's account.
            bindAccountClickListeners();
        }
    }

    private void onDialogCancelled(DialogEvent result, DialogFragment dialog) {
        this.setResultCode(Activity.RESULT_OK);
    }

    /**
     * A non-empty external index marks an external profile account. Its type and amount controls
     * are locked, and a stored PERCENTAGE setting is shown again. Any other account unlocks the
     * controls.
     */
    private void applyFirstAccountState(AccountPickerItemState itemState) {
        if (!TextUtils.isEmpty(itemState.getExternalIndex())) {
            showAsAmountFirst.setEnabled(false);
            showAsPercentageFirst.setEnabled(false);
            firstRadioGroup.setEnabled(false);
            firstAmountView.getInputView().setEnabled(false);

            if (settingsData.getFirstType() == BalanceIndicatorType.PERCENTAGE) {
                showAsAmountFirst.setChecked(false);
                showAsPercentageFirst.setChecked(true);
                firstAmountView.setVisibility(View.VISIBLE);
                // Writes the stored first amount into the field as text, in the form String.format
                // gives for that value.
                firstAmountView.getInputView().getAmountEditText().setText(String.format("%s", settingsData.getFirstAmount()));
            }
        } else {
            showAsAmountFirst.setEnabled(true);
            showAsPercentageFirst.setEnabled(true);
            firstRadioGroup.setEnabled(true);
            firstAmountView.getInputView().setEnabled(true);
        }
    }

    /**
     * Same rules as applyFirstAccountState, applied to the second slot's controls and the stored
     * second type and amount.
     */
    private void applySecondAccountState(AccountPickerItemState itemState) {
        if (!TextUtils.isEmpty(itemState.getExternalIndex())) {
            showAsPercentageSecond.setEnabled(false);
            showAsAmountSecond.setEnabled(false);
            secondRadioGroup.setEnabled(false);
            secondAmountView.getInputView().setEnabled(false);
            if (settingsData.getSecondType() == BalanceIndicatorType.PERCENTAGE) {
                showAsAmountSecond.setChecked(false);
                showAsPercentageSecond.setChecked(true);
                secondAmountView.setVisibility(View.VISIBLE);
                secondAmountView.getInputView().getAmountEditText().setText(String.format("%s", settingsData.getSecondAmount()));
            }
        } else {
            showAsPercentageSecond.setEnabled(true);
            showAsAmountSecond.setEnabled(true);
            secondRadioGroup.setEnabled(true);
            secondAmountView.getInputView().setEnabled(true);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binds the view fields now that the inflated view exists; every view call below depends
        // on it.
        RoboGuiceUtils.getInjector().injectViewMembers(this);

        // Fills the two preview views with fixed sample values; onEnableToggled shows or hides
        // them.
        fillExamples();

        enableButton.setOnCheckedChangeListener(createEnableListener());

        // Only the percentage radios have listeners. A checked percentage option shows its amount
        // field and adds validators, and unchecking it hides the field and removes them.
        showAsPercentageFirst.setOnCheckedChangeListener(createAmountListener(firstAmountView));
        showAsPercentageSecond.setOnCheckedChangeListener(createAmountListener(secondAmountView));

        confirmButton.setOnClickListener(this::onConfirmClicked);

        createOrientationListener();
        setTitleRes(R.string.INDICATOR_BALLANCE_FORM_TITLE);

        // Both fields start at zero before any stored amounts are written in.
        firstAmountView.getInputView().setAmount(new BigDecimal(0));
        secondAmountView.getInputView().setAmount(new BigDecimal(0));

        // Input passes AmountInputFilter first and then the length limit of MAX_AMOUNT_LENGTH
        // characters.
        firstAmountView.getInputView().getAmountEditText().setFilters(new InputFilter[]{new AmountInputFilter(), new InputFilter.LengthFilter(MAX_AMOUNT_LENGTH)});
        secondAmountView.getInputView().getAmountEditText().setFilters(new InputFilter[]{new AmountInputFilter(), new InputFilter.LengthFilter(MAX_AMOUNT_LENGTH)});

        firstAmountView.getInputView().setNumberTextWatcher(new AmountTextWatcher(firstAmountView.getInputView().getAmountEditText(), false, false));
        secondAmountView.getInputView().setNumberTextWatcher(new AmountTextWatcher(secondAmountView.getInputView().getAmountEditText(), false, false));

        // Requests the stored settings last, after all listeners are set, so the programmatic
        // setChecked calls in onUpdate trigger them as well.
        dynamicRepository.requestLoad(new CustomDataRequest(packageParams), RepositoryLoadMode.DEFAULT);
    }

    private void onConfirmClicked(View view) {
        saveSettings();
    }

    private void saveSettings() {
        // Orientation is written to local preferences before validation runs, so it is kept even
        // when validation fails and nothing is posted.
        if (!featureGate.isOrientationFixed()) {
            indicatorPreferences.setIndicatorOrientation(horizontalOrientationButton.isChecked() ? BalanceIndicatorOrientation.HORIZONTAL : BalanceIndicatorOrientation.VERTICAL);
        }

        BigDecimal amountFirst = firstAmountView.getValue();
        BigDecimal amountSecond = secondAmountView.getValue();

        // Validators exist only for amount fields with percentage chosen. With both slots set to
        // amount, validate() has none of this class's rules to apply.
        if (validatorRegistry.validate()) {
            BalanceIndicatorSettingsUpdate packageForUpdate = new BalanceIndicatorSettingsUpdate();

            packageForUpdate.setStatus(enableButton.isChecked() ? BalanceIndicatorStatus.ENABLED : BalanceIndicatorStatus.DISABLED);

            packageForUpdate.setFirstAccountId(selectedFirstAccount.isPresent() ? selectedFirstAccount.get().getId() : null);
            packageForUpdate.setFirstAmount(amountFirst);
            // Type follows the amount radio: checked gives AMOUNT, and anything else gives
            // PERCENTAGE.
            packageForUpdate.setFirstType(showAsAmountFirst.isChecked() ? BalanceIndicatorType.AMOUNT : BalanceIndicatorType.PERCENTAGE);

            packageForUpdate.setSecondAccountId(selectedSecondAccount.isPresent() ? selectedSecondAccount.get().getId() : null);
            packageForUpdate.setSecondAmount(amountSecond);
            packageForUpdate.setSecondType(showAsAmountSecond.isChecked() ? BalanceIndicatorType.AMOUNT : BalanceIndicatorType.PERCENTAGE);


            // The reply arrives as a step event handled by RepositoryCallback, or as an error
            // event handled by PostResultHandler.
            postRepository.load(packageForUpdate, RepositoryLoadMode.DEFAULT);
        }
    }


    @RepositoryUpdate(tag = SETTINGS_REPO_TAG)
    private void onUpdate(CustomDataPackage packet) {
        settingsData = new BalanceIndicatorSettingsData(packet);

        if (settingsData.getStatus() != BalanceIndicatorStatus.UNAVAILABLE) {
            updateEnabledState();
            // Calling setChecked on a percentage radio fires the listener from
            // createAmountListener, which also shows the field and adds its validators.
            restoreAmountStates();
            populateFromSettings();
            bindAccountClickListeners();
            updateSecondAccountSection();
        }

        helpMessage.setText(settingsData.getHelpMessage());
    }

    private void bindAccountClickListeners() {
        // The first picker is built from accountsByKey and offers no "no account" item. The second
        // is built from externalAccountsByKey and adds one. Each receives the other slot's pick so
        // that it can leave that account out.
        firstAccountView.setOnClickListener(createAccountPickerListener(true, accountsByKey, selectedFirstAccount, selectedSecondAccount, false));
        secondAccountView.setOnClickListener(createAccountPickerListener(false, externalAccountsByKey, selectedSecondAccount, selectedFirstAccount, true));
    }

    @Override
    public boolean hasUnsavedChanges() {
        SettingsChangeDetector formData = new SettingsChangeDetector(enableButton, settingsData, selectedFirstAccount, selectedSecondAccount, indicatorPreferences, horizontalOrientationButton, showAsAmountFirst, showAsAmountSecond, showAsPercentageFirst, showAsPercentageSecond);

        boolean formChanged = formData.isChanged();

        if (formChanged) {
            AlertDialogBuilder dialog = new AlertDialogBuilder();
            dialog.setMessageId(R.string.CANCEL_CHANGES_QUESTION);
            dialog.setCancelable(true);
            dialog.setNegativeButton(R.string.ID_NO);
            dialog.setPositiveButton(R.string.ID_YES);
            dialog.setPayload(null);

            getWindowHelper().getDialogHelper().show(FORM_CHANGED_DIALOG_TAG, dialog.build(), formChangedListener);
        }

        return formChanged;
    }

    @NonNull
    private CompoundButton.OnCheckedChangeListener createOrientationListener() {
        return this::onOrientationChanged;
    }

    /**
     * Ignores isChecked and writes straight to preferences: an event from the horizontal button
     * writes HORIZONTAL, and an event from any other button writes VERTICAL.
     */
    private void onOrientationChanged(CompoundButton button, boolean isChecked) {
        if (button.getId() == R.id.horizontal_orientation_button) {
            indicatorPreferences.setIndicatorOrientation(BalanceIndicatorOrientation.HORIZONTAL);
        } else {
            indicatorPreferences.setIndicatorOrientation(BalanceIndicatorOrientation.VERTICAL);
        }
    }

    @NonNull
    private View.OnClickListener createAccountPickerListener(Boolean selectable, TreeMap<String, IndicatorAccount> accountsMap, OptionalValue<IndicatorAccount> selection, OptionalValue<IndicatorAccount> otherAccount, boolean noAccountOption) {
        return view -> showAccountPicker(noAccountOption, accountsMap, selection, selectable, otherAccount, view);
    }

    /**
     * Builds the chooser items from the map in sorted key order. It marks the item whose id
     * matches the slot's current pick, leaves out the item whose code equals the other slot's id,
     * and starts the request. The answer comes back in onAccountSelected.
     */
    private void showAccountPicker(boolean noAccountOption, TreeMap accountsMap, OptionalValue selection, Boolean selectable, OptionalValue otherAccount, View view) {
        ArrayList<AccountItem2> items = new ArrayList<>();

        if (noAccountOption) {
            // The placeholder is flagged as not-first, so onAccountSelected sends it to the
            // second-slot branch and matches it there by EMPTY_ELEMENT_INDEX_KEY.
            AccountPickerItemState placeholderState = new AccountPickerItemState();
            placeholderState.setFirstAccount(false);
            AccountItem2<AccountPickerItemState> itemPlaceholder = new AccountItem2(
                    EMPTY_ELEMENT_INDEX_KEY,
                    ResourceStrings.get(R.string.ACCOUNTS_LIST_PICKER_PLACEHOLDER_TEXT),
                    null, 0, false, placeholderState);
            items.add(itemPlaceholder);
        }

        // The index i is the key's position in the sorted key set. With keys "a" and "b", if the
        // account under "b" has id ExternalProfileAccount2, its code becomes "1" and its external
        // index becomes "1".
        for (int i = 0; i < accountsMap.values().size(); i++) {
            String key = (String) accountsMap.keySet().toArray()[i];
            IndicatorAccount account = (IndicatorAccount) accountsMap.get(key);

            String code = account.getId();

            // The id is compared before any swap to a position, so an external account is still
            // marked by its real id.
            boolean existed = code.equals(selection.isPresent() ? ((IndicatorAccount) selection.get()).getId() : null);

            AccountPickerItemState itemState = new AccountPickerItemState();
            itemState.setFirstAccount(selectable);

            // External profile accounts are identified by their position in the list
            if (code.equals(EXTERNAL_ACCOUNT_1_KEY) || code.equals(EXTERNAL_ACCOUNT_2_KEY)) {
                code = String.valueOf(i);
                itemState.setExternalIndex(code);
            }

            // Codes other than external ones go through Integer.parseInt, so their account ids
            // must be numeric strings.
            AccountItem2<AccountPickerItemState> item = new AccountItem2<>(key, account.getName(), null, Integer.parseInt(code), existed, itemState);

            // The other slot's id is compared with code after the swap, so for an external entry
            // the comparison uses its position.
            if (!otherAccount.isPresent() || (otherAccount.isPresent() && !((IndicatorAccount) otherAccount.get()).getId().equals(code))) {
                items.add(item);
            }
        }

        AccountChooserRequest request = new AccountChooserRequest(getResources().getString(R.string.REQUEST_CHECKBOOK_CHOOSE_ACC), items, 1,
                getResources().getString(R.string.REQUEST_CHECKBOOK_CHOOSE_ACC), 1, "", false);

        getWindowHelper().getRequestManager().start(request);

    }

    private void populateFromSettings() {
        // Currency labels are hidden because these fields hold indicator thresholds, not amounts
        // in a currency.
        firstAmountView.getInputView().getCurrencyTextView().setVisibility(View.GONE);
        secondAmountView.getInputView().getCurrencyTextView().setVisibility(View.GONE);

        HashMap<String, IndicatorAccount> tempAccountsMap = new HashMap<>();
        Dictionary accountsKeys = settingsData.getAccounts();

        // Walks the keys of the dictionary's bundle and wraps each nested dictionary in an
        // IndicatorAccount. The TreeMap copy then sorts the entries by key.
        for (String key : accountsKeys.toBundle().keySet()) {
            Dictionary dict = (Dictionary) accountsKeys.get(key);

            IndicatorAccount account = new IndicatorAccount(dict);

            tempAccountsMap.put(key, account);
        }

        accountsByKey = new TreeMap<>(tempAccountsMap);

        HashMap<String, IndicatorAccount> tempExternalAccountsMap = new HashMap<>();

        // External accounts are optional. When they are missing the map stays empty, and the
        // second picker shows only the "no account" item.
        OptionalValue<Dictionary> externalSettings = OptionalValue.fromNullable(settingsData.getExternalAccounts());

        if (externalSettings.isPresent()) {
            for (String accountKey : externalSettings.get().toBundle().keySet()) {
                Dictionary accountValue = (Dictionary) externalSettings.get().get(accountKey);
                IndicatorAccount accountData = new IndicatorAccount(accountValue);
                tempExternalAccountsMap.put((String) accountKey, accountData);
            }
        }

        externalAccountsByKey = new TreeMap<>(tempExternalAccountsMap);

        // Matches the stored ids by account id, not by map key. A missing first account shows an
        // empty label, while a missing second account shows the placeholder text.
        selectedFirstAccount = findSelectedAccount(settingsData.getFirstAccountId(), accountsByKey);
        firstAccountView.setText(selectedFirstAccount.isPresent() ? selectedFirstAccount.get().getName() : "");

        selectedSecondAccount = findSelectedAccount(settingsData.getSecondAccountId(), externalAccountsByKey);
        secondAccountView.setText(selectedSecondAccount.isPresent() ? selectedSecondAccount.get().getName() : ResourceStrings.get(R.string.ACCOUNTS_LIST_PICKER_PLACEHOLDER_TEXT));

        // Runs last because it reads the selections just restored.
        disableExternalAccountControls();
    }

    /**
     * Locks a slot's type and amount controls when its restored account has that slot's external
     * id. After a user pick, applyFirstAccountState and applySecondAccountState handle the same
     * case through the external index.
     */
    private void disableExternalAccountControls() {
        if ((selectedFirstAccount.isPresent()) && selectedFirstAccount.get().getId().equals(EXTERNAL_ACCOUNT_1_KEY)) {
            showAsAmountFirst.setEnabled(false);
            showAsPercentageFirst.setEnabled(false);
            firstRadioGroup.setEnabled(false);
            firstAmountView.getInputView().setEnabled(false);
        }

        if ((selectedSecondAccount.isPresent()) && selectedSecondAccount.get().getId().equals(EXTERNAL_ACCOUNT_2_KEY)) {
            showAsPercentageSecond.setEnabled(false);
            showAsAmountSecond.setEnabled(false);
            secondRadioGroup.setEnabled(false);
            secondAmountView.getInputView().setEnabled(false);
        }
    }

    /**
     * Scans the map in key order and returns the first account whose id equals key. A null key or
     * no match gives absent.
     */
    private OptionalValue<IndicatorAccount> findSelectedAccount(String key, TreeMap<String, IndicatorAccount> accountsMap) {
        for (int i = 0; i < accountsMap.values().size(); i++) {
            IndicatorAccount account = accountsMap.get((String) accountsMap.keySet().toArray()[i]);
            if (account.getId().equals(key)) {
                return OptionalValue.of(account);
            }
        }

        return OptionalValue.absent();
    }

    /**
     * Sets each slot's radios from its stored type, and for PERCENTAGE also writes in the stored
     * amount. For an AMOUNT slot the field text is not changed.
     */
    private void restoreAmountStates() {
        if (settingsData.getFirstType() == BalanceIndicatorType.PERCENTAGE) {
            showAsAmountFirst.setChecked(false);
            showAsPercentageFirst.setChecked(true);
            firstAmountView.setVisibility(View.VISIBLE);
            firstAmountView.getInputView().getAmountEditText().setText(String.format("%s", settingsData.getFirstAmount()));
        } else {
            showAsAmountFirst.setChecked(true);
            showAsPercentageFirst.setChecked(false);
        }

        if (settingsData.getSecondType() == BalanceIndicatorType.PERCENTAGE) {
            showAsAmountSecond.setChecked(false);
            showAsPercentageSecond.setChecked(true);
            secondAmountView.setVisibility(View.VISIBLE);
            secondAmountView.getInputView().getAmountEditText().setText(String.format("%s", settingsData.getSecondAmount()));
        } else {
            showAsAmountSecond.setChecked(true);
            showAsPercentageSecond.setChecked(false);
        }
    }

    private void updateEnabledState() {
        // A registration just completed in this session turns the indicator on
        if (settingsData.getStatus() != BalanceIndicatorStatus.DISABLED && settingsData.getStatus() != BalanceIndicatorStatus.UNAVAILABLE || registeredInSession) {
            if (registeredInSession) {
                setIndicatorsVisibility(View.GONE, View.VISIBLE);
                // Checking the switch fires onEnableToggled. Once the session is trusted, this
                // shows the settings layout too.
                enableButton.setChecked(true);
            } else {
                enableButton.setChecked(true);
            }
        } else {
            enableButton.setChecked(false);
        }

        // With at most one account and no external accounts there is nothing to choose between, so
        // the second section and the settings panel collapse. INVISIBLE keeps the first label's
        // space in the layout.
        if (settingsData.getAccounts().toBundle().keySet().size() <= 1 && settingsData.getExternalAccounts() == null) {
            firstSectionLabel.setVisibility(View.INVISIBLE);
            secondSection.setVisibility(View.GONE);
            secondSectionLabel.setVisibility(View.GONE);
            settingsLabel.setVisibility(View.GONE);
            settingsPanel.setVisibility(View.GONE);
        } else {
            // HORIZONTAL is the default passed in, used when no orientation has been stored.
            if (indicatorPreferences.getIndicatorOrientation(BalanceIndicatorOrientation.HORIZONTAL) == BalanceIndicatorOrientation.VERTICAL) {
                verticalOrientationButton.setChecked(true);
                horizontalOrientationButton.setChecked(false);
            } else {
                verticalOrientationButton.setChecked(false);
                horizontalOrientationButton.setChecked(true);
            }
        }
    }

    /**
     * Fills the preview indicators with fixed sample text: the first shows a currency amount and
     * the second a percentage.
     */
    private void fillExamples() {
        exampleFirst
                .setAccountName("Konto godne polecania ... 98298123")
                .setAmount("10 234,99")
                .setCurrency("PLN")
                .setLastOperationAmount("300,00")
                .setLastOperationCurrency("EUR")
                .setLastOperationTitle("Przelew za prąd");

        exampleSecond
                .setAccountName("Konto godne polecania ... 98298123")
                .setAmount("89")
                .setCurrency("%")
                .setLastOperationAmount("123,00")
                .setLastOperationCurrency("USD")
                .setLastOperationTitle("Przelew za coś innego");
    }

    private CompoundButton.OnCheckedChangeListener createAmountListener(final LabeledAmount amountView) {
        return (compoundButton, isChecked) -> setAmountValidation(amountView, compoundButton, isChecked);
    }

    /**
     * Keeps validation tied to visibility: an amount field is validated only while it is shown.
     */
    private void setAmountValidation(LabeledAmount amountView, CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
            validatorRegistry.removeValidator(amountView, RequiredFieldValidator.class);
            validatorRegistry.removeValidator(amountView, PositiveAmountValidator.class);
            amountView.setVisibility(View.GONE);
        } else {
            RequiredFieldValidator requiredRule = new RequiredFieldValidator(amountView);
            // Both rules carry their messages through MaxAmountRule. The required-field message is
            // built by formatting EMPTY_FIELD with the field's label.
            requiredRule.setRule(new MaxAmountRule(String.format(getResources().getString(R.string.EMPTY_FIELD), amountView.getLabel())));

            validatorRegistry.addValidator(amountView, requiredRule);
            PositiveAmountValidator positiveRule = new PositiveAmountValidator(amountView);
            positiveRule.setRule(new MaxAmountRule(ResourceStrings.get(R.string.MSG_AMOUNT_NO_POSITIVE)));
            validatorRegistry.addValidator(amountView, positiveRule);
            amountView.setVisibility(View.VISIBLE);
        }
    }

    private CompoundButton.OnCheckedChangeListener createEnableListener() {
        return this::onEnableToggled;
    }

    /**
     * Reads enableButton.isChecked() rather than the isChecked argument. Turning the switch on
     * while the status is UNAVAILABLE shows a non-cancelable notice, and any response to it sets
     * RESULT_OK. Otherwise, turning it on shows the settings at once in a trusted session or
     * starts registration, and turning it off shows the preview again.
     */
    private void onEnableToggled(CompoundButton compoundButton, boolean isChecked) {
        if (settingsData.getStatus() == BalanceIndicatorStatus.UNAVAILABLE && enableButton.isChecked()) {
            AlertDialogBuilder unavailableDialog = new AlertDialogBuilder();
            unavailableDialog.setPositiveButton(R.string.OK);
            unavailableDialog.setCancelable(false);
            unavailableDialog.setTitle(R.string.INFORMATION_TITLE);
            unavailableDialog.setMessage(settingsData.getUnavailableMessage());
            getWindowHelper().getDialogHelper().show(UNAVAILABLE_DIALOG_TAG, unavailableDialog.build(), unavailableDialogListener);
        } else {
            if (enableButton.isChecked()) {
                if (SessionData.getInstance().isTrusted()) {
                    setIndicatorsVisibility(View.GONE, View.VISIBLE);
                } else {
                    RegistrationDialog registrationDialog = new RegistrationDialog();
                    // The switch stays checked while the dialog is open; handleRegistration
                    // unchecks it if registration fails.
                    getWindowHelper().getRequestManager().start(registrationDialog);
                }
            } else {
                setIndicatorsVisibility(View.VISIBLE, View.GONE);
            }
        }
    }

    /**
     * The preview and the enabled-settings layout are given separate values, so callers use them
     * as opposites: GONE and VISIBLE, or VISIBLE and GONE.
     */
    private void setIndicatorsVisibility(int indicatorsVisibility, int indicatorEnabledLayoutVisibility) {
        exampleFirst.setVisibility(indicatorsVisibility);
        exampleSecond.setVisibility(indicatorsVisibility);
        exampleLabel.setVisibility(indicatorsVisibility);

        indicatorEnabledLayout.setVisibility(indicatorEnabledLayoutVisibility);
    }

    /**
     * Does not include secondAmountView, whose visibility follows the second percentage radio
     * instead.
     */
    private void setSecondAccountSectionVisibility(int visibility) {
        secondRadioGroup.setVisibility(visibility);
        availableFundsSecondAccountLabel.setVisibility(visibility);
        settingsLabel.setVisibility(visibility);
        settingsPanel.setVisibility(visibility);
    }

    /**
     * Shows the second account's options only when a second account is selected after loading.
     */
    private void updateSecondAccountSection() {
        if (!selectedSecondAccount.isPresent()) {
            setSecondAccountSectionVisibility(View.GONE);
        } else {
            setSecondAccountSectionVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives step events routed to it in onCreate, which mark a completed save.
     */
    class RepositoryCallback extends PostRepositoryCallback {
        private RepositoryCallback() {}

        @Override
        public void onRepositoryEvent(StepResult stepResult) {
            // Every event this callback handles is treated as a StepEvent and passed to
            // onUpdateResult.
            onUpdateResult((RepositoryEvents.StepEvent) stepResult);
        }

        @Override
        public void onUpdateResult(RepositoryEvents.StepEvent stepEvent) {
            // The base class handles the event first; only then is the window's result set to OK.
            super.onUpdateResult(stepEvent);
            // Settings saved: close the window
            ((SimpleWindow) getContext()).setResultCode(Activity.RESULT_OK);
        }
    }
}
