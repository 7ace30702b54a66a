/*
 * Drives a swipe-to-refresh spinner: start shows it and stop hides it. On the first call it takes
 * the group from the provider. It either reuses a SwipeRefreshLayout found under the id from
 * SwipeRefreshSetup.getColorRes() or inserts a new one around the group's first child, then
 * applies colours once. Later calls only set the refreshing state.
 */
package app.debounce;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function0;
import app.lifecycle5.Lifecycle2;

import eu.pelravex.vas.refresh.ScrollUpAlwaysTrue;
import eu.pelravex.vas.refresh.SwipeRefreshSetup;
import eu.pelravex.vas.ui.widget.swipetorefresh.FixedSwipeRefreshLayout;

public class SwipeRefreshController
implements Lifecycle2 {
    private final Function0<? extends ViewGroup> groupProvider;
    private SwipeRefreshLayout refreshLayout;
    private boolean refreshing;

    public SwipeRefreshController(Function0<? extends ViewGroup> groupProvider) {
        this.groupProvider = groupProvider;
    }

    private void applyRefreshing(boolean refreshing) {
        // Recorded before the view is touched, so isRefreshing reports the last requested state.
        this.refreshing = refreshing;
        if (this.refreshLayout == null) {
            ViewGroup group = this.groupProvider.invoke();
            View refreshLayoutView = group.findViewById(SwipeRefreshSetup.getColorRes());
            Context context = group.getContext();
            if (!(refreshLayoutView instanceof SwipeRefreshLayout)) {
                // wrap the group's first child in a new refresh layout, keeping the focus where it was
                this.refreshLayout = new FixedSwipeRefreshLayout(context);
                // Giving the new layout this id lets a later lookup on the same group find and
                // reuse it.
                this.refreshLayout.setId(SwipeRefreshSetup.getColorRes());
                this.refreshLayout.setOnChildScrollUpCallback(ScrollUpAlwaysTrue.INSTANCE);
                // The group must already hold a child at index 0.
                View firstChild = group.getChildAt(0);
                View focused = group.findFocus();
                group.removeView(firstChild);
                // The -1 values are MATCH_PARENT for both width and height.
                this.refreshLayout.addView(firstChild, -1, -1);
                group.addView(this.refreshLayout, -1, -1);
                if (focused != null) {
                    // Focus is requested again because moving the child out of the group can drop
                    // it.
                    focused.requestFocus();
                }
            } else {
                this.refreshLayout = (SwipeRefreshLayout)refreshLayoutView;
            }
            this.refreshLayout.setColorSchemeColors(SwipeRefreshSetup.loadColors(context));
            this.refreshLayout.setRefreshing(refreshing);
            return;
        }
        this.refreshLayout.setRefreshing(refreshing);
    }

    public boolean isRefreshing() {
        return this.refreshing;
    }

    @Override
    public void start() {
        this.applyRefreshing(true);
    }

    @Override
    public void stop() {
        this.applyRefreshing(false);
    }
}
