/*
 * Shows the products of one place as a list or a grid, using the base filtered-list machinery.
 * Data arrives in onDataLoaded, which publishes the list info and shows the product list.
 * fillSections then builds a pager whose converter turns each product into a cart item, marking it
 * as favourite when its id is in the current place filter, and fills headers and footers around
 * the items. The place filter comes from an event listener that is registered between onStart and
 * onStop. Subclasses supply the cart through getCart, and instances need arguments built by
 * withPlace.
 */
package eu.pelravex.vas.productlist2;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.android.resource.LayoutIds2;
import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;
import app.collect.Converter;
import app.filters.ItemBinder;
import app.filters.ItemSource;
import app.filters.ItemSourcePair;
import app.products.ProductGridController;
import app.products.ProductGridScreen;
import app.products.ProductItemMapper;
import app.products.ProductsListContract;
import app.products.ProductsListControllerFactory;
import app.toolkit.items.ViewItem;
import adapter2.ItemListAdapter;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.AcceptAllFilter;
import com.dorrebex.android.logic.event.EventListener;
import eu.pelravex.vas.util.ObjectUtils;
import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.common.SortedLongList;
import eu.pelravex.vas.impl.cart.Cart;
import eu.pelravex.vas.impl.cart.CartEntryList;
import eu.pelravex.vas.list.CategoryGroup;
import eu.pelravex.vas.list.FilteredListFragment;
import eu.pelravex.vas.list.SortableListing;
import eu.pelravex.vas.list.ViewableListing;
import eu.pelravex.vas.navigation.FragmentScreen;
import eu.pelravex.vas.productlist.FilteringTab;
import eu.pelravex.vas.products.CartProductItem;
import eu.pelravex.vas.products.Product;
import eu.pelravex.vas.products.ProductList;
import eu.pelravex.vas.products.ProductsListInfo;
import eu.pelravex.vas.products.ProductsListPage;
import eu.pelravex.vas.query.ResultSubscriberFactory;
import eu.pelravex.vas.util.ViewUtils;
import common.LabelValue;
import filters.FilterParams;
import listing.ConditionalExecutable;
import operation.binding.ResultListener;
import ui.adapter3.ComposedItemMapper;

import java.util.Collections;
import java.util.List;

public abstract class AbstractProductsListFragment extends FilteredListFragment<Product, FilteringTab, ProductsListPage>
	implements ProductGridScreen
{
	/**
	 * Keeps placeFilter in step with events from the module's event source. A different value
	 * replaces the old one. A reload runs only when a result is already selected and the new
	 * filter is non-null, so a null filter clears favourites on the next reload without forcing
	 * one.
	 */
	private final EventListener<SortedLongList> placeListener = new EventListener<SortedLongList>()
	{
		@Override
		public void onEvent(SortedLongList newFilter)
		{
			if(!ObjectUtils.equal(newFilter, placeFilter))
			{
				placeFilter = newFilter;
				if(getSelectedResult() != null && placeFilter != null)
				{
					reloadItems();
				}
			}
		}
	};
	/**
	 * Product ids to show as favourite; null means none.
	 */
	private SortedLongList placeFilter;
	/**
	 * Current pager. Without view-type info it is built once in list mode; with view-type info it
	 * is rebuilt on every fill.
	 */
	private ItemSource<Product> pager;

	@Override
	public String getKey()
	{
		return FragmentScreen.PRODUCTS_LIST.getKey();
	}

	/**
	 * Does nothing until a result is selected. Grid mode is set on the controller before the
	 * holder provider is attached, so the attachment goes to whichever view the current mode
	 * shows, and only then are the items filled.
	 */
	private void setupContent(List<ViewItem<?>> items, ItemBinder<Product> binder)
	{
		if(getSelectedResult() == null)
		{
			return;
		}
		SortableListing selection = getSelection();
		if(selection != null && selection.getLevelInfo() != null)
		{
			loadPageForState((ViewableListing.ViewTypeInfo)selection.getLevelInfo(), binder);
		}
		else if(pager == null)
		{
			loadListPage(binder);
		}
		getProgressState().setGridMode(isGridMode());
		getModule().getHolderProvider().attach(getListView3());
		applyContent(items, binder);
	}

	@Override
	public void onCategorySelected(Category category)
	{
		// Clears the stored category id before the base class handles the new category.
		// shouldShowEmpty compares this id with the argument category, so this is what lets the
		// empty message appear afterwards.
		getParams().setCategoryId(null);
		super.onCategorySelected(category);
	}

	/**
	 * Without a product list, the binder still receives empty header and footer lists rather than
	 * null.
	 */
	private void applyContent(List<ViewItem<?>> items, ItemBinder<Product> binder)
	{
		CategoryGroup group = getListState();
		if(group != null)
		{
			binder.fill(items, group.getHeaderItems(), group.getFooterItems());
		}
		else
		{
			binder.fill(items, Collections.<ViewItem<?>>emptyList(), Collections.<ViewItem<?>>emptyList());
		}
	}

	private static Long getPlaceId(Fragment fragment)
	{
		// Needs arguments set by withPlace, and the key must match the one written there. A
		// fragment without arguments gets null from getArguments and fails here.
		return (Long)fragment.getArguments().getSerializable("ProductsListFragment.PLACE_ID");
	}

	protected static <T extends Fragment> T withPlace(T fragment, Long placeId, Long category, FilterParams initFilter)
	{
		// Stores the place id first, then lets the base class add the category and initial filter
		// to the same bundle before it is attached.
		Bundle bundle = new Bundle();
		bundle.putSerializable("ProductsListFragment.PLACE_ID", placeId);
		FilteredListFragment.putArguments(category, initFilter, bundle);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected void fillSections(List<ViewItem<?>> items, ItemBinder<Product> binder)
	{
		setupContent(items, binder);
	}

	@Override
	protected int getTitleResId()
	{
		return MessageIds.productsListTitle;
	}

	@Override
	protected int getLayoutId2()
	{
		return LayoutIds2.productsList;
	}

	@Override
	protected void onOtherItemClick(Object item)
	{
		if(item instanceof CartProductItem)
		{
			getModule().getListener2().onProductClick(((CartProductItem)item).getProduct());
		}
	}

	@Override
	protected ProductGridController createStateController()
	{
		return new ProductGridController(this);
	}

	@Override
	protected FilteringTab createDefaultParam()
	{
		// The default tab is scoped to the place id stored in the arguments.
		return new FilteringTab(getPlaceId(this));
	}

	@Override
	public ProductGridController getProgressState()
	{
		return (ProductGridController)super.getProgressState();
	}

	protected ProductsListContract getModule()
	{
		// Looks up the presenter again on every call instead of caching it.
		return getComponent(ProductsListControllerFactory.class).providePresenter(this);
	}

	@Override
	protected ResultSubscriberFactory<FilteringTab, ProductsListPage> createDataSource(final ConditionalExecutable<? super ProductsListPage> conditions)
	{
		// Each subscription starts a new request through createRequest, using the conditions
		// captured here.
		return new ResultSubscriberFactory<FilteringTab, ProductsListPage>()
		{
			@Override
			public ValueAction subscribeForResult(ResultListener resultListener)
			{
				return createRequest(conditions, resultListener);
			}
		};
	}

	private void onEmptyViewClick(View v)
	{
		fireRefresh(v);
	}

	protected abstract Cart getCart();

	private AbsListView getListView3()
	{
		// Uses the controller's grid view in grid mode, otherwise the base list view.
		return isGridMode() ? getProgressState().getGridView() : getListView();
	}

	private ProductList getListState()
	{
		return getSelectedResult() == null ? null : getSelectedResult().getProductList();
	}

	private static int getEmptyMessageRes()
	{
		return MessageIds.productsListEmpty;
	}

	/**
	 * Grid mode needs a selected result with both list info and a product list, plus a view mode
	 * of GRID. In any other case the list view is used.
	 */
	private boolean isGridMode()
	{
		SortableListing listing = getSelection();
		ViewableListing.ViewTypeInfo.ViewMode mode = listing != null ? ((ViewableListing.ViewTypeInfo)listing.getLevelInfo()).getViewMode() : null;
		return isReady() && mode == ViewableListing.ViewTypeInfo.ViewMode.GRID;
	}

	private boolean isReady()
	{
		return getSelection() != null && getListState() != null;
	}

	protected final ProductsListInfo getSelection()
	{
		return getSelectedResult() == null ? null : getSelectedResult().getListInfo();
	}

	@Override
	public Adapter getAdapter2()
	{
		return getAdapter();
	}

	@Override
	public void setDataAdapter(ItemListAdapter<Object> adapter)
	{
		super.setDataAdapter(adapter);
		// The grid view gets the same adapter as the list, so switching modes needs no new
		// adapter.
		getProgressState().getGridView().setAdapter(adapter);
	}

	private ValueAction createRequest(ConditionalExecutable<? super ProductsListPage> conditions, ResultListener resultListener)
	{
		// Subscribes for a ProductsListPage, maps items with ProductItemMapper and gates the
		// request on the given conditions.
		return getOperationRunner().subscribe(getContentOperationFactoryRef().forResult(ProductsListPage.class),
			resultListener, ProductItemMapper.INSTANCE, conditions);
	}

	private ItemSource<Product> createPager(ViewableListing.ViewTypeInfo.ViewMode viewMode)
	{
		ItemSource<Product> source = getModule().getItemProvider(viewMode);
		// Wraps the module's item provider so that each product is converted as it is read, and
		// keeps the source's filter provider unchanged.
		return new ItemSourcePair<>(new ComposedItemMapper<>(source.getItemProvider(), new Converter<Product, CartProductItem>()
		{
			@Override
			public CartProductItem convert(Product product)
			{
				// The favourite flag is written onto the product on every conversion, so it
				// follows the latest placeFilter.
				product.setFavourite(placeFilter != null && placeFilter.contains(product.getId()));
				return toListItem(product);
			}
		}), source.getFilterProvider());
	}

	private CartProductItem toListItem(Product product)
	{
		CartEntryList.CartEntry locationDetails = resolveCartItem(getCart(), product.getId());
		return new CartProductItem(product, locationDetails);
	}

	private CartEntryList.CartEntry resolveCartItem(Cart cart, long placeId)
	{
		// With no cart, or no entry for the id, a fresh entry holding only the id is returned, so
		// the caller never gets null.
		CartEntryList.CartEntry details = cart != null ? cart.findEntry(placeId) : null;
		if(details == null)
		{
			details = new CartEntryList.CartEntry();
			details.setProductId(placeId);
		}
		return details;
	}

	protected boolean shouldShowEmpty()
	{
		// Example: with argument category 5 and the params category cleared to null by
		// onCategorySelected, a loaded empty list shows the message. If both are still 5, the
		// message stays hidden.
		return getDataLoader().isLoaded() && !ObjectUtils.equal(getParams().getCategoryId(), FilteredListFragment.getCategoryIdArg(this));
	}

	@Override
	public void reloadItems()
	{
		super.reloadItems();
		// The empty text is touched only if the layout contains it. Its text, visibility and click
		// listener are all reset on each reload.
		boolean empty = getAdapter().isEmpty() && shouldShowEmpty();
		TextView emptyView = (TextView)getView().findViewById(WidgetIds.emptyText);
		if(emptyView != null)
		{
			showEmptyMessage(empty, emptyView);
		}
	}

	private void loadListPage(ItemBinder<Product> binder)
	{
		loadPage(ViewableListing.ViewTypeInfo.ViewMode.LIST, binder);
	}

	private void fireRefresh(View v)
	{
		// Navigates to a category whose fields are all null; the clicked view is not used.
		getModule().getNavigator().showCategory(new Category(null, null, null));
	}

	private void loadPage(ViewableListing.ViewTypeInfo.ViewMode viewMode, ItemBinder<Product> binder)
	{
		pager = createPager(viewMode);
		binder.update(pager);
	}

	private void loadPageForState(ViewableListing.ViewTypeInfo layout, ItemBinder<Product> binder)
	{
		loadPage(layout.getViewMode(), binder);
	}

	private void showEmptyMessage(boolean empty, TextView emptyView)
	{
		emptyView.setText(getEmptyMessageRes());
		ViewUtils.setVisibleOrGone(emptyView, empty);
		emptyView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onEmptyViewClick(v);
			}
		});
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Removed in onStop with the same filter and listener instance, so place events arrive
		// only while the fragment is started.
		getModule().getEventSource().registerListener(AcceptAllFilter.getInstance(), placeListener);
	}

	@Override
	public void onStop()
	{
		super.onStop();
		getModule().getEventSource().unregisterListener(AcceptAllFilter.getInstance(), placeListener);
	}

	@Override
	protected ItemSource<Product> createAdapter()
	{
		// The first adapter always uses list mode; setupContent may replace it based on view-type
		// info.
		return createPager(ViewableListing.ViewTypeInfo.ViewMode.LIST);
	}

	@Override
	protected void onDataLoaded(ProductsListPage data)
	{
		// The list info is published on the selection bus, tagged with this screen's id, before
		// the product list is shown.
		propagateUpdate(data);
		showList(data.getProductList());
	}

	private void propagateUpdate(ProductsListPage data)
	{
		getModule().getSelectionBus().propagateEvent(LabelValue.of(data.getListInfo(), getScreenId()));
	}
}
