/*
 * Builds and drives the form for exchanging money between two of the client's own accounts in
 * different currencies, backed by an InternalFXTransferModel. buildItems creates the debited and
 * credited account pickers, the amount-type choice, the amount field and a rate button inside one
 * DynamicFormBlock, taking every view id from a shared FormContext. onBuildMode then loads
 * accounts, fills both pickers, adds the two amount-type options and sets the currency label. The
 * destination list is derived from the selected source, keeping only accounts whose currency
 * differs from it, and the amount label follows the amount type. validateForm checks the
 * destination and the amount, submitTransfer hands the selections to the model, and a child
 * screen's result either resets the amount or closes the host activity.
 */
package eu.pelravex.mobilebanking.ui.transfer.internalforex;

import android.content.Intent;
import android.os.Bundle;

import com.dorrebex.modules.accounts.model.list.Account;
import com.dorrebex.modules.common.model.appsettings.ApplicationSettings;
import com.dorrebex.modules.common.model.appsettings.ChannelSettingsDataSet;
import com.google.inject.Inject;

import eu.pelravex.base.mobilebanking.ui.base.eActivity;
import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.eValidationError;
import eu.pelravex.base.mobilebanking.ui.base.form.eMobileBankingFormFragment;
import eu.pelravex.base.mobilebanking.ui.base.form.items.currency.eFormItemCurrency;

import java.util.List;

import pl.britero.libs.R;

import unnamed.SettingsRegistry;
import unnamed.AmountFormatter;
import unnamed.BasePresenter;
import unnamed.FormContext;
import unnamed.FormItem;
import unnamed.DynamicFormBlock;
import unnamed.AmountTypeItem;
import unnamed.AccountSelectItem;
import unnamed.FocusHelper;
import app.accountoptions.AccountItem;
import unnamed.ErrorLogger;
import unnamed.ResourceUtils;
import unnamed.ServiceLocator;
import unnamed.InternalFXTransferModel;
import unnamed.AmountTypeListener;
import unnamed.NoSrcAccountListener;
import unnamed.SourceAccountListener;
import unnamed.DestAccountListener;
import unnamed.DestAccountSelectListener;
import unnamed.GetRateListener;
import unnamed.AccountFormatter;
import unnamed.AccountTable;
import unnamed.AmountLimits;

/**
 * Form for a currency exchange between the client's own accounts in different currencies.
 */
public class InternalFXTransferFormFragment extends eMobileBankingFormFragment {
    /**
     * Request codes passed to showAlert so that the no-destination and no-source alerts can be
     * told apart.
     */
    private static final int noDestAccountCode = 2001;
    private static final int noSrcAccountCode = 2002;
    /**
     * Option positions in amountTypeItem; they hold only because setupAmountTypes adds the BUY
     * option before the SELL option.
     */
    private static final int buyIndex = 0;
    private static final int sellIndex = 1;
    /**
     * Candidate accounts for each picker, set by loadAccounts and left null when no account table
     * was obtained.
     */
    private List<Account> srcAccounts;
    private List<Account> destAccounts;
    private AccountTable<Account> accountProvider;
    @Inject
    private AmountFormatter amountFormatter;
    protected eFormItemCurrency amountItem;
    protected AccountSelectItem<Account> sourceAccountItem;
    protected AccountSelectItem<Account> destAccountItem;
    /**
     * Currency code of the last destination account that fillDestAccounts added, overwritten on
     * every refill.
     */
    protected String selectedCurrency;
    protected DynamicFormBlock formGroup;
    protected AmountTypeItem<InternalFXTransferPost.InternalFXAmountType> amountTypeItem;
    /**
     * Ids of the two amount-type options, drawn fresh from idGenerator on each setupAmountTypes
     * call; resetAmount selects by chargedAmountId.
     */
    private int creditAmountId;
    private int chargedAmountId;
    /**
     * Created in buildItems and used later by setupAmountTypes, so buildItems must run before any
     * later id request or this field is still null.
     */
    private FormContext idGenerator;

    /**
     * Static entry points to the private updateCurrencyLabel and selectDefaultAmountType, callable
     * with a form instance from outside the class.
     */
    public static void refreshCurrencyLabel(InternalFXTransferFormFragment form) {
        form.updateCurrencyLabel();
    }

    public static void resetAmountType(InternalFXTransferFormFragment form) {
        form.selectDefaultAmountType();
    }

    /**
     * Returns the same object as getTransferModel, which casts super.getModel(), so createModel
     * must keep producing an InternalFXTransferModel.
     */
    @Override
    public BasePresenter getModel() {
        return getTransferModel();

    }

    @Override
    protected void buildItems(boolean onCreate) throws Exception {
        // irregular item positioning
        //currency exchange panel
        idGenerator = new FormContext();
        formGroup = new DynamicFormBlock(this, null, idGenerator.nextId());
        // The block is registered as the single form item here, and the other items are added to
        // it rather than to the form itself.
        addFormItem((FormItem) formGroup);
        addSourceAccountItem(formGroup); //account debited
        addDestAccountItem(formGroup); //account credited

        amountTypeItem = new AmountTypeItem<>(this, getString(R.string.INTERNAL_FX_CHOOSE_AMOUNT_TYPE), idGenerator.nextId());//amount types: charged or credit
        formGroup.addItem(amountTypeItem);
        addAmountItem(formGroup); //amount value field
        amountItem.setFormatSymbols(new String[]{"a", "a", "b"});
        // The listener is attached now, but the item's options are only added later, by
        // setupAmountTypes.
        amountTypeItem.setOnChangeListener(new AmountTypeListener(this));
        addGetRateButton();
    }

    @Override
    protected void onBuildMode(eBuildMode eBuildMode) throws Exception {
        // The steps below rely on the items made in buildItems. Accounts load before
        // setupAmountTypes, and updateCurrencyLabel runs last so the label reflects both the final
        // account selections and the chosen amount type.
        super.onBuildMode(eBuildMode);
        setWindowTitle(R.string.INTERNAL_FX_WINDOW_TITLE);
        loadAccounts();
        setupAmountTypes();
        updateCurrencyLabel();
    }

    void loadAccounts() {
        // A failure to obtain the account table is only logged; accountProvider keeps its previous
        // value, null on a first load, and both fill methods do nothing while it is null.
        try {
            accountProvider = ServiceLocator.getAccountTable("AA", "ACC");
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        if (accountProvider != null) {
            srcAccounts = accountProvider.getAccounts(27);
            srcAccounts = accountProvider.getAllAccounts();
            destAccounts = accountProvider.getAccounts(27);
            destAccounts = accountProvider.getAllAccounts();
        }
        // The destination list is filled before the source list, so it is filtered against
        // whichever source item is selected at this moment; if getSourceAccount returns null,
        // every destination account is listed.
        fillDestAccounts();
        fillSourceAccounts();
    }

    /**
     * Rebuilds the debited picker from srcAccounts, clearing old options first. When a source ends
     * up selected, it reapplies the model's amount type and refreshes the label. An empty picker
     * raises the no-source alert with NoSrcAccountListener. Nothing is added or shown while
     * accountProvider is null.
     */
    public void fillSourceAccounts() {
        if (sourceAccountItem != null && sourceAccountItem.getItems() != null) {
            sourceAccountItem.getItems().clear();
        }
        if (accountProvider != null) {
            if (srcAccounts != null && srcAccounts.size() > 0) {
                for (Account srcAccount : srcAccounts) {
                    addAccountItem(sourceAccountItem, srcAccount);
                }

                if (getSourceAccount() != null) {
                    selectDefaultAmountType();
                }
            }
            if (sourceAccountItem != null && sourceAccountItem.getItems() != null) {
                if (sourceAccountItem.getItems().isEmpty()) {
                    getDialogManager().showAlert(R.string.CAUTION, R.string.INTERNAL_FX_NO_SRC_ACC, new NoSrcAccountListener
                            (this), noSrcAccountCode);
                }
            }
        }
    }

    /**
     * Clears and re-adds both options, so repeated calls yield new ids and no duplicates. It then
     * selects the position matching the model's amount type: BUY selects position 0, and any other
     * type selects position 1.
     */
    protected void setupAmountTypes() {
        amountTypeItem.clearOptions();
        creditAmountId = idGenerator.nextId();
        chargedAmountId = idGenerator.nextId();
        amountTypeItem.addOption(getString(R.string.INTERNAL_FX_CHARGED_AMOUNT), chargedAmountId, InternalFXTransferPost.InternalFXAmountType.BUY);
        amountTypeItem.addOption(getString(R.string.INTERNAL_FX_CREDIT_AMOUNT), creditAmountId, InternalFXTransferPost.InternalFXAmountType.SELL);
        if (getTransferModel().getAmountType().equals(InternalFXTransferPost.InternalFXAmountType.BUY)) {
            amountTypeItem.setSelection(buyIndex);
        } else {
            amountTypeItem.setSelection(sellIndex);
        }
    }
    //the first amount type position is BUY and the second SELL

    protected void addSourceAccountItem(FocusHelper group) {
        //debited
        String label = getString(R.string.INTERNAL_FX_ACCOUNT_DEBITED);
        sourceAccountItem = new AccountSelectItem<>(this, label, idGenerator.nextId());
        group.addItem(sourceAccountItem);
        sourceAccountItem.setOnChangeListener(new SourceAccountListener(this));
        // No account option exists yet at this point; fillSourceAccounts adds them later.
        sourceAccountItem.setSelection(0); //first item as default
    }

    public Account getSourceAccount() {
        return sourceAccountItem.getSelectedValue();
    }

    /**
     * Rebuilds the credited picker. The selected source account itself is skipped, and a
     * destination is kept only when its currency code differs from the source's, ignoring case.
     * Example: a source in EUR with candidates in EUR, USD and PLN gives the options USD and PLN,
     * leaving selectedCurrency at PLN. An empty result shows the no-destination alert with
     * DestAccountListener.
     */
    public void fillDestAccounts() {
        if (accountProvider != null) {
            Account sourceAccount = getSourceAccount();
            destAccountItem.clearItems();
            if (destAccounts != null && destAccounts.size() > 0) {
                for (Account destAccount : destAccounts) {
                    boolean sameAccount = sourceAccount != null && sourceAccount.equals(destAccount);
                    if (sameAccount) {
                        continue;
                    }
                    if (sourceAccount != null) {
                        String destCurrencyCode = destAccount.getCurrency().getCurrencyCode();
                        if (destCurrencyCode.compareToIgnoreCase(sourceAccount
                                .getCurrency().getCurrencyCode()) != 0) {
                            selectedCurrency = destCurrencyCode;
                            addAccountItem(destAccountItem, destAccount);
                        }
                    } else {
                        addAccountItem(destAccountItem, destAccount);
                    }
                }
            }
            if (destAccountItem != null && destAccountItem.getItems() != null) {
                if (destAccountItem.getItems().isEmpty()) {
                    getDialogManager().showAlert(R.string.CAUTION, R.string.INTERNAL_TRANS_EDIT_MSG_NO_DEST_FOR_ACC,
                            new DestAccountListener(this), noDestAccountCode);
                }
            }
        }
    }

    /**
     * Each option shows the account text from AccountFormatter, using the injected
     * amountFormatter, and carries the Account itself as its value.
     */
    protected void addAccountItem(AccountSelectItem<Account> group, Account account) {
        String accountDescription = AccountFormatter.getInstance().format(account,
                amountFormatter).toString();
        AccountItem item = new AccountItem(accountDescription, account);
        group.addOption(item);
    }

    /**
     * Selects the option matching the model's amount type only if that position exists, so before
     * setupAmountTypes has added options the selection is left alone; the currency label is
     * refreshed either way.
     */
    private void selectDefaultAmountType() {
        if (getTransferModel().getAmountType().equals(InternalFXTransferPost.InternalFXAmountType.BUY)) {
            if (amountTypeItem.getOption(buyIndex) != null) {
                amountTypeItem.setSelection(buyIndex);
            }
        } else if (amountTypeItem.getOption(sellIndex) != null) {
            amountTypeItem.setSelection(sellIndex);
        }
        updateCurrencyLabel();
    }

    protected void addDestAccountItem(FocusHelper group) {
        //credited
        destAccountItem = new AccountSelectItem<>(this, getString(R.string.INTERNAL_FX_ACCOUNT_CREDITED), idGenerator.nextId());
        group.addItem(destAccountItem);
        // Changes to the credited account go to DestAccountSelectListener, which is separate from
        // the DestAccountListener used by the no-destination alert.
        destAccountItem.setOnChangeListener(new DestAccountSelectListener(this));
        destAccountItem.setSelection(0);
    }

    /*
    amount input with currency label
     */
    protected void addAmountItem(FocusHelper group) {
        String label = getString(R.string.DEF_TRANSFER_EDIT_AMOUNT_ITEM_LABEL);
        // Takes two ids from idGenerator and starts at 0.0. The currency is shown as a label
        // rather than chosen, and updateCurrencyLabel sets its text.
        amountItem = new eFormItemCurrency(this, label, 0.0D, idGenerator.nextId(), idGenerator.nextId(),
                eFormItemCurrency.eCurrencyType.Label);
        amountItem.setFormatSymbols(new String[]{"0", "0"});
        group.addItem(amountItem);
    }

    private void updateCurrencyLabel() {
        String currencyCode = "";
        // SELL shows the credited account's currency, and every other type shows the debited
        // account's currency; with BUY and a EUR source the label becomes EUR. A missing account
        // leaves an empty code, and the null check covers calls made before addAmountItem has run.
        if (getTransferModel().getAmountType() == InternalFXTransferPost.InternalFXAmountType.SELL) {
            Account destAccount = getDestAccount();
            if (destAccount != null) {
                currencyCode = destAccount.getCurrency().getCurrencyCode();
            }
        } else {
            Account sourceAccount = getSourceAccount();
            if (sourceAccount != null) {
                currencyCode = sourceAccount.getCurrency().getCurrencyCode();
            }
        }
        if (amountItem != null) {
            amountItem.setCurrency(currencyCode);
        }
    }

    public Account getDestAccount() {
        return destAccountItem.getSelectedValue();
    }

    public void submitTransfer() {
        Account sourceAccount = getSourceAccount();
        Account destAccount = destAccountItem.getSelectedValue();
        // The type comes from the selected option rather than from the model, and validateForm is
        // not called here.
        InternalFXTransferPost.InternalFXAmountType type = amountTypeItem.getSelectedValue();
        double amount = amountItem.getAmount();
        getTransferModel().submit(sourceAccount, destAccount, type, amount);
    }

    protected void addGetRateButton() {
        GetRateListener onClick = new GetRateListener(this);
        addActionButton(ResourceUtils.getString(R.string.INTERNAL_FX_GET_RATE), onClick);
    }

    /**
     * Returns the first failed check, or null if all pass: missing destination; NaN amount, which
     * also focuses the input; amount of zero or less; then amount above the maximum taken from the
     * first application settings row of the CS channel settings. Example: 0.0 fails the positive
     * check before the maximum is ever read.
     */
    public eValidationError validateForm() {
        Account destAccount = destAccountItem.getSelectedValue();
        double amount = amountItem.getAmount();
        return destAccount == null ? new eValidationError(ResourceUtils.getString
                (R.string.TRANSFER_NO_DESTINATION_ACCOUNT), destAccountItem) : (
                Double.isNaN(amount) ? new eValidationError(ResourceUtils.getString(
                        R.string.EMPTY_FIELD), amountItem, amountItem.getFocusTarget()) : (
                        amount <= 0.0D ? new eValidationError(ResourceUtils.getString(
                                R.string.MSG_AMOUNT_NO_POSITIVE), amountItem) : (
                                amount > AmountLimits.getMaxAmount((ApplicationSettings)
                                        ((ChannelSettingsDataSet) SettingsRegistry.getInstance().get
                                                ("CS")).getApplicationSettingsTable
                                                ().first()) ? new eValidationError(
                                        ResourceUtils.getString
                                                (R.string.AMOUNT_GREATER_MAX_AMOUNT),
                                        amountItem) : null)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1000 is handled, and its CloseResult extra chooses the action: Ok and
        // Cancel reset the amount, Abort closes the host activity, and any other status or code is
        // ignored.
        if (resultCode == 1000) {
            String status = data.getStringExtra("eu.pelravex.CloseResult");
            if (status != null) {
                if (status.compareTo("eu.pelravex.CloseResultOk") == 0) {
                    resetAmount();
                } else if (status.compareTo("eu.pelravex.CloseResultAbort") == 0) {
                    getHostActivity().close(eActivity.eCloseReason.Close_By_Child_Result);
                } else if (status.compareTo("eu.pelravex.CloseResultCancel") == 0) {
                    resetAmount();
                }
            }
        }
    }

    private void resetAmount() {
        // Returns to the charged-amount (BUY) option and zeroes the amount, leaving both account
        // selections unchanged.
        amountTypeItem.selectById(chargedAmountId);
        amountItem.setAmount(0.0);
    }

    @Override
    protected BasePresenter createModel(Bundle bundle) {
        return new InternalFXTransferModel(bundle);
    }

    public InternalFXTransferModel getTransferModel() {
        // This is an unchecked cast, so a presenter of any other type throws ClassCastException
        // here.
        return (InternalFXTransferModel) super.getModel();
    }

    @Override
    public int getScreenId() {
        return 203;
    }
}
