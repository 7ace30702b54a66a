/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent: a ViewPager, a
 * title TextView and a TabLayout. inflate requires a parent, inflates the layout into it, and then
 * binds against that parent. The binding's root is therefore the parent rather than a view of its
 * own.
 */
package eu.pelravex.vas.databinding;

import app.android.resource.WidgetIds;
import app.android.resource.LayoutIds2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class VasScrollableTabsBinding implements ViewBinding {
    private final View rootView;

    public final ViewPager viewPager;

    /**
     * TextView
     */
    public final TextView titleText;

    /**
     * TabLayout
     */
    public final TabLayout tabLayout;


    private VasScrollableTabsBinding(View rootView, ViewPager viewPager,
                                     TextView titleText, TabLayout tabLayout) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
    }

    public static VasScrollableTabsBinding bind(View rootView) {
        // viewId holds the id of the last looked-up view, reported if it is missing
        int viewId = WidgetIds.viewPager;
        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, viewId);
        // The three views are found in the order viewPager, titleText, tabLayout; whichever lookup
        // fails first leaves its id in viewId for the error message.
        if (viewPager != null) {
            viewId = WidgetIds.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (titleText != null) {
                viewId = WidgetIds.tabLayout;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, viewId);
                if (tabLayout != null) {
                    // rootView is stored uncast as a plain View, since the root here is whatever
                    // container was passed in.
                    return new VasScrollableTabsBinding(rootView, viewPager, titleText, tabLayout);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static VasScrollableTabsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the layout to parent, so this route has no attach flag
        // and the inflated views become descendants of parent.
        inflater.inflate(LayoutIds2.vasScrollableTabs, parent);
        return bind(parent);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
