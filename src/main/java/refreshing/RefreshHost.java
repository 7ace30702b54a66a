package refreshing;

import eu.pelravex.vas.ui.widget.swipetorefresh.FixedSwipeRefreshLayout;

/**
 * A fragment or activity that holds the screen's swipe-to-refresh layout; SwipeRefreshSetup finds it
 * from a fragment and installs the scroll-up check on its layout.
 */
public interface RefreshHost {

    FixedSwipeRefreshLayout getRefreshLayout();
}
