/*
 * Hosts the taxi screen, which has a two-page ViewPager (a list tab and a map tab) and a main
 * fragment that gets its location from the launching intent. Fragments reach the activity through
 * TaxiStateSource, which hands out four event channels kept as fields. When the page changes, the
 * activity pushes a TaxiViewMode into the view-mode dispatcher. A listener registered in
 * onFragmentCreate forwards each mode to a state-registry action. The same page listener also pins
 * or releases the tab bar and swaps the swipe-to-refresh child-scroll callback.
 */
package eu.pelravex.vas.standalone.taxi;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventChannel;
import com.dorrebex.android.logic.event.EventDispatcherImpl;
import com.dorrebex.android.logic.event.EventSource;
import com.dorrebex.android.toolkit.events.LastEventSavingPropagatingBus;
import com.dorrebex.android.toolkit.viewpager.ViewPagerFragmentAdapter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import app.collect.Converter;
import app.events.filter.Consumers;
import eventfilter.Predicates;
import fragments.FragmentBuilder;
import keys.SortKeys;
import resources.R;
import app.snackbar2.ActionSnackbarFactory;
import state.StateMappers;
import taxi.TaxiStateSource;
import app.view2.ViewProviders;

import eu.pelravex.vas.actions.ActionBarMode;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.taxi.model.TaxiOrderIdentifier;
import eu.pelravex.vas.taxi.model.TaxiViewMode;
import eu.pelravex.vas.impl.ActivityScreen;
import eu.pelravex.vas.impl.ConfiguredActivity;
import eu.pelravex.vas.location3.FullLocation;
import eu.pelravex.vas.location.LocationIntents;
import eu.pelravex.vas.refresh.ScrollUpAlwaysTrue;
import eu.pelravex.vas.refresh.SwipeRefreshSetup;
import eu.pelravex.vas.ui.widget.swipetorefresh.FixedSwipeRefreshLayout;

public class MainTaxiActivity extends ConfiguredActivity implements TaxiStateSource {

    /**
     * The pager and its page listener are built before the view-mode subscription, and both use
     * the viewModeEvents field, which is already set when this runs.
     */
    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        super.onFragmentCreate(savedInstanceState);
        initializeComponents();
        initViewPager();
        subscribeToViewModeChanges();
    }

    private void initViewPager() {
        setupViewPager(findViewById(R.id.viewpager));
    }

    /**
     * Position 0 is the list tab and position 1 the map tab, following the order of the two
     * addFragment calls; the page listener below depends on that order.
     */
    private void setupViewPager(ViewPager viewPager) {
        TabLayout tabLayout = findViewById(R.id.tabs);
        ViewPagerFragmentAdapter adapter = new ViewPagerFragmentAdapter(getSupportFragmentManager());
        // The list fragment is passed as a factory method reference rather than a ready instance.
        adapter.addFragment(this::createListFragment, getText(R.string.taxi_list_tab));
        adapter.addFragment(TaxiMapFragment::newInstance, getText(R.string.taxi_map_tab));
        viewPager.setAdapter(adapter);

        // Looked up by the id SwipeRefreshSetup supplies; the page listener captures this
        // reference to swap its child-scroll callback on every page change.
        FixedSwipeRefreshLayout swipeRefresh = findViewById(SwipeRefreshSetup.getViewId());

        // Links tab titles and tab selection to the pager's adapter, so the tabs show the two
        // titles given above.
        tabLayout.setupWithViewPager(viewPager);
        AppBarLayout appBar = findViewById(R.id.app_bar);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The tabs' layout params are changed in place; the requestLayout call at the end
                // makes the app bar pick up the new scroll flags.
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) tabLayout.getLayoutParams();
                if (position == 1) {
                    // map page: pin the tabs and keep swipe-to-refresh from taking the map's gestures
                    appBar.setExpanded(false);
                    // Zero clears every scroll flag, so the tabs stay in place while the map page
                    // is shown.
                    params.setScrollFlags(0);
                    swipeRefresh.setOnChildScrollUpCallback(ScrollUpAlwaysTrue.INSTANCE);
                    // Each selection reaches every view-mode listener, including the state action
                    // registered in subscribeToViewModeChanges.
                    viewModeEvents.propagateEvent(TaxiViewMode.MAP);
                }
                else {
                    // Any position other than 1 restores scroll plus enter-always, so the tabs
                    // scroll off with the content and come back on any downward scroll.
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                    // Null returns the refresh layout to its default check of whether the child
                    // can scroll up.
                    swipeRefresh.setOnChildScrollUpCallback(null);
                    viewModeEvents.propagateEvent(TaxiViewMode.LIST);
                }
                appBar.requestLayout();
            }
        });
    }

    private Fragment createListFragment() {
        return new FragmentBuilder<>(this, TaxiListFragment.class).build();
    }

    /**
     * Chooses SortKeys.firstKey or secondKey depending on whether the mode equals LIST, and
     * records it through the action registered as "TaxiListChangeView". The listener's predicate
     * accepts anything, so every mode change reaches the action.
     */
    private void subscribeToViewModeChanges() {
        Converter converter = Functions.selectWhen(Predicates.isEqualTo(TaxiViewMode.LIST), SortKeys.firstKey, SortKeys.secondKey);
        ValueAction changeAction = getComponent().getStateRegistry().register("TaxiListChangeView", StateMappers.forLongAction(converter));
        viewModeEvents.registerListener(Predicates.anything(), Consumers.executeConsumer(changeAction));
    }

    /**
     * The base step runs first. The main fragment is then added under the tag
     * "main_taxi_fragment", with the location taken from the launching intent.
     */
    @Override
    protected void attachInitialFragment(FragmentTransaction fragmentTransaction) {
        super.attachInitialFragment(fragmentTransaction);
        Fragment results = TaxiMainFragmentFactory.createWithLocation(R.id.main_fragment_id, LocationIntents.fromIntent(getIntent()));
        fragmentTransaction.add(results, "main_taxi_fragment");
    }

    @Override
    protected void initDefaultNavigation() {
        TaxiSetup.configure(this);
    }

    /**
     * Dispatcher for view modes; the page listener above is the only sender in this class.
     */
    private EventDispatcherImpl<TaxiViewMode> viewModeEvents = new EventDispatcherImpl<>();
    /**
     * Dispatcher for item selections; TaxiListFragment sends TaxiOrderIdentifier values to it
     * through getStatusCode.
     */
    private EventDispatcherImpl<TaxiOrderIdentifier> itemSelectionEvents = new EventDispatcherImpl<>();
    /**
     * Bus for optional locations, created by LastEventSavingPropagatingBus.saveAll;
     * TaxiListFragment listens on it to start or clear cab loading.
     */
    private EventChannel<Optional<FullLocation>> savedResultsBus = LastEventSavingPropagatingBus.saveAll();
    private EventDispatcherImpl<LatLng> locationEvents = new EventDispatcherImpl<>();

    /**
     * Returns the view-mode dispatcher typed as an EventSource.
     */
    @Override
    public EventSource<TaxiViewMode> getTaxiStatus() {
        return viewModeEvents;
    }

    /**
     * Returns the item-selection dispatcher.
     */
    @Override
    public EventChannel<TaxiOrderIdentifier> getStatusCode() {
        return itemSelectionEvents;
    }

    /**
     * Returns the LatLng dispatcher.
     */
    @Override
    public EventChannel<LatLng> getLocation() {
        return locationEvents;
    }

    /**
     * Returns the optional-location bus that TaxiListFragment listens on.
     */
    @Override
    public EventChannel<Optional<FullLocation>> getDriverInfo() {
        return savedResultsBus;
    }

    @Override
    protected ActionBarMode getActionBarMode() {
        return ActionBarMode.TOOL_BAR_HOME_AS_UP;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_taxi;
    }

    /**
     * Replaces the error presenter with a snackbar factory anchored on the view pager, keeping the
     * rest of the base screen setup.
     */
    @Override
    protected ActivityScreen createScreen() {
        ActivityScreen screen = super.createScreen();
        screen.setErrorDialogPresenter(new ActionSnackbarFactory(ViewProviders.activityProvider(R.id.viewpager, this)));
        return screen;
    }
}
