/*
 * Holds a tab strip, a view pager and a container view, and lets the owning presenter add a tab,
 * attach the pager adapter, hide the tabs and show or hide the container. setPresenter supplies
 * the string loader used for the tab label and onBind supplies the views, so both must run before
 * the other methods here.
 */
package es.landatec.apps.mobile.features.shared.public_products;

import app.resids.LayoutIds;
import app.resids.ResourceIds;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import es.landatec.apps.mobile.android.base.presenters.PresenterDependencies;

import app.resources5.LocalizedStrings;
import app.resources.StringIds;

import presenter.DebouncedClickPresenter;

public class SydaFenTabLayoutPresenter extends DebouncedClickPresenter<SydaFenTabLayoutPresenter.TabLayoutView> {

    protected TabLayout tabLayout;
    protected ViewPager viewPager;
    protected RelativeLayout container;

    private LocalizedStrings resources;

    public SydaFenTabLayoutPresenter(TabLayoutView clickListener) {
        super(clickListener);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.sydaFenTabs;
    }

    @Override
    public void onViewReady(View view) {
    }

    @Override
    public void setPresenter(@NonNull PresenterDependencies dependencies) {
        super.setPresenter(dependencies);
        resources = dependencies.getStringLoader();
    }

    @Override
    public void onBind(View view) {
        if (view != null) {
            tabLayout = view.findViewById(ResourceIds.titletabs);
            viewPager = view.findViewById(ResourceIds.groupspager);
            container = view.findViewById(ResourceIds.containerpager);
        }
    }

    public void addTab() {
        // Each call appends another tab with the same label, then sets the strip to fill its
        // width.
        tabLayout.addTab(tabLayout.newTab().setText(resources.getString(StringIds.public_products)));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    public void setPagerAdapter(FragmentPagerAdapter pagerAdapter, int offset) {

        viewPager.setAdapter(pagerAdapter);
        // Jumps straight to page offset without the smooth-scroll animation.
        viewPager.setCurrentItem(offset, false);

        // The pager is linked to the tab strip only when tabs exist; with zero tabs, page changes
        // update no tab.
        if (tabLayout.getTabCount() != 0) {
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        }
    }


    public int getTabCount() {
        return tabLayout.getTabCount();
    }

    public void hideTabs() {
        tabLayout.setVisibility(View.GONE);
    }

    public void setContainerVisible(boolean visible) {
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public interface TabLayoutView {

    }
}
