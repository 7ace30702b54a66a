/*
 * Builds the credit card repayment form on top of the controller. createForm adds labels, combos,
 * the amount and the date to one block, and onBuild fills them from the controller's loaded data.
 * The controller's repayment type decides the title, which labels show, whether repayment kind
 * options appear, and the subject text. Two selection listeners and a menu listener, all separate
 * classes, call back into the fragment through the static entry points to refresh the date field
 * and to validate. Validation checks the subject, amount and date in a fixed order and returns the
 * first error.
 */
package eu.pelravex.mobilebanking.ui.cards.credit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.dorrebex.modules.accounts.model.list.Account;
import com.dorrebex.modules.cards.model.credit.CreditCard;
import com.dorrebex.modules.common.model.appsettings.ApplicationSettings;
import com.dorrebex.modules.common.model.appsettings.ChannelSettingsDataSet;
import com.google.inject.Inject;

import eu.pelravex.base.mobilebanking.ui.base.eBuildMode;
import eu.pelravex.base.mobilebanking.ui.base.eValidationError;
import eu.pelravex.base.mobilebanking.ui.base.form.eMobileBankingFormFragment;
import eu.pelravex.base.mobilebanking.ui.base.form.items.currency.eFormItemCurrency;

import java.util.Date;
import java.util.List;

import pl.britero.libs.R;

import unnamed.AccountComboFormItem;
import app.accountoptions.AccountItem;
import unnamed.AccountSelectedListener;
import unnamed.AccountUtils;
import unnamed.AmountFormatter;
import unnamed.AmountLimits;
import unnamed.AuthorizationMessageItem;
import unnamed.BasePresenter;
import unnamed.DateComparator;
import unnamed.DateFormItem;
import unnamed.DateFormatSettings;
import unnamed.DateFormatter;
import unnamed.DecimalFormatter;
import unnamed.DynamicFormBlock;
import unnamed.FocusHelper;
import unnamed.InfoLabelItem;
import unnamed.MenuClickListener;
import unnamed.NoAccountsDialogListener;
import unnamed.RepaymentKindSelectedListener;
import unnamed.ResourceUtils;
import unnamed.SettingsRegistry;

/**
 * Ekran karty kredytowej używany do spłaty
 */
public class CreditSolmeTraFormFragment extends eMobileBankingFormFragment<CreditSolmeTraFormController> {
    /**
     * Stored as the value of each repayment kind item. The min and full items can be missing, so
     * an item's position in the combo does not identify the option; its value does.
     */
    private static final int MIN_REPAYMENT_OPTION = 1;
    private static final int FULL_REPAYMENT_OPTION = 2;
    private static final int OTHER_REPAYMENT_OPTION = 3;
    /**
     * Passed with the no-accounts dialog as its id.
     */
    private static final int NO_ACCOUNTS_DIALOG_ID = 2001;

    // Entry points for the listener classes, which cannot reach the private members.
    public static void requestDateItemUpdate(CreditSolmeTraFormFragment fragment) {
        fragment.updateDateItem();
    }

    public static eValidationError requestValidation(CreditSolmeTraFormFragment fragment) {
        return fragment.validateForm();
    }

    @Override
    public int getPageId() {
        return 31;
    }

    public CreditSolmeTraFormController getController() {
        return getFormController();
    }

    public AuthorizationMessageItem subjectItem;

    public eFormItemCurrency amountItem;
    public DateFormItem dateItem;

    protected InfoLabelItem accountItem;
    protected InfoLabelItem cardItem;
    public AccountComboFormItem repaymentKindItem;
    public AccountComboFormItem fromAccountItem;

    protected Button menuButton;
    /**
     * Each create method takes the next id from here, so ids depend on call order. The block gets
     * 10000, then account 10001, card 10002, repayment kind 10003, source account 10004, amount
     * 10005 and 10006, and date 10007. A second createForm call continues from where the first
     * stopped.
     */
    protected int itemIdCounter = 10000;

    @Inject
    private AmountFormatter accountFormatter;

    /**
     * Created along with the fragment but attached in onBuild, after the combos are filled.
     */
    private AdapterView.OnItemSelectedListener accountSelectedListener = new AccountSelectedListener(this);
    private AdapterView.OnItemSelectedListener repaymentKindSelectedListener = new RepaymentKindSelectedListener(this);


    protected void showNoAccountsDialog() {
        getDialogHelper().showDialog(R.string.CAUTION, R.string.CARD_REPAYMENT_NO_ACCOUNTS_TO_REPAY, new NoAccountsDialogListener(this), Integer.valueOf(NO_ACCOUNTS_DIALOG_ID));
    }

    @Override
    protected void onBuild(eBuildMode mode) throws Exception {
        super.onBuild(mode);
        CreditCard card = getController().getCard();
        Account account = getController().getAccount();
        List<Account> list = getController().getAccounts();
        // A null list means the controller never set the accounts, and then nothing is filled. An
        // empty list means there is no source account, so only the dialog is shown.
        if (list != null && list.isEmpty()) {
            showNoAccountsDialog();
        }
        else if (list != null) {
            // Clearing first keeps a repeated onBuild from adding the options twice.
            repaymentKindItem.getItems().clear();
            repaymentKindItem.setOnItemSelectedListener(repaymentKindSelectedListener);

            CreditSolmeTraFormController.RepaymentType type = getController().getRepaymentType();
            if (type == CreditSolmeTraFormController.RepaymentType.CARD_REPAYMENT) {
                setTitleRes(R.string.CARD_REPAYMENT_FORM_TITLE);
                cardItem.setVisibility(View.VISIBLE);
                accountItem.setVisibility(View.GONE);
                addRepaymentOptions();
                // Only the card label shows for this type. The card has to be non-null here, since
                // its name and its repayment amounts are read.
                cardItem.setValue(card.getName());
                if (subjectItem != null) {
                    subjectItem.setText((CharSequence) getString(R.string.CARD_REPAYMENT_FORM_TITLE));
                }
            }
            else if (type == CreditSolmeTraFormController.RepaymentType.ACCOUNT_REPAYMENT) {
                setTitleRes(R.string.CARD_REPAYMENT_FORM_TITLE);
                cardItem.setVisibility(View.VISIBLE);
                accountItem.setVisibility(View.VISIBLE);
                // Joins the card names one per line, so cards named A and B give "A\nB". The
                // options are then built from the controller's first card.
                List<CreditCard> cards = getController().getCards();
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < cards.size(); i++) {
                    if (i > 0) {
                        buffer.append("\n");
                    }
                    buffer.append(cards.get(i).getName());
                }
                cardItem.setValue(buffer);
                addRepaymentOptions();
                accountItem.setValue(AccountUtils.formatAccount(account, accountFormatter));

                if (subjectItem != null) {
                    subjectItem.setText((CharSequence) getString(R.string.CARD_REPAYMENT_CARD_REPAY_FORM_TITLE));
                }
            }
            else if (type == CreditSolmeTraFormController.RepaymentType.CARD_CHARGE) {
                setTitleRes(R.string.CARD_REPAYMENT_FORM_TITLE);
                cardItem.setVisibility(View.VISIBLE);
                accountItem.setVisibility(View.VISIBLE);
                accountItem.setValue(AccountUtils.formatAccount(account, accountFormatter));
                cardItem.setValue(card.getName());

                // For a charge card no options are added and the kind combo is hidden, leaving
                // only the amount field to set the sum.
                repaymentKindItem.setVisibility(View.GONE);
                if (subjectItem != null) {
                    subjectItem.setText((CharSequence) getString(R.string.CARD_REPAYMENT_CHARGE_FORM_TITLE));
                }
            }
            // Source accounts come from the full account list for every type. The listener is
            // attached only after the combo is filled.
            this.fromAccountItem.getItems().clear();
            for (Account account1 : list) {
                addAccountItem(account1);
            }
            this.fromAccountItem.setOnItemSelectedListener(accountSelectedListener);


            // The amount currency follows the card. Without a card the amount keeps its default
            // currency.
            if (card != null) {
                String currencyCode = card.getCurrency().getCurrencyCode();
                amountItem.setCurrency(currencyCode);
            }
            // Runs after the source accounts are filled, because it reads the selected source
            // account. With no selection it changes nothing.
            updateDateItem();
        }

    }

    private void addRepaymentOptions() {
        CreditCard card = getController().getCard();

        // A NaN amount skips its option, and the other option is always added last. For example,
        // min NaN and max 500 give two items: full, showing the formatted 500 with value 2, then
        // other with value 3.
        double minRepayment = card.getMinRepayment().doubleValue();
        if (!Double.isNaN(minRepayment)) {

            String text = ResourceUtils.getString(R.string.CARD_REPAYMENT_MIN_REP_ABBR_WITH_VAL,
                    new String[] { DecimalFormatter.format(minRepayment) });
            AccountItem accItem = new AccountItem(text, Integer.valueOf(MIN_REPAYMENT_OPTION));
            repaymentKindItem.getItems().add(accItem);
        }

        double fullRepayment = card.getMaxRepayment().doubleValue();
        if (!Double.isNaN(fullRepayment)) {

            String text = ResourceUtils.getString(R.string.CARD_REPAYMENT_FULL_REP_ABBR_WITH_VAL,
                    new String[] { DecimalFormatter.format(fullRepayment) });
            AccountItem accItem = new AccountItem(text, Integer.valueOf(FULL_REPAYMENT_OPTION));
            repaymentKindItem.getItems().add(accItem);
        }

        String text = ResourceUtils.getString(R.string.CARD_REPAYMENT_OTHER_REP_OPTION_LABEL);
        AccountItem accItem = new AccountItem(text, Integer.valueOf(OTHER_REPAYMENT_OPTION));
        repaymentKindItem.getItems().add(accItem);
    }

    /**
     * Dodaj rachunek do listy dostępnych rachunkow w celu wybrania rachunku do spłaty.
     * 
     * @param account
     *            Rachunek
     */
    protected void addAccountItem(Account account) {
        String text = AccountUtils.formatAccount(account, accountFormatter);
        AccountItem accItem = new AccountItem(text, account);
        fromAccountItem.getItems().add(accItem);
    }

    private void updateDateItem() {
        CreditCard card = getController().getCard();
        // The selected value of the source combo is the Account stored there by addAccountItem.
        Account account = (Account) fromAccountItem.getSelectedValue();
        if (dateItem != null && card != null && account != null) {

            // The date stays editable only when both the source account and the card pass their
            // permission checks. Otherwise it is reset to today and locked, so an earlier chosen
            // date is dropped when the selection moves to an account without the permission.
            if (account.isPermitted(8) && card.isPermitted(16)) {
                dateItem.setEditable(true);
            }
            else {
                dateItem.setDate(new Date());
                dateItem.setEditable(false);
            }
        }
    }

    protected void createAccountItem(FocusHelper formBlock) {
        // Label value starts empty; onBuild sets both the value and the visibility.
        accountItem = new InfoLabelItem(this, ResourceUtils.getString(getContext(), R.string.CARD_REPAYMENT_ACC_REPAY_Account), "", itemIdCounter++);
        formBlock.addItem(accountItem);
    }

    protected void createCardItem(FocusHelper formBlock) {
        cardItem = new InfoLabelItem(this, ResourceUtils.getString(getContext(), R.string.CARD_REPAYMENT_CARD_ITEM_LABEL), "", itemIdCounter++);
        formBlock.addItem(cardItem);
    }

    protected void createRepaymentKindItem(FocusHelper formBlock) {
        repaymentKindItem = new AccountComboFormItem(this, ResourceUtils.getString(getContext(), R.string.CARD_REPAYMENT_REP_KIND_ITEM_LABEL), itemIdCounter++);
        formBlock.addItem(repaymentKindItem);
    }

    protected void createFromAccountItem(FocusHelper formBlock) {
        fromAccountItem = new AccountComboFormItem(this, ResourceUtils.getString(getContext(), R.string.CARD_REPAYMENT_FROM_ACCOUNT_ITEM_LABEL), itemIdCounter++);
        formBlock.addItem(fromAccountItem);
    }

    protected void createAmountItem(FocusHelper formBlock) {
        // The amount field takes two ids from the counter and starts at 0.0.
        amountItem = new eFormItemCurrency(this, ResourceUtils.getString(getContext(), R.string.CARD_REPAYMENT_AMOUNT_ITEM_LABEL), 0.0, itemIdCounter++,
                itemIdCounter++);
        formBlock.addItem(amountItem);
    }

    protected void createDateItem(FocusHelper formBlock) {
        dateItem = new DateFormItem(this, ResourceUtils.getString(getContext(), R.string.CREDIT_REPAYMENT_REP_DATE_ITEM_LABEL), new Date(), itemIdCounter++);
        formBlock.addItem(dateItem);
    }

    protected void createSubjectItem(FocusHelper formBlock) {
        final String title = getString(R.string.CARD_REPAYMENT_CHARGE_FORM_TITLE);
        subjectItem = new AuthorizationMessageItem(this, getString(R.string.DEF_TRANSFER_EDIT_TRANS_SUBJECT_ITEM_LABEL), title, itemIdCounter++);
        formBlock.addItem(subjectItem);
    }

    protected void createMenu() {
        menuButton = addMenuButton(ResourceUtils.getString(getContext(), R.string.CARD_REPAYMENT_CARD_REPAY_MENU_LABEL), new MenuClickListener(this));
    }

    @Override
    protected void createForm(boolean afterClearModel) throws Exception {
        // The order of these calls sets both the screen order and the id each item gets.
        // subjectItem is set only by createSubjectItem, so every use of it checks for null.
        DynamicFormBlock formBlock = new DynamicFormBlock(this, null, itemIdCounter++);
        addBlock(formBlock);

        createAccountItem(formBlock);
        createCardItem(formBlock);
        createRepaymentKindItem(formBlock);
        createFromAccountItem(formBlock);
        createAmountItem(formBlock);
        createDateItem(formBlock);
        createMenu();
    }

    /**
     * The checks run in a fixed order and the first failure wins. They are: empty subject, missing
     * amount, amount not above zero, amount over the settings' maximum, then a date after the
     * latest allowed or before the current date. Null means the form passed.
     */
    private eValidationError validateForm() {
        eValidationError error = null;

        if (subjectItem != null && TextUtils.isEmpty(subjectItem.getText())) {
            String errorMessage = ResourceUtils.getString(getContext(), R.string.EMPTY_FIELD);
            error = new eValidationError(errorMessage, subjectItem, subjectItem.getInputView());
        }
        else {
            // A NaN amount is reported as an empty field. It is checked before the sign test, so
            // it never reaches the comparisons.
            double amount = amountItem.getAmount();

            if (Double.isNaN(amount)) {
                String errorMessage = ResourceUtils.getString(getContext(), R.string.EMPTY_FIELD);
                error = new eValidationError(errorMessage, amountItem, amountItem.getInputView());
            }
            else {

                if (amount <= 0.0) {
                    String errorMessage = ResourceUtils.getString(getContext(), R.string.MSG_AMOUNT_NO_POSITIVE);
                    error = new eValidationError(errorMessage, amountItem);
                }
                else {
                    // Reads the first application settings record of the "CS" set. The maximum
                    // amount, current date and maximum delay below all come from it.
                    ApplicationSettings settings = (ApplicationSettings) ((ChannelSettingsDataSet) SettingsRegistry.getInstance().get("CS"))
                            .getApplicationSettingsTable().first();
                    if (amount > AmountLimits.getMaxAmount(settings)) {
                        String errorMessage = ResourceUtils.getString(getContext(), R.string.AMOUNT_GREATER_MAX_AMOUNT);
                        error = new eValidationError(errorMessage, amountItem);
                    }
                    else {
                        // walidacja daty
                        Date currentDate = AmountLimits.getCurrentDate(settings);
                        // The latest allowed date is the settings' current date plus the maximum
                        // transfer delay in days. With a delay of 30, day D+30 passes and day D+31
                        // fails, because compare returns 1 for a later date.
                        Date maxDate = DateComparator.addDays(currentDate, AmountLimits.getMaxTransferDelay(settings));
                        Date operationDate = dateItem.getValue();
                        if (DateComparator.compare(operationDate, maxDate) == 1) {

                            final String dateError = ResourceUtils.getString(R.string.MSG_DATE_AFTER_TRANSFER_DELAY,
                                    DateFormatter.format(operationDate, DateFormatSettings.get()), DateFormatter.format(maxDate, DateFormatSettings.get()));
                            error = new eValidationError(dateError, dateItem);
                        }
                        else if (DateComparator.compare(operationDate, currentDate) == -1) {
                            final String dateError = ResourceUtils.getString(R.string.MSG_DATE_BEFORE_ACTUAL_DATE,
                                    new String[] { DateFormatter.format(operationDate, DateFormatSettings.get()) });
                            error = new eValidationError(dateError, dateItem);
                        }
                    }
                }
            }
        }

        return error;
    }

    @Override
    protected BasePresenter createPresenter(Bundle args) {
        // Builds the controller from the window arguments, and getController returns it as the
        // form controller.
        return new CreditSolmeTraFormController(args);
    }
}
