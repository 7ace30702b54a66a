/*
 * Shows the user's BLIK aliases as a refreshable list and reloads it whenever an alias change,
 * payment confirmation or validity extension event arrives. onCreate registers those three
 * event-bus listeners. onActivityCreated injects views, builds the adapter, attaches a progress
 * listener and loads the settings package in INITIAL mode. Every later load goes through
 * reloadAliases in REFRESH mode, and onUpdate turns the package's alias table into a header row
 * followed by one row per alias. Pull-to-refresh detaches the progress listener, and setUpList
 * reattaches it before each event-driven reload.
 */
package pl.britero.britero24.blik.aliassettings.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.inject.Inject;

import eu.pelravex.android.finance.communication.query.serializer.request.PackageInfoImpl;
import eu.pelravex.android.finance.repository.builder.DynamicRepository;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryInstance;
import eu.pelravex.android.finance.repository.builder.annotations.RepositoryUpdate;
import eu.pelravex.android.finance.utils.RoboGuiceUtils;
import eu.pelravex.model.data.TableImpl;

import java.util.ArrayList;
import java.util.List;

import pl.britero.britero24.R;
import pl.britero.britero24.blik.aliassettings.list.repository.BlikAliases;
import pl.britero.britero24.blik.aliassettings.list.repository.BlikAliasesSettingsPackage;
import pl.britero.britero24.common.recyclerview.RefreshableRecyclerBase;
import pl.britero.britero24.ui.BriteroSimpleWindow;

import roboguice.inject.InjectView;

import unnamed.RepositoryListener;
import unnamed.RepositoryLoadMode;
import unnamed.CustomDataRequest;
import unnamed.ViewInjector;
import unnamed.DateFormatter;
import unnamed.ListItem;
import unnamed.ResourceStrings;
import unnamed.PaymentConfirmedEvent;
import unnamed.AliasChangedEvent;
import unnamed.ValidityExtendedEvent;
import unnamed.AliasListHeaderItem;
import unnamed.RefreshProgressListener;
import unnamed.AliasChangedListener;
import unnamed.PaymentConfirmedListener;
import unnamed.ValidityExtendedListener;
import unnamed.AliasItem;
import unnamed.AliasItemDecoration;
import unnamed.CurrencyListView;
import unnamed.RecyclerBinder;
import unnamed.ExchangeRateAdapter;

public class DordeVanSettingsFragment extends BriteroSimpleWindow implements CurrencyListView {
	public static final String REPOSITORY_TAG = "BLIK_ALIAS_SETTINGS_REPO";

	@RepositoryInstance(tag = REPOSITORY_TAG)
	private DynamicRepository dynamicRepository;

	// region fields

	@InjectView(R.id.progress_view)
	private ProgressBar progressView;

	@InjectView(R.id.alias_recycler)
	private RefreshableRecyclerBase aliasRecycler;

	@Inject
	private DateFormatter dateFormatter;

	// endregion

	private ExchangeRateAdapter aliasAdapter;
	/**
	 * Assigned in onActivityCreated after the first setUpList call, so that first call attaches
	 * null and the listener is set again right after.
	 */
	private RefreshProgressListener aliasRefreshListener;

	@Override
	public void onRefresh(int refreshType) {
		// reload without the progress listener
		dynamicRepository.setListener((RepositoryListener) null);
		// The listener stays detached until the next setUpList call, so later pull-to-refresh
		// reloads also run without it.
		reloadAliases();
	}

	@Override
	public int getPreferredWidth() {
		return 360;
	}

	public static DordeVanSettingsFragment newInstance() {
		return new DordeVanSettingsFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Each listener wraps this fragment and, through the static dispatch methods below, ends
		// up in an onAliasChanged overload chosen by the event type.
		getWindowHelper()
			.getEventBus()
			.on(AliasChangedEvent.class)
			.register(AliasChangedListener.create(this));

		getWindowHelper()
			.getEventBus()
			.on(PaymentConfirmedEvent.class)
			.register(PaymentConfirmedListener.create(this));

		getWindowHelper()
				.getEventBus()
				.on(ValidityExtendedEvent.class)
				.register(ValidityExtendedListener.create(this));
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.blik_alias_fragment, container, false);
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		RoboGuiceUtils.getInjector().injectViewMembers(this);
		ViewInjector.inject(this, this);

		// Runs before aliasRefreshListener exists, which is why it is assigned and set on the
		// repository explicitly below.
		setUpList();

		aliasRefreshListener  = new RefreshProgressListener(progressView, aliasRecycler);
		dynamicRepository.setListener(aliasRefreshListener);

		((RecyclerView) aliasRecycler.getRefreshableView()).addItemDecoration(new AliasItemDecoration(getActivity()));

		// Requests the package named BlikAliasesSettingsPackage.NAME; the parsed result arrives in
		// onUpdate.
		dynamicRepository.load(new CustomDataRequest(new PackageInfoImpl(BlikAliasesSettingsPackage.NAME)), RepositoryLoadMode.INITIAL);
	}

	/**
	 * All three overloads do the same work: they build a fresh adapter, which also reattaches the
	 * progress listener, and then reload in REFRESH mode.
	 */
	private void onAliasChanged(AliasChangedEvent changedAlias, Void o) {
		setUpList();
		reloadAliases();
	}

	private void onAliasChanged(PaymentConfirmedEvent paymentConfirmedEvent, Void o) {
		setUpList();
		reloadAliases();
	}

	private void onAliasChanged(ValidityExtendedEvent validityExtendedEvent, Void o) {
		setUpList();
		reloadAliases();
	}

	private void reloadAliases() {
		dynamicRepository.load(new CustomDataRequest(new PackageInfoImpl(BlikAliasesSettingsPackage.NAME)), RepositoryLoadMode.REFRESH);
	}

	private void setUpList() {
		dynamicRepository.setListener(aliasRefreshListener);

		// A new adapter is made on every call, so rows from before an event vanish until the
		// reload's onUpdate fills the new one.
		aliasAdapter = new ExchangeRateAdapter();
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		((RecyclerView) (aliasRecycler.getRefreshableView())).setLayoutManager(layoutManager);
		((RecyclerView) (aliasRecycler.getRefreshableView())).setAdapter(aliasAdapter);
		RecyclerBinder.bind(this, aliasRecycler, null);
	}

	@RepositoryUpdate(tag = DordeVanSettingsFragment.REPOSITORY_TAG)
	public void onUpdate(BlikAliasesSettingsPackage aliasesSettingsPackage) {
		// Replaces all rows with the new table's content; the title comes from a fixed string
		// resource, not from the package.
		aliasAdapter.setItems(buildAliasItems(aliasesSettingsPackage.getBlikAliasesTable()));
		setTitle(ResourceStrings.getString(R.string.BLIK_SETTINGS_PAYOUT_WITHOUT_CODE_WINDOW_TITLE));
	}

	/**
	 * Always puts a header first, so a table with two aliases yields three items, and an empty
	 * table yields only the header.
	 */
	private List<ListItem> buildAliasItems(TableImpl<BlikAliases> aliasesTable) {
		List<ListItem> aliasItems = new ArrayList<>();
		aliasItems.add(new AliasListHeaderItem());
		for (BlikAliases alias : aliasesTable) {
			AliasItem aliasItem = new AliasItem(
					getWindowHelper(),
					dateFormatter,
					alias.getObjID(),
					alias.getName(),
					alias.getAliasTypeName(),
					alias.getValidityDate(),
					alias.getIsRemembered(),
					null
			);
			aliasItems.add(aliasItem);
		}

		return aliasItems;
	}

	/**
	 * Static entry points used by the event listeners; each hands the event to the matching
	 * private overload of this fragment.
	 */
	public static void dispatchAliasChanged(DordeVanSettingsFragment windowHandler, AliasChangedEvent changedAlias, Void o) {
		windowHandler.onAliasChanged(changedAlias, o);
	}

	public static void dispatchPaymentConfirmed(DordeVanSettingsFragment windowHandler, PaymentConfirmedEvent paymentConfirmedEvent, Void o) {
		windowHandler.onAliasChanged(paymentConfirmedEvent, o);
	}

	public static void dispatchValidityExtended(DordeVanSettingsFragment windowHandler, ValidityExtendedEvent validityExtendedEvent, Void o) {
		windowHandler.onAliasChanged(validityExtendedEvent, o);
	}

	@Override
	public String getScreenName() {
		return null;
	}
}
