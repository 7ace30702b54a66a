/*
 * Loads and shows exchange rates in two steps. Once the activity exists, the tables repository
 * gets an "ET" request. Its update handler rebuilds the table spinner and this screen's menu
 * actions, then asks the rates repository for the rates of the first table. The rates handler
 * turns those rates into striped rows for the recycler adapter. Picking a spinner entry reloads
 * the tables repository, which runs the same chain again. Both repositories share one progress
 * dialog manager.
 */
package pl.britero.britero24.ui.exchangerate.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dorrebex.modules.actions.model.additionalaction.AdditionalAction;
import com.dorrebex.modules.actions.model.additionalaction.AdditionalActionDefinition;
import com.dorrebex.modules.actions.model.additionalaction.AdditionalActionPackage;
import com.dorrebex.modules.actions.model.additionalaction.AdditionalActionType;
import com.dorrebex.modules.currency.model.exchangerate.ExchangeRate;
import com.dorrebex.modules.currency.model.exchangerate.ExchangeRatePackage;
import com.dorrebex.modules.currency.model.tables.CurrencyExchangeTable;
import com.dorrebex.modules.currency.model.tables.CurrencyExchangeTablePackage;
import com.google.inject.Inject;

import eu.pelravex.android.finance.base.common.progress.DialogProgressManager;
import eu.pelravex.android.finance.base.window.SimpleWindow;
import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.forms.items.LabeledSpinner;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;

import java.util.ArrayList;
import java.util.List;

import pl.britero.britero24.R;
import pl.britero.britero24.common.recyclerview.RefreshableRecyclerBase;

import roboguice.inject.InjectView;

import unnamed.ActionPackageProvider;
import unnamed.RepositoryLoadMode;
import unnamed.CustomDataRequest;
import unnamed.PackageContainer;
import unnamed.SpinnerItem;
import unnamed.ViewInjector;
import unnamed.DateFormatter;
import unnamed.AmountFormatter;
import unnamed.ActionBuilder;
import unnamed.RecyclerItem;
import unnamed.AccountTable;
import unnamed.CurrencyListView;
import unnamed.RecyclerBinder;
import unnamed.ExchangeRateAdapter;
import unnamed.HelpActionsController;
import unnamed.TableSelectionListener;
import unnamed.RateItem;
import unnamed.AdditionalActionsPresenter;
import unnamed.TableSelectionCallback;

public class CurrencyListFragment extends SimpleWindow implements CurrencyListView, TableSelectionCallback {

	public static final String firstStepRepositoryTag = "FIRST_STEP_REPOSITORY";
	public static final String secondStepRepositoryTag = "SECOND_STEP_REPOSITORY";
	public static final String currencyOfflineRepositoryTag = "CURRENCY_OFFLINE_REPOSITORY";

	/**
	 * The tag must equal firstStepRepositoryTag so that the handler annotated with that constant
	 * receives this repository's results.
	 */
	@RepositoryInstance(tag = "FIRST_STEP_REPOSITORY")
	private DynamicRepository currencyTablesRepository;

	/**
	 * Paired by tag with onExchangeRateRepositoryUpdate, which is the second step of the chain.
	 */
	@RepositoryInstance(tag = "SECOND_STEP_REPOSITORY")
	private DynamicRepository currencyExchangeRateRepository;

	@InjectView(R.id.currency_recycler)
	private RefreshableRecyclerBase currencyRecycler;

	@InjectView(R.id.table_spinner)
	private LabeledSpinner tableSpinner;

	@Inject
	private AmountFormatter rateFormatter;

	@Inject
	private DateFormatter dateFormatter;

	@Inject
	private ActionBuilder actionsProvider;

	private ArrayAdapter<SpinnerItem<String>> spinnerAdapter;
	private ExchangeRateAdapter rateListAdapter;

	@Inject
	private ActionPackageProvider actionPackageProvider;

	private HelpActionsController helpActionsController;
	private AdditionalActionsPresenter additionalActionsPresenter;

	/**
	 * No arguments bundle is set; everything the screen needs comes from injection and repository
	 * loads.
	 */
	public static CurrencyListFragment newInstance() {
		CurrencyListFragment fragment = new CurrencyListFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewInjector.inject(this, this);

		DialogProgressManager dialogProgressManager = DialogProgressManager.getInstance(getActivity());

		// Both loads report through the same progress dialog obtained for this activity.
		currencyTablesRepository.setProgressManager(dialogProgressManager);
		currencyExchangeRateRepository.setProgressManager(dialogProgressManager);

		setTitleRes(R.string.CURRENCY_LIST_FORM_TITLE);

		helpActionsController = new HelpActionsController(actionPackageProvider, this, getActivity());
		// The help controller is registered with the window, and the presenter becomes a menu
		// provider so that the actions it collects appear in the options menu.
		getWindowHelper().getComponentRegistry().register(helpActionsController);

		additionalActionsPresenter = new AdditionalActionsPresenter(getWindowHelper(), actionsProvider);

		optionsMenuHandler.addMenuProvider(additionalActionsPresenter);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHasOptionsMenu(true);
		// The recycler and spinner are view members injected here, which is why nothing in
		// onCreate touches them.
		RoboGuiceUtils.getInjector().injectViewMembers(this);

		rateListAdapter = new ExchangeRateAdapter();

		LinearLayoutManager layoutMgr = new LinearLayoutManager(getActivity());

		currencyRecycler.getRefreshableView().setLayoutManager(layoutMgr);
		currencyRecycler.getRefreshableView().setAdapter(rateListAdapter);

		RecyclerBinder.bind(this, currencyRecycler, null);

		// Step one uses NORMAL mode, and its result arrives in onTablesRepositoryUpdate.
		currencyTablesRepository.load(new CustomDataRequest(new PackageInfoImpl("ET")), RepositoryLoadMode.NORMAL);
		// The listener is attached now, but the spinner gets no adapter until the tables update
		// arrives.
		setTableSelectionListener();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.currency_list_layout, null);
	}

	/**
	 * Handles step one. Menu actions are cleared first so that a reload does not stack entries
	 * from the earlier load. For each "VA" action definition whose view id equals getViewId(), the
	 * action is looked up by its object id and added. Help actions are then refreshed and
	 * appended, and the menu is invalidated; this repeats once per matching definition. Last, the
	 * spinner is rebuilt and step two is requested.
	 */
	@RepositoryUpdate(tag = firstStepRepositoryTag)
	private void onTablesRepositoryUpdate(PackageContainer container, CurrencyExchangeTablePackage tablePackage) {

		additionalActionsPresenter.clear();
		AdditionalActionPackage additionalActions = (AdditionalActionPackage) container.getPackage("VA", null);
		if (additionalActions != null) {
			for (AdditionalActionDefinition similarLoanActionDefinition : additionalActions.getAdditionalActionDefinitionTable()) {
				if (similarLoanActionDefinition.getViewID().intValue() == getViewId()) {
					AdditionalAction additionalAction = (AdditionalAction) ((AdditionalActionPackage) container.getPackage("VA",
							null)).getAdditionalActionTable().findById(similarLoanActionDefinition.getObjID());
					additionalActionsPresenter.addAction(additionalAction);
					helpActionsController.update();
					List<AdditionalAction> helpActions = helpActionsController.getActions(AdditionalActionType.HELP);
					additionalActionsPresenter.addActions(helpActions);
					getActivity().supportInvalidateOptionsMenu();
				}
			}
		}
		// Step two always targets the first table in the package, whatever the spinner currently
		// shows.
		String actualObjId = tablePackage.getCurrencyExchangeTableTable().first().getObjID();
		setTables(tablePackage.getCurrencyExchangeTableTable());
		currencyExchangeRateRepository.load(new CustomDataRequest(new PackageInfoImpl("ER", actualObjId)), RepositoryLoadMode.NORMAL);
	}

	@RepositoryUpdate(tag = secondStepRepositoryTag)
	private void onExchangeRateRepositoryUpdate(ExchangeRatePackage exchangeRatePackage) {
		// Replaces the whole row list with rows built from the new rate table.
		rateListAdapter.setItems(buildRateItems(exchangeRatePackage.getExchangeRateTable()));
	}

	/**
	 * The position is not read: the full table list is reloaded in RELOAD mode, which repeats step
	 * one and then step two for the first table.
	 */
	@Override
	public void onTableChanged(int position) {
		currencyTablesRepository.load(new CustomDataRequest(new PackageInfoImpl("ET")), RepositoryLoadMode.RELOAD);
	}

	/**
	 * Each entry shows the table name followed by its formatted date, for example "A" plus its
	 * date gives "A <formatted date>". The entry's value is the name alone. A new adapter replaces
	 * the old one on every tables update.
	 */
	private void setTables(AccountTable<CurrencyExchangeTable> currencyExchangeTableTable) {
		List<SpinnerItem<String>> tableItems = new ArrayList<SpinnerItem<String>>();
		for (CurrencyExchangeTable table : currencyExchangeTableTable) {
			String tableLabel = table.getExchangeTableName() + " " + dateFormatter.format(table.getDate());
			tableItems.add(new SpinnerItem<String>(tableLabel, table.getExchangeTableName()));
		}

		spinnerAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, tableItems);
		spinnerAdapter.setDropDownViewResource(pl.britero.britero24.R.layout.support_simple_spinner_dropdown_item);
		tableSpinner.setAdapter(spinnerAdapter);
	}

	private void setTableSelectionListener() {
		tableSpinner.getInputView().setOnItemSelectedListener(new TableSelectionListener(this));
	}

	/**
	 * Wraps each rate in a row item. The flag is true for even indices, so rows 0, 2 and 4 get
	 * true and rows 1 and 3 get false, which alternates along the list.
	 */
	private List<RecyclerItem> buildRateItems(final AccountTable<ExchangeRate> exchangeRateTable) {
		ArrayList<RecyclerItem> rateItems = new ArrayList<>();
		for (int i = 0; i < exchangeRateTable.size(); i++) {
			rateItems.add(new RateItem(exchangeRateTable.get(i), rateFormatter, i % 2 == 0));
		}
		return rateItems;
	}

	/**
	 * This fixed id is matched against each action definition's view id in
	 * onTablesRepositoryUpdate to pick the actions that belong to this screen.
	 */
	@Override
	public int getViewId() {
		return 171;
	}

	/**
	 * Returns null, so the window gets no header text from this screen.
	 */
	@Override
	public String getHeaderText() {
		return null;
	}
}
