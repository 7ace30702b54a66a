/*
 * Lets the user pick one of a contact's phone numbers. The numbers and the contact name come in as
 * arguments and are kept across state saves. Once the views are injected, each number becomes a
 * list row and the name fills the header view. A row click arrives through the item click
 * interface and returns the number to the caller as an OK result under the chosen-number key.
 */
package pl.britero.britero24.ui.contactbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.Parameter;
import eu.pelravex.utils.annotations.SaveState;

import java.util.ArrayList;
import java.util.List;

import pl.britero.britero24.R;
import pl.britero.britero24.system.BriteroKeyValidator;

import roboguice.inject.InjectView;

import unnamed.AdapterItem;
import unnamed.ContactNumberItem;
import unnamed.DividerDecoration;
import unnamed.FinderAdapter;
import unnamed.ItemClickListener2;

public class ContactBookChooseNumberFragment extends SimpleWindow implements
		ItemClickListener2 {

	public static final String PHONE_NUMBERS_LIST_KEY = "PHONE_NUMBERS_LIST";
	public static final String CONTACT_NAME_KEY = "CONTACT_NAME";

	@InjectView(R.id.numbers_list)
	private RecyclerView numbersList;

	@InjectView(R.id.contact_name)
	private TextView contactNameView;

	@Parameter(name = PHONE_NUMBERS_LIST_KEY)
	@SaveState(name = PHONE_NUMBERS_LIST_KEY)
	private ArrayList<String> phoneNumbers;

	@Parameter(name = CONTACT_NAME_KEY)
	@SaveState(name = CONTACT_NAME_KEY)
	private String contactName;

	/**
	 * Extra key under which the result intent carries the picked number.
	 */
	public static final String CHOSEN_NUMBER_KEY = "CHOOSEN_NUMBER";

	private FinderAdapter adapter;

	/**
	 * The list is stored as a Serializable under the same key the phoneNumbers field reads, and
	 * the name under the key of contactName.
	 */
	public static Fragment newInstance(final ArrayList<String> phoneNumbers,
			final String contactName) {
		ContactBookChooseNumberFragment f = new ContactBookChooseNumberFragment();
		Bundle args = new Bundle();
		args.putSerializable(PHONE_NUMBERS_LIST_KEY, phoneNumbers);
		args.putString(CONTACT_NAME_KEY, contactName);
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.contact_book_chose_number_fragment,
				null);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here, before onActivityCreated attaches it to the list and fills it.
		adapter = new FinderAdapter();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		RoboGuiceUtils.getInjector().injectViewMembers(this);

		setTitleRes(R.string.PREPAID_EDIT_CHOOSE_NUMBER_MENU_LABEL);

		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		numbersList.setLayoutManager(layoutManager);
		numbersList.addItemDecoration(new DividerDecoration(getActivity()));
		numbersList.setAdapter(adapter);
		// Items are set only after the adapter is attached; rows follow the order of phoneNumbers.
		adapter.setItems(buildItems());

		BriteroKeyValidator.validate(getContext());

		contactNameView.setText(contactName);
	}

	/**
	 * Builds one ContactNumberItem per number, in list order, each with this fragment; an empty
	 * list yields no rows.
	 */
	private List<AdapterItem> buildItems() {
		ArrayList<AdapterItem> results = new ArrayList<AdapterItem>();
		for (String number : phoneNumbers)
			results.add(new ContactNumberItem(number, this));
		return results;
	}

	public void onNumberChosen(String number) {
		this.setResult2(Activity.RESULT_OK, createResultIntent(number));
	}

	/**
	 * Wraps the value from onNumberChosen in an otherwise empty intent under CHOSEN_NUMBER_KEY.
	 */
	private Intent createResultIntent(String contactName) {
		Intent intent = new Intent();
		intent.putExtra(CHOSEN_NUMBER_KEY, contactName);
		return intent;
	}

	@Override
	public void onItemClick(Object item) {
		onNumberChosen((String) item);

	}

}
