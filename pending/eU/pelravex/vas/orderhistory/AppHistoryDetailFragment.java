/*
 * Shows one month's order history for a single app inside the global history pager, with a header
 * row per order that names the app the order belongs to. newInstance packs the month, the chosen
 * app and the full app list into the arguments. initialize indexes that list by each app's last
 * context code, and the header converters and findHistoryAppName look orders up in that index.
 * createBridge scopes the screen components to the chosen app, and order taps go to the
 * OrderHistoryListener registered in onActivityReady.
 */
package eu.pelravex.vas.orderhistory;

import app.collect.Converter;

import app.filters.SimpleBinding;

import app.orderhistory.AccessibleImageItem;

import app.orderhistory.OrderHistoryListener;

import res.Layouts;

import app.toolkit.items.ViewItem;

import lists.ItemAdapter.ItemProvider;

import app.view2.ActionFactory;

import ui.adapter3.ItemMapperFunction;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import eu.pelravex.vas.entity.IconEntity;
import eu.pelravex.vas.entity.NamedEntity;
import eu.pelravex.vas.order3.AppList;
import eu.pelravex.vas.order3.AppList.AppEntry;
import eu.pelravex.vas.order3.BaseOrderHistoryListFragment;
import eu.pelravex.vas.order3.OrderList.Order;
import eu.pelravex.vas.impl.FragmentBridge;
import eu.pelravex.vas.impl.ScreenComponents;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.ContextUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class AppHistoryDetailFragment extends BaseOrderHistoryListFragment {
    private static final String ALL_APPS = "ALL_APPS";
    private static final String HISTORY_APP = "HISTORY_APP";
    /**
     * Apps keyed by appKeyOf of their embedded context; filled in initialize, and every lookup
     * here depends on that having run.
     */
    private Map<String, AppEntry> appsByKey;

    /**
     * Returns the matching app's description, or null when the order's context has no app in the
     * index.
     */
    private String findHistoryAppName(Order order) {
        IconEntity findAppByKey = findAppByKey(order.getAppContext());
        if (findAppByKey != null) {
            return findAppByKey.getDescription();
        }
        return null;
    }

    private static String appKeyOf(AppContext appContext) {
        return ContextUtils.lastCodeOf(appContext);
    }

    /**
     * Orders and apps meet only through the last code of their contexts, so two contexts with the
     * same last code resolve to the same app.
     */
    private AppEntry findAppByKey(AppContext appContext) {
        return this.appsByKey.get(appKeyOf(appContext));
    }

    @Override
    protected FragmentBridge createBridge() {
        // Reads the HISTORY_APP argument set by newInstance and attaches its embedded context to
        // the default components, so this page works within that app.
        return ScreenComponents.attachParams(ScreenComponents.createDefault(this), ((AppEntry) getArguments().getParcelable(HISTORY_APP)).getEmbAppContext());
    }

    @Override
    protected void onActivityReady(Bundle bundle) {
        super.onActivityReady(bundle);
        // Registered here so that onOrderClicked can find the listener later.
        registerListener(OrderHistoryListener.class);
    }

    @Override
    protected void initialize(Bundle bundle) {
        super.initialize(bundle);
        AppList appList = (AppList) getArguments().getParcelable(ALL_APPS);
        this.appsByKey = new HashMap<>(appList.getApps().size());
        // The map is sized to the app count; if two apps share a key, the later one in the list
        // replaces the earlier.
        for (AppEntry appEntry : appList.getApps()) {
            this.appsByKey.put(appKeyOf(appEntry.getEmbAppContext()), appEntry);
        }
    }

    public static Fragment newInstance(Calendar calendar, AppEntry appEntry, AppList appList) {
        Bundle createArguments = BaseOrderHistoryListFragment.createArguments(calendar);
        // These keys are the ones read back in initialize and createBridge.
        createArguments.putParcelable("ALL_APPS", appList);
        createArguments.putParcelable("HISTORY_APP", appEntry);
        AppHistoryDetailFragment appHistoryDetailFragment = new AppHistoryDetailFragment();
        appHistoryDetailFragment.setArguments(createArguments);
        return appHistoryDetailFragment;
    }

    @Override
    protected ItemProvider<ViewItem<Order>, Order> createHeaderAdapter() {
        final AppHistoryDetailFragment host = this;
        // Header item built from two converters over the order: the first gives the matching app's
        // name and the one after createImageSource gives its description, each null when no app
        // matches.
        AccessibleImageItem defaultImage = new AccessibleImageItem<>(new Converter<Order, CharSequence>() {
            @Override
            public CharSequence convert(Order order) {
                NamedEntity findAppByKey = AppHistoryDetailFragment.this.findAppByKey(order.getAppContext());
                if (findAppByKey != null) {
                    return findAppByKey.getName();
                }
                return null;
            }
        }, createImageSource(), order -> host.findHistoryAppName(order));
        return new ItemMapperFunction<>(new SimpleBinding<>(Layouts.historyHeaderItem, ActionFactory.create(defaultImage)));
    }

    @Override
    protected void onOrderClicked(Order order) {
        // Passes the order id with the order's own app context, not the context of this page's
        // app.
        findListener(OrderHistoryListener.class).onOrderSelected(order.getId(), order.getAppContext());
    }
}
