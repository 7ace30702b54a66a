/*
 * Shows items as scrollable tabs, with the tab adapter created once the activity is ready and data
 * pushed in through setItems. The selected tab is captured in onPause, saved and restored under
 * "ScrollableTabsFragment.CURRENT_TAB", and applied in onStart when the adapter has enough tabs.
 */
package eu.pelravex.vas.impl;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.ui.widget.ScrollableTabsWidget;

import java.util.Collection;
import java.util.List;

import app.android.resource.LayoutIds2;

import app.ui.sections.ContainerSectionController;
import app.ui.sections.TextSectionController;

import tabs.TabAdapter;

public abstract class ScrollableTabsFragment<T> extends BaseDynamicFragment implements TextSectionController.TextSectionSource {
    private TabAdapter<T> tabAdapter;
    private int currentTab;
    private Collection<T> items;

    @Override
    public boolean hasContent() {
        // A null or empty item collection counts as no content.
        return !CollectionUtils.isNullOrEmpty(this.items);
    }

    @Override
    protected ContainerSectionController createStateController() {
        return new TextSectionController(this);
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        this.currentTab = savedInstanceState.getInt("ScrollableTabsFragment.CURRENT_TAB");
    }

    @Override
    protected void onActivityReady(Bundle savedInstanceState) {
        super.onActivityReady(savedInstanceState);
        this.initTabs();
    }

    @Override
    protected int getLayoutId2() {
        return 0;
    }

    @Override
    protected int getLayoutResource() {
        return LayoutIds2.scrollable_tabs;
    }

    protected abstract TabAdapter<T> createTabAdapter(FragmentManager fragmentManager);

    protected void setItems(List<T> items) {
        // tabAdapter must already exist, so this can only run after initTabs.
        this.items = items;
        this.setLoading(true);
        this.tabAdapter.setData(items);
    }

    protected TabAdapter<T> getTabAdapter() {
        return this.tabAdapter;
    }

    protected ScrollableTabsWidget getTabsWidget() {
        // The tabs widget is looked up by the message view id in this fragment's view.
        return (ScrollableTabsWidget)this.getView().findViewById(this.getMessageViewId());
    }

    protected void initTabs() {
        this.tabAdapter = this.createTabAdapter(this.getChildFragmentManager());
        this.getTabsWidget().setAdapter(this.tabAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recorded here so that both the saved state and the next onStart see the tab that was
        // last shown.
        this.currentTab = this.getTabsWidget().getPager().getCurrentItem();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("ScrollableTabsFragment.CURRENT_TAB", this.currentTab);
    }

    @Override
    public void onStart() {
        super.onStart();
        // E.g. a stored tab 2 with 4 tabs moves the pager to 2 and resets to 0, so later starts do
        // not jump again; tab 0 is never applied, and a stored 5 with 3 tabs is kept for a later
        // start.
        if (this.tabAdapter.getCount() > this.currentTab && this.currentTab > 0) {
            this.getTabsWidget().getPager().setCurrentItem(this.currentTab);
            this.currentTab = 0;
        }

    }
}
