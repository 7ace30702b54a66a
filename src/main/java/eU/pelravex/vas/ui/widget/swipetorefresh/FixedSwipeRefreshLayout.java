/*
 * Subclass of the swipe-to-refresh layout that only passes its two constructors through to the
 * parent and adds no behaviour of its own.
 */
package eu.pelravex.vas.ui.widget.swipetorefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FixedSwipeRefreshLayout extends SwipeRefreshLayout {

    public FixedSwipeRefreshLayout(Context context) {
        super(context);
    }

    public FixedSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
