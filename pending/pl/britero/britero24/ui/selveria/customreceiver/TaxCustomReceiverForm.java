/*
 * Guides the user through three picks for a tax receiver: city, then tax office, then form symbol,
 * after which that form's account number appears and confirm is enabled. Tapping a field sends a
 * "CylaRelCity", "CylaRel" or "TaxForm" request through one repository performer. onResult tells
 * the responses apart by package index and posts each list as FormSymbolListData on the fragment
 * registry, and the picked item comes back to onListItemSelected. Picking a city also fetches its
 * offices at once with userClicked false, so a lone office is chosen without a list. Picks survive
 * recreation through @SaveState fields and the texts saved in onSaveInstanceState. Confirm returns
 * a TaxOffice built from the picks and the account number.
 */
package pl.britero.britero24.ui.selveria.customreceiver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorrebex.datatypes.Dictionary;
import com.dorrebex.modules.custom.model.cacheable.CustomData;
import com.dorrebex.modules.custom.model.cacheable.CustomDataPackage;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.forms.items.LabeledTextView;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.selveria.list.GeneralListDataResult;

import roboguice.inject.InjectView;

import unnamed.FormSymbolListData;
import unnamed.FormSymbolListListener;
import unnamed.AuthorityClickListener;
import unnamed.CityClickListener;
import unnamed.ConfirmClickListener;
import unnamed.FormClickListener;
import unnamed.FormSymbolItem;
import unnamed.Performer;
import app.blik.repository2.RepositoryFactory;
import unnamed.RepositoryLoadMode;
import unnamed.RepositoryRequest;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryResult;
import unnamed.ReceiverState;
import unnamed.ResourceStrings;
import unnamed.SettlementFlags;
import unnamed.DialogState;
import unnamed.TaxDataMapper;
import unnamed.TaxFormData;
import unnamed.TaxOffice;
import unnamed.ViewInjector;

public class TaxCustomReceiverForm extends SimpleWindow implements Performer.Listener<RepositoryResult> {

    /**
     * Extra key under which the built TaxOffice is returned.
     */
    public static final String taxOfficeResultKey = "TAXOFFICE_RESULT_OBJECT";
    public static final String taxOfficeObjectKey = "TAXOFFICE_OBJECT";

    public static final String reasonUserClickedKey = "REPOSITORY_START_REASON_USER_CLICKED";

    /**
     * Keys for the visible texts that onSaveInstanceState writes and onViewStateRestored replays.
     */
    public static final String cityBundleTextKey = "CITY_BUNDLE_TEXT_TAG";
    public static final String authorityBundleTextKey = "AUTHORITY_BUNDLE_TEXT_TAG";
    public static final String symbolBundleTextKey = "SYMBOL_BUNDLE_TEXT_TAG";

    private static final String chosenCityKey = "CHOSEN_CITY_OBJECT";
    private static final String chosenTaxOfficeKey = "CHOSEN_TAX_OFFICE_OBJECT";
    private static final String chosenFormSymbolKey = "CHOSEN_FORM_SYMBOL_OBJECT";

    private static final String cylaRelCityDataKey = "TAX_AUTHORITY_CITY_DATA";
    private static final String cylaRelDataKey = "TAX_AUTHORITY_DATA";
    private static final String taxFormDataKey = "TAX_FORM_DATA";

    private static final String taxTypeKey = "TAX_TYPE";

    @InjectView(R.id.city_edittext)
    private TextView cityText;

    @InjectView(R.id.taxoffice_name_edittext)
    private TextView authorityText;

    @InjectView(R.id.form_symbol_edittext)
    private TextView symbolText;

    @InjectView(R.id.account_number_labeled)
    private LabeledTextView accountNumberInput;

    @InjectView(R.id.confirm_button)
    private Button confirmButton;

    /**
     * Optional existing receiver. When set, the form opens at the last step with every field
     * prefilled.
     */
    @Parameter(name = taxOfficeObjectKey)
    @SaveState(name = taxOfficeObjectKey)
    private TaxOffice taxOfficeObject;

    /**
     * Keyed by form symbol id. Each value is a Dictionary that SettlementFlags wraps to give the
     * key of that form's account in taxFormData.
     */
    @Parameter(name = taxTypeKey)
    @SaveState(name = taxTypeKey)
    private Dictionary taxType;

    /**
     * The three chosen items stay null until picked, or are built from taxOfficeObject.
     */
    @SaveState(name = chosenCityKey)
    private FormSymbolItem chosenCityObject;

    @SaveState(name = chosenTaxOfficeKey)
    private FormSymbolItem chosenTaxOfficeObject;

    @SaveState(name = chosenFormSymbolKey)
    private FormSymbolItem chosenFormSymbolObject;

    /**
     * Created in onActivityCreated. One performer serves all three request kinds, and onResult
     * separates them by the returned package index.
     */
    private Performer<RepositoryResult, RepositoryRequest> dataLoader;
    private RepositoryRequest request;

    @SaveState(name = cylaRelCityDataKey)
    private ReceiverState cityData;

    @SaveState(name = cylaRelDataKey)
    private DialogState cylaRelData;

    /**
     * Filled only when a "TaxForm" response arrives. showFormSymbol reads its accounts map, so a
     * form symbol can be shown only after this load.
     */
    @SaveState(name = taxFormDataKey)
    private TaxFormData taxFormData;

    /**
     * Not saved state. It is set by showFormSymbol or copied from taxOfficeObject, and
     * buildTaxOfficeObject reads it.
     */
    private String accountNumber;

    /**
     * True when the pending request came from a tap, so the result opens a list. It is false only
     * for the automatic office fetch after a city pick.
     */
    @SaveState(name = reasonUserClickedKey)
    private Boolean userClicked = true;

    public static TaxCustomReceiverForm newInstance(TaxOffice taxOfficeObject, Dictionary taxType) {
        TaxCustomReceiverForm taxCustomReceiverForm = new TaxCustomReceiverForm();

        Bundle args = new Bundle();
        args.putSerializable(taxOfficeObjectKey, taxOfficeObject);
        args.putSerializable(taxTypeKey, taxType);
        taxCustomReceiverForm.setArguments(args);

        return taxCustomReceiverForm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewInjector.inject(this, this);
        // Selections from the list window arrive as FormSymbolListData through this subscription,
        // which is made once per creation.
        getFragmentRegistry().observe(FormSymbolListData.class)
                .subscribe(FormSymbolListListener.create(this));
    }

    private void onListItemSelected(FormSymbolListData listData, GeneralListDataResult result) {
        // A null result means nothing was picked, and the form stays as it is.
        if (result != null) {
            switch (result.getParameter()) {
                case CITY:
                    chosenCityObject = result.getResult();
                    showCity(chosenCityObject.getName());

                    // Clears userClicked before fetching offices for the new city, so onResult can
                    // choose a lone office silently instead of opening a list.
                    userClicked = false;
                    request = new RepositoryRequest("CylaRel", chosenCityObject.getId());
                    dataLoader.execute(request, RepositoryLoadMode.REFRESH);
                    break;
                case AUTHORITY:
                    chosenTaxOfficeObject = result.getResult();
                    showTaxOffice(chosenTaxOfficeObject.getName());
                    break;
                case FORM:
                    chosenFormSymbolObject = result.getResult();
                    showFormSymbol(chosenFormSymbolObject.getName());
                    break;
            }

        }
    }

    /**
     * Choosing a city clears the office, symbol and account texts and goes back to the office
     * step. Only the texts are cleared: chosenTaxOfficeObject and chosenFormSymbolObject keep
     * their earlier values until a new pick replaces them.
     */
    private void showCity(String cityName) {
        cityText.setText(cityName);

        authorityText.setText("");
        symbolText.setText("");
        accountNumberInput.getInputView().setText("");
        accountNumberInput.setVisibility(View.GONE);

        showAuthorityStep();
    }

    /**
     * An office pick clears the symbol and account and moves to the form step, but keeps the city.
     */
    private void showTaxOffice(String taxOfficeName) {
        authorityText.setText(taxOfficeName);

        symbolText.setText("");
        accountNumberInput.getInputView().setText("");
        accountNumberInput.setVisibility(View.GONE);

        showFormStep();
    }

    private void showFormSymbol(String formTypeName) {
        symbolText.setText(formTypeName);
        // Takes the descriptor for the chosen symbol id, uses its account key to read the account
        // from taxFormData, and puts that account in the input before the account step.
        SettlementFlags settlementFlags = findFormDescriptor(chosenFormSymbolObject.getId());
        accountNumber = (String) taxFormData.getAccounts().get(settlementFlags.getAccountKey());

        if (TextUtils.isEmpty(accountNumber))
            accountNumberInput.setVisibility(View.GONE);

        accountNumberInput.getInputView().setText(accountNumber);
        showAccountStep();
    }

    private SettlementFlags findFormDescriptor(String keyId) {
        // Checks every key of taxType's bundle for an exact match with keyId and wraps the
        // matching value. It returns null when no key matches.
        for (String key : taxType.toBundle().keySet()) {
            if (keyId.equals(key)) {
                return new SettlementFlags((Dictionary) taxType.get(key));
            }
        }

        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        RoboGuiceUtils.getInjector().injectViewMembers(this);

        setTitleRes(R.string.SELVERIA_CUSTOMRECIPIENT_WINDOW_TITLE);
        bindClickListeners();

        // The progress controller links the dialog progress manager to this performer, so requests
        // run with a progress dialog.
        dataLoader = RepositoryFactory.create(RepositoryRequest.class, RepositoryResult.class, getWindowHelper());
        dataLoader.setListener(this);
        final DialogProgressManager progressManger = DialogProgressManager.getInstance(getActivity());
        getWindowHelper().getProgressController().attach(progressManger, dataLoader);

        // Prefill path. The steps are shown in this order because each one undoes the hiding done
        // by the one before: showAuthorityStep hides the symbol field, showFormStep shows it
        // again, and showAccountStep shows the account and enables confirm.
        if (taxOfficeObject != null) {
            // Ids and names are copied from taxOfficeObject so the load methods and
            // buildTaxOfficeObject can work without a new pick.
            chosenCityObject = new FormSymbolItem(taxOfficeObject.getCityId(), taxOfficeObject.getCityName(), false);
            chosenTaxOfficeObject = new FormSymbolItem(taxOfficeObject.getTaxOfficeId(), taxOfficeObject.getTaxOfficeName(), false);
            chosenFormSymbolObject = new FormSymbolItem(taxOfficeObject.getFormSymbolId(), taxOfficeObject.getFormSymbolName(), false);

            showAuthorityStep();
            showFormStep();
            showAccountStep();

            cityText.setText(taxOfficeObject.getCityName());
            authorityText.setText(taxOfficeObject.getTaxOfficeName());
            symbolText.setText(taxOfficeObject.getFormSymbolName());
            accountNumberInput.getInputView().setText(taxOfficeObject.getAccountNumber());
            accountNumber = taxOfficeObject.getAccountNumber();
        } else {
            // Restore path. The saved picks are replayed in step order, and each later step fills
            // in the fields the earlier one cleared.
            if (chosenCityObject != null) {
                showCity(chosenCityObject.getName());
            }

            if (chosenTaxOfficeObject != null) {
                showTaxOffice(chosenTaxOfficeObject.getName());
            }

            if (chosenFormSymbolObject != null) {
                showFormSymbol(chosenFormSymbolObject.getName());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tax_transfer_custom_receiver_form, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only texts that are not empty are saved, so onViewStateRestored replays only the steps
        // the user had reached.
        if (!TextUtils.isEmpty(cityText.getText().toString())) {
            outState.putString(cityBundleTextKey, cityText.getText().toString());
        }

        if (!TextUtils.isEmpty(authorityText.getText().toString())) {
            outState.putString(authorityBundleTextKey, authorityText.getText().toString());
        }

        if (!TextUtils.isEmpty(symbolText.getText().toString())) {
            outState.putString(symbolBundleTextKey, symbolText.getText().toString());
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null) {
            // getString returns null for a missing key, which skips steps that were never reached.
            if (savedInstanceState.getString(cityBundleTextKey) != null) {
                showCity(savedInstanceState.getString(cityBundleTextKey));
            }

            if (savedInstanceState.getString(authorityBundleTextKey) != null) {
                showTaxOffice(savedInstanceState.getString(authorityBundleTextKey));
            }

            if (savedInstanceState.getString(symbolBundleTextKey) != null) {
                showFormSymbol(savedInstanceState.getString(symbolBundleTextKey));
            }
        }
    }

    private void bindClickListeners() {
        cityText.setOnClickListener(CityClickListener.create(this));
        authorityText.setOnClickListener(AuthorityClickListener.create(this));
        symbolText.setOnClickListener(FormClickListener.create(this));
        confirmButton.setOnClickListener(ConfirmClickListener.create(this));
    }

    private void loadCities(View v) {
        // Each load method sets userClicked to true so that onResult answers by opening a
        // selection list.
        userClicked = true;
        request = new RepositoryRequest("CylaRelCity");
        dataLoader.execute(request, RepositoryLoadMode.REFRESH);
    }

    private void loadAuthorities(View v) {
        userClicked = true;
        // Needs a city to have been chosen first, because its id scopes the office request.
        request = new RepositoryRequest("CylaRel", chosenCityObject.getId());
        dataLoader.execute(request, RepositoryLoadMode.REFRESH);
    }

    private void loadForms(View v) {
        userClicked = true;
        // Needs both a city and an office, since the form request carries both ids.
        request = new RepositoryRequest("TaxForm", chosenCityObject.getId(),
                chosenTaxOfficeObject.getId());
        dataLoader.execute(request, RepositoryLoadMode.REFRESH);

    }

    private void finishWithTaxOffice(View v) {
        userClicked = true;
        // Builds the TaxOffice from the current picks and returns it with RESULT_OK under
        // taxOfficeResultKey.
        setResult2(Activity.RESULT_OK, createResultIntent(buildTaxOfficeObject()));
    }

    private TaxOffice buildTaxOfficeObject() {
        TaxOffice taxOffice = new TaxOffice();
        taxOffice.setValues(chosenTaxOfficeObject.getId(), chosenTaxOfficeObject.getName(),
                chosenFormSymbolObject.getId(), chosenFormSymbolObject.getName(),
                chosenCityObject.getId(), chosenCityObject.getName(),
                accountNumber);

        return taxOffice;
    }

    private void showAuthorityStep() {
        // The symbol field is INVISIBLE, not GONE, so it keeps its space in the layout while
        // hidden. The account input is removed entirely and confirm is disabled until the last
        // step.
        authorityText.setVisibility(View.VISIBLE);
        symbolText.setVisibility(View.INVISIBLE);
        accountNumberInput.setVisibility(View.GONE);
        confirmButton.setEnabled(false);
    }

    private void showFormStep() {
        symbolText.setVisibility(View.VISIBLE);
        accountNumberInput.setVisibility(View.GONE);
        confirmButton.setEnabled(false);
    }

    private void showAccountStep() {
        accountNumberInput.setVisibility(View.VISIBLE);
        // This is the only place confirm is enabled, so a TaxOffice can only be returned after a
        // form symbol is shown or the form is prefilled.
        confirmButton.setEnabled(true);
    }

    private Intent createResultIntent(TaxOffice taxOffice) {
        Intent intent = new Intent();
        intent.putExtra(taxOfficeResultKey, taxOffice);

        return intent;
    }

    @Override
    public void onResult(RepositoryResult result) {
        // A missing package is treated as an error. Otherwise the index string selects the branch,
        // and the data is read from the first row of the custom data table.
        CustomDataPackage customDataPackage = result.getDataPackage();

        if (customDataPackage == null)
            throw new IllegalStateException("Packages with custom receiver data is null");

        if (customDataPackage.getIndex().equals("CylaRelCity")) {
            // The parsed cities are kept in cityData and the list window is opened with the CITY
            // parameter, which routes the pick back to the CITY case.
            cityData = new ReceiverState(((CustomData) customDataPackage.getCustomDataTable().first()).getData());
            getFragmentRegistry().post(new FormSymbolListData(TaxDataMapper.fromCities(cityData),
                    ResourceStrings.getResources().getString(R.string.SELVERIA_CITY_WINDOW_TITLE),
                    GeneralListDataResult.Param.CITY));
        }

        if (customDataPackage.getIndex().equals("CylaRel")) {
            cylaRelData = new DialogState(((CustomData) customDataPackage.getCustomDataTable().first()).getData());
            // after a city was picked, a single tax office is selected without asking
            if (cylaRelData.getIds().size() == 1 && !userClicked) {
                chosenTaxOfficeObject = new FormSymbolItem(cylaRelData.getIds().get(0),
                                cylaRelData.getNames().get(0), false);
                showTaxOffice(chosenTaxOfficeObject.getName());
            } else if (userClicked) {
                getFragmentRegistry().
                        post(new FormSymbolListData(TaxDataMapper.fromAuthorities(cylaRelData),
                                ResourceStrings.getResources().getString(R.string.SELVERIA_TAXOFFICENAME_WINDOW_TITLE),
                                GeneralListDataResult.Param.AUTHORITY));
            }
        }

        if (customDataPackage.getIndex().equals("TaxForm")) {
            // taxFormData is stored before the list is posted, so showFormSymbol can look up the
            // account once a form is picked. The forms are mapped together with taxType.
            taxFormData = new TaxFormData(((CustomData) customDataPackage.getCustomDataTable().first()).getData());
            getFragmentRegistry().
                    post(new FormSymbolListData(TaxDataMapper.fromForms(taxFormData, taxType),
                            ResourceStrings.getResources().getString(R.string.SELVERIA_FORMSYMBOL_WINDOW_TITLE),
                            GeneralListDataResult.Param.FORM));
        }
    }

    //region CLICKS
    public static void onCityClicked(TaxCustomReceiverForm presenter, View v) {
        // Static entry points that take the form as presenter, so the listeners created in
        // bindClickListeners can reach the private load, select and finish methods.
        presenter.loadCities(v);
    }

    public static void handleListResult(TaxCustomReceiverForm presenter, FormSymbolListData listData, GeneralListDataResult result) {
        // Forwards a list selection to onListItemSelected, which ignores a null result.
        presenter.onListItemSelected(listData, result);
    }

    public static void onAuthorityClicked(TaxCustomReceiverForm presenter, View v) {
        presenter.loadAuthorities(v);
    }

    public static void onFormClicked(TaxCustomReceiverForm presenter, View v) {
        presenter.loadForms(v);
    }

    public static void onConfirmClicked(TaxCustomReceiverForm presenter, View v) {
        presenter.finishWithTaxOffice(v);
    }
    //endregion
}
