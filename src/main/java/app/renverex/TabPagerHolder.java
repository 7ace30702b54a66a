package app.renverex;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ui.adapter2.BaseItemViewHolder;

/**
 * An item holder of a pager: its background, the ViewPager2 and, where the layout has one, the tab
 * strip. Subclasses look the views up in their layout and hand them over while constructing.
 */
public abstract class TabPagerHolder extends BaseItemViewHolder {
    private RelativeLayout backgroundView;
    private ViewPager2 pagerView;
    private TabLayout tabLayout;

    protected TabPagerHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    public RelativeLayout getBackgroundView() {
        return backgroundView;
    }

    public void setBackgroundView(RelativeLayout backgroundView) {
        this.backgroundView = backgroundView;
    }

    public ViewPager2 getPagerView() {
        return pagerView;
    }

    public void setPagerView(ViewPager2 pagerView) {
        this.pagerView = pagerView;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }
}
