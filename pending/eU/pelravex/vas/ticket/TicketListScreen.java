/*
 * Shows the local tickets for the key from getItemsKey in a RecyclerView, where Calendar entries
 * render as date headers and other entries as ticket rows. initScreen connects a filtered items
 * loader to a LocalItemsReloader. The reloader's listeners store the list in itemsState, push a
 * copy to the adapter, notify the offline dialog receiver and refresh the content controller. The
 * refresh command and the added screen action both go through one OfflineDialogReceiver. That
 * receiver's LazyAction is only bound to a real task once the reloader has created its sync task.
 * itemsState also drives the empty-list message section.
 */
package eu.pelravex.vas.ticket;

import android.os.Bundle;
import android.view.View;

import binding.Action;

import app.collect.Converter;

import com.dorrebex.android.base.interfaces.PositionItemProvider;
import com.dorrebex.android.base.interfaces.SimpleValueHolder;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.MultiTypesExtractor;
import com.dorrebex.android.toolkit.actions.LazyAction;
import com.dorrebex.android.toolkit.adapters.ItemViewProvider;
import com.dorrebex.android.toolkit.adapters.SimpleItemViewProvider;
import com.dorrebex.android.toolkit.recyclerview.DiffComparatorsKt;
import com.dorrebex.android.toolkit.recyclerview.RecyclerViewAdapter;
import com.dorrebex.android.toolkit.view.MultiViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.accessibility.ButtonActionCreator;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.impl.ConditionalTaskFragment;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.impl.localitems.LocalItemsStorage;
import eu.pelravex.vas.localitems.LocalItemDetailsArgsFactory;
import eu.pelravex.vas.localitems.LocalItemsLoaders;
import eu.pelravex.vas.localitems.LocalItemsReloader;
import eu.pelravex.vas.localitems.LocalItemsSynchronizer;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.CompositeListener;
import eu.pelravex.vas.query.ServiceRequest;
import eu.pelravex.vas.sync.SyncTask;
import eu.pelravex.vas.sync.TaskCommand;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.FunctionsKt;
import eu.pelravex.vas.s.transport.TransportActivityMapping;

import format.DateFormats;

import app.offline.events.OfflineDialogReceiver;

import app.res.DrawableIds;
import app.res.StringIds;
import app.res.StringIds2;

import app.ui.sections.ContainerSectionController;

import app.text10.TextBinders;

import app.view2.ActionFactory;
import app.view2.ViewActions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class TicketListScreen extends ConditionalTaskFragment {
    /**
     * Starts as an empty list, so the message section sees no tickets until the first load
     * delivers data.
     */
    private ValueAccessor<List<? extends LocalItem>> itemsState = new SimpleValueHolder(Collections.emptyList());
    /**
     * Assigned only in initScreen. reload and runTicketAction dereference it, so calling either
     * before initScreen throws NullPointerException.
     */
    private LocalItemsReloader presenter;

    // Calendar entries are section headers, everything else is a ticket row.
    private static ItemViewProvider selectProvider(SimpleItemViewProvider dateProvider, SimpleItemViewProvider itemsProvider, int position, PositionItemProvider dataProvider) {
        return !(dataProvider.getItemAtPosition(position) instanceof Calendar) ? itemsProvider : dateProvider;
    }

    protected String getItemsKey() {
        // Protected, so a subclass can return another key to load a different item set through the
        // same screen.
        return "MOBILET_TOWN_TICKETS";
    }

    @Override
    protected ContainerSectionController createSectionController() {
        // Shows noTicketsMessage based on itemsState, which exists from field initialization even
        // if this runs before initScreen.
        return createMessageSource(this.itemsState, StringIds2.noTicketsMessage);
    }

    @Override
    protected int getListViewId() {
        return recyclerViewId();
    }

    @Override
    protected int getContentLayoutId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return DrawableIds.ticketsListLayout;
    }

    @Override
    protected void initScreen(ScreenInitializer $receiver, Bundle savedInstanceState) {
        ServiceRequest<List<LocalItem>, LocalItemsStorage> query2 = LocalItemsLoaders.createFilteredItemsLoader(getItemsKey(), Boolean.valueOf(true));
        // The receiver needs an action now, but the sync task only exists after the presenter is
        // built. This placeholder is handed out first and gets its real action on the line that
        // calls setRealAction.
        final LazyAction item2 = new LazyAction();
        final OfflineDialogReceiver itemsReceiver2 = new OfflineDialogReceiver(getContext(), getErrorHandler(), getBridge(), item2, StringIds2.offlineMessage, getDialogManager());
        final Action offlineListener2 = ActionAdapters.fromExecutable(ActionCallbacks.fromRunnable(itemsReceiver2));
        ViewActionCreator itemViewProvider = ActionFactory.withMapping(createItemActionCreator(), Functions.castTo(LocalItem.class));
        SimpleItemViewProvider itemsProvider2 = new SimpleItemViewProvider<>(DrawableIds.ticketItemLayout, itemViewProvider, true);
        // Header rows format their Calendar through dayHeaderFormat. The extractor is registered
        // for the Calendar type only, matching what selectProvider sends here.
        SimpleItemViewProvider dateProvider2 = new SimpleItemViewProvider<>(DrawableIds.dateHeaderLayout, TextBinders.textOf(StringIds.dateHeaderText, new MultiTypesExtractor<>().forType(Calendar.class, FunctionsKt.asFunction(DateFormats.dayHeaderFormat()))), true);
        // With itemsAreAlwaysDifferent the diff treats every item as changed, so each update
        // rebinds all rows.
        RecyclerViewAdapter itemsAdapter2 = new RecyclerViewAdapter<>((position, dataProvider) -> selectProvider(dateProvider2, itemsProvider2, position, dataProvider), DiffComparatorsKt.itemsAreAlwaysDifferent);
        $receiver.addRecyclerView(recyclerViewId(), itemsAdapter2);
        TicketListScreen screen = this;
        // Listener order is value store, adapter update, offline receiver, then the content
        // refresh. itemsState is already current when the adapter and the controller react.
        CompositeListener presenterListeners = CompositeListener.of(ActionAdapters.fromValueSetter(this.itemsState), ActionAdapters.fromExecutable(ViewActions.mapFunction(itemsAdapter2, newItemList())), offlineListener2, list -> screen.refreshItems(list));
        this.presenter = new LocalItemsReloader(presenterListeners, query2, getLifecycleListener(), getBridge());
        setRefreshCommand(new TaskCommand(itemsReceiver2));
        // Must follow the assignment to presenter, since createModel is called on it.
        SyncTask task2 = this.presenter.createModel(getBridge().getStorage(), getContext(), getEnvironment().getSession().getOwner(), getBridge(), getBridge().getExecutor());
        item2.setRealAction(new TaskCommand(task2));
        setHasOptionsMenu(true);
        // The screen action starts a sync only when sync is not blocked; see runTicketAction.
        $receiver.addAction(() -> screen.runTicketAction(itemsReceiver2));
    }

    private static int recyclerViewId() {
        return StringIds.ticketsRecyclerView;
    }

    /**
     * The list argument is ignored. Only the content controller is refreshed.
     */
    private void refreshItems(List it) {
        getContentController().refresh();
    }

    private Converter<List<? extends LocalItem>, List<Object>> newItemList() {
        // Copies the loaded list into a new ArrayList typed as List<Object>, so the adapter can
        // hold LocalItems and Calendar headers together without touching the source list.
        return ArrayList::new;
    }

    private ViewActionCreator<LocalItem, ? super View> createItemActionCreator() {
        // Built once per creator and shared by all rows for the item-click navigation.
        ValueAction detailsAction = screenAction(TransportActivityMapping.TransportScreen.MOBILET_TRANSPORT_TICKET_DETAILS).withArgs(LocalItemDetailsArgsFactory.instance).prepare().build();
        ItemActionButtonCreator buttonsCreator = new ItemActionButtonCreator(getWindowActionFactory());
        // Per-view creator that binds the row price through priceFromDetails on itemPriceValue.
        ViewActionCreator rowCreator = (ViewActionCreator<Object, View>) view -> createRowAction(view);
        // Each row binds the description, the ticket name, the summary (formatted with getFormats
        // and the context), the price and the prolong button. It also opens details on item click
        // and adds a ButtonActionCreator action, in that order.
        ViewActionCreator itemActionsCreators = new MultiViewActionCreator.Builder<>().add(TextBinders.viewFor(StringIds.itemDescription, TicketColumns.descriptionColumn())).add(TextBinders.viewFor(StringIds.itemTicketName, TicketColumns.ticketNameColumn())).add(TextBinders.charSequenceView(StringIds.itemSummary), TicketColumns.ticketSummaryColumn(getFormats(), getContext())).add(rowCreator).add(buttonsCreator).add(ActionFactory.onItemClick(detailsAction)).add(new ButtonActionCreator()).build();
        return itemActionsCreators;
    }

    private static ValueAction createRowAction(final View $view) {
        return (ValueAction<LocalItem>) item -> executeRowAction($view, item);
    }

    private static void executeRowAction(View $view, LocalItem it) {
        PriceViewActions.INSTANCE.priceFromDetails($view, StringIds.itemPriceValue).execute(it);
    }

    private void runTicketAction(OfflineDialogReceiver itemsReceiver) {
        // The sync runs only when isSyncBlocked is false, with the receiver handling offline and
        // error feedback.
        LocalItemsSynchronizer.runSyncIfEnabled(!isSyncBlocked(), this.presenter, itemsReceiver);
    }

    public void reload() {
        this.presenter.reload();
    }
}
