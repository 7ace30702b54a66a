/*
 * Shows the cart as a swipeable list with a price summary, a buy button and a clear-cart menu
 * item, working against a host CartController. Each resume runs a CartFetchOperation through
 * dataLoader; its CartResult reaches onResult and setCart, which stores the cart, feeds its
 * entries to the summary through cartEvent and redraws the list and menu. Between onStart and
 * onStop the fragment also observes the controller, patching quantities in place or refetching
 * when the set of entries changes. Removals go through applyItem, which edits the local cart and
 * forwards the entry to the controller's updater. A buy click either places the order or, for a
 * user type not allowed to order, starts login and retries once a successful login event arrives.
 */
package eu.pelravex.vas.impl.cart;

import app.android.resource.LayoutIds2;
import app.android.resource.LoaderIds;
import app.android.resource.MenuIds;
import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;
import app.cart2.CartItemViewProviderFactory;
import app.cart2.CartObserver;
import app.cart2.EntryIdentity;
import app.collect.Converter;
import app.swipe.Predicate;
import app.swipe.SwipeListFactory;
import app.toolkit.items.ViewItem;
import app.ui.adapter.ItemRemover;
import app.ui.adapter.ListSubscription;
import adapter2.ItemListAdapter;
import ui.adapter3.ItemMapper;
import ui.summary.AmountCreatorFactory;
import ui.summary.SummaryBuilder;
import ui.summary.SummaryObserver;
import loader.IdHolder;
import loader.ItemLoader;
import loader.ListBinder;
import loader.LoaderFactory;
import storage.IdStores;
import dialogs4.SimpleDialogs;
import operation.binding.ParamExecutable;
import operation.binding.ResultListener;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.DialogFragment;

import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;
import com.dorrebex.android.toolkit.dialogs.DialogIconType;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.android.dialog.ButtonClickedEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.DialogEventListener;
import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.vas.action2.ActionKind;
import eu.pelravex.vas.action2.ContextualAction2;
import eu.pelravex.vas.action2.EventFiltersKt;
import eu.pelravex.vas.auth.AuthActions;
import eu.pelravex.vas.cart.CartFetchOperation;
import eu.pelravex.vas.cart.CartResult;
import eu.pelravex.vas.cart.CartState;
import eu.pelravex.vas.context.LocatedContext;
import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.functional.LongKeyEquality;
import eu.pelravex.vas.impl.AbstractListFragment;
import eu.pelravex.vas.impl.VasContext;
import eu.pelravex.vas.impl.cart.Cart.CartItem;
import eu.pelravex.vas.analytics.ProductIdentity;
import eu.pelravex.vas.analytics.SimpleProduct;
import eu.pelravex.vas.navigation.FragmentScreen;
import eu.pelravex.vas.query.ServiceOperation;
import eu.pelravex.vas.strings.StringsProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Currency;
import java.util.LinkedList;
import java.util.List;

/**
 * Fragment listing the cart items.
 */
public class CartFragment extends AbstractListFragment<CartItem> implements ResultListener<CartResult>, CartObserver<CartContent>, ItemRemover.RemoveCallback<CartItem>, Predicate<CartItem>, ItemLoader.Listener<CartItem> {
    /**
     * Treats two items as the same when they share getParentId, which is the entry id, or 0 when
     * the entry id is null; the swipe subscription uses this to match rows.
     */
    private static final EqualityChecker<CartItem> ITEM_ID_EXTRACTOR = new LongKeyEquality<CartItem>() {

        @Override
        protected long keyOf(CartItem value) {
            return value.getParentId();
        }
    };
    /**
     * Stays null until the first fetch result or loadCart, which is why hasItems, fillItems,
     * onCartChanged and applyItem all check it first.
     */
    private Cart cart;
    /**
     * Marks a buy click that had to go through login first; onCartUpdated consumes it once, and it
     * survives recreation through the "CartFragment.BUY_BUTTON_CLICKED" bundle key.
     */
    private boolean buyButtonClicked;
    private ViewActionCreator<? super CartState, ? super View> viewActionCreator;
    private ItemMapper<CartItem> cartAdapter;
    private ItemLoader<CartItem> loader;
    private ListSubscription<CartItem> subscription;
    private SummaryObserver<CartState> cartViewBinder;
    /**
     * Bound in initialize; startLoading executes it with null, mapEmptyRequest turns that into a
     * CartFetchOperation, and the CartResult comes back to onResult.
     */
    private ParamExecutable<Void> dataLoader;
    /**
     * Created in createListBinder; it keys items by getParentId in an in-memory id store and is
     * shared by the loader and cartAdapter.
     */
    private IdHolder<CartItem, Long> holder;
    /**
     * Registered in initialize and passed again when the dialog is shown, both under the same tag;
     * only the positive button clears the cart, and every other button is ignored.
     */
    private final DialogEventListener emptyCartDialogListener = new DialogEventAdapter() {

        @Override
        public void onButtonClicked(ButtonClickedEvent event, int button, DialogFragment dialog) {
            if (button == DialogInterface.BUTTON_POSITIVE) {
                clearCart();
            }
        }
    };
    /**
     * setCart pushes each new entry list here, and the summary created by createViewActionCreator
     * listens to it to recompute its totals.
     */
    private final SimpleEventDispatcher<Collection<?>> cartEvent = new SimpleEventDispatcher<Collection<?>>();

    public CartFragment() {
    }

    @Override
    public String getKey() {
        return FragmentScreen.CART.getKey();
    }

    private void cancelLoader() {
        dataLoader.cancel();
    }

    /**
     * Needs at least one entry and at least one non-zero quantity: quantities 0 and 0 give false,
     * while 0 and 1 give true. The same test decides whether the clear-cart menu item is visible.
     */
    private boolean isBuyEnabled() {
        return hasItems() && !cart.hasZeroQuantities();
    }

    /**
     * Protected so a subclass can supply a different summary renderer; the default formats amounts
     * in the given currency and calls the callback when the buy control is clicked.
     */
    protected ViewActionCreator<? super CartState, ? super View> createViewActionCreator(Currency currency, EventSource<Collection<?>> events, View.OnClickListener callback, Context context, StringsProvider strings) {
        return AmountCreatorFactory.createCurrencyCreator(currency, events, callback, context, strings);
    }

    private void clearCart() {

        // Leaves the local cart untouched; the CLEAR_CART result arrives through the listener
        // registered in initialize, which calls loadCart on success.
        getServices().getActionManager().getExecutor().execute(new ContextualAction2(LocatedContext.of(getStrings().getLocation()), ActionKind.CLEAR_CART));
    }

    private CartController getCartController() {
        return getHost(CartController.class);
    }

    private ListSubscription<CartItem> createLoader() {
        // Combines the list adapter, the item loader, this fragment as remove callback and
        // ITEM_ID_EXTRACTOR into the subscription that bindAdapter hands to SwipeListFactory.bind.
        return SwipeListFactory.createSubscription(getItemsAdapter(), loader, this, ITEM_ID_EXTRACTOR);
    }

    private void refreshViews() {
        getItemsAdapter().notifyDataSetChanged();
        // Invalidating the menu re-runs onPrepareOptionsMenu, so the clear item follows the latest
        // quantities.
        getActivity().invalidateOptionsMenu();
    }

    private boolean hasItems() {
        return cart != null && !cart.isEmpty4();
    }


    /**
     * Does nothing while isBuyEnabled is false. The permission check compares the session's user
     * type with the types configured for PLACE_ORDER.
     */
    private void onBuyClicked() {
        if (isBuyEnabled()) {
            if (VasContext.getInstance().getConfig().getPermissions().getAllowedUserTypes(ActionType.PLACE_ORDER).contains(getServices().getSession().getUserType())) {
                // Stops any running cart fetch before the controller places the order.
                cancelLoader();
                getCartController().placeOrder();
            }
            else {
                // The pending click is kept so that the LOGIN listener can call this method again
                // after login succeeds.
                buyButtonClicked = true;
                getOperations().getAuth().getLogin().execute();
            }
        }
    }

    @Override
    public void onResult(CartResult data) {
        setCart(data.getCart());
    }

    /**
     * Runs after a successful CLEAR_CART. The current entries are reported to analytics before
     * ensureItems empties them, so the order of these calls decides what analytics sees; the now
     * empty cart is then shown.
     */
    private void loadCart() {
        if (cart == null) {
            cart = new Cart();
            cart.setEntries(new LinkedList<CartItem>());
        }
        propagateItems(cart);
        cancelLoader();
        cart.ensureItems();
        setCart(cart);
    }



    /**
     * Returns true for every item, so this predicate excludes no item.
     */
    @Override
    public boolean test(CartItem params) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds2.fragment_cart;
    }

    @Override
    public void accept(CartItem cartItem) {
        // Ignored once the fragment is detached; otherwise the item is removed locally, forwarded
        // to the controller and the loader refreshed.
        if (isAdded()) {
            applyItem(cartItem);
            refreshAdapter();
        }
    }

    @Override
    public void onItemsRemoved(List<CartItem> items) {
        // Marks the list as changed and applies each removal in turn; unlike accept, it does not
        // refresh the loader.
        if (isAdded()) {
            setChanged(true);
            for (CartItem item : items) {
                applyItem(item);
            }
        }
    }

    private void refreshAdapter() {
        loader.refresh();
    }

    private void startLoading() {
        dataLoader.execute(null);
    }

    private void registerCartListener() {
        CartFragment self = this;
        // LOGIN results are routed to onCartUpdated; this is the path that retries a buy click
        // that was waiting for login.
        getServices().getEventBus().registerListener(AuthActions.LOGIN, event -> {
            self.onCartUpdated(event);
        });
    }

    private void initLoader() {
        // The subscription must be created before bindAdapter, which passes it to
        // SwipeListFactory.bind.
        subscription = createLoader();
        bindAdapter(getItemsAdapter());
    }


    @Override
    public void onCartChanged(CartContent content) {
        // Changes that arrive before any cart has loaded are ignored. Example: a local cart with
        // entries 5 and 7 and a change listing 5 with quantity 3 and 7 with quantity 1 only copies
        // the two quantities. A change listing 5 and 9 hits a missing entry and refetches, and so
        // does any change whose entry count differs.
        if (cart != null) {
            boolean clean = content.getEntries().size() != cart.getEntries().size();
            if (!clean) {
                for (CartEntryList.CartEntry cartEntry : content.getEntries()) {
                    CartEntryList.CartEntry entry = cart.findEntryByEntryId(cartEntry.getEntryId());
                    if (entry != null) {
                        entry.setQuantity(cartEntry.getQuantity());
                    }
                    else {
                        clean = true;
                        break;
                    }
                }
            }
            if (clean) {
                startLoading();
            }
            // Runs whether or not a refetch started, so rows and menu show the copied quantities
            // at once.
            refreshViews();
        }
    }

    @Override
    public CharSequence getTitle() {
        return getString(MessageIds.cart_page_title);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        dataLoader = bindOperation(this, CartFragment::mapEmptyRequest, CartResult.class);
        if (savedInstanceState != null) {
            // Defaults to false when the bundle lacks the key.
            buyButtonClicked = savedInstanceState.getBoolean("CartFragment.BUY_BUTTON_CLICKED", false);
        }
        CartFragment self = this;
        viewActionCreator = createViewActionCreator(getCurrency(), cartEvent, view -> {
            self.onBuyButtonClick(view);
        }, getContext(), getStrings());
        // Relies on the loader and holder fields being set by createListBinder; the row mapper
        // reports quantity edits to the controller's amount listener.
        cartAdapter = CartItemViewProviderFactory.create(this.loader, holder, getImageProvider(), getContext(), getCurrency(),
                                                    getFormatter(),
                                                    getCartController().getAmountListener(),
                                                    getSettings().getDisplayMode());
        registerCartListener();
        getDialogs().registerListener("CartFragment:EmptyCart", emptyCartDialogListener);
        // Only a successful CLEAR_CART reloads the cart; a failed one leaves the shown list as it
        // was.
        getServices().getOperationEvents().getResults()
              .registerListener(EventFiltersKt.forType(ActionKind.CLEAR_CART),
                                state -> {
                        if (state.isSuccessful()) {
                            loadCart();
                        }
                    }
              );
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu would not run for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    protected ListBinder createListBinder() {
        holder = new IdHolder<CartItem, Long>("CartFragmentHolder", getServices(), CartItem::getParentId, IdStores.inMemory());
        loader = new ItemLoader<>(this, getDialogs(), holder, LoaderIds.cart_items, getContext(), getFormatter());
        return LoaderFactory.create(getLoaderHost(), holder, loader, this);
    }

    @Override
    protected void bindAdapter(ItemListAdapter<CartItem> adapter) {
        SwipeListFactory.bind(getItemsAdapter(), subscription, getItemsView(), this);
    }

    @Override
    protected void fillItems(List<ViewItem<? extends CartItem>> items) {
        if (cart != null) {
            // Adds one view item per entry, in list order; nothing is added while cart is null.
            for (CartItem i : cart.getEntries()) {
                items.add(cartAdapter.map(i));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(MenuIds.cart_menu, menu);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CartItem item = (CartItem) getItemsAdapter().getItem(position);
        // Hands on the product id, not the entry id, so the handler deals with the product behind
        // the row.
        getCartController().getItemActionHandler().onValue(item.getProductId());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The clear dialog appears only when the cart has entries; the result of the super call is
        // still returned for every menu item.
        if (item.getItemId() == WidgetIds.menu__clear_cart && hasItems()) {
            showEmptyCartDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showEmptyCartDialog() {
        DialogFragment fragment = SimpleDialogs.forDefaultButtons(getContext()).createMessage(MessageIds.clear_cart_question, DialogIconType.QUESTION);
        getDialogs().showDialog("CartFragment:EmptyCart", fragment, emptyCartDialogListener);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(WidgetIds.menu__clear_cart);
        // Uses the buy condition, so a cart whose quantities are all zero also hides the clear
        // item.
        item.setVisible(isBuyEnabled());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, which also picks up changes made while the screen was hidden.
        startLoading();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("CartFragment.BUY_BUTTON_CLICKED", buyButtonClicked);
    }

    @Override
    public void onStart() {
        super.onStart();
        // cartViewBinder was built in onViewCreated, which runs before onStart; onStop removes
        // both listeners added here.
        getCartController().getListeners().addListener(cartViewBinder);
        getCartController().getObserverRegistry().addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        getCartController().getListeners().removeListener(cartViewBinder);
        getCartController().getObserverRegistry().removeListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list binding is set up before the summary is built from the summary layout.
        initLoader();

        View summary = view.findViewById(WidgetIds.summary__layout);
        cartViewBinder = SummaryBuilder
                .buildSummary(summary, viewActionCreator.createViewAction(summary), WidgetIds.summary__items, getServices());
    }

    /** Retries the purchase once the operation triggered by an earlier buy click has succeeded. */
    private void onCartUpdated(OperationResultEvent event) {
        // The flag is read and cleared before the result is checked, so one login event consumes
        // the pending click; a buy is retried only when that event succeeded and a click was
        // pending.
        boolean clicked = buyButtonClicked;
        buyButtonClicked = false;
        if (event.isSuccessful() && clicked) {
            onBuyClicked();
        }
    }

    private void propagateItems(final Cart cart) {
        // Nothing is reported for a null or empty entry list.
        if (!CollectionUtils.isNullOrEmpty(cart.getEntries())) {
            Converter<List<CartItem>, List<ProductIdentity>> converter = new Converter<
                            List<CartItem>, List<ProductIdentity>>() {

                @Override
                public List<ProductIdentity> convert(List<Cart.CartItem> input) {
                    List<ProductIdentity> products = new ArrayList<ProductIdentity>();
                    for (CartEntryList.CartEntry c : input) {
                        // Each entry becomes a product with its id as text and its quantity cut to
                        // an int: product 42 with quantity 2.5 becomes "42" with 2.
                        products.add(new SimpleProduct(String.valueOf(c.getProductId()), Integer.valueOf(c.getQuantity().intValue())));
                    }
                    return products;
                }
            };
            getServices().getAnalytics().getProductEvents().map(converter).propagateEvent(cart.getEntries());
        }
    }

    private void applyItem(EntryIdentity entry) {
        if (cart != null) {
            // Removes the first entry with this parent id; the controller's updater is called even
            // when no cart is loaded.
            cart.removeItem(entry.getParentId());
        }
        getCartController().getCartUpdater().accept(entry);
    }


    private void onBuyButtonClick(View view) {
        onBuyClicked();
    }

    /**
     * Ignores its Void input; every fetch sends a new CartFetchOperation.
     */
    private static ServiceOperation mapEmptyRequest(Void in) {
        return new CartFetchOperation();
    }


    private void setCart(Cart cart) {
        // Store the cart first, since the summary event, showContent and the menu refresh all read
        // it.
        this.cart = cart;
        cartEvent.propagateEvent(this.cart.getEntries());
        showContent(this.cart);
        getActivity().invalidateOptionsMenu();
    }
}
