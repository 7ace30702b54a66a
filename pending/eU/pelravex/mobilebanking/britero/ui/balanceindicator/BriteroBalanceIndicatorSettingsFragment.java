/*
 * Lets the user turn a balance indicator on or off, pick amount or percent display, set a percent
 * amount and choose an account. initView builds the form items and looks up the toggle, radios and
 * account button inside the main item's layout, so it has to run before bindData, which uses them.
 * bindData reads the record dictionary of the presenter's account table, fills the widgets and
 * records the loaded values in the BalanceIndicatorManager singleton. On cancel, applyChanges
 * compares the current widget state with that record and then either saves and closes or just
 * dismisses. Listener objects built with this fragment reach its private state through the static
 * accessors at the end of the class.
 */
package eu.pelravex.mobilebanking.britero.ui.balanceindicator;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dorrebex.datatypes.Dictionary;
import com.dorrebex.modules.custom.model.cacheable.CustomData;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.eValidationError;
import eu.pelravex.base.mobilebanking.ui.base.form.eMobileBankingFormFragment;
import eu.pelravex.base.mobilebanking.ui.base.form.items.currency.eFormItemCurrency;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.mobilebanking.britero.system.model.SessionData;

import java.util.ArrayList;
import java.util.Collections;

import pl.britero.libs.R;

import unnamed.BasePresenter;
import unnamed.InfoLabelItem;
import unnamed.AmountFormatter2;
import unnamed.ResourceUtils;
import unnamed.AccountChooserRequest;
import unnamed.BalanceRefreshRunnable;
import unnamed.BalanceIndicatorItem;
import unnamed.BalanceIndicatorModel;
import unnamed.SettingsListenerFactory;
import unnamed.EnableClickListener;
import unnamed.FindAccountClickListener;
import unnamed.ConfirmClickListener;
import unnamed.RadioCheckListener;
import unnamed.InfoDialogListener;
import unnamed.BalanceIndicatorManager;
import unnamed.BalanceIndicatorConstants;
import unnamed.AccountComparator;
import unnamed.AccountItem2;
import unnamed.AccountTable;

public class BriteroBalanceIndicatorSettingsFragment extends eMobileBankingFormFragment<BalanceIndicatorModel>
{

    public static final String FINDER_RESULT_OBJECT_KEY = "FINDER_FRAGMENT_RESULT_OBJECT";
    private eFormItemCurrency amountItem;
    private InfoLabelItem helpItem;
    private BalanceIndicatorItem mainItem;
    private RadioGroup radioGroup;
    private RadioButton amountRadio;
    private RadioButton percentRadio;
    private ToggleButton enableToggle;
    private LinearLayout additionalSettings;
    private TextView amountSummary;
    private TextView exampleText;
    /**
     * Rebuilt on each bindData pass that finds a table; after selectStartAccount or
     * selectAccountById the chosen account sits at index 0.
     */
    private ArrayList<AccountItem2> accounts;
    private TextView accountButton;
    /**
     * Parsed BalanceIndicatorEnabled value: 1 turns the toggle on, and 2 makes onEnableToggled
     * show warningMessage and force the toggle off instead of enabling it.
     */
    private Integer enabledState = 0;
    /**
     * Stays empty unless the record holds a non-empty WarningMessage; it is the text of the info
     * dialog shown when enabledState is 2.
     */
    private String warningMessage = "";
    /**
     * Empty means no account is chosen: validate then rejects the form and buildDictionary leaves
     * out BalanceIndicatorAccount.
     */
    private String selectedAccountId = "";

    public BriteroBalanceIndicatorSettingsFragment()
    {

    }

    @Override
    protected BasePresenter createModel(Bundle savedInstanceState)
    {
        return createFormModel(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Registers a handler, built around this fragment by SettingsListenerFactory, for
        // AccountChooserRequest results; dispatchAccountsLoaded is the static entry that forwards
        // to onAccountsLoaded.
        getWindowHelper().getResultListeners().forType(AccountChooserRequest.class)
                .setListener(SettingsListenerFactory.create(this));
    }

    /**
     * Takes only the first entity as the chosen account and ignores the rest; null leaves the
     * selection as it was, and a non-null list must hold at least one AccountItem2.
     */
    private void onAccountsLoaded(AccountChooserRequest request, ArrayList entities)
    {
        if (entities != null)
        {
            selectedAccountId = ((AccountItem2) entities.get(0)).getId();
            accountButton.setText(((AccountItem2) entities.get(0)).getName());
        }
    }


    protected BalanceIndicatorModel createFormModel(Bundle savedInstanceState)
    {
        return new BalanceIndicatorModel(savedInstanceState);
    }

    @Override
    protected void initView(boolean revalidate) throws Exception
    {
        super.initView(revalidate);

        // Starts at 0 and is hidden right after it is added; updateAmountVisibility shows it only
        // while the main item is enabled and the toggle is on.
        amountItem =
                new eFormItemCurrency(getActivityHost().getContext(), ResourceUtils.getString(R.string.INDICATOR_BALLANCE_AMMOUNT), 0.d, 1534, 1);
        amountItem.setValue(0d, 0);
        helpItem =
                new InfoLabelItem(this, ResourceUtils.getString(R.string.BALANCE_INDICATOR_SETTINGS_HELP), "",
                        34545);

        // The toggle, the settings container, both summary texts and the account button are all
        // looked up inside this item's inflated view, so it must be created before those lookups.
        mainItem = new BalanceIndicatorItem(((BalanceIndicatorModel) getPresenter()).getContext(), "", 34533, R.layout.britero_balance_indicator_settings_main);

        enableToggle = (ToggleButton) mainItem.getView().findViewById(R.id.balance_indicator_enable_button);
        additionalSettings = (LinearLayout) mainItem.getView().findViewById(R.id.additional_balance_indicator_settings);
        enableToggle.setOnClickListener(new EnableClickListener(this));
        amountSummary = (TextView) mainItem.getView().findViewById(R.id.balance_amount_summary);
        // The summary and example texts show fixed constant amounts as samples, not the user's
        // stored values.
        amountSummary.setText(AmountFormatter2.format(BalanceIndicatorConstants.AMOUNT_SUMMARY_EXAMPLE.intValue()));
        exampleText = (TextView) mainItem.getView().findViewById(R.id.balance_indicator_example);
        exampleText.setText(AmountFormatter2.format(BalanceIndicatorConstants.EXAMPLE_AMOUNT.intValue()));
        accountButton = (TextView) mainItem.getView().findViewById(R.id.find_account_button);
        // The layout may lack the account button, so the click listener is attached only when it
        // is found.
        if (accountButton != null)
        {
            accountButton.setOnClickListener(new FindAccountClickListener(this));
        }
        helpItem.setText("");
        helpItem.setMessage(ResourceUtils.getString(R.string.BALANCE_INDICATOR_SETTINGS_HELP));
        // The order of these calls sets the on-screen order: main item, amount field, help label,
        // then the confirm button.
        addItem(mainItem);
        addItem(amountItem);
        amountItem.setVisibility(View.GONE);
        addItem(helpItem);
        addConfirmButton(ResourceUtils.getString(R.string.BALANCE_INDICATOR_CONFIRM_BUTTON),
                new ConfirmClickListener(this));
        setTitle(ResourceUtils.getString(R.string.INDICATOR_BALLANCE_FORM_TITLE));
    }

    @Override
    protected void bindData(eBuildMode mode) throws Exception
    {
        super.bindData(mode);
        // Stays 0 when Percent100 is missing or empty; this is the amount handed to the manager
        // below.
        Double amount = 0d;
        int type;

        // Without a table none of the record is loaded, and only the container visibility and the
        // event registration at the end run.
        if (((BalanceIndicatorModel) getPresenter()).getAccountTable() != null)
        {
            // Binding first fills amountRadio and percentRadio, which loadIndicatorType checks and
            // unchecks.
            bindRadioButtons(mainItem.getView());
            AccountTable<CustomData> table = ((BalanceIndicatorModel) getPresenter()).getAccountTable();
            if (table != null)
            {
                Dictionary dictionary = table.getRecord().getData();
                // Percent100 is stored as a string, for example "25" becomes 25.0; text that is
                // not a number makes parseDouble throw out of bindData.
                if (dictionary.get("Percent100") != null && !dictionary.get("Percent100").equals(""))
                {
                    amount = Double.parseDouble((String) dictionary.get("Percent100"));
                    amountItem.setValue(Double.parseDouble((String) dictionary
                            .get("Percent100")), 0);
                }
                if (dictionary.get("WarningMessage") != null && !dictionary.get("WarningMessage").equals(""))
                {
                    warningMessage = (String) dictionary.get("WarningMessage");
                }

                // Type and enabled state set the radios and the toggle, so both must run before
                // updateAmountVisibility and bindRadioGroup read them.
                type = loadIndicatorType(dictionary);
                enabledState = loadEnabledState(dictionary);
                // A fresh list on every pass keeps rebinding from adding the same accounts twice.
                accounts = new ArrayList<AccountItem2>();

                loadAccounts(dictionary);
                // When a start account matched, it is already at index 0; otherwise the first
                // account in AccountComparator order becomes the selection.
                if (accounts.size() > 0)
                {
                    accountButton.setText(accounts.get(0).getName());
                    selectedAccountId = accounts.get(0).getId();
                }

                updateAmountVisibility();
                bindRadioGroup(mainItem.getView());
                // Records the loaded settings in the singleton; applyChanges later compares the
                // edited form with this record, using the AccountIDStartValue id rather than
                // selectedAccountId.
                BalanceIndicatorManager.getInstance().update(type, enabledState.intValue(), amount, getStartAccountId(dictionary));
            }
        }

        // Runs even without a table, so the settings container follows whatever state the toggle
        // is in.
        updateAdditionalVisibility();
        // Registers a BalanceRefreshRunnable with the presenter's event dispatcher each time
        // bindData runs.
        getPresenter().getEventDispatcher().register(new BalanceRefreshRunnable(getPresenter()));
    }

    @Override
    public int getFormType()
    {
        return 324;
    }

    /**
     * Looks up the group, attaches the check listener and rebinds the radios so the main item's
     * percent flag matches the radio state; callers use it to resync after changing the toggle.
     */
    public void bindRadioGroup(View rootView)
    {
        radioGroup = (RadioGroup) rootView.findViewById(R.id.balance_radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioCheckListener(this));
        bindRadioButtons(rootView);
    }

    /**
     * Rebinds the radios first, then shows the amount field only when the main item is enabled and
     * the toggle is checked.
     */
    public void updateAmountVisibility()
    {
        bindRadioButtons(mainItem.getView());
        if (mainItem.isEnabled() && enableToggle.isChecked())
        {
            amountItem.setVisibility(View.VISIBLE);
        }
        else
        {
            amountItem.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the extra settings container only while the toggle is checked.
     */
    protected void updateAdditionalVisibility()
    {
        if (enableToggle.isChecked())
        {
            additionalSettings.setVisibility(View.VISIBLE);
        }
        else
        {
            additionalSettings.setVisibility(View.GONE);
        }
    }

    /**
     * Re-fetches both radios from the view and sets percent mode to the opposite of the amount
     * radio, so with neither radio checked percent mode is on.
     */
    private void bindRadioButtons(View rootView)
    {
        amountRadio = (RadioButton) rootView.findViewById(R.id.balance_show_as_amount);
        percentRadio = (RadioButton) rootView.findViewById(R.id.balance_show_as_percent);
        mainItem.setPercent(!amountRadio.isChecked());
    }

    /**
     * A TypeBalanceIndicator of "1" checks the percent radio, any other number checks the amount
     * radio; a missing key checks the amount radio and returns 0. A non-numeric value makes
     * parseInt throw.
     */
    private Integer loadIndicatorType(Dictionary dictionary)
    {
        int type = 0;

        if (dictionary != null && dictionary.get("TypeBalanceIndicator") != null)
        {
            type = Integer.parseInt((String) dictionary.get("TypeBalanceIndicator"));
            mainItem.setType(type);
            if (mainItem.getType() == 1)
            {
                amountRadio.setChecked(false);
                percentRadio.setChecked(true);
            }
            else
            {
                amountRadio.setChecked(true);
                percentRadio.setChecked(false);
            }
            // Rebinding after the check change copies the new radio state into the main item's
            // percent flag.
            bindRadioButtons(mainItem.getView());
        }
        else
        {
            amountRadio.setChecked(true);
            percentRadio.setChecked(false);
        }
        return type;
    }

    /**
     * The toggle is set only when the key is present and is on only for 1, so 0 and 2 both leave
     * it off; a missing key leaves the toggle as it was and returns 0. The local shadows the
     * field, and the caller stores the result.
     */
    private int loadEnabledState(Dictionary dictionary)
    {
        int enabledState = 0;

        if (dictionary != null && dictionary.get("BalanceIndicatorEnabled") != null)
        {
            enabledState = Integer.valueOf((String) dictionary.get("BalanceIndicatorEnabled"));
            boolean enabled = enabledState == 1;
            enableToggle.setChecked(enabled);
        }

        return enabledState;
    }

    /**
     * Accounts is a nested Dictionary whose keys must parse as int; each value is a Dictionary
     * with accountID, accountName and accountDescription, and the parsed key goes to AccountItem2
     * as its fourth argument.
     */
    private void loadAccounts(Dictionary dictionary)
    {
        if (dictionary != null && dictionary.get("Accounts") != null)
        {
            Dictionary accountsTable = (Dictionary) dictionary.get("Accounts");
            // Keys come from a key set with no fixed order, which is why the list is sorted before
            // the start account is moved.
            ArrayList<String> bundle = new ArrayList<String>(accountsTable.toBundle().keySet());
            Dictionary accountDict;
            String id;
            String name;
            String desc;

            for (String key : bundle)
            {
                accountDict = (Dictionary) accountsTable.get(key);
                id = (String) accountDict.get("accountID");
                name = (String) accountDict.get("accountName");
                desc = (String) accountDict.get("accountDescription");
                accounts.add(
                        new AccountItem2(id, name, desc, Integer.parseInt(key), false));
            }
            selectStartAccount(dictionary);
        }
    }

    /**
     * Returns an empty string when there is no AccountIDStartValue, which matches no account id
     * that is non-empty.
     */
    private String getStartAccountId(Dictionary dictionary)
    {
        return (dictionary != null && dictionary.get("AccountIDStartValue") != null) ?
                (String) dictionary.get("AccountIDStartValue") : "";
    }

    // Marks the start account as selected and moves it to the top of the list
    private void selectStartAccount(Dictionary dictionary)
    {
        // Sorting first keeps every account except the swapped pair in comparator order. Unlike
        // selectAccountById, this leaves the other accounts' selected flags as they were.
        if (dictionary != null)
        {
            AccountItem2 tmp;
            AccountItem2 selected;
            String startAccountId = getStartAccountId(dictionary);

            Collections.sort(accounts, new AccountComparator());
            int i;
            for (AccountItem2 account : accounts)
            {
                if (account.getId().equals(startAccountId))
                {
                    account.setSelected(true);
                    // Only set is used below, which does not change the list's structure, so the
                    // for-each loop can go on after the swap.
                    i = accounts.indexOf(account);
                    tmp = accounts.get(i);
                    selected = accounts.get(0);
                    accountButton.setText(tmp.getName());
                    selectedAccountId = account.getId();
                    // Swaps the match with the head, for example sorted [A, B, C] with C as start
                    // account becomes [C, B, A].
                    accounts.set(i, selected);
                    accounts.set(0, tmp);
                }
            }
        }
    }

    /**
     * Sorts again so the earlier swap is undone before the new one, then moves the match to index
     * 0 and clears every other selected flag; an id that matches nothing deselects all and leaves
     * the button text unchanged.
     */
    private void selectAccountById(String id)
    {
        AccountItem2 tmp;
        AccountItem2 selected;
        Collections.sort(accounts, new AccountComparator());
        int i;
        for (AccountItem2 account : accounts)
        {
            if (account.getId().equals(id))
            {
                account.setSelected(true);
                i = accounts.indexOf(account);
                tmp = accounts.get(i);
                selected = accounts.get(0);
                accountButton.setText(tmp.getName());
                selectedAccountId = account.getId();
                accounts.set(i, selected);
                accounts.set(0, tmp);
            }
            else
            {
                account.setSelected(false);
            }
        }
    }

    /**
     * The list order is synced with selectedAccountId before the dictionary is built.
     */
    private Dictionary buildDictionary()
    {
        selectAccountById(selectedAccountId);

        Dictionary dictionary = new Dictionary();
        // Flags are "1" or "0"; TypeBalanceIndicator is "1" for percent mode, the same value
        // loadIndicatorType maps to the percent radio.
        dictionary.put("BalanceIndicatorEnabled", booleanToFlag(enableToggle.isChecked()));
        dictionary.put("TypeBalanceIndicator", booleanToFlag(percentRadio.isChecked()));
        if (!TextUtils.isEmpty(selectedAccountId))
        {
            dictionary.put("BalanceIndicatorAccount", selectedAccountId);
        }
        // The parsed amount is written back as text, so if parse gives 25.0 the stored value is
        // "25.0".
        dictionary.put("BalanceIndicatorAmountPercent100", String.valueOf(AmountFormatter2.parse(amountItem.getAmountText())));

        return dictionary;
    }

    /**
     * A failed parse leaves the amount at 0, so unreadable text counts as not positive. A missing
     * account is reported before any amount error.
     */
    private eValidationError validate()
    {
        Double amount = 0d;
        try
        {
            amount = AmountFormatter2.parse(amountItem.getAmountText());
        }
        catch (Exception e)
        {
        }

        // The amount error applies only in percent mode with the toggle on; for example percent,
        // on and "0" gives MSG_AMOUNT_NO_POSITIVE, while amount mode accepts "0".
        eValidationError error = (amountItem.getAmountText().equals("") || amount <= 0) && (percentRadio.isChecked() && enableToggle.isChecked()) ?
                new eValidationError(ResourceUtils.getString(R.string.MSG_AMOUNT_NO_POSITIVE)) : null;

        if (TextUtils.isEmpty(selectedAccountId))
        {
            return new eValidationError(ResourceUtils.getString(R.string.EMPTY_FIELD, new String[]{ResourceUtils.getString(R.string.INDICATOR_BALLANCE_ACCOUNT_LABEL)}));
        }

        return error;
    }

    /**
     * Compares type, enabled flag, amount and selected account with what bindData stored in the
     * manager. With no accounts the check is skipped and the form is just dismissed.
     */
    private void applyChanges()
    {
        boolean isChanged = false;

        if (amountRadio != null && amountItem != null && accounts.size() > 0)
        {
            isChanged = !BalanceIndicatorManager.getInstance().matches(booleanToInt(percentRadio.isChecked()),
                    booleanToInt(enableToggle.isChecked()),
                    AmountFormatter2.parse(amountItem.getAmountText()),
                    selectedAccountId);
        }

        if (isChanged)
        {
            saveAndClose();
        }
        else
        {
            dismissForm();
        }
    }

    @Override
    public boolean handleCancel()
    {
        // Cancelling saves any change through applyChanges before the base cancel handling runs.
        applyChanges();
        return super.handleCancel();
    }

    /**
     * With enabledState 2 the warning is shown and the toggle is forced back off. Switching on
     * while the session is not trusted opens device registration with request code 7 and leaves
     * the toggle checked until onActivityResult decides; a failed launch is ignored.
     */
    public void onEnableToggled()
    {
        if (enabledState.intValue() == 2)
        {
            getActivityHost().getDialogs().showInfo(ResourceUtils.getString(R.string.INFORMATION_TITLE), warningMessage, new InfoDialogListener(this));
            enableToggle.setChecked(false);
            bindRadioGroup(mainItem.getView());
            updateAdditionalVisibility();
        }
        else if (enableToggle.isChecked() && !SessionData.getInstance().isTrusted())
        {
            // Untrusted device has to be registered before the indicator can be enabled
            eWindowManager.WindowLauncherBuilder builder = eWindowManager.createLauncher(267);
            builder.putParameter("PARAMETR", "EMB_Device_RegistrationBalanceIndicator");
            builder.setRequestCode(Integer.valueOf(7));
            try
            {
                getActivityHost().launchWindow(builder);
            }
            catch (Exception ex)
            {

            }
        }
        // Runs after either branch, so both containers always match the final toggle state.
        updateAdditionalVisibility();
        updateAmountVisibility();
    }

    @Override
    public void onWindowResult(int requestCode, int resultCode, Intent intent)
    {
        super.onWindowResult(requestCode, resultCode, intent);
    }

    /**
     * Trust is checked again when the result arrives. Code 1000 with a trusted session reruns the
     * toggle handler and turns the toggle on; other codes go to the result handler and the base
     * class. Code 1000 while still untrusted does neither.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        boolean isUntrusted = !SessionData.getInstance().isTrusted();
        if (resultCode == 1000 && !isUntrusted)
        {
            onEnableToggled();
            enableToggle.setChecked(true);
            bindRadioGroup(mainItem.getView());
            updateAdditionalVisibility();
        }
        else if (resultCode != 1000)
        {
            getWindowHelper().getActivityResultHandler().handleResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }

        // An untrusted session or enabledState 2 forces the toggle off at the end, for example
        // trusted plus state 2 first shows the warning, then briefly checks the toggle, then
        // unchecks it here.
        if (isUntrusted || enabledState.intValue() == 2)
        {
            enableToggle.setChecked(false);
            bindRadioGroup(mainItem.getView());
            updateAdditionalVisibility();
        }
    }

    public String booleanToFlag(boolean value)
    {
        return value ? "1" : "0";
    }

    public int booleanToInt(boolean value)
    {
        return value ? 1 : 0;
    }

    /**
     * Used when nothing changed, so no settings are sent; it does nothing when there is no
     * presenter.
     */
    public void dismissForm()
    {
        BasePresenter presenter = getPresenter();
        if (presenter != null)
        {
            presenter.setFinished(false);
        }
    }

    /**
     * Replaces the flag that onEnableToggled and onActivityResult test for the value 2.
     */
    public void setEnabledState(Integer enabledState)
    {
        this.enabledState = enabledState;
    }

    /**
     * These static methods let classes built around this fragment read the account list and
     * selected id, select an account, validate, collect the settings dictionary and deliver picker
     * results.
     */
    public static ArrayList getAccounts(BriteroBalanceIndicatorSettingsFragment _this)
    {
        return _this.accounts;
    }

    public static void selectAccount(BriteroBalanceIndicatorSettingsFragment _this, String accountId)
    {
        _this.selectAccountById(accountId);
    }

    public static String getSelectedAccountId(BriteroBalanceIndicatorSettingsFragment _this)
    {
        return _this.selectedAccountId;
    }

    public static eValidationError validateForm(BriteroBalanceIndicatorSettingsFragment _this)
    {
        return _this.validate();
    }

    public static Dictionary collectSettings(BriteroBalanceIndicatorSettingsFragment _this)
    {
        return _this.buildDictionary();
    }

    public static void dispatchAccountsLoaded(BriteroBalanceIndicatorSettingsFragment _this, AccountChooserRequest request, ArrayList entities)
    {
        _this.onAccountsLoaded(request, entities);
    }
}
