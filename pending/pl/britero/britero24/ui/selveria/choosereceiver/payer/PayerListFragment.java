/*
 * Shows the defined payers as a list and hands the chosen Payer back to the caller as a result
 * intent with code -1. newInstance packs the payers and the two identifier-type lists into the
 * arguments under the same keys the annotated fields use for parameters and saved state. A payer
 * can come from a clicked row or from the payer edit window opened through getReceiverSelector.
 * Both paths end in onItemClick, which sets the result.
 */
package pl.britero.britero24.ui.selveria.choosereceiver.payer;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import java.util.ArrayList;
import java.util.List;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.selveria.choosereceiver.ChooseReceiverListFragment;

import unnamed.ChooseReceiverWindow;
import unnamed.DefinedPayer;
import unnamed.ItemClickListener2;
import unnamed.ListItem;
import unnamed.Payer;
import unnamed.PayerEditEvent;
import unnamed.PayerResultHandler;
import unnamed.PayerRow;

public class PayerListFragment extends ChooseReceiverListFragment<Payer> implements ItemClickListener2<Payer> {
    public static final String DEFINED_PAYERS_LIST_KEY = "DEFINED_PAYERS_LIST";
    public static final String PAYERS_ID_TYPE_IDS_KEY = "PAYERS_ID_TYPE_IDS";
    public static final String PAYERS_ID_TYPE_NAMES_KEY = "PAYERS_ID_TYPE_NAMES";
    /**
     * The same key serves as the argument name and the saved-state name, so the list passed to
     * newInstance is expected to be found under it again after recreation.
     */
    @SaveState(name = DEFINED_PAYERS_LIST_KEY)
    @Parameter(name = DEFINED_PAYERS_LIST_KEY)
    private ArrayList<DefinedPayer> payerList;
    @SaveState(name = PAYERS_ID_TYPE_IDS_KEY)
    @Parameter(name = PAYERS_ID_TYPE_IDS_KEY)
    private ArrayList<String> idTypeList;
    @SaveState(name = PAYERS_ID_TYPE_NAMES_KEY)
    @Parameter(name = PAYERS_ID_TYPE_NAMES_KEY)
    private ArrayList<String> idTypeNameList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here routes the result of any PayerEditEvent window through
        // PayerResultHandler and back to the static onPayerEdited bridge below.
        getWindowHelper().getResultRegistry().forWindow(PayerEditEvent.class).setCallback(PayerResultHandler.create(this));
    }

    private void onPayerEdited(PayerEditEvent event, Payer payer) {
        // A null payer means the edit window returned nothing, so no result is set and the list
        // stays open for another choice.
        if (payer != null) {
            onItemClick(payer);
        }
    }

    public static Fragment newInstance(ArrayList<DefinedPayer> payerList, ArrayList<String> idTypeList, ArrayList<String> idTypeNameList) {
        PayerListFragment fragment = new PayerListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DEFINED_PAYERS_LIST_KEY, payerList);
        bundle.putSerializable(PAYERS_ID_TYPE_IDS_KEY, idTypeList);
        bundle.putSerializable(PAYERS_ID_TYPE_NAMES_KEY, idTypeNameList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public List<ListItem> getReceivers() {
        ArrayList<ListItem> rows = new ArrayList<ListItem>();
        // payerList must be non-null here. Each DefinedPayer becomes one PayerRow, and every row
        // gets the same two id-type lists and this fragment as its click listener.
        for (DefinedPayer payer : payerList) {
            rows.add(new PayerRow(getWindowHelper(), payer, idTypeList, idTypeNameList, this));
        }
        return rows;
    }

    @Override
    public void onItemClick(Payer payer) {
        // -1 is the same code the other choose-receiver screens in this document pass to
        // setResult2.
        setResult2(-1, createResultIntent(payer));
    }

    @Override
    public int getReceiverListId() {
        return R.string.SELVERIA_PAYER_WINDOW_TITLE;
    }

    @Override
    public int getButtonTextRes() {
        return R.string.SELVERIA_PAYER_WINDOW_CUSTOMPAYER;
    }

    @Override
    public int getLabelTextRes() {
        return R.string.SELVERIA_PAYER_WINDOW_INTERNETRECIPIENTS;
    }

    @Override
    public ChooseReceiverWindow getReceiverSelector() {
        // The null first argument opens the edit window with no payer filled in. Note that the
        // names list comes before the ids list here, the reverse of their order in newInstance.
        return new PayerEditEvent(null, idTypeNameList, idTypeList);
    }

    /**
     * A static entry point lets the result handler reach the private instance method.
     */
    public static void onPayerEdited(PayerListFragment context, PayerEditEvent event, Payer payer) {
        context.onPayerEdited(event, payer);
    }

}
