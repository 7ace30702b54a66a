/*
 * A list window for choosing a payer from the defined payers passed in as arguments, which returns
 * the chosen payer as the window result. A payer can be chosen in two ways: a click on a list
 * item, or a payer delivered by the new-payer window through the listener registered in onCreate.
 * Both end in onReceiverChosen, which wraps the payer with createResultIntent and sets RESULT_OK.
 * The other overrides supply string resource ids and the spec used to open the new-payer window.
 */
package pl.britero.britero24.ui.ixtefen.choosepayer;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import java.util.ArrayList;
import java.util.List;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.selveria.choosereceiver.ChooseReceiverListFragment;

import unnamed.RecyclerItem;
import unnamed.ItemClickListener2;
import unnamed.ChooseReceiverWindow;
import unnamed.Payer;
import unnamed.PayerListItem;
import unnamed.PayerSelectionSpec;
import pl.britero.britero24.ui.selveria.choosereceiver.payer.PayerIdentifierType;
import unnamed.DefinedPayer2;

public class ZusPayerListFragment extends ChooseReceiverListFragment<Payer> implements ItemClickListener2<Payer> {
	private static final String DEFINED_PAYERS_LIST_KEY = "ZUS_DEFINED_PAYERS_LIST";
	private static final String PAYER_IDENTIFIER_TYPE_KEY = "ZUS_PAYER_IDENTIFIER_TYPE";
	private static final String PAYER_IDENTIFIER_ORDER_LIST_KEY = "ZUS_PAYER_IDENTIFIER_ORDER_LIST";
	/**
	 * Stored under the same key that newInstance writes, and kept across state saving.
	 * getReceivers iterates over it, so it must be non-null.
	 */
	@SaveState(name = DEFINED_PAYERS_LIST_KEY)
	@Parameter(name = DEFINED_PAYERS_LIST_KEY)
	private ArrayList<DefinedPayer2> payerList;
	@SaveState(name = PAYER_IDENTIFIER_TYPE_KEY)
	@Parameter(name = PAYER_IDENTIFIER_TYPE_KEY)
	private ArrayList<PayerIdentifierType> payerIdentifierType;

	public static Fragment newInstance(final ArrayList<DefinedPayer2> payerList,
			final ArrayList<PayerIdentifierType> payerIdentifierType) {
		ZusPayerListFragment fragment = new ZusPayerListFragment();
		Bundle args = new Bundle();
		args.putSerializable(DEFINED_PAYERS_LIST_KEY, payerList);
		args.putSerializable(PAYER_IDENTIFIER_TYPE_KEY, payerIdentifierType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Receives the payer entered in the new-payer window
		getWindowHelper().getResultRegistry().forWindow(PayerSelectionSpec.class).setListener(this::onPayerSelected);
	}

	/**
	 * A null payer is ignored, so in that case no result is set.
	 */
	private void onPayerSelected(final PayerSelectionSpec spec, final Payer point) {
		if (point != null) {
			onReceiverChosen(point);
		}
	}

	@Override
	public List<RecyclerItem> getReceivers() {
		List<RecyclerItem> list = new ArrayList<RecyclerItem>();
		// Each payer is wrapped together with the identifier types and this fragment as the click
		// listener. A click on an item therefore reaches this fragment as an ItemClickListener2.
		// Item order follows payerList.
		for (DefinedPayer2 payer : payerList) {
			list.add(new PayerListItem(payer, payerIdentifierType, this));
		}
		return list;
	}

	@Override
	public void onReceiverChosen(final Payer receiver) {
		setResult2(Activity.RESULT_OK, createResultIntent(receiver));
	}

	@Override
	public int getButtonTextRes() {
		return R.string.ZUS_TRANSFER_PAYERWINDOW_NEWPAYER;
	}

	@Override
	public int getLabelTextRes() {
		return R.string.ZUS_TRANSFER_PAYERWINDOW_INTERNETPAYERS;
	}

	@Override
	public ChooseReceiverWindow getReceiverSelector() {
		// Passes null as the payer so the new-payer form starts blank, together with the same
		// identifier types this list received.
		return new PayerSelectionSpec(null, payerIdentifierType);
	}

	@Override
	public int getReceiverListId() {
		// Returns a string resource id as the list id.
		return R.string.ZUS_TRANSFER_PAYERWINDOW_TITLE;
	}
}
