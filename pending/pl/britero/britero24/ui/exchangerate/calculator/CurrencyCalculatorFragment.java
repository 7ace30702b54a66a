/*
 * Implements a currency calculator: the user picks source and target currencies, a rate provider
 * and an amount, and confirming posts a conversion request whose answer fills the read-only target
 * amount and the date. Setup in onActivityCreated registers two repositories with the
 * communication router: the dynamic one under XML_OFFLINE for the currency list, and the post one
 * under SERVER. It then loads the currency package, which onUpdate uses to fill both currency
 * spinners from one shared adapter. Post results reach the inner CalculatorResultHandler through a
 * cache listener, and the handler reads the computed data set from the settings registry. Static
 * accessors expose private widgets and the adapter to code outside the class, such as the
 * controller built at the end of setup.
 */
package pl.britero.britero24.ui.exchangerate.calculator;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dorrebex.modules.currency.model.calculator.CurrencyCalculatorDataSet;
import com.dorrebex.modules.currency.model.list.Currency;
import com.dorrebex.modules.currency.model.list.CurrencyName;
import com.dorrebex.modules.currency.model.list.CurrencyPackage;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.communication.CommunicationType;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.forms.items.LabeledAmount;
import eu.pelravex.android.finance.forms.items.LabeledSpinner;
import eu.pelravex.android.finance.forms.items.LabeledTextView;
import eu.pelravex.android.finance.forms.validation.annotations.PositiveNumberValue;
import eu.pelravex.android.finance.repository.PostRepository;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.exchangerate.repository.CurrencyPostInfo;
import pl.britero.britero24.ui.exchangerate.repository.CurrencyRateProvider;

import roboguice.inject.InjectView;

import eu.pelravex.android.finance.base.dialog.AlertDialogBuilder;
import unnamed.SettingsRegistry;
import unnamed.BaseResultHandler;
import unnamed.RepositoryLoadMode;
import unnamed.CustomDataRequest;
import unnamed.SpinnerItem;
import blik.phonetransfer.form.FormValidator;
import unnamed.ValidatorBinder;
import unnamed.PostRepositoryFactory;
import unnamed.ViewInjector;
import unnamed.CommunicationRouter;
import unnamed.StepResult;
import unnamed.SuccessResult;
import unnamed.LoginRequests;
import unnamed.NumberTextWatcher;
import unnamed.DateFormatter;
import unnamed.AmountFormatter;
import unnamed.AmountTextWatcher;
import unnamed.ResourceStrings;
import unnamed.ConfirmClickListener;
import unnamed.CalculateToSelectionListener;
import unnamed.CalculateFromSelectionListener;
import unnamed.RateSelectionListener;
import unnamed.CalculatorController;

public class CurrencyCalculatorFragment extends SimpleWindow {
    public static final String currencyPostTag = "CURRENCY_POST_REPOSITORY";
    public static final String currencyPackageTag = "CURRENCY_PACKAGE_REPOSITORY";
    public static final String sameCurrenciesDialogTag = "SAME_CURRENCIES_DIALOG_TAG";

    @InjectView(R.id.confirm_button)
    private Button confirmButton;
    @InjectView(R.id.calculate_from_spinner)
    private LabeledSpinner calculateFromSpinner;
    @InjectView(R.id.calculate_to_spinner)
    private LabeledSpinner calculateToSpinner;
    @InjectView(R.id.currency_rate_spinner)
    private LabeledSpinner currencyRateSpinner;
    @PositiveNumberValue(messageResId = R.string.MSG_AMOUNT_NO_POSITIVE)
    @InjectView(R.id.amount_from)
    private LabeledAmount amountFrom;
    @InjectView(R.id.date)
    private LabeledTextView dateField;
    @InjectView(R.id.amount_to)
    private LabeledAmount amountTo;
    /**
     * One adapter instance serves both the source and the target currency spinners, so they always
     * offer the same list.
     */
    private ArrayAdapter<SpinnerItem<Currency>> currencyAdapter;
    private ArrayAdapter<SpinnerItem<CurrencyRateProvider>> rateAdapter;
    @Inject
    private DateFormatter dateFormatter;
    private AmountTextWatcher amountTextWatcher;
    /**
     * Unlike the dynamic repository, this is not injected; it is created in onActivityCreated
     * under currencyPostTag.
     */
    private PostRepository postRepository;
    private CalculatorController calculatorController;
    @Inject
    private AmountFormatter dialogHelper;
    @Inject
    private FormValidator sameCurrencyValidator;
    @RepositoryInstance(tag = currencyPackageTag)
    private DynamicRepository dynamicRepository;

    public static CurrencyCalculatorFragment newInstance() {
        return new CurrencyCalculatorFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle(R.string.CURRENCY_CALC_TITLE);
        RoboGuiceUtils.getInjector().injectViewMembers(this);
        ViewInjector.inject(this, this);
        // The target amount is output only: its input is disabled and its texts are set to black,
        // so the result stays readable instead of taking a disabled look.
        amountTo.getInputView().setEnabled(false);
        amountTo.getInputView().getAmountEditText().setTextColor(ResourceStrings.getColor(R.color.black));
        amountTo.getInputView().getCurrencyTextView().setTextColor(ResourceStrings.getColor(R.color.black));
        postRepository = PostRepositoryFactory.create(this, currencyPostTag);
        //noinspection unchecked
        postRepository.getCache(LoginRequests.StepEvent.class).addCacheListener(CalculatorResultHandler.class, this);
        // One progress manager instance is shared by both repositories.
        DialogProgressManager progressManager = DialogProgressManager.getInstance(getActivity());
        dynamicRepository.setProgressManager(progressManager);
        postRepository.setProgressManager(progressManager);
        CommunicationRouter communicationRouter = getWindowHelper().getCommunicationRouter();
        communicationRouter.register(CommunicationType.XML_OFFLINE, dynamicRepository);
        communicationRouter.register(CommunicationType.SERVER, postRepository);
        // Loads the currency package, which is delivered to onUpdate through currencyPackageTag.
        dynamicRepository.load(new CustomDataRequest(new PackageInfoImpl("CF")), RepositoryLoadMode.INITIAL);
        amountTextWatcher = new AmountTextWatcher(amountFrom.getInputView().getAmountEditText());
        amountFrom.getInputView().setNumberTextWatcher(amountTextWatcher);
        amountTo.getInputView().setNumberTextWatcher(new NumberTextWatcher(amountTo.getInputView().getAmountEditText()));
        ValidatorBinder.bind(sameCurrencyValidator, this);
        populateRateSpinner();
        setupConfirmButton();
        attachSelectionListeners();
        // Created last, after the views have been injected, so it receives the real target-amount
        // field.
        calculatorController = new CalculatorController(CurrencyCalculatorFragment.getAmountTo(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.currency_calculator_form_fragment, null);
    }

    @RepositoryUpdate(tag = currencyPackageTag)
    private void onUpdate(CurrencyPackage cp) {
        List<SpinnerItem<Currency>> spinnerItems = new ArrayList<>();
        // Both defaults are 0, so a table without EUR or PLN starts that spinner on its first
        // entry, and a repeated match keeps the last index. Example: for the table [USD, EUR,
        // PLN], the source starts at 1 (EUR) and the target at 2 (PLN).
        int plnId = 0;
        int eurId = 0;
        for (int i = 0; i < cp.getCurrencyTable().size(); i++) {
            Currency currency = cp.getCurrencyTable().get(i);
            String buildLabel = buildCurrencyLabel(currency, cp);
            spinnerItems.add(new SpinnerItem<>(buildLabel, currency));
            if (currency.getObjID().equalsIgnoreCase("eur")) {
                eurId = i;
            }
            if (currency.getObjID().equalsIgnoreCase("pln")) {
                plnId = i;
            }
        }
        currencyAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, spinnerItems);
        currencyAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        calculateToSpinner.getInputView().setAdapter(currencyAdapter);
        calculateFromSpinner.getInputView().setAdapter(currencyAdapter);
        calculateToSpinner.setPosition(plnId);
        calculateFromSpinner.setPosition(eurId);
    }

    private void setupConfirmButton() {
        confirmButton.setOnClickListener(ConfirmClickListener.create(this));
    }

    public static void onConfirmClick(CurrencyCalculatorFragment fragment, View v) {
        fragment.onConfirmClicked(v);
    }

    private void onConfirmClicked(View view) {
        // Equal source and target selections only show an information dialog, and nothing is
        // posted.
        if (calculateToSpinner.getSelectedValueId() == calculateFromSpinner.getSelectedValueId()) {
            AlertDialogBuilder builder = new AlertDialogBuilder();
            builder.setPositiveButton(R.string.OK);
            builder.setCancelable(false);
            builder.setTitle(R.string.INFORMATION_TITLE);
            builder.setMessage(R.string.CURRENCY_CALC_SAME_CURRENCIES);
            getWindowHelper().getDialogHelper().showDialog(CurrencyCalculatorFragment.sameCurrenciesDialogTag, builder.build(), null);
        } else if (sameCurrencyValidator.isValid()) {
            CurrencyPostInfo post = new CurrencyPostInfo();
            post.setAmount(amountFrom.getValue());
            // The request is stamped with the current time, not with the date shown in dateField.
            post.setDate(new Date(System.currentTimeMillis()));
            // These casts rely on the spinner items wrapping Currency and CurrencyRateProvider
            // values, as built by onUpdate and populateRateSpinner.
            Currency from = (Currency) ((SpinnerItem) calculateFromSpinner.getSelectedValue()).getValue();
            Currency to = (Currency) ((SpinnerItem) calculateToSpinner.getSelectedValue()).getValue();
            CurrencyRateProvider provider = (CurrencyRateProvider) ((SpinnerItem) currencyRateSpinner.getSelectedValue()).getValue();
            post.setSourceCurrency(from.getObjID());
            post.setDestinationCurrency(to.getObjID());
            post.setRateProvider(provider);
            // The reply is delivered to CalculatorResultHandler through the cache listener
            // registered in onActivityCreated.
            postRepository.load(post, RepositoryLoadMode.RELOAD);
        }
    }

    private void populateRateSpinner() {
        List<SpinnerItem<CurrencyRateProvider>> spinnerItems = new ArrayList<>();
        // The buy option is added first, so it is at position 0 and is the spinner's initial
        // selection.
        spinnerItems.add(new SpinnerItem<>(R.string.VMB_CURRENCY_CALC_LOCAL_BANK_BUY, CurrencyRateProvider.LocalBankBuy));
        spinnerItems.add(new SpinnerItem<>(R.string.VMB_CURRENCY_CALC_LOCAL_BANK_SELL, CurrencyRateProvider.LocalBankSell));
        rateAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, spinnerItems);
        rateAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        currencyRateSpinner.getInputView().setAdapter(rateAdapter);
    }

    public static LabeledAmount getAmountTo(CurrencyCalculatorFragment fragment) {
        return fragment.amountTo;
    }

    public static ArrayAdapter getCurrencyAdapter(CurrencyCalculatorFragment fragment) {
        return fragment.currencyAdapter;
    }

    public static LabeledAmount getAmountFrom(CurrencyCalculatorFragment fragment) {
        return fragment.amountFrom;
    }

    public static LabeledSpinner getRateSpinner(CurrencyCalculatorFragment fragment) {
        return fragment.currencyRateSpinner;
    }

    private void attachSelectionListeners() {
        calculateToSpinner.getInputView().setOnItemSelectedListener(new CalculateToSelectionListener(this));
        calculateFromSpinner.getInputView().setOnItemSelectedListener(new CalculateFromSelectionListener(this));
        currencyRateSpinner.getInputView().setOnItemSelectedListener(new RateSelectionListener(this));
    }

    /**
     * As an inner class, it reads the fragment's spinners, controller and date formatter directly.
     */
    class CalculatorResultHandler extends BaseResultHandler {
        private CalculatorResultHandler() {
        }

        @Override
        public void onEvent(StepResult event) {
            // Every incoming event is cast to StepEvent, so any other StepResult type would throw
            // a ClassCastException.
            onDataLoaded((LoginRequests.StepEvent) event);
        }

        @Override
        public void onDataLoaded(LoginRequests.StepEvent event) {
            // The computed values come from the settings registry, not from the event; when
            // nothing is stored, the fields stay as they were and no result is returned.
            CurrencyCalculatorDataSet data = (CurrencyCalculatorDataSet) SettingsRegistry.getInstance().get("CE");
            if (data != null) {
                // The target currency is read from the spinner as it stands when the result
                // arrives. java.util.Currency.getInstance throws IllegalArgumentException if the
                // id is not an ISO 4217 code.
                String id = ((Currency) ((SpinnerItem) calculateToSpinner.getSelectedValue()).getValue()).getObjID();
                calculatorController.setCurrency(id);
                getAmountTo(CurrencyCalculatorFragment.this).getInputView().setCurrency(java.util.Currency.getInstance(id));
                // Only the first row of the calculator table supplies the result amount and the
                // date.
                getAmountTo(CurrencyCalculatorFragment.this).getInputView().setAmount(data.getCurrencyCalculatorTable().first().getAmountResult());
                ((TextView) dateField.getInputView()).setText(dateFormatter.format(data.getCurrencyCalculatorTable().first().getDate()));
                // A SuccessResult is returned only after a data set was found and shown.
                returnResult(new SuccessResult());
            }
        }
    }

    /**
     * The label starts as the currency id, and a " - long name - country" part is appended for
     * each name row whose id matches and whose ISO code equals the device language. Example: id
     * "USD" with one matching row holding "Dollar" and "USA" gives "USD - Dollar - USA"; with no
     * matching row the label is just "USD".
     */
    private String buildCurrencyLabel(Currency currency, CurrencyPackage cp) {
        String result = currency.getObjID();
        for (CurrencyName cn : cp.getCurrencyNameTable()) {
            if (cn.getID().equals(currency.getObjID()) && cn.getISOCode().equals(Locale.getDefault().getLanguage())) {
                result += " - " + cn.getLongName() + " - " + cn.getCountryName();
            }
        }
        return result;
    }
}
