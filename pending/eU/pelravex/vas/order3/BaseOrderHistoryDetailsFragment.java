/*
 * Shows a single order, loaded by its id, as a header plus a set of tabs, with an options menu for
 * cancelling, repeating or resuming the order. The id is read from the fragment arguments, and the
 * loader created in initialize fetches it once the fragment is ready. The result comes back
 * through onResult, which stores the order, builds the menu handler and then fills the header
 * views and every tab. The header views are found in onCreateView and the tab adapter is built in
 * onViewCreated, so onResult depends on both having run first. Until a result arrives, hasData is
 * false, no menu is inflated and menu clicks go to the superclass.
 */
package eu.pelravex.vas.order3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import operation.binding.ResultListener;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.AbstractEventDispatcher;
import com.dorrebex.android.logic.event.SimpleEventDispatcher;
import com.dorrebex.android.toolkit.tabs.StaticTabLayoutAdapter;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;
import com.google.android.material.tabs.TabLayout;

import text.EditableTexts;

import eu.pelravex.operations.event.NoOpHandler;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.checkout.CancelOrderActions;
import eu.pelravex.vas.checkout2.OrderStatusResult;
import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.impl.BaseDynamicFragment;
import eu.pelravex.vas.navigation.FragmentScreen;
import eu.pelravex.vas.purchase.ProductPurchase;
import eu.pelravex.vas.policy.CancelPolicy;
import eu.pelravex.vas.policy.RenewMode;
import eu.pelravex.vas.util.EnumValueLookup;
import eu.pelravex.vas.util.ViewUtils;

import app.events.filter.Consumers;
import app.events.filter.Predicates;

import format.DateFormatter;

import ui.product.OrderLineUtils;

import app.repeat.OrderHistoryMenuHandler;
import app.repeat.OrderRepeater;

import app.android.resource.LayoutIds2;
import resource.MenuIds;
import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;

/**
 * Fragment prezentacji szczegolow pojedynczego zamowienia.
 */
public abstract class BaseOrderHistoryDetailsFragment extends BaseDynamicFragment implements ResultListener<CardContentRenderer> {
    /**
     * Bundle key under which the order id is stored by putOrderId and read back by getOrderId.
     */
    private static final String ARG_ORDER_ID = "ORDER_ID";

    /**
     * Created in initialize and run in loadOrder. Its results come back to onResult because this
     * fragment is passed to it as the listener.
     */
    private ValueAction<Long> orderLoader;
    private OrderHistoryMenuHandler<OrderDetails> menuHandler;
    /**
     * Set only in onResult. It stays null until the first load finishes, and hasData checks for
     * that.
     */
    private OrderDetails order;
    private StaticTabLayoutAdapter<OrderDetails> tabsAdapter;
    private TextView dateView;
    private TextView productsView;
    private TextView priceView;
    private TextView noteLabelView;
    private TextView noteView;

    /**
     * Shows the note and its label together when the note has text, and hides both with GONE
     * otherwise, so the label never appears without a note.
     */
    private void updateNoteVisibility() {
        String t = order.getOrder().getNote();
        if (EditableTexts.isNotEmpty(t)) {
            noteView.setVisibility(View.VISIBLE);
            noteLabelView.setVisibility(View.VISIBLE);
            noteView.setText(t);
        } else {
            noteView.setVisibility(View.GONE);
            noteLabelView.setVisibility(View.GONE);
        }
    }

    private long getOrderId() {
        // Bundle.getLong returns 0 when the key is absent, so a fragment created without
        // createArguments would load order id 0.
        return getArguments().getLong(ARG_ORDER_ID);
    }

    protected static Bundle createArguments(long orderId) {
        Bundle args = new Bundle(2);
        // The id is stored by putOrderId under ARG_ORDER_ID, which is the same key getOrderId
        // reads.
        putOrderId(orderId, args);
        new OrderHistoryDetailsFragment().setArguments(args);
        return args;
    }

    /**
     * Funkcja zwracajaca typ akcji do wykonywania zapytania, w zaleznosci od typu usuwania zamowienia.
     */
    private ActionType resolveQueryType(OrderDetails order) {
        // Looks up the order's CancelPolicy status among the OrderCancelType values and falls back
        // to NOT_ALLOWED when nothing matches. For example, status CANCEL_ORDER gives
        // ActionType.CANCEL_ORDER, while an unmatched status gives NOT_ALLOWED, whose query type
        // is UNPLACE_ORDER.
        return EnumValueLookup.getByValue(order.getOrder().getStatus(), OrderCancelType.VALUES, OrderCancelType.NOT_ALLOWED).getQueryType();
    }

    /**
     * Funkcja zwracajaca presenter pozycji w menu dla bieżacego zamówienia.
     */
    protected OrderHistoryMenuHandler<OrderDetails> createPresenter(OrderDetails order, long orderId) {
        ActionType queryType = resolveQueryType(order);
        // A single reload callback combines the "HistoryOrderCancel" action with the list refresh
        // action. Both the OK result and the cancel result of the cancel presenter run it, while
        // the last result callback ignores what it receives.
        VoidAction reloadAction = ActionCallbacks.all(findAction("HistoryOrderCancel"),
                getComponent(FlameListItemContentBuilder.class).getRefreshAction());

        //@formatter:off
        ValueAction<Long> cancelPresenter
                = CancelOrderActions.createCancelPresenter(getBridge(), reloadAction, NoOpHandler.NO_OP, NoOpHandler.NO_OP,
                                                (Object any) -> runOkAction(reloadAction, any),
                                                queryType,
                                                (OrderStatusResult any) -> runCancelAction(reloadAction, any),
                                                (OrderStatusResult any) -> ignoreResult(any));
        //@formatter:on

        OrderRepeater<ProductPurchase> repeatHandler = createOrderEvents();
        // The cancel presenter is bound to this order id, so the menu handler can start it without
        // passing the id. The handler also gets the navigator, the reload action, the repeat
        // handler, functions that read the order's renew mode and cancel policy, and the
        // "HistoryOrderResume" action.
        return new OrderHistoryMenuHandler<OrderDetails>(ActionCallbacks.fromValue(cancelPresenter, orderId), getBridge().getNavigator(), order, orderId,
                reloadAction, repeatHandler, details -> getDetailsType(details), details -> getCancelMode(details),
                findAction("HistoryOrderResume"));
    }

    @Override
    public String getScreenName() {
        return FragmentScreen.ORDER_HISTORY_DETAILS.getKey();
    }

    protected abstract int getLayoutResId();

    @Override
    protected void onFragmentReady(Bundle savedInstanceState) {
        super.onFragmentReady(savedInstanceState);
        // The menu is requested here but stays empty until onResult invalidates it after data
        // arrives.
        setHasOptionsMenu(true);
        // Needs orderLoader, which is created in initialize.
        loadOrder();
    }

    @Override
    protected int getLayoutId2() {
        return LayoutIds2.orderHistoryDetailsFragment;
    }

    @Override
    protected void initialize(Bundle savedState) {
        super.initialize(savedState);
        // The completion stream delivers CardContentRenderer results back to this fragment as its
        // ResultListener.
        orderLoader = createCompletionStream(this, ScreenSharingComponent.create(), CardContentRenderer.class);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Before the order is loaded nothing is inflated, so no menu item can be chosen while
        // menuHandler is still null.
        if (hasData()) {
            inflater.inflate(MenuIds.orderHistoryDetails, menu);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The concrete subclass picks the header layout through getLayoutResId. That layout must
        // contain the date, products, price, note label and note ids, because the views found here
        // are later written to without null checks.
        ViewStub listHeader = (ViewStub)view.findViewById(WidgetIds.headerStub);
        listHeader.setLayoutResource(getLayoutResId());
        View header = listHeader.inflate();
        dateView = (TextView)header.findViewById(WidgetIds.orderDate);
        productsView = (TextView)header.findViewById(WidgetIds.orderProducts);
        priceView = (TextView)header.findViewById(WidgetIds.orderPrice);
        noteLabelView = (TextView)header.findViewById(WidgetIds.orderNoteLabel);
        noteView = (TextView)header.findViewById(WidgetIds.orderNote);
        // Applies the same medium spacing to all four sides of the header.
        header.setPadding(ViewUtils.getMediumSpacing(getResources()), ViewUtils.getMediumSpacing(getResources()),
                ViewUtils.getMediumSpacing(getResources()), ViewUtils.getMediumSpacing(getResources()));
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Once data exists every item is consumed here: it is passed to the menu handler with the
        // order entries and true is returned, so the superclass never sees it.
        if (hasData()) {
            menuHandler.onOperationSelected(item.getItemId(), order.getEntries());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Lets the handler enable or hide items for the current order each time the menu is
        // prepared.
        if (hasData()) {
            menuHandler.updateMenu(menu);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager pager = (ViewPager)view.findViewById(WidgetIds.pager);
        TabLayout tabs = (TabLayout)view.findViewById(WidgetIds.tabs);
        tabsAdapter = new StaticTabLayoutAdapter<OrderDetails>();
        // The items tab is optional, so the pager holds two or three tabs. They always appear in
        // the order items, history, summary.
        if (getAppSettings().isOrderItemsTabVisible()) {
            addTab(tabsAdapter, MessageIds.orderItems, new OrderItemsAdapter());
        }
        addTab(tabsAdapter, MessageIds.orderHistory, new OrderDatesAdapter());
        addTab(tabsAdapter, MessageIds.orderSummary, new OrderSummaryAdapter(getStringResources()));
        pager.setAdapter(tabsAdapter);
        tabs.setupWithViewPager(pager);
    }

    @Override
    public void onResult(CardContentRenderer result) {
        // The order is stored first because hasData, createPresenter and the bind methods below
        // all read it.
        order = result.getResult();
        // The entries are registered with the product store before the presenter is built, so the
        // repeat and cancel actions work with products the store already knows.
        OrderLineUtils.registerEntries(getProductStore(), order.getEntries());
        menuHandler = createPresenter(order, getOrderId());
        // forces options menu to initialize itself
        getActivity().invalidateOptionsMenu();
        refreshAll();
    }

    protected boolean hasData() {
        // Both fields are assigned together in onResult, but both are checked so that every menu
        // callback is covered even midway through onResult.
        return order != null && menuHandler != null;
    }

    private void addTab(StaticTabLayoutAdapter<OrderDetails> adapter, int titleResId,
            ViewCreatorAndFiller<OrderDetails> viewCreatorAndFiller) {
        adapter.addTab(resolveString(titleResId), viewCreatorAndFiller);
    }

    private static void putOrderId(long orderId, Bundle args) {
        args.putLong(ARG_ORDER_ID, orderId);
    }

    private static RenewMode getDetailsType(OrderDetails details) {
        return details.getOrder().getMore();
    }

    private static CancelPolicy getCancelMode(OrderDetails details) {
        return details.getOrder().getStatus();
    }

    private static void ignoreResult(OrderStatusResult result) {
    }

    private static void runCancelAction(VoidAction action, OrderStatusResult result) {
        action.execute();
    }

    private static void runOkAction(VoidAction action, Object any) {
        action.execute();
    }

    private void bindHeader() {
        // The header date is the order's last date, formatted for the current context.
        dateView.setText((CharSequence)DateFormatter.getInstance(getContext()).format(order.getOrder().getLastDate()));
        productsView.setText(order.getOrder().getProducts());
        priceView.setText(order.getOrder().getPrice());
        updateNoteVisibility();
    }

    private void refreshAll() {
        bindHeader();
        refreshTabs();
    }

    private void refreshTabs() {
        tabsAdapter.execute(order);
    }

    private OrderRepeater<ProductPurchase> createOrderEvents() {
        AbstractEventDispatcher<Void> afterAdd = new SimpleEventDispatcher<Void>();
        // The listener accepts every event and runs the "HistoryOrderRepeat" action once repeating
        // the order completes.
        afterAdd.registerListener(Predicates.anything(), Consumers.consumeVoid(findAction("HistoryOrderRepeat")));
        // The dispatcher is attached as the completion callback of a repeater built from the
        // bridge and the operation context.
        OrderRepeater<ProductPurchase> handler = ConfigHolder.createRepeater(getBridge(), getOperationContext());
        handler.setOnCompleted(afterAdd);
        return handler;
    }

    private void loadOrder() {
        // The same id from the arguments is passed again to createPresenter in onResult.
        orderLoader.execute(getOrderId());
    }
}
