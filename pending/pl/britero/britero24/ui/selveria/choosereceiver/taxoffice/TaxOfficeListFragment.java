/*
 * Lists the defined tax offices and returns the chosen TaxOffice as a result intent with code -1.
 * When the chosen office allows more than one form symbol, it first opens a form symbol list. That
 * list is built from the symbols that have an entry in the taxType dictionary. The chosen office
 * is kept in selectedTaxOffice, and when the symbol result comes back a copy is returned that
 * carries the chosen symbol's code and name. Results from the edit window and from the symbol list
 * arrive through handlers registered in onCreate.
 */
package pl.britero.britero24.ui.selveria.choosereceiver.taxoffice;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import com.dorrebex.datatypes.Dictionary;

import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import java.util.ArrayList;
import java.util.List;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.selveria.choosereceiver.ChooseReceiverListFragment;
import pl.britero.britero24.ui.selveria.list.GeneralListDataResult;

import unnamed.ChooseReceiverWindow;
import unnamed.DefinedCylaRel;
import unnamed.FormSymbolItem;
import unnamed.FormSymbolListData;
import unnamed.FormSymbolResultHandler;
import unnamed.ItemClickListener2;
import unnamed.ListItem;
import unnamed.ResourceStrings;
import unnamed.SettlementFlags;
import unnamed.TaxOffice;
import unnamed.TaxOfficeEditEvent;
import unnamed.TaxOfficeResultHandler;
import unnamed.TaxOfficeRow;

public class TaxOfficeListFragment extends ChooseReceiverListFragment<TaxOffice> implements ItemClickListener2<TaxOffice> {
    public static final String TAX_TYPE_KEY = "TAX_TYPE";
    public static final String DEFINED_TAX_AUTHORITY_LIST_KEY = "DEFINED_TAX_AUTHORITY_LIST";
    /**
     * This key is private and used only for saved state, because the selected office is never
     * passed in as an argument.
     */
    private static final String SELECTED_TAX_KEY = "SELECTED_TAX";
    @SaveState(name = DEFINED_TAX_AUTHORITY_LIST_KEY)
    @Parameter(name = DEFINED_TAX_AUTHORITY_LIST_KEY)
    private ArrayList<DefinedCylaRel> definedRenbeNiaList;
    @SaveState(name = TAX_TYPE_KEY)
    @Parameter(name = TAX_TYPE_KEY)
    private Dictionary taxType;
    /**
     * Set on every onItemClick and read back in onFormSymbolSelected. Saving it keeps it available
     * if the fragment is recreated while the symbol list is open.
     */
    @SaveState(name = SELECTED_TAX_KEY)
    private TaxOffice selectedTaxOffice;

    public static Fragment newInstance(ArrayList<DefinedCylaRel> tax, Dictionary taxType) {
        TaxOfficeListFragment fragment = new TaxOfficeListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DEFINED_TAX_AUTHORITY_LIST_KEY, tax);
        bundle.putSerializable(TAX_TYPE_KEY, taxType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public List<ListItem> getReceivers() {
        ArrayList<ListItem> rows = new ArrayList<ListItem>();
        // definedRenbeNiaList must be non-null. Each entry becomes one TaxOfficeRow with this
        // fragment as its click listener.
        for (DefinedCylaRel tax : definedRenbeNiaList) {
            rows.add(new TaxOfficeRow(tax, this));
        }
        return rows;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Two result sources are wired here: the tax office edit window and the form symbol list.
        // Each handler forwards to its static bridge at the end of the class.
        getFragmentRegistry().forWindow(TaxOfficeEditEvent.class).setCallback(TaxOfficeResultHandler.create(this));
        getFragmentRegistry().forWindow(FormSymbolListData.class).setCallback(FormSymbolResultHandler.create(this));
    }

    private void onTaxOfficeEdited(TaxOfficeEditEvent event, TaxOffice taxOffice) {
        // A null office from the edit window sets no result.
        if (taxOffice != null) {
            onItemClick(taxOffice);
        }
    }

    private void onFormSymbolSelected(FormSymbolListData event, GeneralListDataResult result) {
        // A null result sets nothing, and the earlier selection stays stored.
        if (result != null) {
            TaxOffice taxOffice = new TaxOffice();
            FormSymbolItem formName = result.getResult();
            // Builds a new TaxOffice instead of changing the stored one. Id, names, city, account
            // number and tax forms are copied, while the form code and name come from the picked
            // item. This relies on selectedTaxOffice being non-null, which holds because the
            // picker is opened only from the non-null branch of onItemClick.
            taxOffice.setValues(selectedTaxOffice.getId(), selectedTaxOffice.getShortName(), selectedTaxOffice.getName(), formName.getCode(), formName.getName(),
                    selectedTaxOffice.getCity(), selectedTaxOffice.getAccountNumber(), selectedTaxOffice.getTaxForms());
            setResult2(-1, createResultIntent(taxOffice));
        }
    }

    @Override
    public void onItemClick(TaxOffice taxOffice) {
        selectedTaxOffice = taxOffice;
        // The result is returned at once when there is no office, no form list, or exactly one
        // symbol. Any other count, including zero, goes on to open the symbol picker.
        if (taxOffice == null || taxOffice.getTaxForms() == null || taxOffice.getTaxForms().getSymbols().size() == 1) {
            setResult2(-1, createResultIntent(selectedTaxOffice));
        } else {
            // several form symbols are possible, so the user picks one first
            ArrayList<FormSymbolItem> settlementFlags = new ArrayList<FormSymbolItem>();
            // The cast succeeds only if getSymbols returns an ArrayList at runtime, not just some
            // List.
            ArrayList<String> formNames = (ArrayList<String>) taxOffice.getTaxForms().getSymbols();
            for (String formCode : formNames) {
                // Symbols with no taxType entry are dropped. For example, symbols A, B, C with
                // taxType keys A and C give a picker of two items.
                SettlementFlags flag = findTaxType(formCode);
                if (flag != null) {
                    settlementFlags.add(new FormSymbolItem(formCode, flag.getName(), false));
                }
            }
            // The picker's answer comes back through the FormSymbolListData callback registered in
            // onCreate.
            getFragmentRegistry().open(new FormSymbolListData(settlementFlags, ResourceStrings.getInstance().getString(R.string.SELVERIA_FORMSYMBOL_WINDOW_TITLE),
                    GeneralListDataResult.Param.FORM));
        }
    }

    private SettlementFlags findTaxType(String formCode) {
        // A null or empty code returns null without reading taxType.
        if (!TextUtils.isEmpty(formCode)) {
            // Scans the dictionary's keys one by one through its Bundle form, with an exact,
            // case-sensitive match. The value under the matching key is cast to Dictionary and
            // wrapped.
            for (String items : taxType.toBundle().keySet()) {
                if (formCode.equals(items)) {
                    return new SettlementFlags((Dictionary) taxType.get(items));
                }
            }
        }
        return null;
    }

    @Override
    public int getButtonTextRes() {
        return R.string.SELVERIA_TAXOFFICE_WINDOW_CUSTOMRECIPIENTBUTTON;
    }

    @Override
    public int getLabelTextRes() {
        return R.string.SELVERIA_TAXOFFICE_WINDOW_INTERNET_RECIPIENTS;
    }

    @Override
    public ChooseReceiverWindow getReceiverSelector() {
        // The null first argument opens the edit window with no office filled in, and passes
        // taxType on to it.
        return new TaxOfficeEditEvent(null, taxType);
    }

    @Override
    public int getReceiverListId() {
        return R.string.SELVERIA_TAXOFFICE_WINDOW_TITLE;
    }


    /**
     * Static bridge used by TaxOfficeResultHandler to reach the private handler.
     */
    public static void onTaxOfficeEdited(TaxOfficeListFragment context, TaxOfficeEditEvent event, TaxOffice taxOffice) {
        context.onTaxOfficeEdited(event, taxOffice);
    }

    /**
     * Static bridge used by FormSymbolResultHandler to reach the private handler.
     */
    public static void onFormSymbolSelected(TaxOfficeListFragment context, FormSymbolListData event, GeneralListDataResult result) {
        context.onFormSymbolSelected(event, result);
    }

}
