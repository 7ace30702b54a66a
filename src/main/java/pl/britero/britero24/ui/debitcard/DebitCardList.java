/*
 * Lists the debit cards belonging to one account. A tagged dynamic repository is loaded once the
 * views are injected, with a progress dialog as its execution mode. Its update callback filters
 * the loaded card package by the account id passed in as an argument. Matching cards fill a
 * recycler view as rows; when none match, an empty-state text replaces the list.
 */
package pl.britero.britero24.ui.debitcard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrebex.modules.cards.model.debit.DebitCard;
import com.dorrebex.modules.cards.model.debit.DebitCardPackage;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.utils.annotations.Parameter;

import java.util.ArrayList;
import java.util.List;

import pl.britero.britero24.R;

import roboguice.inject.InjectView;

import unnamed.AdapterItem;
import unnamed.CurrencyCode;
import unnamed.CustomDataRequest;
import unnamed.DebitCardFilter;
import unnamed.DebitCardItem;
import unnamed.DividerDecoration;
import unnamed.FinderAdapter;
import unnamed.RepositoryLoadMode;
import unnamed.ViewInjector;

public class DebitCardList extends SimpleWindow {
	private static final String DEBIT_CARD_REPOSITORY_TAG = "DEBIT_CARD_REPOSIROTY_TAG";

	private static final String ACCOUNT_ID_KEY = "ACCOUNT_ID";

	@Parameter(name = ACCOUNT_ID_KEY)
	private String accountId;

	@InjectView(R.id.list)
	private RecyclerView list;

	@InjectView(R.id.empyty_text)
	private TextView emptyText;

	@RepositoryInstance(tag = DEBIT_CARD_REPOSITORY_TAG)
	DynamicRepository debitCardRepository;

	private FinderAdapter adapter;
	/**
	 * Cards of this account from the latest update; replaced on every update.
	 */
	private List<DebitCard> debitCards;

	public static DebitCardList newInstance(String accountId) {
		DebitCardList debitCardList = new DebitCardList();
		Bundle args = new Bundle();
		// Stored under ACCOUNT_ID_KEY, the name the accountId parameter field reads.
		args.putSerializable(ACCOUNT_ID_KEY, accountId);
		debitCardList.setArguments(args);
		return debitCardList;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.debit_card_list, null);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewInjector.inject(this, this);

		setTitleRes(R.string.DBTCARD_LIST_FORM_TITLE);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		RoboGuiceUtils.getInjector().injectViewMembers(this);

		DialogProgressManager dialogManager = DialogProgressManager.getInstance(getActivity());
		// The repository is given the activity's dialog progress manager as its execution mode
		// before the load below is requested.
		debitCardRepository.setExecutionMode(dialogManager);

		// The adapter is created and attached before the load is requested, since onUpdate fills
		// it.
		adapter = new FinderAdapter();
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		list.setLayoutManager(layoutManager);
		list.addItemDecoration(new DividerDecoration(getActivity()));
		list.setAdapter(adapter);

		debitCardRepository.requestLoad(new CustomDataRequest(new CurrencyCode("DC")), RepositoryLoadMode.LOAD);
	}

	@RepositoryUpdate(tag = DEBIT_CARD_REPOSITORY_TAG)
	private void onUpdate(DebitCardPackage debitCardPackage) {
		debitCards = DebitCardFilter.filterByAccount(debitCardPackage, accountId);
		if (debitCards.isEmpty()) {
			emptyText.setVisibility(View.VISIBLE);
			list.setVisibility(View.GONE);
		} else {
			emptyText.setVisibility(View.GONE);
			list.setVisibility(View.VISIBLE);
			adapter.setItems(buildItems(debitCards));
		}
	}

	/**
	 * Builds one DebitCardItem per card, in the filter's order, each with the window helper and
	 * the context.
	 */
	private List<AdapterItem> buildItems(List<DebitCard> debitCardTable) {
		ArrayList<AdapterItem> items = new ArrayList<AdapterItem>();

		for (DebitCard debitCard : debitCardTable)
			items.add(new DebitCardItem(getWindowHelper(), getContext(), debitCard));

		return items;
	}
}
