/*
 * Builds and submits a currency transfer form in two loading steps. onCreate wires three
 * repositories and their event handler classes, and onActivityCreated prepares the views and
 * starts the first load. firstStepUpdate receives the accounts, custom data and exchange table,
 * splits the accounts into source and destination candidates, and requests exchange rates for that
 * table id. secondStepUpdate then fills the source spinner and the date picker. Selected accounts,
 * amountType and currentAmount are shared between recalculateAmount, the radio handlers and
 * buildTransferRequest. On confirm, the form is validated and the built request goes to
 * postRepository.
 */
package pl.britero.britero24.ui.transfers.currencytransfer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LabeledInput;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrebex.modules.accounts.model.list.Account;
import com.dorrebex.modules.accounts.model.list.AccountPackage;
import com.dorrebex.modules.common.model.appsettings.ApplicationSettings;
import com.dorrebex.modules.common.model.appsettings.ChannelSettingsDataSet;
import com.dorrebex.modules.currency.model.exchangerate.ExchangeRate;
import com.dorrebex.modules.currency.model.exchangerate.ExchangeRatePackage;
import com.dorrebex.modules.currency.model.tables.CurrencyExchangeTable;
import com.dorrebex.modules.currency.model.tables.CurrencyExchangeTablePackage;
import com.dorrebex.modules.custom.model.cacheable.CustomDataPackage;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.forms.items.LabeledAmount;
import eu.pelravex.android.finance.forms.items.LabeledEditDate;
import eu.pelravex.android.finance.forms.items.LabeledEditText;
import eu.pelravex.android.finance.forms.items.LabeledSpinner;
import eu.pelravex.android.finance.forms.validation.annotations.NotEmpty;
import eu.pelravex.android.finance.forms.validation.annotations.Regex;
import eu.pelravex.android.finance.forms.validation.message.Message;
import eu.pelravex.android.finance.modules.common.ObjectType;
import eu.pelravex.android.finance.repository.PostRepository;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.BriteroSimpleWindow;
import pl.britero.britero24.ui.transfers.currencytransfer.utils.AmountType;

import roboguice.inject.InjectView;

import eu.pelravex.android.finance.base.dialog.AlertDialogBuilder;
import unnamed.AppConfig;
import unnamed.ActionPackageProvider;
import unnamed.AccountTable;
import unnamed.AmountTextWatcher;
import unnamed.AmountTextWatcher2;
import unnamed.ChangeEventHandler;
import unnamed.ConfirmClickListener4;
import unnamed.CustomDataHolder;
import unnamed.CustomDataRequest;
import money.input.DecimalFormatter;
import unnamed.DestinationItemsHandler;
import unnamed.DestinationSpinnerListener;
import blik.phonetransfer.form.FormValidator;
import unnamed.LoginRequests;
import unnamed.PostRepositoryFactory;
import unnamed.PostResultHandler;
import unnamed.RateCalculator;
import unnamed.ReceiveRadioClickListener;
import unnamed.RepositoryLoadMode;
import unnamed.ResourceStrings;
import unnamed.ResourceUtils;
import unnamed.SendRadioClickListener;
import unnamed.SettingsRegistry;
import unnamed.SourceItemsHandler;
import unnamed.SourceSpinnerListener;
import unnamed.SpinnerItem;
import unnamed.TransferLogger;
import unnamed.TransferParams;
import unnamed.TransferRequest;
import unnamed.ValidationContext;
import unnamed.ValidatorBinder;
import unnamed.ViewInjector;

public class CurrencyTransferFragment extends BriteroSimpleWindow {

    public static final String MESSAGE_DIALOG_TAG_KEY = "MESSAGE_DIALOG_TAG";
    /**
     * Filled by formatAccountLabel with the account name, its means (each '.' replaced by
     * decimalFormatter.e()) and its currency, so name X, means 10.50 and currency EUR become "X
     * (10<sep>50 EUR)", where <sep> is that character.
     */
    public static final String ACCOUNT_LABEL_FORMAT = "%s (%s %s)";
    /**
     * Compared against account currency codes, both to filter spinner lists and to choose the
     * conversion branch in recalculateAmount.
     */
    public static final String PLN_CURRENCY_CODE = "PLN";
    public static final int AMOUNT_SCALE = 2;
    /**
     * isAmountWithinLimits wraps this in a BigDecimal of 5, and a compared value below it shows
     * the minimum amount dialog.
     */
    public static final int MINIMUM_AMOUNT = 5;
    public static final String OBJECT_ID_KEY = "OBJECT_ID";
    public static final String COPIED_ID_KEY = "COPIED_ID";
    public static final String OBJECT_TYPE_KEY = "OBJECT_TYPE";
    public static final String SELECTED_SOURCE_ACCOUNT_KEY = "SELECTED_SOURCE_ACCOUNT";
    public static final String SELECTED_DESTINATION_ACCOUNT_KEY = "SELECTED_DESTINATION_ACCOUNT";

    public static final String RECIPIENT_TITLE_MESSAGE_TAG_KEY = "RECIPIENT_TITLE_MESSAGE_TAG";
    public static final String POST_REPOSITORY_TAG = "CURRENCY_TRANSFER_POST_REPOSITORY";
    public static final String TITLE_ALLOWED_CHARS_PATTERN = "[0-9A-Za-z"
            + '\u0104' //'Ą'
            + '\u0106' //'Ć'
            + '\u0118' //'Ę'
            + '\u0141' //'Ł'
            + '\u0143' //'Ń'
            + '\u00D3' //'Ó'
            + '\u015A' //'Ś'
            + '\u0179' //'Ź'
            + '\u017B' //'Ż'
            + '\u0105' //'ą'
            + '\u0107' //'ć'
            + '\u0119' //'ę'
            + '\u0142' //'ł'
            + '\u0144' //'ń'
            + '\u00F3' //'ó'
            + '\u015B' //'ś'
            + '\u017A' //'ź'
            + '\u017C' //'ż'
            + "`!@#$%^&*()_+\\-=\\[\\]{};:,.?/ ]*";

    private static final String FIRST_STEP_TAG = "FIRST_STEP_CURRENCY_TRANSFER";
    private static final String SECOND_STEP_TAG = "SECOND_STEP_CURRENCY_TRANSFER";
    private static final String NOT_EMPTY_TAG_KEY = "NOT_EMPTY_TAG";
    @Inject
    private FormValidator transferValidator;
    @Inject
    private AppConfig transferFeatureFlags;
    @Inject
    private ActionPackageProvider packageLoader;
    /**
     * objId, copiedId and objectType are combined into transferParams in onActivityCreated and
     * sent with the first load.
     */
    @Parameter(name = OBJECT_ID_KEY)
    private String objId;
    @Parameter(name = COPIED_ID_KEY)
    private String copiedId;
    @Parameter(name = OBJECT_TYPE_KEY)
    private ObjectType objectType;
    private DecimalFormatter decimalFormatter;
    /**
     * Stays null when no "CS" data set is found, and setupDatePicker checks for that.
     */
    private ApplicationSettings applicationSettings;
    private PostRepository postRepository;
    private TransferParams transferParams;
    /**
     * Set in firstStepUpdate before filterAccounts and applyStoredSelection read it, so both
     * depend on the first step having completed.
     */
    private CustomDataHolder customDataHolder;
    private AccountTable<Account> accountTable;
    /**
     * Built by filterAccounts. An account may appear in both candidate lists.
     */
    private ArrayList<Account> sourceCandidates;
    private ArrayList<Account> destinationCandidates;
    /**
     * Taken from the exchange table package in firstStepUpdate or reloadExchangeTable. It keys the
     * rate request and is copied into the transfer request.
     */
    private String exchangeTableId;
    private List<ExchangeRate> exchangeRates;
    private RateCalculator rateCalculator;
    /**
     * recalculateAmount sets this to false at its start and back to true at its end, so it reads
     * false exactly while converted text is being written into an amount field.
     */
    private boolean isUpdating = true;
    /**
     * The base amount passed to rateCalculator. It comes from the stored custom amount or from
     * whichever field a radio click makes editable.
     */
    private BigDecimal currentAmount;
    /**
     * Marks which field the user types in. It starts as send, matching setupDefaultState, which
     * enables only the source field.
     */
    private AmountType amountType = AmountType.AMOUNT_SEND;
    @SaveState(name = SELECTED_SOURCE_ACCOUNT_KEY)
    private Account selectedSourceAccount;
    @SaveState(name = SELECTED_DESTINATION_ACCOUNT_KEY)
    private Account selectedDestinationAccount;
    @InjectView(R.id.source_account)
    @NotEmpty(messageMethodTag = NOT_EMPTY_TAG_KEY)
    private LabeledSpinner<Account> sourceSpinner;
    private ArrayAdapter<SpinnerItem<Account>> sourceAdapter;
    @InjectView(R.id.sending_amount_radio)
    private LinearLayout sendingAmountRadio;
    @InjectView(R.id.sending_amount_radio_img)
    private ImageView sendingAmountRadioImg;
    @InjectView(R.id.source_amount)
    private LabeledAmount sourceAmount;
    @InjectView(R.id.receiving_amount_radio)
    private LinearLayout receivingAmountRadio;
    @InjectView(R.id.receiving_amount_radio_img)
    private ImageView receivingAmountRadioImg;
    @InjectView(R.id.destination_amount)
    private LabeledAmount destinationAmount;
    @InjectView(R.id.currency_exchange_buyrate)
    private TextView buyRateView;
    @InjectView(R.id.currency_exchange_sellrate)
    private TextView sellRateView;
    /**
     * The order values make the empty check run before the character pattern check.
     */
    @InjectView(R.id.transfer_title)
    @NotEmpty(messageMethodTag = NOT_EMPTY_TAG_KEY, order = 1)
    @Regex(allowedChars = TITLE_ALLOWED_CHARS_PATTERN, messageMethodTag = RECIPIENT_TITLE_MESSAGE_TAG_KEY, order = 2)
    private LabeledEditText transferTitle;
    @InjectView(R.id.execution_date)
    private LabeledEditDate executionDate;
    @InjectView(R.id.confirm_button)
    private Button confirmButton;
    @RepositoryInstance(tag = FIRST_STEP_TAG)
    private DynamicRepository dynamicRepository;
    @RepositoryInstance(tag = SECOND_STEP_TAG)
    private DynamicRepository exchangeRatesDynamicRepository;
    @InjectView(R.id.destination_account)
    @NotEmpty(messageMethodTag = NOT_EMPTY_TAG_KEY)
    private LabeledSpinner<Account> destinationSpinner;
    private ArrayAdapter<SpinnerItem<Account>> destinationAdapter;

    public CurrencyTransferFragment() {
    }

    public static CurrencyTransferFragment newInstance(String objId, String copiedId, ObjectType objectType) {
        CurrencyTransferFragment fragment = new CurrencyTransferFragment();

        final Bundle args = new Bundle();
        args.putString(OBJECT_ID_KEY, objId);
        args.putString(COPIED_ID_KEY, copiedId);
        args.putSerializable(OBJECT_TYPE_KEY, objectType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Field and view wiring happens here, before onActivityCreated starts any load, so every
     * repository already has its progress manager and handlers attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lookup may return null, and applicationSettings is then left unset.
        ChannelSettingsDataSet channelSettingsDataSet = SettingsRegistry.b().a("CS");
        if (channelSettingsDataSet != null) {
            applicationSettings = channelSettingsDataSet.getApplicationSettingsTable().c();
        }
        // The formatter follows the current configuration locale, and its e() result replaces '.'
        // in displayed means and rates.
        decimalFormatter = new DecimalFormatter(getResources().getConfiguration().locale);
        // dynamicRepository and exchangeRatesDynamicRepository are first used right after this
        // call, and nothing else in this class assigns them.
        ViewInjector.a(this, this);
        postRepository = PostRepositoryFactory.a(this, POST_REPOSITORY_TAG);
        dynamicRepository.a(DialogProgressManager.getInstance(getActivity()));
        exchangeRatesDynamicRepository.a(DialogProgressManager.getInstance(getActivity()));
        postRepository.a(DialogProgressManager.getInstance(getActivity()));
        // Each registration maps an event type to a handler class: one for the first-step
        // repository and three for the post repository.
        dynamicRepository.a(LoginRequests.AuthRequestEvent.class).a(SourceItemsHandler.class);
        postRepository.a(LoginRequests.ErrorEvent.class).a(PostResultHandler.class);
        postRepository.a(LoginRequests.StepEvent.class).a(ChangeEventHandler.class);
        postRepository.a(LoginRequests.AuthRequestEvent.class).a(DestinationItemsHandler.class);
        // Kept for the fragment's lifetime and queried by recalculateAmount, showExchangeRates and
        // isAmountWithinLimits.
        rateCalculator = RateCalculator.a();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so it is not attached here.
        return inflater.inflate(R.layout.currency_transfer_layout, null);
    }


    /**
     * Adapters, watchers and listeners are set up before the first load is requested, so data
     * arriving in firstStepUpdate and secondStepUpdate always finds them ready. ValidatorBinder
     * runs after the views exist, because the validation annotations sit on view fields.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleRes(R.string.CURRENCY_TRANSFER);
        setupDefaultState();
        setupAdapters();
        setupTextWatchers();
        setupSpinnerListeners();
        setupRadioListeners();
        setupConfirmButton();
        ValidatorBinder.a(transferValidator, this);
        sourceAmount.requestFocus();
        transferParams = new TransferParams(objId, copiedId, objectType);
        // Requests three packages plus transferParams in one call. firstStepUpdate, which carries
        // the same FIRST_STEP_TAG, takes an AccountPackage, a CustomDataPackage and a
        // CurrencyExchangeTablePackage.
        dynamicRepository.b(new CustomDataRequest(new PackageInfoImpl("AA"), transferParams, new PackageInfoImpl("ET")),
                RepositoryLoadMode.a);
    }

    /**
     * Sets the send mode as the default: the source amount is editable, the destination field is
     * disabled with no currency, and the source caret is moved to the end of its text.
     */
    private void setupDefaultState() {
        sendingAmountRadioImg.setSelected(true);
        destinationAmount.getInputView().getAmountEditText().setEnabled(false);
        destinationAmount.getInputView().setCurrency(null);
        sourceAmount.getInputView().getAmountEditText().setSelection(sourceAmount.getInputView().getAmountEditText().getText().length());
    }

    private void setupConfirmButton() {
        confirmButton.setOnClickListener(ConfirmClickListener4.a(this));
    }

    /**
     * Nothing is posted unless validateForm returns true. The post result is handled by the
     * classes registered on postRepository in onCreate.
     */
    private void onConfirmClicked(View button) {
        if (validateForm()) {
            postRepository.b(buildTransferRequest(), RepositoryLoadMode.c);
        }
    }

    private TransferRequest buildTransferRequest() {
        TransferRequest transferRequest = new TransferRequest();
        transferRequest.a(receivingAmountRadio.isSelected());
        transferRequest.d(exchangeTableId);
        transferRequest.b(selectedDestinationAccount.getObjID());
        transferRequest.b(destinationAmount.getValue());
        // The date is sent only when updateVisibility has shown the field, which happens for a
        // pair of accounts with the same currency.
        if (executionDate.getVisibility() == View.VISIBLE) {
            transferRequest.a(executionDate.getValue());
        }
        transferRequest.a(selectedSourceAccount.getObjID());
        transferRequest.a(sourceAmount.getValue());
        transferRequest.c(transferTitle.getValue().toString());
        // When transferFeatureFlags.b() is true, the displayed labels, raw amount texts,
        // currencies, title and rates are passed to TransferLogger.
        if (transferFeatureFlags.b()) {
            String sclN = formatAccountLabel(selectedSourceAccount);
            String sclA = sourceAmount.getInputView().getAmountEditText().getText().toString();
            String sclC = selectedSourceAccount.getCurrency().toString();
            String dclN = formatAccountLabel(selectedDestinationAccount);
            String dclA = destinationAmount.getInputView().getAmountEditText().getText().toString();
            String dclC = selectedDestinationAccount.getCurrency().toString();
            String title = transferTitle.getValue().toString();
            // Strips the localized label plus ": " from the shown rate text, so "<buy label>:
            // 4,21" becomes "4,21".
            String exchangeRateBuy = buyRateView.getText().toString().replace(ResourceStrings.get(R.string.CURRENCY_TRANSFER_BUY_RATE) + ": ", "");
            String exchangeRateSell = sellRateView.getText().toString().replace(ResourceStrings.get(R.string.CURRENCY_TRANSFER_SELL_RATE) + ": ", "");
            TransferLogger.a(sclN, sclA, sclC, dclN, dclA, dclC, exchangeRateBuy, exchangeRateSell, title);
        }
        return transferRequest;
    }

    /**
     * Two gates run in order. The annotation validator must pass first, and only then is the
     * amount checked, so the minimum amount dialog never appears while a field error is pending.
     */
    private boolean validateForm() {
        boolean result = false;

        if (transferValidator.a()) {
            if (!isAmountWithinLimits()) {
                showMessageDialog(getResources().getString(R.string.CURRENCY_TRANSFER_MINIMUM_AMOUNT));
            } else {
                result = true;
            }
        }

        return result;
    }

    /**
     * Returns false when an enabled amount field holds a value and rateCalculator.b() is below 5,
     * since compareTo returns -1 only for a smaller value. For example, 4.99 gives -1, so the
     * result is false, while 5.00 gives 0, so the result is true. With both fields disabled or
     * empty, the result is true.
     */
    public boolean isAmountWithinLimits() {

        if ((sourceAmount.getInputView().isEnabled())
                && (sourceAmount.getValue() != null) && (rateCalculator.b().compareTo(new BigDecimal(MINIMUM_AMOUNT)) == -1)) {
            return false;

        } else return !((destinationAmount.getInputView().isEnabled())
                && (destinationAmount.getValue() != null) && (rateCalculator.b().compareTo(new BigDecimal(MINIMUM_AMOUNT)) == -1));
    }

    /**
     * Both adapters start empty. Only the source adapter is filled in this class, by
     * fillSourceAdapter.
     */
    private void setupAdapters() {
        sourceAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item);
        sourceAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        sourceSpinner.getInputView().setAdapter(sourceAdapter);
        destinationAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item);
        destinationAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        destinationSpinner.getInputView().setAdapter(destinationAdapter);
    }

    /**
     * Clearing focus on resume stops any amount or title field from keeping the cursor.
     */
    @Override
    public void onResume() {
        super.onResume();
        sourceAmount.clearFocus();
        destinationAmount.clearFocus();
        transferTitle.clearFocus();
    }

    /**
     * The holder and account table must be set before filterAccounts runs. The rate request needs
     * exchangeTableId, so it is sent last, and its result arrives in secondStepUpdate.
     */
    @RepositoryUpdate(tag = FIRST_STEP_TAG)
    private void firstStepUpdate(AccountPackage accountPackage, CustomDataPackage customDataPackage, CurrencyExchangeTablePackage currencyExchangeTablePackage) {
        customDataHolder = new CustomDataHolder(customDataPackage);
        accountTable = accountPackage.getAccountTable();
        filterAccounts();
        exchangeTableId = currencyExchangeTablePackage.getCurrencyExchangeTableTable().c().getObjID();
        exchangeRatesDynamicRepository.b(new CustomDataRequest(new PackageInfoImpl("ER", exchangeTableId)), RepositoryLoadMode.a);
    }

    /**
     * The rates are stored before the source items are built and the stored selection is applied,
     * and the date limits are set last.
     */
    @RepositoryUpdate(tag = SECOND_STEP_TAG)
    private void secondStepUpdate(ExchangeRatePackage exchangeTable) {
        exchangeRates = exchangeTable.getExchangeRateTable();
        fillSourceAdapter();
        setupDatePicker();
    }

    /**
     * The earliest date is now and the latest is now plus getMaxTransferDelay days. For example, a
     * delay of 30 allows dates up to 30 days ahead. Without settings, the latest date equals now,
     * so only today can be chosen.
     */
    private void setupDatePicker() {
        executionDate.getInputView().setMinDate(new Date(System.currentTimeMillis()));
        Calendar maxDate = GregorianCalendar.getInstance();
        if (applicationSettings != null) {
            maxDate.add(Calendar.DAY_OF_MONTH, applicationSettings.getMaxTransferDelay());
        }
        executionDate.getInputView().setMaxDate(maxDate.getTime());
        executionDate.getInputView().setDate(new Date(System.currentTimeMillis()));
    }

    /**
     * An account is a source candidate if its objID is in customDataHolder.a().c() and a
     * destination candidate if it is in customDataHolder.b().c(). Membership in one does not
     * exclude the other.
     */
    private void filterAccounts() {
        sourceCandidates = new ArrayList<>();
        destinationCandidates = new ArrayList<>();
        for (Account account : accountTable) {
            if (customDataHolder.a().c().contains(account.getObjID())) {
                sourceCandidates.add(account);
            }
            if (customDataHolder.b().c().contains(account.getObjID())) {
                destinationCandidates.add(account);
            }

        }
    }

    /**
     * addAll appends to whatever the adapter already holds, and applyStoredSelection then
     * positions the source spinner on that content.
     */
    private void fillSourceAdapter() {
        sourceAdapter.addAll(buildDestinationItems());
        applyStoredSelection();
    }

    /**
     * Each amount field gets an AmountTextWatcher on its input view plus an AmountTextWatcher2
     * bound to this fragment and that field.
     */
    private void setupTextWatchers() {
        destinationAmount.getInputView().setNumberTextWatcher(new AmountTextWatcher(destinationAmount.getInputView().getAmountEditText()));
        sourceAmount.getInputView().setNumberTextWatcher(new AmountTextWatcher(sourceAmount.getInputView().getAmountEditText()));
        sourceAmount.getInputView().getAmountEditText().addTextChangedListener(createAmountWatcher(sourceAmount));
        destinationAmount.getInputView().getAmountEditText().addTextChangedListener(createAmountWatcher(destinationAmount));
    }

    /**
     * Each stored value is applied only if present. The spinner position is -1 when the stored
     * account is not found. The amount goes through doubleValue and is rounded HALF_UP to two
     * decimals, so 12.345 becomes 12.35.
     */
    private void applyStoredSelection() {
        if (customDataHolder.c() != null) {
            sourceSpinner.setPosition(findAccountPosition(accountTable.a(customDataHolder.c()), sourceAdapter));
        }
        if (customDataHolder.j() != null) {
            currentAmount = BigDecimal.valueOf(customDataHolder.j().doubleValue()).setScale(2, RoundingMode.HALF_UP);
            sourceAmount.getInputView().getAmountEditText().setText(currentAmount.toString());
        }
        if (customDataHolder.e() != null) {
            transferTitle.getInputView().setText(customDataHolder.e());
        }
    }


    /**
     * Loads the exchange table package directly through packageLoader, then requests rates with
     * load mode c instead of the mode a used in firstStepUpdate. The result again reaches
     * secondStepUpdate.
     */
    public void reloadExchangeTable() {
        CurrencyExchangeTablePackage currencyExchangeTablePackage = packageLoader.a(new PackageInfoImpl("ET"));
        exchangeTableId = currencyExchangeTablePackage.getCurrencyExchangeTableTable().c().getObjID();
        exchangeRatesDynamicRepository.b(new CustomDataRequest(new PackageInfoImpl("ER", exchangeTableId)), RepositoryLoadMode.c);
    }


    private void setupSpinnerListeners() {
        sourceSpinner.getInputView().setOnItemSelectedListener(new SourceSpinnerListener(this));
        destinationSpinner.getInputView().setOnItemSelectedListener(new DestinationSpinnerListener(this));
    }

    /**
     * Does nothing until both accounts are chosen. It shows the date for matching currencies and
     * hides it otherwise, which also removes the date from buildTransferRequest.
     */
    private void updateVisibility() {
        if (selectedSourceAccount != null && selectedDestinationAccount != null) {
            if (selectedSourceAccount.getCurrency().equals(selectedDestinationAccount.getCurrency())) {
                executionDate.setVisibility(View.VISIBLE);
            } else {
                executionDate.setVisibility(View.GONE);
            }
        }
    }

    private void setupRadioListeners() {
        sendingAmountRadio.setOnClickListener(SendRadioClickListener.a(this));
        receivingAmountRadio.setOnClickListener(ReceiveRadioClickListener.a(this));
    }

    /**
     * Switches editing to the source field and reads currentAmount from its value, scaled to two
     * decimals, so 10.5 becomes 10.50.
     */
    private void onSendRadioClicked(View button) {
        sendingAmountRadioImg.setSelected(true);
        receivingAmountRadioImg.setSelected(false);
        sourceAmount.getInputView().getAmountEditText().setEnabled(true);
        destinationAmount.getInputView().getAmountEditText().setEnabled(false);
        currentAmount = BigDecimal.valueOf(sourceAmount.getValue().doubleValue()).setScale(2);
        amountType = AmountType.AMOUNT_SEND;
    }

    /**
     * Mirrors onSendRadioClicked for the destination field and sets amountType to the received
     * mode.
     */
    private void onReceiveRadioClicked(View button) {
        receivingAmountRadioImg.setSelected(true);
        sendingAmountRadioImg.setSelected(false);
        sourceAmount.getInputView().getAmountEditText().setEnabled(false);
        destinationAmount.getInputView().getAmountEditText().setEnabled(true);
        currentAmount = BigDecimal.valueOf(destinationAmount.getValue().doubleValue()).setScale(2);
        amountType = AmountType.AMOUNT_RECIVED;
    }

    /**
     * Builds items from sourceCandidates. If the selected destination is PLN, PLN accounts are
     * dropped, and the selected destination is removed either way. For example, with PLN
     * destination A and candidates {A, EUR B, PLN C}, the result is {B}.
     */
    private List<SpinnerItem<Account>> buildDestinationItems() {
        List<SpinnerItem<Account>> destinationAccountsList;
        if (isPlnAccount(selectedDestinationAccount)) {
            destinationAccountsList = toSelectableItems(sourceCandidates);
        } else {
            destinationAccountsList = toAllItems(sourceCandidates);
        }
        removeAccountItem(selectedDestinationAccount, destinationAccountsList);
        return destinationAccountsList;
    }

    /**
     * The same rule applied the other way: destinationCandidates are filtered against the selected
     * source account.
     */
    private List<SpinnerItem<Account>> buildSourceItems() {
        List<SpinnerItem<Account>> sourceAccountsList;
        if (isPlnAccount(selectedSourceAccount)) {
            sourceAccountsList = toSelectableItems(destinationCandidates);
        } else {
            sourceAccountsList = toAllItems(destinationCandidates);
        }
        removeAccountItem(selectedSourceAccount, sourceAccountsList);
        return sourceAccountsList;
    }


    /**
     * Compares element by element in order, so the same accounts in a different order do not
     * match. A size difference returns false before the loop.
     */
    private boolean accountsMatchItems(List<Account> accounts, List<SpinnerItem<Account>> accountItems) {
        if (accounts.size() != accountItems.size())
            return false;
        for (int i = 0; i < accounts.size(); i++) {
            if (!accounts.get(i).equals(accountItems.get(i).b())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Follows the adapter's current order, so the result can be passed directly to
     * accountsMatchItems.
     */
    private List<Account> extractAccounts(ArrayAdapter<SpinnerItem<Account>> adapter) {
        List<Account> accounts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            accounts.add(adapter.getItem(i).b());
        }
        return accounts;
    }

    /**
     * A null account gives -1. ArrayAdapter.getPosition uses equals, so the newly built item is
     * found only if SpinnerItem equality matches it to the stored item.
     */
    private int findAccountPosition(Account account, ArrayAdapter<SpinnerItem<Account>> adapter) {
        int result = -1;
        if (account != null) {
            result = adapter.getPosition(toAccountItem(account));
        }
        return result;
    }

    /**
     * Keeps every account whose currency code is not PLN. The comparison is case-sensitive here,
     * unlike recalculateAmount.
     */
    private List<SpinnerItem<Account>> toSelectableItems(ArrayList<Account> accounts) {
        List<SpinnerItem<Account>> accountsList = new ArrayList<>();
        for (Account account : accounts) {
            if (!account.getCurrency().getCurrencyCode().equals(PLN_CURRENCY_CODE)) {
                accountsList.add(toAccountItem(account));
            }
        }
        return accountsList;
    }

    private List<SpinnerItem<Account>> toAllItems(ArrayList<Account> accounts) {
        List<SpinnerItem<Account>> accountsList = new ArrayList<>();
        for (Account account : accounts) {
            accountsList.add(toAccountItem(account));
        }
        return accountsList;
    }

    /**
     * Removes only the first matching item and then stops, and a null account leaves the list
     * unchanged.
     */
    private void removeAccountItem(Account account, List<SpinnerItem<Account>> sourceAccountsList) {
        if (account != null) {
            for (int i = 0; i < sourceAccountsList.size(); i++) {
                if (sourceAccountsList.get(i).b().equals(account)) {
                    sourceAccountsList.remove(i);
                    return;
                }
            }
        }
    }

    private SpinnerItem<Account> toAccountItem(Account account) {
        SpinnerItem<Account> accountSpinnerItem = new SpinnerItem<>(formatAccountLabel(account), account);
        return accountSpinnerItem;
    }

    /**
     * The same label is used for spinner items and for the names passed to TransferLogger.
     */
    private String formatAccountLabel(Account account) {
        return String.format(ACCOUNT_LABEL_FORMAT, account.getName(), account.getMeans().toString().replace(".", String.valueOf(decimalFormatter.e())), account.getCurrency());

    }

    private void setChooseAccountPrompt(LabeledSpinner spinner) {
        spinner.getInputView().setPrompt(ResourceUtils.a(R.string.PAGE_PRINTED_STATEMENT_DATE_FROM_CHOOSE_ACCOUNT));
        spinner.getInputView().b();
    }

    /**
     * Null-safe, so with no selection the full candidate list is used by the item builders.
     */
    private boolean isPlnAccount(Account account) {
        return account != null && account.getCurrency().getCurrencyCode().equals(PLN_CURRENCY_CODE);
    }

    /**
     * The branch is chosen by case-insensitive currency codes. Equal currencies use a, a PLN
     * source uses c, a PLN destination uses d, and two different foreign currencies use b. For
     * example, EUR to PLN takes d. Nothing is recalculated until both accounts are selected.
     */
    private void recalculateAmount() {
        isUpdating = false;
        if (selectedSourceAccount != null && selectedDestinationAccount != null) {
            if (selectedSourceAccount.getCurrency().getCurrencyCode().equalsIgnoreCase(selectedDestinationAccount.getCurrency().getCurrencyCode())) {
                applyConvertedAmount(rateCalculator.a(amountType, currentAmount));
            } else {
                if (selectedSourceAccount.getCurrency().getCurrencyCode().equalsIgnoreCase(CurrencyTransferFragment.PLN_CURRENCY_CODE)) {
                    applyConvertedAmount(rateCalculator.c(amountType, currentAmount));
                } else if (selectedDestinationAccount.getCurrency().getCurrencyCode().equalsIgnoreCase(CurrencyTransferFragment.PLN_CURRENCY_CODE)) {
                    applyConvertedAmount(rateCalculator.d(amountType, currentAmount));
                } else {
                    applyConvertedAmount(rateCalculator.b(amountType, currentAmount));
                }
            }
            showExchangeRates();
        }
        isUpdating = true;
    }

    // Writes the converted value into the amount field that is not being edited
    private void applyConvertedAmount(BigDecimal value) {
        if (amountType == AmountType.AMOUNT_SEND) {
            destinationAmount.getInputView().getAmountEditText().setText(value.toString());
        } else {
            sourceAmount.getInputView().getAmountEditText().setText(value.toString());
        }
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a missing rate hides its view rather than showing
     * blank text. Shown rates get the same separator replacement as account means.
     */
    private void showExchangeRates() {
        if (TextUtils.isEmpty(rateCalculator.d())) {
            buyRateView.setVisibility(View.GONE);
        } else {
            buyRateView.setVisibility(View.VISIBLE);
            buyRateView.setText(rateCalculator.d().replace(".", String.valueOf(decimalFormatter.e())));
        }
        if (TextUtils.isEmpty(rateCalculator.c())) {
            sellRateView.setVisibility(View.GONE);
        } else {
            sellRateView.setVisibility(View.VISIBLE);
            sellRateView.setText(rateCalculator.c().replace(".", String.valueOf(decimalFormatter.e())));
        }
    }


    /**
     * Each field gets its own watcher instance bound to this fragment.
     */
    private TextWatcher createAmountWatcher(LabeledAmount amountField) {
        return new AmountTextWatcher2(this, amountField);
    }

    /**
     * The dialog is shown through the window helper under MESSAGE_DIALOG_TAG_KEY.
     */
    private void showMessageDialog(String message) {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder();
        alertDialogBuilder.a(ResourceStrings.get(R.string.INFORMATION_TITLE));
        alertDialogBuilder.b(message);
        alertDialogBuilder.c(ResourceStrings.get(R.string.OK));
        alertDialogBuilder.a(false);
        getWindowHelper().f().a(MESSAGE_DIALOG_TAG_KEY, alertDialogBuilder.h(), null);
    }

    @Override
    public int getScreenId() {
        return 326;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Message(RECIPIENT_TITLE_MESSAGE_TAG_KEY)
    private String getIncorrectTitleCharsFieldMessage(LabeledInput input, ValidationContext context) {
        return ResourceStrings.getFormattedString(R.string.DEPOSIT_FATCA_INVALID_TIN_VALUE_ERROR, new String[]{input.getLabelTextView().getText().toString()});
    }

    /**
     * Inserts the label of the empty field into the EMPTY_FIELD format string.
     */
    @Message(NOT_EMPTY_TAG_KEY)
    private String getNotEmptyMessage(LabeledInput input, ValidationContext context) {
        return String.format(ResourceStrings.get(R.string.EMPTY_FIELD), input.getLabel());
    }
}
