/*
 * Base screen that lists active products as SimpleGroupedItems from getItemsSource and keeps them
 * current with a background sync. initViews wires a main source whose results write the shared
 * sync time and reach createItemsCallback, and a guarded refresh trigger that runs a sync
 * operation plus a reload task. Event listeners switch the guard on and off around authorisation
 * outcomes. Refreshes pass through a visibility check and also run on a repeating 45-second timer
 * registered on the host lifecycle. Subclasses supply the data source, the text and icon
 * converters and click handling, and they can extend row actions by overriding
 * createViewActionBuilder.
 */
package eu.pelravex.vas.s.products;

import app.collect.Converter;
import app.events.filter.Consumers;
import app.events.filter.Predicates;
import app.events.filter.ValuePredicate;
import app.fragments.FragmentSetups;
import app.image.DrawableMappers;
import app.res.AttrIds;
import app.res.StringIds;
import app.tickets.ActionBuilders;
import app.timer.ActionTimer;
import app.timer.StartTimerAction;
import app.timer.StopTimerAction;
import app.view2.ActionFactory;
import app.view2.ViewActions;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dorrebex.android.base.interfaces.ActionList;
import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.adapters.SingleAdapterViewsProvider;
import com.dorrebex.android.toolkit.lifecycle.SimpleSafeLifecycleListener;
import com.dorrebex.android.toolkit.model.SimpleGroupedItems;
import com.dorrebex.android.toolkit.view.MultiViewActionCreator;

import eu.pelravex.operations.event.OperationResultEvent;
import eu.pelravex.vas.accessibility.AccessibilityRoles;
import eu.pelravex.vas.accessibility.RoleAction;
import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.EventFiltersKt;
import eu.pelravex.vas.analytics.Page;
import eu.pelravex.vas.errors.ErrorEvents;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.screens.Screens;
import eu.pelravex.vas.impl.ViewLoaderFragment;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.impl.localitems.LocalItemsStorage;
import eu.pelravex.vas.localitems.LocalItemsLoaders;
import eu.pelravex.vas.matchers.EventFilters;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.query.ServiceRequest;
import eu.pelravex.vas.fragment.ActiveCheck;
import eu.pelravex.vas.fragment.ScreenInitializer;
import eu.pelravex.vas.sync.SyncTask;
import eu.pelravex.vas.sync.TaskCommand;
import eu.pelravex.vas.util.ResourceUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseActiveProductsFragment extends ViewLoaderFragment {

    /**
     * Repeat interval of the refresh timer: 45 seconds, that is 45000 ms.
     */
    private static final long syncTimeoutMillis = TimeUnit.SECONDS.toMillis(45);

    /**
     * Reads the layout from the theme attribute activeProductItemLayout, so each theme can supply
     * its own row layout.
     */
    public static int resolveLayoutId(Context context) {
        return ResourceUtils.getThemeResourceId(AttrIds.activeProductItemLayout, context);
    }

    /**
     * Gives the whole row the BUTTON accessibility role, but only when its layout contains an
     * actionButton view.
     */
    private static void initActionButton(View view) {
        if (view.findViewById(StringIds.actionButton) != null) {
            AccessibilityRoles.DEFAULT.withRole(RoleAction.Role.BUTTON).applyTo(view);
        }
    }

    @Override
    public String getKey() {
        return Screens.ScreenKey.ACTIVE_SHOPPING.getKey();
    }

    @Override
    protected void initViews(ScreenInitializer initializer, Bundle state) {
        // The same source fills both action arguments of createReloaderModel and is also added to
        // the initializer below, so it runs on setup as well as on reload.
        VoidAction source = createMainSource();
        SyncTask task = LocalItemsLoaders.createReloaderModel(getHost(), getHost().getExecutor(), source, source);
        // Guard flag, true at start; refreshTrigger runs only while it holds true.
        ValueAccessor enableScreenUpdateAccessor = createValueAccessor(Boolean.TRUE);
        // When the guard passes, both the sync-time trigger and the reload task run.
        VoidAction refreshTrigger = ActionCallbacks.guarded(ActionCallbacks.all(createRefreshTrigger(), new TaskCommand(task)), ValuePredicate.ofValue(enableScreenUpdateAccessor, Predicates.isTrueConstant()));
        // Unauthorized-error operation results set the guard to whether the operation succeeded,
        // so a failed one blocks further refreshes.
        getHost().getOperationEvents().registerListener(ErrorEvents.unauthorizedErrors, Consumers.setMappedValue(enableScreenUpdateAccessor, OperationResultEvent::isSuccessful));
        // A start event with code UNAUTHORIZED clears the guard.
        getHost().getStartEvents().registerListener(EventFiltersKt.startEvents(Predicates.anything(), Predicates.isEqualTo(ErrorEvents.ErrorCode.UNAUTHORIZED)), Consumers.setMappedValue(enableScreenUpdateAccessor, Functions.falsePredicate()));
        // Connects the trigger to ActiveCheck and feeds it the host's visibility value, so every
        // refresh through this action first passes that check.
        VoidAction whenVisibleRefresh = ActionCallbacks.fromValue(ActionCallbacks.connectSink(ActiveCheck.INSTANCE, ActionCallbacks.fromRunnable(refreshTrigger)), getHost().getVisibility());
        // A FORBIDDEN action event requests a refresh through the same visibility-checked path.
        getHost().getActionEvents().registerListener(EventFiltersKt.actionsWithValue(ErrorEvents.ErrorCode.FORBIDDEN), Consumers.runAction(whenVisibleRefresh));

        initializer.addSetup(FragmentSetups.create(getFragmentManager()), this);
        initializer.addAction(source);

        scheduleRefresh(whenVisibleRefresh);

        // A valid validation event sets the guard back to true, undoing the unauthorized cases
        // above.
        getValidationEvents().registerListener(EventFilters.validFilter(), Consumers.setMappedValue(enableScreenUpdateAccessor, Functions.constant(true)));
        // Manual refreshes take the same guarded, visibility-checked path as timed ones.
        setRefreshAction(whenVisibleRefresh);
    }

    /**
     * Combines the sync time read under "ActiveProductsSyncTime" with a Page that is built only
     * when requested. The key must match the writer in createMainSource.
     */
    private VoidAction createRefreshTrigger() {
        ValueGetter op = () -> createSyncOperation();
        return ActionCallbacks.fromSupplier(getSyncTimes().reader("ActiveProductsSyncTime", Functions.identity()), op);
    }

    /**
     * Each loaded list both writes the sync time under the same key and reaches
     * createItemsCallback. The load runs under a fresh operation name from the operation context.
     */
    private VoidAction createMainSource() {
        ValueAction refreshViewAction = ActionFactory.both(getSyncTimes().writer("ActiveProductsSyncTime"), createItemsCallback());
        return LocalItemsLoaders.loadItemsWithSimpleListener(getHost().getExecutor(), getHost(), getItemsSource(), getOperationContext().getNextOperationName(), ActionAdapters.fromExecutable(refreshViewAction));
    }

    /**
     * Registers one SimpleSafeLifecycleListener on the host that pairs an action list with a
     * StopTimerAction. The list runs refreshTrigger once and then starts the repeating timer, and
     * the StopTimerAction stops that timer.
     */
    private void scheduleRefresh(VoidAction refreshTrigger) {
        ActionTimer timer = new ActionTimer(syncTimeoutMillis, getHost());
        timer.setRepeating(true);
        VoidAction refreshSyncProcess = new StartTimerAction(100, timer, refreshTrigger);
        ActionList refreshActions = new ActionList();
        refreshActions.add(refreshTrigger);
        refreshActions.add(refreshSyncProcess);
        getHost().registerListener(new SimpleSafeLifecycleListener(refreshActions, new StopTimerAction(100, timer)));
    }

    private static Page createSyncOperation() {
        return new Page("START", "ActiveProductsSyncTime", "Examplesoft");
    }

    /**
     * Arguments go in the order subtitle, title, description, then icon. The priority value passes
     * through DrawableMappers.resourceLoader, so getPriorityProvider must yield values that loader
     * accepts. Subclasses call super and append more actions.
     */
    protected MultiViewActionCreator.Builder<SimpleGroupedItems<LocalItem, String>, View> createViewActionBuilder() {
        MultiViewActionCreator.Builder<SimpleGroupedItems<LocalItem, String>, View> builder = ActionBuilders.buildActions(getSubtitleProvider(), getTitleProvider(), getDescriptionProvider(), Functions.wrap(getPriorityProvider()).then(DrawableMappers.resourceLoader(getContext())));
        builder.add(ViewActions.onItemClick(createItemCallback()));
        builder.add(ViewActions.forEachView(BaseActiveProductsFragment::initActionButton));
        return builder;
    }

    protected abstract Converter<? super SimpleGroupedItems<LocalItem, String>, ? extends CharSequence> getTitleProvider();

    protected abstract Converter<? super SimpleGroupedItems<LocalItem, String>, ? extends Integer> getPriorityProvider();

    protected abstract ServiceRequest<List<SimpleGroupedItems<LocalItem, String>>, LocalItemsStorage> getItemsSource();

    protected abstract Converter<? super SimpleGroupedItems<LocalItem, String>, CharSequence> getSubtitleProvider();

    protected abstract Converter<? super SimpleGroupedItems<LocalItem, String>, ? extends CharSequence> getDescriptionProvider();

    /**
     * Builds a fresh action creator on every call.
     */
    protected SingleAdapterViewsProvider<SimpleGroupedItems<LocalItem, String>> createViewsProvider() {
        return new SingleAdapterViewsProvider<>(getLayoutId3(), createViewActionBuilder().build());
    }

    /**
     * Defaults to the theme's row layout; overriding it changes the layout used for rows.
     */
    protected int getLayoutId3() {
        return resolveLayoutId(getContext());
    }

    protected abstract ValueAction<? super List<SimpleGroupedItems<LocalItem, String>>> createItemsCallback();

    protected abstract ValueAction<SimpleGroupedItems<LocalItem, String>> createItemCallback();
}
