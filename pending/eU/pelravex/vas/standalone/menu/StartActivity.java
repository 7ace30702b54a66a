/*
 * Runs the start screen. On init it sets the title, listens for category lists, opens the profile
 * menu and starts an address acquisition that may execute only once. Whether that acquisition
 * returns a result or a LocationFailure, it records a LocationStatus metric and then calls
 * onLocationResult, which attaches ShoppingTabsFragment and starts the presenter. Later calls to
 * showMainFragment do not attach again; they send the refresh flag as a session event, and the
 * reload comes from a second address action run through a registered callback. On API level S and
 * above it also checks exact alarm scheduling, and it registers a no-connection dialog as a
 * failure callback.
 */
package eu.pelravex.vas.standalone.menu;

import android.os.Build;
import android.os.Bundle;

import operation.binding.ResultErrorListener;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.toolkit.dialogs.DialogActionBuilder;
import com.dorrebex.android.toolkit.dialogs.DialogIconType;
import com.dorrebex.android.toolkit.events.LastEventSavingPropagatingBus;
import com.dorrebex.android.toolkit.fragments.AttachBasedFragmentReplacer;

import dialogs4.BundleDialogPresenterFactory;
import dialogs4.ResourceDialogFactory;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.action2.CallWindowFactories;
import eu.pelravex.vas.action2.MappedResultCallback;
import eu.pelravex.vas.action2.SingleExecutionActionCreatorBuilder;
import eu.pelravex.vas.action2.WindowActionCreator;
import eu.pelravex.vas.actions.BaseNavigationActivity;
import eu.pelravex.vas.alarm.AndroidAlarmScheduler;
import eu.pelravex.vas.alarm.ExactAlarmDialogs;
import eu.pelravex.vas.analytics.EventHit;
import eu.pelravex.vas.analytics.Page;
import eu.pelravex.vas.category.Category;
import eu.pelravex.vas.common.BiConsumer;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.appconfig.LongFlags;
import eu.pelravex.vas.settings.ShoppingTabsFragment;
import eu.pelravex.vas.suggested2.ProductListSource;
import eu.pelravex.vas.grouped.SuggestedItemsSync;
import eu.pelravex.vas.impl.BaseAppComponentHelper;
import eu.pelravex.vas.location2.AddressAcquireState;
import eu.pelravex.vas.location2.LocationActionHandler.LocationFailure;
import eu.pelravex.vas.matchers.BooleanHolder;
import eu.pelravex.vas.matchers.Validatable;
import eu.pelravex.vas.menu2.ShowMenuAction;
import eu.pelravex.vas.query.FailureCallbackRegistry;
import eu.pelravex.vas.refresh.SwipeRefreshSetup;
import eu.pelravex.vas.settings.AppSettings;
import eu.pelravex.vas.ui.widget.swipetorefresh.FixedSwipeRefreshLayout;
import eu.pelravex.vas.util.ViewUtils;

import kotlin.jvm.functions.Function0;

import layout.Layouts;

import navigation.CategoryTransactionsData;
import navigation.MenuNavigationAction;

import app.events.filter.Predicates;

import presenter.ActivityPresenter;

import propagation.PropagatorSource;

import app.view2.ViewProviders;

import app.res.AttrIds;
import res.Ids;
import app.res.StringIds;

import spec.FragmentSpec;

import java.util.List;

public class StartActivity extends BaseNavigationActivity implements PropagatorSource, ProductListSource {
    /**
     * Holds category list events: observeProducts exposes it, and registerEventListeners
     * subscribes onEventsLoaded to it.
     */
    private EventChannel<List<Category>> savedEventsBus = LastEventSavingPropagatingBus.<List<Category>>saveAll();
    private String title;

    /**
     * Stays false until the first showMainFragment call, so ShoppingTabsFragment is attached once
     * per instance. The field is private and not put into a Bundle, so a recreated activity starts
     * with false again.
     */
    private boolean fragmentAttached;
    /**
     * Created with the field, but started only in onLocationResult, after the location outcome is
     * known.
     */
    ActivityPresenter presenter = ActivityPresenter.create(this);

    // Offers the exact alarm dialog when alarms cannot be scheduled
    private void checkExactAlarmScheduling(boolean showDialog) {
        if (!AndroidAlarmScheduler.create(this).canSchedule()) {
            DialogActionBuilder.Alert<Object> cannotScheduleDialog
                    = ExactAlarmDialogs.buildDialog(
                            getComponentHelper().getDialogBuilder(),
                            this,
                    VoidAction.NO_OP);
            // The dialog is built whenever alarms cannot be scheduled, but it is shown only when
            // asked. initActivity asks only when savedInstanceState is null, so recreating the
            // activity does not show it again.
            if (showDialog) {
                cannotScheduleDialog.execute(null);
            }
        }
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState);
        initViews();
        // The exact alarm check runs only on API level S or higher; on older levels nothing is
        // built or shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            checkExactAlarmScheduling(savedInstanceState == null);
        }
    }

    @Override
    public EventPropagator<List<Category>> observeProducts() {
        return savedEventsBus;
    }

    /**
     * Builds the callback run after the one-shot acquisition. The first handler, for the result
     * type Object, records LongFlags.ENABLED and passes true. The second, for LocationFailure,
     * records LongFlags.DISABLED and passes false.
     */
    public static ResultErrorListener<Object, ? super LocationFailure> buildLocationStatusCondition(
            final ValueAction<Boolean> locationToTrackingSetup,
            BaseAppComponentHelper h) {
        // Turns each metric value into a custom metric on the hit through applyLocation.
        BiConsumer<Long, EventHit> customDimensions =
                (Long value, EventHit hit) ->
                        applyLocation(value, hit);
        // The "LocationStatus" metric action receives either ENABLED or DISABLED, applying it via
        // customDimensions.
        ValueAction<Long> locationStatusAction = h.getLocalizedMessages().createMetricAction("LocationStatus", customDimensions);
        return MappedResultCallback.<Object, LocationFailure>fromHandlers(
                ActionCallbacks.combine(
                        ActionCallbacks.withValue(locationStatusAction, LongFlags.ENABLED),
                        ActionCallbacks.withValue(locationToTrackingSetup, true)),
                ActionCallbacks.combine(
                        ActionCallbacks.withValue(locationStatusAction, LongFlags.DISABLED),
                        ActionCallbacks.withValue(locationToTrackingSetup, false))
        );
    }

    /**
     * Wraps the dialog-backed address action under a fixed name, with an execution limit of 1 and
     * the component helper as restorer. Its when-executed callback is the status callback from
     * buildLocationStatusCondition.
     */
    public static ValueAction<? super AddressAcquireState> buildLocationAcquireAction(
            WindowActionCreator<? super AddressAcquireState, ?, LocationFailure> locationAdressAcquireWithDialog,
            BaseAppComponentHelper componentHelper, ValueAction<Boolean> locationToTrackingSetup) {
        return SingleExecutionActionCreatorBuilder.<AddressAcquireState, LocationFailure>create(locationAdressAcquireWithDialog)
                .withName("StartActivity.LOCATION_ACQUIRE_AT_START_ONCE")
                .withExecutionLimit(1)
                .withRestorer(componentHelper)
                .setWhenExecuted(buildLocationStatusCondition(locationToTrackingSetup, componentHelper))
                .build();
    }

    /**
     * Stores the value as the hit's custom metric and marks it as set.
     */
    private static void applyLocation(Long value, EventHit s) {
        s.getTrackingHit().setCustomMetric(value);
        s.setCustomMetricSet(true);
    }

    /**
     * Called from the callback registered in startLocationFlow; it runs the second address action,
     * which ends in reloadMainFragment.
     */
    private static void executeLocationAcquire(VoidAction locationHasBeenAddedToLegacyPartAction, Validatable
            validate) {
        locationHasBeenAddedToLegacyPartAction.execute();
    }

    /**
     * Each category list event triggers a suggested-items sync with the current settings. The
     * settings holder's value is cast to AppSettings, so it must hold that type or a
     * ClassCastException follows.
     */
    private void onEventsLoaded(List<Category> categories) {
        SuggestedItemsSync.syncSuggestedItems(this, (AppSettings) getComponentHelper().createSettingsHolder().getValue());
    }

    /**
     * Example: the location outcome calls this with false, which attaches the fragment. A later
     * reloadMainFragment call passes true, and because fragmentAttached is now true,
     * BooleanHolder(true) is sent instead.
     */
    private void showMainFragment(boolean refresh) {
        if (fragmentAttached) {
            propagateStartEvent(refresh);
        } else {
            // The flag is set before the fragment transaction, so any later call goes to
            // propagateStartEvent, even if showFragment is still in progress.
            fragmentAttached = true;
            FragmentSpec<?> spec = new FragmentSpec<>(this, ShoppingTabsFragment.class);
            // Gives the fragment replacer the activity's startFragmentContainer view as the place
            // for "start_fragment".
            Function0<?> argsProvider = ViewProviders.activityProvider(Ids.startFragmentContainer, this);
            AttachBasedFragmentReplacer.forSingleFragment(getSupportFragmentManager(),
                    "start_fragment", spec, argsProvider).showFragment(null);
        }
    }

    /**
     * Wraps the refresh flag in a BooleanHolder and sends it on the session events channel of the
     * component helper.
     */
    private void propagateStartEvent(boolean refresh) {
        getComponentHelper().createSessionEvents().propagateEvent(new BooleanHolder(refresh));
    }

    /**
     * A null title text falls back to the defaultTitle string; an empty string is kept as it is.
     */
    private String resolveTitle() {
        String titleText = getTitleHolder().getTitleData().getText();
        if (titleText == null) {
            titleText = getString(StringIds.defaultTitle);
        }
        return titleText;
    }

    /**
     * Builds a named warning dialog with title, message, positive and negative strings. Both
     * mapping functions are Functions.nullFunction(), and it goes through the requests manager.
     */
    private WindowActionCreator<Exception, Void, Void> createNoConnectionDialog() {
        return new BundleDialogPresenterFactory<>(getRequestsManager(), "StartActivity.no_connection_dialog",
                Functions.nullFunction(), Functions.nullFunction(), new ResourceDialogFactory<>(
                this, StringIds.noConnectionTitle, StringIds.noConnectionMessage, StringIds.noConnectionPositive, true,
                StringIds.noConnectionNegative,
                DialogIconType.WARNING));
    }

    /**
     * Navigates to a menu entry that triggers ShowMenuAction for "ProfileMenu". This is the same
     * name that MainMenuActivityImpl maps to SettingsFragment.
     */
    private void setupProfileMenu() {
        getNavigator().navigateTo(new MenuNavigationAction(
                StringIds.profileMenuTitle,
                this,
                CategoryTransactionsData.create(
                        ActionCallbacks.fromValue(getComponentHelper().getDynamicActions()
                                .getValueSource(), new ShowMenuAction(null, "ProfileMenu")),
                        AttrIds.profileMenuAttr, getMenuIdProvider())));
    }

    private void initViews() {
        // The title is kept in the field as well as applied to the activity.
        title = resolveTitle();
        setTitle(title);
        // The category listener is registered before the profile menu and the location flow are
        // set up.
        registerEventListeners();

        setupProfileMenu();
        startLocationFlow();
    }

    private void startLocationFlow() {
        // A single dialog-backed creator serves both the one-shot start action and the later
        // reload action.
        WindowActionCreator<AddressAcquireState, ?, LocationFailure> locationAdressAcquireWithDialog =
                CallWindowFactories.addressCreator(getComponentHelper(), getComponentHelper(),
                        "StartActivity.LOCATION_ACQUIRE_AT_START");

        // onLocationResult acts as the tracking setup, so the true and false outcomes from
        // buildLocationStatusCondition both end there.
        ValueAction<? super AddressAcquireState> action =
                buildLocationAcquireAction(
                        locationAdressAcquireWithDialog,
                        getComponentHelper(),
                        r -> onLocationResult(r)
                );
        // Action id 2 with AddressAcquireState(false, true); its result runs reloadMainFragment,
        // so the main fragment gets a refresh event rather than a new attach.
        VoidAction locationHasBeenAddedToLegacyPartAction = ActionCallbacks.fromValue(
                locationAdressAcquireWithDialog.createAction(
                        MappedResultCallback.fromExecutor(() -> reloadMainFragment()),
                        2),
                new AddressAcquireState(false, true));
        // The reload action does not run now; it runs each time the registered callback fires,
        // with the Validatable it receives.
        registerCallback(v -> executeLocationAcquire(locationHasBeenAddedToLegacyPartAction, v));
        // Starts the one-shot acquisition with AddressAcquireState(true, false). The
        // single-execution wrapper allows it to run at most once.
        action.execute(new AddressAcquireState(true, false));
    }

    /**
     * Both true and false outcomes take this path: the main fragment is shown without a refresh,
     * then the presenter starts.
     */
    private void onLocationResult(Boolean result) {
        showMainFragment(false);
        presenter.start();
    }

    private void reloadMainFragment() {
        showMainFragment(true);
    }

    private void registerEventListeners() {
        // Predicates.anything() lets every category list event reach onEventsLoaded.
        savedEventsBus.registerListener(Predicates.anything(), categories -> onEventsLoaded(categories));
    }

    @Override
    public FixedSwipeRefreshLayout getSwipeRefreshLayout() {
        return (FixedSwipeRefreshLayout) ViewUtils.findViewInActivity(this, SwipeRefreshSetup.getColorRes());
    }

    @Override
    public void registerFailureCallbacks(FailureCallbackRegistry<Void, Void> w) {
        super.registerFailureCallbacks(w);
        // The dialog creator is made once per registration and shared by every action this handler
        // creates.
        WindowActionCreator<Exception, Void, Void> dialog = createNoConnectionDialog();
        w.register(Predicates.anything(), new WindowActionCreator<Exception, Void, Void>() {
            @Override
            public ValueAction<? super Exception> createAction(ResultErrorListener<? super Void, ? super Void> windowResultHandler,
                                                    int actionId) {
                // Each failure action shows the no-connection dialog, passing on the caller's
                // result handler and action id.
                return ActionCallbacks.combine(dialog.createAction(windowResultHandler, actionId));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return Layouts.startActivity;
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        // The START load-time page event is sent only on a fresh start, not when the activity is
        // recreated from saved state.
        if (savedInstanceState == null) {
            Page loadTime = new Page("START", "LoadTime", "Contoso");
            getComponentHelper().getAnalyticsHolder().getEvents().propagateEvent(loadTime);
        }
    }
}
