/*
 * Hosts the order history pager across all apps, with an app filter in the options menu. On
 * activity ready it runs a loader whose app list arrives in applyAppList, which prepends an
 * all-apps entry and stores the list for onCreateOptionsMenu; menu item ids are indexes into that
 * list. Picking an item changes selectedApp, remembers the month on screen and rebuilds the tabs,
 * each page being an AppHistoryDetailFragment for that app and month. When the next month list
 * arrives, onResult moves the pager back to the remembered month. The selected app survives
 * recreation through the saved state bundle.
 */
package eu.pelravex.vas.orderhistory;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import widgets.Attrs;

import widgets.Ids;

import app.collect.Converter;

import app.collections3.IndexedElementMapper;

import app.collections3.NestedPositionProvider;

import app.comparators.Equalities;

import res.Strings;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.analytics.EventHit;
import eu.pelravex.vas.analytics.SimpleCustomMetric;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.PairConsumer;
import eu.pelravex.vas.common.screen.Screens;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.AppContextProvider;
import eu.pelravex.vas.impl.FragmentBridge;
import eu.pelravex.vas.impl.ScreenComponents;
import eu.pelravex.vas.impl.order.history.OrderHistoryPagerFragment;
import eu.pelravex.vas.order3.AppList;
import eu.pelravex.vas.order3.AppList.AppEntry;
import eu.pelravex.vas.order3.MonthList;
import eu.pelravex.vas.query.ActionAdapters;
import eu.pelravex.vas.util.ResourceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import loading.LoadResult;
import loading.LoaderType;
import menu.MenuTracker;
import pager.CalendarPager;
import dates.DateComparator;

public class GlobalOrderHistoryFragment extends OrderHistoryPagerFragment {
    private static final String CURRENT_APP = "GlobalOrderHistoryListActivity.CURRENT_APP";

    private List<AppEntry> appEntries;
    private AppList allApps;
    private TextView filterLabel;
    private ValueAction<Void> loader;
    /**
     * App whose orders are shown; createBridge reads its context lazily and onSaveInstanceState
     * stores it.
     */
    private AppEntry selectedApp;
    /**
     * Month on screen before a filter change, held until onResult uses it and clears it.
     */
    private Calendar selectedDate;
    /**
     * Index of the checked entry in appEntries, used each time the menu is rebuilt.
     */
    private int selectedIndex;
    private MenuItem.OnMenuItemClickListener filterListener = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            menuItem.setChecked(true);
            GlobalOrderHistoryFragment globalOrderHistoryFragment = GlobalOrderHistoryFragment.this;
            // Item ids are positions in appEntries, as assigned in onCreateOptionsMenu.
            globalOrderHistoryFragment.onAppChosen((AppEntry) globalOrderHistoryFragment.appEntries.get(menuItem.getItemId()));
            GlobalOrderHistoryFragment.this.trackFilterAction("HistoryFilterApply", Integer.valueOf(menuItem.getItemId()));
            // The label exists only between onViewCreated and onDestroyView; without it the choice
            // still applies but no label is updated.
            if (GlobalOrderHistoryFragment.this.filterLabel == null) {
                return true;
            }
            // Entry 0 is the all-apps entry added by applyAppList, so the label is hidden (8 is
            // View.GONE) for it and shown (0 is View.VISIBLE) for any single app.
            if (menuItem.getTitle().equals(((AppEntry) GlobalOrderHistoryFragment.this.appEntries.get(0)).getName())) {
                GlobalOrderHistoryFragment.this.filterLabel.setVisibility(8);
            } else {
                GlobalOrderHistoryFragment.this.filterLabel.setVisibility(0);
            }
            GlobalOrderHistoryFragment.this.filterLabel.setText(GlobalOrderHistoryFragment.this.getString(Strings.historyFilterLabel, menuItem.getTitle()));
            return true;
        }
    };

    private AppContext currentAppKey() {
        return this.selectedApp.getEmbAppContext();
    }

    private void selectApp(AppEntry appEntry) {
        this.selectedApp = appEntry;
        CalendarPager calendarPager = getPagerAdapter();
        // Maps the pager's current position to its month so onResult can return to the same month
        // once the tabs for the new app are loaded.
        int currentItem = getPagerWidget().getPager().getCurrentItem();
        Calendar calendar = (Calendar) new IndexedElementMapper(currentItem).map(calendarPager.getDates());
        if (calendar != null) {
            this.selectedDate = calendar;
        }
        // Rebuilding the tabs recreates pages through createPageFragment with the new selectedApp.
        refreshTabs();
        hideProgress();
    }

    private void triggerLoad() {
        // The loader takes no real input; the request mapper turns this null into an empty
        // LoadResult.
        this.loader.execute(null);
    }

    private static LoadResult createLoadResult(Void value) {
        return new LoadResult();
    }

    private void onAppChosen(AppEntry appEntry) {
        // Choosing the app already shown does nothing, so the pager is not rebuilt.
        if (!appEntry.equals(this.selectedApp)) {
            selectApp(appEntry);
        }
    }

    private void applyAppList(AppList appList) {
        this.allApps = appList;
        // Copied so the prepended entry does not change the loaded list itself.
        ArrayList arrayList = new ArrayList(appList.getApps());
        arrayList.add(0, new AppEntry(getString(Strings.allApps), (String) null, (String) null));
        // When the selected app is not in the list, the all-apps entry at index 0 is checked
        // instead.
        int indexOf = arrayList.indexOf(this.selectedApp);
        if (indexOf < 0) {
            indexOf = 0;
        }
        showAppList(arrayList, indexOf);
        hideProgress();
    }

    private static void emitFilterEvent(Integer num, EventHit eventHit) {
        // A null count, as sent when the filter is only opened, adds no metric to the hit.
        if (num != null) {
            eventHit.add(new SimpleCustomMetric(1, num.intValue()));
        }
    }

    private void trackFilterAction(String str, Integer num) {
        getEventTracker().bind(str, (PairConsumer<Integer, EventHit>) (value, hit) -> emitFilterEvent(value, hit)).execute(num);
    }

    private void showAppList(List<AppEntry> list, int i) {
        this.appEntries = list;
        this.selectedIndex = i;
        // Makes onCreateOptionsMenu run again with the new entries and checked index.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public String getScreenName() {
        return Screens.ScreenKey.GLOBAL_HISTORY.getKey();
    }

    @Override
    protected FragmentBridge createBridge() {
        FragmentBridge createActivityController = ScreenComponents.createActivityController(this);
        // The provider is asked each time a context is needed, so it follows later changes to
        // selectedApp rather than the app at creation time.
        createActivityController.setDataSource(new AppContextProvider() {
            @Override
            public AppContext getAppContext() {
                return GlobalOrderHistoryFragment.this.currentAppKey();
            }
        });
        return createActivityController;
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        super.onRestoreState(bundle);
        this.selectedApp = (AppEntry) bundle.getParcelable(CURRENT_APP);
    }

    @Override
    public void initDefaults() {
        super.initDefaults();
        // Default selection built from the all-apps string, used until a saved or chosen app
        // replaces it.
        this.selectedApp = new AppEntry((String) null, getString(Strings.allApps), (String) null);
    }

    @Override
    protected void onActivityReady(Bundle bundle) {
        super.onActivityReady(bundle);
        setHasOptionsMenu(true);
        // The menu is enabled before loading so the invalidate in showAppList, once apps arrive,
        // adds the filter.
        triggerLoad();
    }

    @Override
    protected void initialize(Bundle bundle) {
        super.initialize(bundle);
        Converter<Void, LoadResult> requestMapper = value -> createLoadResult(value);
        GlobalOrderHistoryFragment host = this;
        // Loaded app lists go to applyAppList; the request comes from the null passed by
        // triggerLoad.
        this.loader = getLoaderFactory().createLoader(ActionAdapters.wrapValue(appList -> host.applyAppList(appList)), requestMapper, LoaderType.class);
    }

    @Override
    protected Fragment createPageFragment(Calendar calendar) {
        // Every page gets the full app list so it can name the app of each order.
        return AppHistoryDetailFragment.newInstance(calendar, this.selectedApp, this.allApps);
    }

    @Override
    public void onResult(MonthList monthList) {
        super.onResult(monthList);
        if (this.selectedDate != null) {
            // Finds the remembered month in the new month list by comparing dates in ascending
            // order, with null dates handled.
            int itemPosition = new NestedPositionProvider<>(monthList.getData(), Functions.dateOf(), Equalities.nullSafe(DateComparator.ascending())).getItemPosition(this.selectedDate);
            // Cleared before moving the pager so later results leave the position alone.
            this.selectedDate = null;
            getPagerWidget().getPager().setCurrentItem(itemPosition);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // No filter is offered until the first app list has loaded.
        if (this.appEntries != null) {
            SubMenu icon = menu.addSubMenu(Strings.historyFilter).setIcon(ResourceUtils.getThemeResourceId(Attrs.filterIcon, themeContext()));
            int i = 0;
            for (AppEntry appEntry : this.appEntries) {
                // Group 1 with item id i, so the listener can map the id back to appEntries.
                icon.add(1, i, 0, appEntry.getName()).setChecked(i == this.selectedIndex).setOnMenuItemClickListener(this.filterListener);
                i++;
            }
            // Makes group 1 exclusive, so checking one entry unchecks the others.
            icon.setGroupCheckable(1, true, true);
            MenuTracker.TRACK.execute(icon.getItem());
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void onDestroyView() {
        this.filterListener = null;
        // The label reference ends with the view, which is why the filter listener checks it for
        // null.
        this.filterLabel = null;
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The submenu's own item is recognised by its title; opening it is tracked with no count.
        if (Objects.equals(menuItem.getTitle(), getString(Strings.historyFilter))) {
            trackFilterAction("HistoryFilterShow", null);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putParcelable(CURRENT_APP, this.selectedApp);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.filterLabel = (TextView) view.findViewById(Ids.filterLabel);
    }
}
