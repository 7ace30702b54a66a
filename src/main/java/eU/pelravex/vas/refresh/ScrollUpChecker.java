/*
 * Lets SwipeRefreshLayout decide whether its content can still scroll up. It checks a view that it
 * fetches fresh from the provider on every call.
 */
package eu.pelravex.vas.refresh;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function0;

/**
 * Sprawdza, czy przewijanie w górę bieżącego widoku jest możliwe.
 */
public class ScrollUpChecker implements SwipeRefreshLayout.OnChildScrollUpCallback {
    private Function0<? extends View> viewProvider;

    public ScrollUpChecker(Function0<? extends View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
        // With no child there is nothing to scroll, so the pull-to-refresh gesture is allowed.
        if (child == null) {
            return false;
        }
        View view = viewProvider.invoke();
        // Direction -1 tests upward scrolling; a null view from the provider also counts as not
        // scrollable.
        return view != null && view.canScrollVertically(-1);
    }
}
