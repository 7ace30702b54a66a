/*
 * Lists a month of order history, grouped under one section per day with the newest day first, and
 * adds a pinned section header and a quick-scroll bar. initialize reads the month from the
 * arguments and builds the paged loader. onFragmentReady starts the first load and wires the
 * scroll widgets together. Each result is stored and shown, and fillItems then rebuilds the rows
 * from the stored list. Clicks on order rows are handed to the subclass, as is building the row
 * provider.
 */
package eu.pelravex.vas.order3;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import operation.binding.ResultListener;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.ValueAction;

import common.ViewBackgrounds;

import eu.pelravex.quickscroll.DefaultScrollbar;
import eu.pelravex.quickscroll.PinnedHeaderListView;
import eu.pelravex.vas.impl.PagedListFragment;
import eu.pelravex.vas.navigation.FragmentScreen;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.util.DeviceUtils;
import eu.pelravex.vas.util.ResourceUtils;
import eu.pelravex.vas.util.ViewUtils;

import app.toolkit.items.ViewItem;

import orderlist.GroupedList;
import orderlist.SectionAdapter;

import app.android.resource.LayoutIds2;
import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;

import app.scroll.CompositeScrollListener;
import app.scroll.GroupedListBuilder;
import app.scroll.GroupedListBuilder.ItemProvider;
import app.scroll.QuickScrollController;
import app.scroll.ScrollbarSyncListener;
import app.scroll.SectionedListSync;
import app.scroll.StickyHeaderUpdater;
import app.scroll.TextSectionIndicator;

import ui.adapter3.ItemMapperFunction;

import theme.ThemeAttrs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Klasa bazowa historii zamowien. Obsluga naciskania na wybrana pozycje.
 */
public abstract class BaseOrderHistoryListFragment extends PagedListFragment<Object> implements ResultListener<OrderList> {
    /**
     * The key used to group orders into day sections.
     */
    private static final Converter<OrderList.Order, Calendar> dateConverter = OrderList.Order::getLastDate;
    private static final int headerViewId = WidgetIds.sectionHeader;

    private ValueAction<? super Calendar> historyLoader;
    private OrderList history = null;
    /**
     * Null when the fragment was created without arguments. In that case reload passes null to the
     * loader.
     */
    private Calendar month = null;
    private ItemProvider<ViewItem<OrderList.Order>, OrderList.Order> headerProvider;

    private void setHistory(OrderList history) {
        this.history = history;
        showData(history);
    }

    /**
     * Truncates each order's last date to midnight of its day, removes duplicates through the set
     * and sorts the result newest first. For example, two orders on one day at different hours and
     * one order on an earlier day give two entries, the later day first. GregorianCalendar objects
     * built from the same year, month and day are equal, which is what makes the set remove
     * duplicates.
     */
    private Collection<Calendar> distinctDays(List<OrderList.Order> orders) {
        Set<Calendar> days = new HashSet<Calendar>(orders.size());
        for (OrderList.Order order : orders) {
            Calendar orderDate = order.getLastDate();
            days.add(new GregorianCalendar(orderDate.get(Calendar.YEAR), orderDate.get(Calendar.MONTH), orderDate.get(Calendar.DAY_OF_MONTH)));
        }
        ArrayList<Calendar> result = new ArrayList<Calendar>(days);
        Collections.sort(result);
        Collections.reverse(result);
        return result;
    }

    private void reload() {
        // Loading more pages calls this too, with the same month. The paging state passed to the
        // loader in initialize is what changes between calls.
        historyLoader.execute(month);
    }

    protected static Bundle createArguments(Calendar month) {
        Bundle args = new Bundle(2);
        args.putSerializable("HISTORY_MONTH", month);
        return args;
    }

    @Override
    public String getScreenName() {
        return FragmentScreen.ORDER_HISTORY_LIST.getKey();
    }

    @Override
    protected void onFragmentReady(Bundle savedInstanceState) {
        super.onFragmentReady(savedInstanceState);
        // The first load starts before the scroll wiring below, and its result reaches onResult
        // through the wrapper set up in initialize.
        reload();

        CompositeScrollListener scrollListeners = new CompositeScrollListener();
        SectionAdapter adapter = new SectionAdapter(getAdapter());

        // The layout must supply a PinnedHeaderListView, otherwise this cast fails.
        PinnedHeaderListView listView = (PinnedHeaderListView) getListView();

        TextView textView = (TextView)getView().findViewById(headerViewId);
        StickyHeaderUpdater headerUpdater = new StickyHeaderUpdater(adapter, listView, textView);
        // The same header TextView is pinned to the list and shows the current section through
        // headerIndicator.
        listView.setPinnedHeader(headerUpdater, textView);
        listView.setDivider(null);
        TextSectionIndicator headerIndicator = new TextSectionIndicator(textView, adapter);
        TextView indicatorView = (TextView)getView().findViewById(WidgetIds.sectionIndicator);
        TextSectionIndicator popupIndicator = new TextSectionIndicator(indicatorView, adapter);

        DefaultScrollbar scrollbar = (DefaultScrollbar)getView().findViewById(WidgetIds.scrollbar);
        View handle = new View(getContext());
        ViewBackgrounds.setBackground(handle, ResourceUtils.getDrawableFromTheme(ThemeAttrs.scrollHandle, getContext()));
        // The handle is small-spacing wide and 32 high, measured in the units DeviceUtils.getDimen
        // converts.
        scrollbar.addHandle(handle, new FrameLayout.LayoutParams(ViewUtils.getSmallSpacing(getResources()), DeviceUtils.getDimen(32, getContext())));
        QuickScrollController quickScrollController = new QuickScrollController(scrollbar, indicatorView);
        // The scrollbar sends its events to the composite, which then passes them to each of the
        // three listeners added below.
        scrollbar.setScrollActionListener(scrollListeners);

        SectionedListSync headerSync = new SectionedListSync(listView, headerIndicator, quickScrollController,
                popupIndicator, quickScrollController, adapter);
        scrollListeners.addListener(headerSync);
        scrollListeners.addListener(quickScrollController);
        // Keeps the list, the header sync and the sticky header in step when the scrollbar is
        // dragged.
        scrollListeners.addListener(new ScrollbarSyncListener(headerSync, listView, headerUpdater));
    }

    @Override
    protected int getLayoutId2() {
        return LayoutIds2.orderHistoryListFragment;
    }

    @Override
    protected void initialize(Bundle savedState) {
        Bundle args = getArguments();
        if (args != null) {
            // The month is read before super.initialize so that it is already set when the base
            // class initializes.
            month = (Calendar)args.getSerializable("HISTORY_MONTH");
        }
        super.initialize(savedState);
        historyLoader = OrderHistoryQueries.create(getContentOperationFactoryRef(), getBridge(), getPagingState(), ActionAdapters.wrapValue(this));
        // Built by the subclass during initialize, so the subclass's createHeaderAdapter cannot
        // depend on state that is only set up after initialize.
        headerProvider = createHeaderAdapter();
    }

    @Override
    public CharSequence getText3() {
        return getString(MessageIds.orderHistoryTitle);
    }

    @Override
    protected void fillItems(List<ViewItem<?>> target) {
        // Reads the stored result, which is set through onResult.
        List<OrderList.Order> historyItems = history.getItems2();
        ItemMapperFunction mapper = new ItemMapperFunction<>(ApiService2.itemFactory());
        GroupedList listWrapper = new GroupedList<>(historyItems, dateConverter);
        // Groups the orders by day and adds one section for each day from distinctDays, newest
        // first, with every order mapped to a row by headerProvider.
        target.addAll(new GroupedListBuilder(mapper, headerProvider, listWrapper)
                .buildList(distinctDays(historyItems)));
    }

    @Override
    public final void onItemClick(AdapterView<?> l, View v, int position, long id) {
        // The click is reported to the callback instrumentation on entry, and EXIT is reported on
        // both the normal and the exception path, so every ENTER gets a matching EXIT before the
        // error is rethrown.
        com.dynatrace.android.callback.Callback.onItemClick_ENTER(v, position);
        try {
            Object listItem = getAdapter().getItem(position);
            // Section headers and other non-order items in the adapter are ignored. Only orders
            // reach onOrderClicked.
            if (listItem instanceof OrderList.Order) {
                onOrderClicked((OrderList.Order)listItem);
            }
            com.dynatrace.android.callback.Callback.onItemClick_EXIT();
        } catch (Throwable e) {
            com.dynatrace.android.callback.Callback.onItemClick_EXIT();
            throw e;
        }
    }

    @Override
    public void onLoadMore() {
        reload();
    }

    protected abstract void onOrderClicked(OrderList.Order selectedOrder);

    protected abstract ItemProvider<ViewItem<OrderList.Order>, OrderList.Order> createHeaderAdapter();

    @Override
    public void onResult(OrderList result) {
        setHistory(result);
    }
}
