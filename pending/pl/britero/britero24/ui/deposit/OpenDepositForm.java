/*
 * Drives the screen that opens a new deposit funded from one account. onActivityCreated binds the
 * validators and repositories, then starts one load whose offers, settings and accounts arrive in
 * the RepositoryUpdate method. That update fills the account and offer views, draws the amount
 * ranges of the chosen offer group and adds min/max amount rules. When the settings enable it, the
 * update also builds a yes/no tax-duty radio group whose mode picks either per-country radio
 * groups or TIN items. Each amount change picks the offer whose range holds the amount. Confirm
 * validates the form, then posts either a tax-duties payload or the deposit request.
 */
package pl.britero.britero24.ui.deposit;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LabeledInput;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.dorrebex.datatypes.Dictionary;
import com.dorrebex.modules.accounts.model.list.Account;
import com.dorrebex.modules.accounts.model.list.AccountPackage;
import com.dorrebex.modules.deposit.model.TaxDutiesMode;
import com.dorrebex.modules.deposit.model.offer.DepositOffer;
import com.dorrebex.modules.deposit.model.offer.DepositOfferGroup;
import com.dorrebex.modules.deposit.model.offer.DepositOfferPackage;
import com.dorrebex.modules.deposit.model.offer.DepositType;
import com.dorrebex.modules.deposit.model.settings.DepositOpenStaticFormSettings;
import com.dorrebex.modules.deposit.model.settings.DepositSettingPackage;
import com.dorrebex.modules.deposit.model.settings.DepositTaxDutiesList;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.forms.items.LabeledAmount;
import eu.pelravex.android.finance.forms.items.LabeledEditText;
import eu.pelravex.android.finance.forms.items.LabeledRadioGroup;
import eu.pelravex.android.finance.forms.items.LabeledTextView;
import eu.pelravex.android.finance.forms.validation.annotations.NotEmpty;
import eu.pelravex.android.finance.forms.validation.message.Message;
import eu.pelravex.android.finance.repository.PostRepository;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.model.data.TableImpl;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.britero.britero24.R;
import pl.britero.britero24.system.BriteroKeyValidator;
import pl.britero.britero24.ui.deposit.controls.DepositRangeItem;
import pl.britero.britero24.ui.deposit.controls.DepositTinItem;

import roboguice.inject.InjectView;

import unnamed.AccountTable;
import eu.pelravex.vas.standalone.parking.AmountFormatter;
import unnamed.AmountRangeValidator;
import unnamed.AmountValidatorFactory;
import unnamed.AccountRequest;
import unnamed.AuthRequestHandler;
import unnamed.BlikInputValidator;
import unnamed.ConfirmClickListenerFactory;
import unnamed.CrsCheckedListenerFactory;
import unnamed.CurrencyCode;
import unnamed.CustomDataRequest;
import unnamed.DefaultFormValidator;
import unnamed.DepositOfferUtils;
import unnamed.DepositRequest;
import unnamed.DepositRequestState;
import unnamed.EditTextValidatorFactory;
import unnamed.FormHelper;
import blik.phonetransfer.form.FormValidator;
import unnamed.InputValidator;
import unnamed.LoginRequests;
import unnamed.MaxAmountRule;
import unnamed.MaxLengthValidator;
import unnamed.MinAmountValidator;
import unnamed.MinLengthValidator;
import unnamed.MoneyAmount;
import unnamed.PostRepositoryFactory;
import unnamed.PostResultHandler;
import unnamed.RadioValidator;
import unnamed.RadioValidatorFactory;
import unnamed.RepositoryLoadMode;
import unnamed.ResourceStrings;
import unnamed.ScrollLayoutListenerFactory;
import unnamed.ScrollToBottomFactory;
import unnamed.SpinnerItem;
import unnamed.StepEventHandler;
import unnamed.TaxDutiesController;
import unnamed.TaxDutiesPayload;
import unnamed.ValidationContext;
import unnamed.ValidatorBinder;
import unnamed.ViewInjector;
import unnamed.AmountTextWatcher;

/**
 * Form for opening a new deposit
 */
public class OpenDepositForm extends SimpleWindow {
    /**
     * Account guid parameter key
     */
    public static final String ACCOUNT_ID_ARG = "ACCOUNT_ID";
    /**
     * Deposit guid parameter key
     */
    public static final String DEPOSIT_ID_ARG = "DEPOSIT_ID";

    /**
     * The same tag marks the dynamicRepository field and the RepositoryUpdate method, so both must
     * keep using this constant.
     */
    private static final String OPEN_DEPOSIT_TAG = "OPEN_DEPOSIT_REPO_TAG";

    /**
     * Parentheses wrap the formatted balance after the account name in fillAccountDetails, giving
     * text such as "Savings (1 000.00)".
     */
    private static final String OPEN_PAREN = " (";
    private static final String CLOSE_PAREN = ")";

    /**
     * Used in the deposit type description, which reads group name, comma, period label, colon,
     * period.
     */
    private static final String COMMA_SEPARATOR = ", ";
    private static final String COLON_SEPARATOR = " : ";

    /**
     * Key of the TIN value inside each per-country dictionary built by addTinTaxData.
     */
    private static final String TIN_KEY = "Tin";
    /**
     * Key of the yes/no flag that every tax-duties payload carries, whatever the mode.
     */
    private static final String HAS_FOREIGN_TAX_DUTIES_KEY = "HasForeignTaxDuties";
    /**
     * Key under which the per-country dictionaries are stored; it is only present when the yes
     * button is checked.
     */
    private static final String SELECTED_COUNTRIES_KEY = "SelectedCountries";
    /**
     * Tag of the post repository that submits the tax-duties payload on confirm.
     */
    private static final String FATCA_STATEMENT_REPO_TAG = "FATCA_STATEMENT_POST_REPOSITORY_TAG";


    /**
     * Key for the comment text; it is added to the payload only when the comment input is not
     * empty.
     */
    private static final String ADDRESS_DIFFERENCE_COMMENT_KEY = "AddressDifferenceComment";

    /**
     * Tag of the post repository that submits the deposit request itself.
     */
    private static final String NEW_DEPOSIT_POST_TAG = "NEW_DEPOSIT_POST_REPOSITORY_TAG";
    /**
     * Links the NotEmpty annotation on amountInput to getNotEmptyMessage, which is marked with the
     * same tag.
     */
    private static final String NOT_EMPTY_MESSAGE_TAG = "VALIDATOR_MESSAGE_NOT_EMPTY_TAG";
    /**
     * Id given to the yes item of every yes/no group, and compared with the checked radio button
     * id.
     */
    @IdRes
    public static final Integer YES_BUTTON_ID = Integer.valueOf(1);
    /**
     * Id given to the no item, so an unchecked group (id -1) matches neither button.
     */
    @IdRes
    public static final Integer NO_BUTTON_ID = Integer.valueOf(2);
    /**
     * Number of visible lines of the comment input once setupAdditionalComment makes it
     * multi-line.
     */
    public static final Integer MAX_COMMENT_LINES = Integer.valueOf(3);
    /**
     * Offer found by depositId in the loaded offer table; its group id selects the offers used for
     * ranges, limits and matching.
     */
    private DepositOffer selectedOffer;
    /**
     * Full offer table from the latest offer package, filtered by group wherever offers are
     * listed.
     */
    private AccountTable<DepositOffer> offerTable;
    /**
     * Stays null until settings with the field enabled arrive; while null, confirm skips the
     * tax-duties post and submits the deposit directly.
     */
    private TaxDutiesMode taxDutiesMode;
    private BigDecimal minAmount;
    private BigDecimal maxAmount;

    /**
     * Bundle key for the raw amount text, written in onSaveInstanceState and read back in
     * onViewStateRestored.
     */
    private static final String AMOUNT_STATE_KEY = "AMOUNT_TAG";
    @InjectView(R.id.range_layout)
    private LinearLayout rangeLayout;
    @InjectView(R.id.account_labeled_textview)
    private LabeledTextView accountView;
    @NotEmpty(order = 1, messageMethodTag = NOT_EMPTY_MESSAGE_TAG)
    @InjectView(R.id.deposit_amount)
    private LabeledAmount amountInput;
    @InjectView(R.id.deposit_percentage)
    private LabeledTextView percentageView;
    @InjectView(R.id.deposit_type_description)
    private LabeledTextView typeDescriptionView;
    @InjectView(R.id.deposit_interest)
    private LabeledTextView interestView;
    @InjectView(R.id.deposit_type)
    private LabeledTextView typeView;
    @InjectView(R.id.confirm_button)
    private Button confirmButton;
    @InjectView(R.id.form_content)
    private ScrollView formScroll;


    @InjectView(R.id.crs_radio_group)
    private LabeledRadioGroup crsRadioGroup;

    @InjectView(R.id.choose_country_layout)
    private LinearLayout chooseCountryLayout;

    @InjectView(R.id.choose_country_button)
    private Button chooseCountryButton;

    @InjectView(R.id.tin_items_layout)
    private LinearLayout tinItemsLayout;

    @InjectView(R.id.additional_comment_view)
    private LabeledEditText commentInput;

    @InjectView(R.id.fatca_multi_radio_layout)
    private LinearLayout fatcaMultiRadioLayout;

    @InjectView(R.id.additional_comment_layout)
    private LinearLayout additionalCommentLayout;

    @InjectView(R.id.fatca_description_textview)
    private LabeledTextView fatcaDescriptionView;

    @InjectView(R.id.fatca_radio_layout)
    private LinearLayout fatcaRadioLayout;

    /**
     * The settings table decides whether the tax-duty section appears and which mode it uses.
     */
    private TableImpl<DepositOpenStaticFormSettings> staticFormSettingsTable;

    /**
     * One entry per tax-duty item; setupFatcaRadios builds one yes/no group for each entry.
     */
    private TableImpl<DepositTaxDutiesList> taxDutiesListTable;

    private TaxDutiesController taxDutiesController;

    private PostRepository fatcaStatementRepository;
    private PostRepository newDepositRepository;

    /**
     * Offer whose range holds the entered amount, or null when none does; buildDepositRequest
     * reads its id.
     */
    private DepositOffer selectedOfferItem;

    /**
     * Filled from the fragment arguments set by newInstance, and kept across state saves.
     */
    @SaveState(name = ACCOUNT_ID_ARG)
    @Parameter(name = ACCOUNT_ID_ARG)
    private String accountId;

    @Inject
    private AmountFormatter amountFormatter;

    @Inject
    private FormValidator formValidator;

    /**
     * Used both as the offer id and as the offer group id when the offer package is read in
     * update.
     */
    @SaveState(name = DEPOSIT_ID_ARG)
    @Parameter(name = DEPOSIT_ID_ARG)
    private String depositId;

    @RepositoryInstance(tag = OPEN_DEPOSIT_TAG)
    private DynamicRepository dynamicRepository;

    /**
     * Request state and account request are built once in onActivityCreated and passed into the
     * load request.
     */
    private DepositRequestState depositRequestState;
    private AccountRequest accountRequest;
    private AccountTable<Account> accountTable;
    private DepositOfferGroup offerGroup;
    /**
     * Keeps the comment section's scroll to the bottom to a single run, because the layout
     * listener fires on every layout pass.
     */
    private Boolean scrollToBottomDone = false;
    /**
     * Set after the per-item radio groups are added, so later yes clicks do not add a second set.
     */
    private Boolean taxDutiesListAdded = false;

    /**
     * Creates standard {@link OpenDepositForm} object.
     *
     * @param accountId the account id
     * @param depositId the deposit id
     * @return the open deposit form
     */
    public static OpenDepositForm newInstance(String accountId, String depositId) {
        // Both ids go into the arguments bundle, where the Parameter-annotated fields pick them up
        // under the same keys.
        Bundle args = new Bundle();
        args.putString(ACCOUNT_ID_ARG, accountId);
        args.putString(DEPOSIT_ID_ARG, depositId);
        OpenDepositForm instance = new OpenDepositForm();
        instance.setArguments(args);
        return instance;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent; the fragment attaches the returned view itself.
        View result = inflater.inflate(R.layout.open_deposit_form_fragment, null);
        return result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injects view fields of this form
        RoboGuiceUtils.getInjector().injectViewMembers(this);

        // Resize mode shrinks the window when the keyboard opens, so the lower fields inside the
        // scroll view stay reachable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // setLabels writes into injected views, so it must come after the view injection above.
        setLabels();
        setTitleRes(R.string.NEW_DEPOSIT_FORM_TITLE);

        BriteroKeyValidator.validate(getContext());

        // binding the validator and the form
        ValidatorBinder.bind(formValidator, this);
        // The delegate is set after binding, on the validator instance injected into this form.
        formValidator.setDelegate(new DefaultFormValidator());

        final DialogProgressManager progressManager = DialogProgressManager.getInstance(getActivity());

        // One progress manager serves the dynamic repository and both post repositories, so every
        // request shows the same progress dialog.
        getWindowHelper().getRepositoryBinder().bind(progressManager, dynamicRepository);

        // These request objects feed the load request fired at the end of this method.
        depositRequestState = new DepositRequestState();
        accountRequest = new AccountRequest(accountId);

        dynamicRepository.setResultListener(progressManager);

        // register field validators
        registerFieldValidators();

        // The tax-duties repository reacts to step and auth-request events through their handler
        // classes, registered on this form.
        fatcaStatementRepository = PostRepositoryFactory.create(this, FATCA_STATEMENT_REPO_TAG);
        fatcaStatementRepository.setListener(progressManager);
        fatcaStatementRepository.getCache(LoginRequests.StepEvent.class).register(this).withHandler(StepEventHandler.class);
        fatcaStatementRepository.getCache(LoginRequests.AuthRequestEvent.class).register(this).withHandler(AuthRequestHandler.class);

        // Only error events of the deposit post are given a handler here.
        newDepositRepository = PostRepositoryFactory.create(this, NEW_DEPOSIT_POST_TAG);
        newDepositRepository.setListener(progressManager);
        newDepositRepository.getCache(LoginRequests.ErrorEvent.class).register(this).withHandler(PostResultHandler.class);

        // here we fire the request to get offer list
        dynamicRepository.requestLoad(new CustomDataRequest(depositRequestState, accountRequest, new CurrencyCode("AA")), RepositoryLoadMode.INITIAL);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs in onCreate, before onActivityCreated injects the view members.
        ViewInjector.inject(this, this);
    }

    /**
     * Registers validator factories for the labeled input types used on the form.
     */
    private void registerFieldValidators() {
        // Each labeled input class gets its own factory, all built on the same form helper.
        FormHelper formHelper = getWindowHelper().getFormHelper();

        formValidator.registerFactory(LabeledEditText.class, EditTextValidatorFactory.create(formHelper));
        formValidator.registerFactory(LabeledAmount.class, AmountValidatorFactory.create(formHelper));
        formValidator.registerFactory(LabeledRadioGroup.class, RadioValidatorFactory.create(formHelper));
    }

    /**
     * Each of the three public factory methods calls a private builder that returns a
     * BlikInputValidator on the form helper; the labeled input argument is not read.
     */
    public static InputValidator createEditTextValidator(FormHelper formHelper, LabeledInput labeledInput) {
        return buildEditTextValidator(formHelper, labeledInput);
    }

    private static InputValidator buildEditTextValidator(FormHelper formHelper, LabeledInput labeledInput) {
        return new BlikInputValidator(formHelper);
    }

    public static InputValidator createAmountValidator(FormHelper formHelper, LabeledInput labeledInput) {
        return buildAmountValidator(formHelper, labeledInput);
    }

    private static InputValidator buildAmountValidator(FormHelper formHelper, LabeledInput labeledInput) {
        return new BlikInputValidator(formHelper);
    }

    public static InputValidator createRadioValidator(FormHelper formHelper, LabeledInput labeledInput) {
        return buildRadioValidator(formHelper, labeledInput);
    }

    private static InputValidator buildRadioValidator(FormHelper formHelper, LabeledInput labeledInput) {
        return new BlikInputValidator(formHelper);
    }

    // repository update
    @RepositoryUpdate(tag = OPEN_DEPOSIT_TAG)
    private void update(DepositOfferPackage offerPackage, DepositSettingPackage settingPackage, AccountPackage accountPackage) {

        // A null package keeps the table from an earlier update; fillAccountDetails and
        // setupAmountValidators below need accountTable, offerGroup and selectedOffer set by this
        // or an earlier update.
        if (accountPackage != null) {
            accountTable = accountPackage.getAccountTable();
        }

        if (offerPackage != null) {
            // The same depositId looks up both the single offer and its group.
            selectedOffer = offerPackage.getDepositOfferTable().findByObjId(depositId);
            offerGroup = offerPackage.getDepositOfferGroupTable().findByObjId(depositId);
            offerTable = offerPackage.getDepositOfferTable();
            // Draws the ranges right away, which needs accountTable for the currency, so the
            // account branch above must run first.
            rebuildOfferRanges();
        }

        if (settingPackage != null) {
            taxDutiesListTable = settingPackage.getDepositTaxDutiesListTable();
            staticFormSettingsTable = settingPackage.getDepositOpenStaticFormSettingsTable();
            // The tax-duty section and taxDutiesMode are set up only when the settings show the
            // field; otherwise the form posts the deposit directly.
            if(staticFormSettingsTable.getSettings().getShowField()){
                setupCrsRadioGroup();
                taxDutiesController = new TaxDutiesController(getWindowHelper(), taxDutiesListTable, tinItemsLayout, formValidator, additionalCommentLayout, commentInput);
                taxDutiesMode = staticFormSettingsTable.getSettings().getTaxDutiesMode();
                // In this mode only the yes/no listener is bound; country radios are built on the
                // first yes click.
                if(taxDutiesMode == TaxDutiesMode.F_AT_C_A){
                    crsRadioGroup.getInputView().setOnCheckedChangeListener(getCheckedChangeListener());
                    fatcaDescriptionView.setVisibility(View.VISIBLE);
                    fatcaDescriptionView.getLabelTextView().setText(staticFormSettingsTable.getSettings().getTaxDutiesStatement());
                }else if(taxDutiesMode == TaxDutiesMode.C_R_S){
                    bindTaxDutiesListeners();
                    fatcaDescriptionView.setVisibility(View.VISIBLE);
                    fatcaDescriptionView.getLabelTextView().setText(staticFormSettingsTable.getSettings().getTaxDutiesStatement());
                }
            }
        }
        // These run on every update after the package branches, so they use whatever tables are
        // held at that point.
        fillAccountDetails();
        setupAmountValidators();
        bindConfirmClick();

        // The form content becomes visible only after the first update has filled it.
        formScroll.setVisibility(View.VISIBLE);
    }

    private void setupAmountValidators() {

        EditText editText = amountInput.getInputView().getAmountEditText();

        amountInput.getInputView().setNumberTextWatcher(new AmountTextWatcher(this, editText));

        // The account's currency is used both for the amount input and for the limit amounts in
        // the error messages.
        String currencyCode = accountTable.findById(accountId).getCurrency().getCurrencyCode();
        amountInput.getInputView().setCurrency(accountTable.findById(accountId).getCurrency());

        // The lower bound is the smallest minimum in the offer group; for ranges 1000–9999 and
        // 10000–50000 it is 1000, and the message shows the formatted amount.
        final MinAmountValidator minAmountValidator = new MinAmountValidator(amountInput, minAmountOfOffers());
        minAmountValidator.addRule(new MaxAmountRule(String.format(ResourceStrings.getString(R.string.AMOUNT_LOWER_MIN_DEPOSIT_AMOUNT), amountFormatter.format(new MoneyAmount(minAmountOfOffers(), currencyCode)))));
        formValidator.addRule(amountInput, minAmountValidator);

        // The upper bound is the largest maximum in the group, 50000 in the same example, so gaps
        // between ranges are not rejected here.
        final AmountRangeValidator amountRangeValidator = new AmountRangeValidator(amountInput, maxAmountOfOffers());
        amountRangeValidator.addRule(new MaxAmountRule(String.format(ResourceStrings.getString(R.string.AMOUNT_HIGHER_MAX_DEPOSIT_AMOUNT), amountFormatter.format(new MoneyAmount(maxAmountOfOffers(), currencyCode)))));
        formValidator.addRule(amountInput, amountRangeValidator);
    }

    /**
     * Selects the offer whose amount range contains the entered amount and shows its interest
     */
    private void selectMatchingOffer() {
        // Every offer of the group is checked, and a later match overwrites an earlier one.
        AccountTable<DepositOffer> offers = DepositOfferUtils.offersInGroup(offerTable, selectedOffer.getOfferGroupID());
        Boolean offerFound = false;
        for (DepositOffer offer : offers) {
            // A null amount matches nothing, so the selection and the shown interest are cleared
            // below.
            BigDecimal amount = amountInput.getInputView().getAmount();
            if (amount != null) {
                // BigDecimal.compareTo returns -1, 0 or 1, so this is an inclusive test min <=
                // amount <= max that ignores scale. With ranges 1000–10000 and 10000–50000, an
                // amount of 10000 ends on the second offer.
                if ((amount.compareTo(offer.getMinAmount()) == 1 || amount.compareTo(offer.getMinAmount()) == 0)
                        && (amount.compareTo(offer.getMaxAmount()) == -1 || amount.compareTo(offer.getMaxAmount()) == 0)) {
                    selectedOfferItem = offer;
                    percentageView.getInputView().setText(offer.getInterest());
                    offerFound = true;
                }
            }
        }

        // With no match, selectedOfferItem is null and the interest text is emptied.
        if (!offerFound) {
            selectedOfferItem = null;
            percentageView.getInputView().setText("");
        }
    }

    private void setLabels() {
        // Labels come from string resources and are shown upper-cased.
        accountView.getLabelTextView().setText(ResourceStrings.getString(R.string.NEW_DEPOSIT_FROM_ACCOUNT_ITEM_LABEL).toUpperCase());
        amountInput.getLabelTextView().setText(ResourceStrings.getString(R.string.NEW_DEPOSIT_VALUE_ITEM_LABEL).toUpperCase());
        typeDescriptionView.getLabelTextView().setText(ResourceStrings.getString(R.string.NEW_DEPOSIT_KIND_ITEM_LABEL).toUpperCase());
        percentageView.getLabelTextView().setText(ResourceStrings.getString(R.string.NEW_DEPOSIT_INTEREST_RATE_ITEM_LABEL).toUpperCase());
        typeView.getLabelTextView().setText(ResourceStrings.getString(R.string.NEW_DEPOSIT_TYPE_ITEM_LABEL).toUpperCase());
        interestView.getLabelTextView().setText(ResourceStrings.getString(R.string.NEW_DEPOSIT_INTEREST_ITEM_LABEL).toUpperCase());
    }

    private void fillAccountDetails() {
        Account account = accountTable.findById(accountId);
        // Name, then the formatted balance in the account's currency inside parentheses.
        accountView.getInputView().setText(account.getName() + OPEN_PAREN + amountFormatter.format(new MoneyAmount(account.getBalance(), account.getCurrency())) + CLOSE_PAREN);
        // Group name, period label and period, joined by the separator constants.
        typeDescriptionView.getInputView().setText(offerGroup.getName() + COMMA_SEPARATOR + ResourceStrings.getString(R.string.DEPOSIT_CALC_PERIOD) + COLON_SEPARATOR + offerGroup.getPeriod());
        typeView.getInputView().setText(DepositOfferUtils.typeName(offerGroup));
        interestView.getInputView().setText(DepositOfferUtils.interestText(offerGroup));
    }

    private void bindConfirmClick() {
        confirmButton.setOnClickListener(getConfirmClickListener());
    }

    /**
     * The flag is true only when the yes button is checked; with no selection or no it is false,
     * and only the mode-specific data below depends on it.
     */
    private TaxDutiesPayload buildTaxDutiesPayload() {
        TaxDutiesPayload taxDutiesPayload = null;
        Dictionary content = new Dictionary();

        Boolean hasForeignTaxDuties = crsRadioGroup.getInputView().getCheckedRadioButtonId() == YES_BUTTON_ID;
        content.put(HAS_FOREIGN_TAX_DUTIES_KEY, hasForeignTaxDuties);

        // For any other mode, including null, the payload holds only the flag.
        if(taxDutiesMode == TaxDutiesMode.C_R_S){
            addTinTaxData(content, hasForeignTaxDuties);
        }else if(taxDutiesMode == TaxDutiesMode.F_AT_C_A){
            addFatcaTaxData(content, hasForeignTaxDuties);
        }
        taxDutiesPayload = new TaxDutiesPayload(content);
        return taxDutiesPayload;
    }

    private void addFatcaTaxData(Dictionary content, Boolean hasForeignTaxDuties) {
        LabeledRadioGroup group;
        // Only groups answered yes are recorded, each as an empty dictionary under the group's
        // tag, which setupFatcaRadios sets to the tax-duty item's object id.
        if(hasForeignTaxDuties){
            Dictionary taxDuties = new Dictionary();
            for (int i = 0; i < fatcaMultiRadioLayout.getChildCount(); ++i) {
                group = (LabeledRadioGroup) fatcaMultiRadioLayout.getChildAt(i);
                if(YES_BUTTON_ID == ((SpinnerItem) group.getSelectedValue()).getId()){
                    Dictionary taxDutiesListElement = new Dictionary();
                    taxDuties.put(String.valueOf(group.getTag()), taxDutiesListElement);
                }
            }
            content.put(SELECTED_COUNTRIES_KEY, taxDuties);
        }
        // The comment is included only when it has text, in both modes.
        if(!TextUtils.isEmpty(commentInput.getInputView().getText())){
            content.put(ADDRESS_DIFFERENCE_COMMENT_KEY,commentInput.getInputView().getText().toString());
        }
    }

    private void addTinTaxData(Dictionary content, Boolean hasForeignTaxDuties) {
        LabeledEditText editText;
        Dictionary taxCountry;
        if(hasForeignTaxDuties){
            Dictionary countries = new Dictionary();
            // Every child is cast to DepositTinItem, so tinItemsLayout must hold only those items.
            for (int i = 0; i < tinItemsLayout.getChildCount(); ++i) {
                taxCountry = new Dictionary();
                DepositTinItem tinItem = (DepositTinItem) tinItemsLayout.getChildAt(i);
                editText = tinItem.getInputText();
                taxCountry.put(TIN_KEY, editText.getValue());
                // Each TIN dictionary is keyed by the item's index, so two items with the same
                // index would overwrite each other.
                countries.put(tinItem.getIndex(), taxCountry);
            }
            content.put(SELECTED_COUNTRIES_KEY, countries);
        }
        if(!TextUtils.isEmpty(commentInput.getInputView().getText())){
            content.put(ADDRESS_DIFFERENCE_COMMENT_KEY,commentInput.getInputView().getText().toString());
        }
    }

    /**
     * Needs selectedOfferItem to be non-null, which holds only when the last amount change fell
     * inside one of the group's ranges.
     */
    private DepositRequest buildDepositRequest() {
        DepositRequest request = new DepositRequest();
        request.setAmount(amountInput.getValue());
        request.setOfferId(selectedOfferItem.getObjID());
        request.setAccountId(accountId);
        request.setDepositKind(getDepositKind());
        return request;
    }

    /**
     * Only the two RENEW deposit types count as renewable; every other type gives NOT_RENEWABLE.
     */
    public DepositKind getDepositKind() {
        return offerGroup.getDepositType() != DepositType.RENEW_ACCOUNT && offerGroup.getDepositType() != DepositType.RENEW_CAPITALIZE ? DepositKind.NOT_RENEWABLE : DepositKind.RENEWABLE;
    }

    /**
     * Called to fire new deposit post request
     */

    public void submitNewDeposit() {
        // Builds the request from the current form values at the moment of the call.
        newDepositRepository.requestLoad(buildDepositRequest(), RepositoryLoadMode.SUBMIT);
    }

    public View.OnClickListener getConfirmClickListener() {
        // The factory gets this form; handleConfirmClick is the static bridge that forwards clicks
        // to the private handler.
        return ConfirmClickListenerFactory.create(this);
    }

    public static void handleConfirmClick(OpenDepositForm instance, View v) {
        instance.onConfirmClicked(v);
    }

    private void onConfirmClicked(View v) {

        // An invalid form does nothing here; errors are left to the validator.
        if(formValidator.isValid()){
            // In either tax mode the tax-duties payload is posted instead of the deposit request;
            // with no mode the deposit is posted directly.
            if(taxDutiesMode == TaxDutiesMode.C_R_S || taxDutiesMode == TaxDutiesMode.F_AT_C_A){
                fatcaStatementRepository.requestLoad(buildTaxDutiesPayload(), RepositoryLoadMode.SUBMIT);
            } else {
                submitNewDeposit();
            }
        }
    }

    /**
     * Draws the amount ranges of the offers in the selected offer's group
     */

    private void rebuildOfferRanges() {

        // Old rows are removed first, so later updates do not stack duplicate ranges.
        rangeLayout.removeAllViews();

        Iterable<DepositOffer> offerList = DepositOfferUtils.offersInGroup(offerTable, selectedOffer.getOfferGroupID());

        for (DepositOffer offer : offerList) {
            DepositRangeItem item = new DepositRangeItem(getActivity());
            // Both range ends use the account's currency, looked up again for each offer.
            String min = amountFormatter.format(new MoneyAmount(offer.getMinAmount(), accountTable.findById(accountId).getCurrency()));
            String max = amountFormatter.format(new MoneyAmount(offer.getMaxAmount(), accountTable.findById(accountId).getCurrency()));

            item.getRangeView().setText(min + " - " + max);
            item.getPercentageView().setText(offer.getInterest());

            rangeLayout.addView(item);
        }
    }

    private void setupCrsRadioGroup() {
        // The child-count guard makes repeat calls from update and setupFatcaRadios add the items
        // and the validator only once.
        if(crsRadioGroup.getInputView().getChildCount() == 0){
            crsRadioGroup.setVisibility(View.VISIBLE);
            fatcaRadioLayout.setVisibility(View.VISIBLE);

            List<SpinnerItem> items = new ArrayList<>();
            items.add(new SpinnerItem(R.string.ID_YES, YES_BUTTON_ID));
            items.add(new SpinnerItem(R.string.ID_NO, NO_BUTTON_ID));
            // The yes/no items carry the button ids compared elsewhere in this form.
            crsRadioGroup.setAdapter(new ArrayAdapter<SpinnerItem>(getActivity(), android.R.layout.simple_spinner_item, items));
            crsRadioGroup.setLabel(ResourceStrings.getString(R.string.NEW_DEPOSIT_TaxDutiesOutsidePoland_ITEM_LABEL));
            RadioValidator radioValidator = new RadioValidator(crsRadioGroup);
            // The rule's message reads as an empty-field error naming the group's label.
            radioValidator.addRule(new MaxAmountRule(String.format(ResourceStrings.getString(R.string.EMPTY_FIELD), crsRadioGroup.getLabel())));
            formValidator.addRule(crsRadioGroup, radioValidator);
        }
    }

    /**
     * Adds one vertical yes/no group per tax-duty item, each tagged with the item's object id and
     * given a required-choice rule.
     */
    private void setupFatcaRadios() {
        if(!taxDutiesListAdded) {
            setupCrsRadioGroup();
            LabeledRadioGroup radioGroup;
            for (Iterator<DepositTaxDutiesList> i = taxDutiesListTable.iterator(); i.hasNext(); ) {
                DepositTaxDutiesList taxDutiesListItem = i.next();
                radioGroup = new LabeledRadioGroup(getActivity());
                radioGroup.setTag(taxDutiesListItem.getObjID());
                radioGroup.setOrientation(LinearLayout.VERTICAL);
                radioGroup.setLabel(taxDutiesListItem.getName());
                attachGroupValidator(radioGroup);

                List<SpinnerItem> items = new ArrayList<>();
                items.add(new SpinnerItem(R.string.ID_YES, YES_BUTTON_ID));
                items.add(new SpinnerItem(R.string.ID_NO, NO_BUTTON_ID));

                radioGroup.setAdapter(new ArrayAdapter<SpinnerItem>(getActivity(), android.R.layout.simple_spinner_item, items));

                fatcaMultiRadioLayout.addView(radioGroup);
            }
            taxDutiesListAdded = true;
        }
    }

    /**
     * The message names the group, so it needs the label set before this call.
     */
    private void attachGroupValidator(LabeledRadioGroup radioGroup){
        RadioValidator radioValidator = new RadioValidator(radioGroup);
        radioValidator.addRule(new MaxAmountRule(String.format(ResourceStrings.getString(R.string.EMPTY_FIELD), radioGroup.getLabel())));
        formValidator.addRule(radioGroup, radioValidator);
    }

    /**
     * Used in the C_R_S mode, where a yes answer opens country choice through the controller.
     */
    private void bindTaxDutiesListeners() {
        crsRadioGroup.getInputView().setOnCheckedChangeListener(getCheckedChangeListener());
        chooseCountryButton.setOnClickListener(taxDutiesController.getChooseCountryListener());
    }

    private RadioGroup.OnCheckedChangeListener getCheckedChangeListener(){
        return CrsCheckedListenerFactory.create(this);
    }

    /**
     * Static bridge used by the listener factory to reach the private handler.
     */
    public static void handleCrsChecked(OpenDepositForm instance, RadioGroup group, int checkedId) {
        instance.onCrsCheckedChanged(group, checkedId);
    }

    /**
     * The controller is reset on every change, before the mode-specific handling.
     */
    private void onCrsCheckedChanged(RadioGroup radioGroup, int checkedId) {
        taxDutiesController.reset();
        if(taxDutiesMode == TaxDutiesMode.F_AT_C_A) {
            fatcaMultiRadioLayout.setVisibility(radioGroup.getCheckedRadioButtonId() == YES_BUTTON_ID ? View.VISIBLE : View.GONE);

            // A yes answer shows the per-item groups and builds them on the first yes.
            if (radioGroup.getCheckedRadioButtonId() == YES_BUTTON_ID) {
                fatcaMultiRadioLayout.setVisibility(View.VISIBLE);
                setupFatcaRadios();
            } else {
                fatcaMultiRadioLayout.setVisibility(View.GONE);
                // A no answer removes the radio rules of the hidden groups, so unanswered hidden
                // groups cannot fail validation.
                int count = fatcaMultiRadioLayout.getChildCount();
                for (int i = 0; i < count; i++) {
                    formValidator.removeRules((LabeledInput) fatcaMultiRadioLayout.getChildAt(i), RadioValidator.class);
                }
            }
        }else if(taxDutiesMode == TaxDutiesMode.C_R_S){
            // In C_R_S mode a no answer hides country choice and removes every TIN item, so
            // addTinTaxData finds none.
            if(radioGroup.getCheckedRadioButtonId() == YES_BUTTON_ID){
                chooseCountryLayout.setVisibility(View.VISIBLE);
            }else{
                chooseCountryLayout.setVisibility(View.GONE);
                clearTinItems();
            }
        }
    }

    /**
     * Shows the comment input as a multi-line field and requires 1 to 250 characters, then scrolls
     * the form to the bottom once layout settles.
     */
    public void setupAdditionalComment(){
        additionalCommentLayout.setVisibility(View.VISIBLE);
        commentInput.getInputView().setLines(MAX_COMMENT_LINES);
        commentInput.getInputView().setSingleLine(false);
        commentInput.getInputView().setHorizontallyScrolling(false);
        commentInput.getInputView().setVerticalScrollBarEnabled(true);
        commentInput.getInputView().setGravity(Gravity.TOP | Gravity.LEFT);
        commentInput.setLabel(ResourceStrings.getString(R.string.DEPOSIT_FATCA_ADDRESSES_DIFFERENCE_LABEL).toUpperCase());
        // Length rules: 0 characters fails the minimum and 251 fails the maximum, each with its
        // own message.
        MinLengthValidator minLengthValidator = new MinLengthValidator(commentInput,1);
        minLengthValidator.addRule(new MaxAmountRule(String.format(ResourceStrings.getString(R.string.EMPTY_FIELD), commentInput.getLabel())));
        MaxLengthValidator maxLengthValidator = new MaxLengthValidator(commentInput,250);
        maxLengthValidator.addRule(new MaxAmountRule(ResourceStrings.getString(R.string.DEPOSIT_FATCA_INVALID_TIN_VALUE_ERROR)));
        formValidator.addRule(commentInput, maxLengthValidator);
        formValidator.addRule(commentInput, minLengthValidator);

        // The global layout listener fires on each layout pass; the scrollToBottomDone flag keeps
        // the scroll to one run.
        formScroll.getViewTreeObserver().addOnGlobalLayoutListener(ScrollLayoutListenerFactory.create(this));
    }

    /**
     * Static bridges used by the listener and runnable factories to reach the private scroll
     * methods.
     */
    public static void handleScrollToBottom(OpenDepositForm instance) {
        instance.scrollToBottomOnce();
    }

    public static void handleScrollPosted(OpenDepositForm openDepositForm) {
        openDepositForm.scheduleScrollToBottom();
    }

    private void scheduleScrollToBottom() {
        // Posting delays the scroll until the current layout pass is done, so the bottom includes
        // the new comment view.
        formScroll.post(ScrollToBottomFactory.create(this));
    }

    private void scrollToBottomOnce() {
        if(!scrollToBottomDone){
            // The flag is set after the first scroll, so later layout passes leave the user's
            // scroll position alone.
            formScroll.fullScroll(View.FOCUS_DOWN);
            scrollToBottomDone = true;
        }
    }

    private void clearTinItems() {
        // Clears and hides the TIN rows after a no answer in C_R_S mode.
        tinItemsLayout.removeAllViews();
        tinItemsLayout.setVisibility(View.GONE);
    }

    /**
     * Static entry point that re-runs offer matching for the current amount.
     */
    public static void onAmountChanged(OpenDepositForm instance) {
        instance.selectMatchingOffer();
    }

    private BigDecimal minAmountOfOffers() {

        // Needs at least one offer in the group, because the first offer seeds the search.
        AccountTable<DepositOffer> offers = DepositOfferUtils.offersInGroup(offerTable, selectedOffer.getOfferGroupID());

        BigDecimal minAmount = offers.get(0).getMinAmount();

        for (DepositOffer offer : offers) {
            BigDecimal amount = offer.getMinAmount();

            // Keeps the smallest minimum; with minimums 5000, 1000 and 20000 the result is 1000.
            if (amount.compareTo(minAmount) == -1) {
                minAmount = amount;
            }
        }

        return minAmount;
    }

    private BigDecimal maxAmountOfOffers() {

        AccountTable<DepositOffer> offers = DepositOfferUtils.offersInGroup(offerTable, selectedOffer.getOfferGroupID());

        // Seeded from the first offer in the same way, so an empty group gives no result here
        // either.
        BigDecimal maxAmount = offers.get(0).getMaxAmount();

        for (DepositOffer offer : offers) {
            BigDecimal amount = offer.getMaxAmount();

            // Keeps the largest maximum; with maximums 9999, 50000 and 30000 the result is 50000.
            if (amount.compareTo(maxAmount) == 1) {
                maxAmount = amount;
            }
        }

        return maxAmount;
    }

    /**
     * Not empty validator message
     */

    @Message(NOT_EMPTY_MESSAGE_TAG)
    private String getNotEmptyMessage(LabeledInput labeledInput, ValidationContext validationContext) {
        // Formats the empty-field message with the label of the input that failed.
        return String.format(ResourceStrings.getString(R.string.EMPTY_FIELD), labeledInput.getLabel());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the raw amount text rather than the parsed amount, so partly typed text is kept as
        // it is.
        outState.putString(AMOUNT_STATE_KEY, String.valueOf(amountInput.getInputView().getAmountEditText().getText()));
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // The text is put back after the view state is restored, and only when a saved bundle
            // exists.
            amountInput.getInputView().getAmountEditText().setText(savedInstanceState.getString(AMOUNT_STATE_KEY));
        }
    }
}
