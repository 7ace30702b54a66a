/*
 * Abstract screen that shows a list of receivers supplied by a subclass, plus a button that opens
 * another receiver selector. onCreate builds the adapter and sets the title. onActivityCreated
 * then injects the views, attaches the adapter, fills it from getReceivers() and wires the button
 * and the label. The view fields stay null until that injection runs. A chosen receiver is handed
 * back through createResultIntent, which stores it under CHOOSEN_RECEIVER_KEY.
 */
package pl.britero.britero24.ui.selveria.choosereceiver;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;

import java.io.Serializable;
import java.util.List;

import pl.britero.britero24.R;
import pl.britero.britero24.system.BriteroKeyValidator;

import roboguice.inject.InjectView;

import unnamed.ListItemViewModel;
import unnamed.FinderAdapter;
import unnamed.ChooseReceiverWindow;
import unnamed.DividerDecoration;
import unnamed.ReceiverClickFactory;

public abstract class ChooseReceiverListFragment<OBJECT extends Serializable> extends SimpleWindow {

	/**
	 * Extra key that createResultIntent writes the receiver under; code reading the result must
	 * use the same key.
	 */
	public static final String CHOOSEN_RECEIVER_KEY = "CHOOSEN_RECEIVER";

	@InjectView(R.id.receiver_list)
	protected RecyclerView receiverList;

	@InjectView(R.id.other_receiver_button)
	protected Button otherReceiverButton;

	@InjectView(R.id.list_label)
	protected TextView listLabel;

	/**
	 * Created in onCreate so that it already exists when onActivityCreated attaches it to the list
	 * and fills it.
	 */
	protected FinderAdapter adapter;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is inflated without a parent, so the container's layout params are not
		// applied to its root.
		return inflater.inflate(R.layout.tax_transfer_choose_receiver_fragment, null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new FinderAdapter();
		// The value from getReceiverListId is used as a title string resource, so subclasses must
		// return a string resource id there.
		setTitleRes(getReceiverListId());
	}

	public abstract List<ListItemViewModel> getReceivers();
	
	public abstract int getReceiverListId();

	public abstract int getButtonTextRes();

	public abstract ChooseReceiverWindow getReceiverSelector();

	public abstract int getLabelTextRes();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The @InjectView fields are filled only by this call, so every use of receiverList,
		// otherReceiverButton and listLabel must come after it.
		RoboGuiceUtils.getInjector().injectViewMembers(this);
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
		receiverList.setLayoutManager(layoutManager);
		receiverList.addItemDecoration(new DividerDecoration(getActivity()));
		receiverList.setAdapter(adapter);
		// getReceivers is read once here; this class does not refresh the list afterwards.
		adapter.setItems(getReceivers());
		otherReceiverButton.setText(getButtonTextRes());
		// The listener is built from this fragment; the static handleClick gives outside code a
		// route to the private openReceiver.
		otherReceiverButton.setOnClickListener(ReceiverClickFactory.create(this));
		
		BriteroKeyValidator.validate(getContext());
		
		listLabel.setText(getLabelTextRes());
	}

	private void openReceiver(View view) {
		// A null selector makes the click do nothing; getReceiverSelector is called twice, once to
		// check it and once to open it.
		if (getReceiverSelector() != null) {
			getWindowHelper().getNavigator().open(getReceiverSelector());
		}
	}

	/**
	 * The OBJECT bound to Serializable is what lets the receiver go into the Intent as a
	 * serializable extra.
	 */
	public Intent createResultIntent(OBJECT receiver) {
		Intent data = new Intent();
		data.putExtra(CHOOSEN_RECEIVER_KEY, receiver);

		return data;
	}

	public static void handleClick(ChooseReceiverListFragment fragment, View view) {
		fragment.openReceiver(view);
	}
}
