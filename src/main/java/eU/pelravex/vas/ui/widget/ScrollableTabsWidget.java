/*
 * A vertical container that inflates a layout holding a ViewPager and a TabLayout, found by id.
 * setAdapter gives the pager its pages and then links the tabs to the pager, so the tabs are built
 * from the adapter's pages.
 */
package eu.pelravex.vas.ui.widget;

import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;

import ui.widget.ChangeNotifyingFragmentAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class ScrollableTabsWidget extends LinearLayout {
    private ViewPager viewPager;
    private TabLayout tabLayout;

    public ScrollableTabsWidget(Context context, AttributeSet attributes) {
        super(context, attributes);

        initViews(context);
    }

    /**
     * Called from the constructor; inflating into this merges the layout's views under this
     * LinearLayout.
     */
    public void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(LayoutIds2.scrollableTabsWidget, this);
        viewPager = (ViewPager) findViewById(WidgetIds.pager);
        tabLayout = (TabLayout) findViewById(WidgetIds.tabs);
    }

    public ViewPager getPager() {
        return viewPager;
    }

    public void setAdapter(ChangeNotifyingFragmentAdapter adapter) {
        viewPager.setAdapter(adapter);
        // Must follow setAdapter on the pager so the tabs are populated from the adapter just set.
        tabLayout.setupWithViewPager(viewPager);
    }

}
