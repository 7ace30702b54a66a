package eu.pelravex.vas.refresh;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Mówi, że przynajmniej zawartość w górę zawsze może zostać przewinięta.
 */
public class ScrollUpAlwaysTrue implements SwipeRefreshLayout.OnChildScrollUpCallback {
    public static final ScrollUpAlwaysTrue INSTANCE = new ScrollUpAlwaysTrue();

    /**
     * Always reporting upward scroll means SwipeRefreshLayout never starts the pull-to-refresh
     * gesture.
     */
    @Override
    public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
        return true;
    }
}
