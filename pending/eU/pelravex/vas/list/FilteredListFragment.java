/*
 * Base fragment for a paged, filtered list. initialize builds the params from saved state or the
 * arguments, creates an AbstractScreen presenter that runs queries, and creates a FilterController
 * bound to the shared loadingState condition. onReady then resolves the host dependencies and
 * loads the data. Results arrive in onResult and go to the subclass's onDataLoaded, and fillItems
 * hands rows to fillSections with the ItemBinder. A click on an IdEntity row becomes a category
 * selection, and any other row goes to onOtherItemClick. initialize must run before onReady,
 * because presenter and menuHandler are only set there.
 */
package eu.pelravex.vas.list;

import operation.binding.ResultListener;

import app.filters.FailableResult;
import app.filters.FilterController;
import app.filters.FilterFactory;
import app.filters.FilterSource;
import app.filters.ItemBinder;
import app.filters.ItemSource;
import app.filters.ParamsHolder;
import app.filters.RefreshAction;
import app.filters.SearchParams;
import app.filters.AbstractScreen;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.dynatrace.android.callback.Callback;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;
import com.dorrebex.android.toolkit.adapters.infinite.HasMoreInfoProvider;
import com.dorrebex.android.toolkit.model.CountProvider;

import app.toolkit.items.ViewItem;

import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.entity.IdEntity;
import eu.pelravex.vas.impl.AbstractListReset;
import eu.pelravex.vas.impl.FragmentBridge;
import eu.pelravex.vas.impl.PagedListFragment;
import eu.pelravex.vas.matchers.Pageable;
import eu.pelravex.vas.query.ResultSubscriberFactory;

import filters.CancelListener;
import filters.FilterParams;

import listing.ConditionalExecutable;

import search3.CompositeCondition;

import search.SearchRequest;

import java.util.List;

public abstract class FilteredListFragment<Item, P extends SearchParams, D extends FilterSource & FailableResult & HasMoreInfoProvider & Pageable<Item> & CountProvider> extends PagedListFragment<Object>
		implements ResultListener<D>, SearchRequest {

	/**
	 * Shared with the FilterController in createBinding; isSatisfied reports its state for the
	 * SearchRequest contract.
	 */
	private CompositeCondition loadingState = new CompositeCondition();

	private FilterController menuHandler;

	private AbstractScreen<P, D, Item> presenter;

	private ItemBinder<Item> adapter2;

	private AbstractListReset reloadListener;

	/**
	 * Passed to the RefreshAction and exposed to subclasses through getEventSource.
	 */
	private SimpleEventDispatcher<P> eventSource = new SimpleEventDispatcher<P>();

	private ListDependencies dependencies;

	/**
	 * Looks up the host that implements ListDependenciesProvider on every call and asks it for the
	 * dependencies of this request. onReady caches one result in dependencies, while
	 * finishIfNoResult and the cancel listener call this again each time.
	 */
	private ListDependencies resolveDependencies() {
		return findHost(ListDependenciesProvider.class).providePresenter(this);
	}

	/**
	 * Used as the back action: the activity finishes only when the presenter does not consume back
	 * and the host's data provider is disabled.
	 */
	private void finishIfNoResult() {
		if (!handleBack() && !resolveDependencies().getDataProvider().isEnabled()) {
			getActivity().finish();
		}
	}

	/**
	 * Turns the clicked entry's id, name and label into a Category and hands it to the state
	 * listener from the dependencies cached in onReady.
	 */
	private void openEntry(IdEntity entry) {
		dependencies.getState().onCategorySelected(new Category(entry.getId(), entry.getName(), entry.getLabel()));
	}

	/**
	 * Writes the two arguments that initialize reads back through getCategoryIdArg and
	 * getFiltersArg, so the keys must stay identical on both sides.
	 */
	protected static void putArguments(Long categoryId, FilterParams filterParams, Bundle args) {
		args.putSerializable("CategorizedFilteredListFragment.PARAM_CATEGORY_ID", categoryId);
		args.putParcelable("CategorizedFilteredListFragment.PARAM_FILTERS", filterParams);
	}

	/**
	 * Returns null when the fragment has no arguments or when the key is absent.
	 */
	protected static Long getCategoryIdArg(Fragment fragment) {
		Bundle arguments = fragment.getArguments();
		return arguments == null ? null : (Long) arguments.getSerializable("CategorizedFilteredListFragment.PARAM_CATEGORY_ID");
	}

	private static FilterParams getFiltersArg(Fragment fragment) {
		Bundle arguments = fragment.getArguments();
		return arguments == null ? null : (FilterParams) arguments.getParcelable("CategorizedFilteredListFragment.PARAM_FILTERS");
	}

	private AbstractListReset createReloadListener() {
		return new AbstractListReset(this) {
			@Override
			protected void onReset() {
				reloadData();
			}
		};
	}

	protected CharSequence getBaseTitle() {
		return super.getScreenTitle();
	}

	@Override
	public void onCategoryChanged(Category newCategory) {
		presenter.onCategoryChanged(newCategory);
	}

	protected AbstractScreen<P, D, Item> getDataLoader() {
		return presenter;
	}

	protected EventSource<P> getEventSource() {
		return eventSource;
	}

	protected abstract int getTitleResId();

	protected P getParams() {
		return presenter.getParams();
	}

	/**
	 * When the presenter already holds a result, that result is delivered again through onResult
	 * instead of running a new query.
	 */
	protected void loadInitialData() {
		if (getSelectedResult() == null) {
			reloadData();
		} else {
			presenter.onResult(getSelectedResult());
		}
	}

	protected void reloadData() {
		presenter.runQuery();
	}

	@Override
	public boolean handleBack() {
		return presenter.handleBack();
	}

	/**
	 * The cancel listener forwards to the host's listener only while presenter.canLoad() is true.
	 * getHostActivity and getStateStore are each passed twice to fill two parameters.
	 */
	protected FilterController createBinding(ParamsHolder<P> holder, RefreshAction<P> reloadAction) {
		return FilterFactory.createController(
				getHostActivity(),
				getHostActivity(),
				loadingState,
				holder,
				reloadAction,
				getScreenView(),
				getAppContext(),
				getNavigator(),
				getLifecycleOwner(),
				getStateStore(),
				getStateStore(),
				new CancelListener() {
					@Override
					public void notifyCancelled() {
						if (presenter.canLoad()) {
							resolveDependencies().getListener().notifyCancelled();
						}
					}
				});
	}

	protected abstract ResultSubscriberFactory<P, D> createDataSource(ConditionalExecutable<? super D> moreInfoController);

	@Override
	protected FragmentBridge createBridge() {
		FragmentBridge bridge = super.createBridge();
		bridge.setBackAction(this::finishIfNoResult);
		return bridge;
	}

	protected D getSelectedResult() {
		return presenter.getResult();
	}

	protected abstract void onDataLoaded(D data);

	protected abstract void fillSections(List<ViewItem<?>> data, ItemBinder<Item> binder);

	@Override
	protected void onReady(Bundle savedInstanceState) {
		super.onReady(savedInstanceState);
		adapter2 = new ItemBinder<Item>(createAdapter());
		dependencies = resolveDependencies();
		setHasOptionsMenu(true);
		loadInitialData();
	}

	protected abstract ItemSource<Item> createAdapter();

	protected abstract P createDefaultParam();

	protected Long getCategoryId() {
		return getParams().getCategoryId();
	}

	@Override
	public void onResult(D data) {
		onDataLoaded(data);
	}

	@Override
	public CharSequence getScreenTitle() {
		return presenter.formatFilterLabel(getAppContext(), getBaseTitle(), getTitleResId());
	}

	@Override
	protected void fillItems(List<ViewItem<?>> data) {
		setEmptyMessage(getScreenTitle());
		fillSections(data, adapter2);
	}

	protected abstract void onOtherItemClick(Object item);

	/**
	 * Callback ENTER and EXIT bracket the handler, and the finally block makes EXIT run even when
	 * the click handling throws.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Callback.onItemClick_ENTER(view, position);
		try {
			Object item = parent.getItemAtPosition(position);
			if (item instanceof IdEntity) {
				openEntry((IdEntity) item);
			} else {
				onOtherItemClick(item);
			}
		} finally {
			Callback.onItemClick_EXIT();
		}
	}

	/**
	 * Applies pending filter-controller changes each time the menu is prepared; menuHandler comes
	 * from initialize.
	 */
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		menuHandler.applyPending();
	}

	/**
	 * Loading more pages reruns the presenter query, the same call that a reset makes.
	 */
	@Override
	public void onLoadMore() {
		reloadData();
	}

	@Override
	public boolean isSatisfied() {
		return loadingState.isSatisfied();
	}

	/**
	 * With no saved state, the default params come from createDefaultParam, plus the paging
	 * filters argument when present and the category id argument, which may be null. With saved
	 * state, null is passed, and ParamsHolder gets only the state store.
	 */
	@Override
	protected void initialize(Bundle savedInstanceState) {
		super.initialize(savedInstanceState);
		P defaultParam;
		if (savedInstanceState == null) {
			defaultParam = createDefaultParam();
			FilterParams filters = getFiltersArg(this);
			if (filters != null) {
				defaultParam.setPaging(filters);
			}
			defaultParam.setCategoryId(getCategoryIdArg(this));
		} else {
			defaultParam = null;
		}
		ParamsHolder<P> paramsHolder = new ParamsHolder<P>(defaultParam, getStateStore());

		// The same reset listener goes to the presenter and to the RefreshAction; its onReset
		// calls reloadData.
		reloadListener = createReloadListener();
		presenter = new AbstractScreen<P, D, Item>(paramsHolder, reloadListener, this, getContext()) {

			@Override
			protected ResultSubscriberFactory<P, D> createQuery() {
				return createDataSource(createMoreInfoController());
			}
		};

		RefreshAction<P> reloadAction = new RefreshAction<>(reloadListener, eventSource, presenter.getHolder());

		menuHandler = createBinding(presenter.getHolder(), reloadAction);

		// The presenter gets the controller built from its own holder before initQuery runs. Its
		// createQuery hook delegates to the subclass's createDataSource with a more-info
		// controller.
		presenter.setController(menuHandler);
		presenter.initQuery();
	}
}
