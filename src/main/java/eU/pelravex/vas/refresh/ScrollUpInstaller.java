/*
 * Attaches a ScrollUpChecker to the refresh layout that the provider returns each time execute
 * runs. The checker is built once in the constructor and reused on every run.
 */
package eu.pelravex.vas.refresh;

import android.view.View;

import com.dorrebex.android.base.interfaces.VoidAction;

import eu.pelravex.vas.ui.widget.swipetorefresh.FixedSwipeRefreshLayout;

import kotlin.jvm.functions.Function0;

/**
 * Rejestruje ScrollUpCheckera do podanego layoutu.
 */
public class ScrollUpInstaller implements VoidAction {
    private ScrollUpChecker scrollUpChecker;
    private Function0<? extends FixedSwipeRefreshLayout> layoutProvider;

    public ScrollUpInstaller(Function0<? extends FixedSwipeRefreshLayout> layoutProvider, Function0<? extends View> viewProvider) {
        this.layoutProvider = layoutProvider;
        // The checker keeps the view provider, so it resolves the content view at check time, not
        // when it is installed.
        this.scrollUpChecker = new ScrollUpChecker(viewProvider);
    }

    @Override
    public void execute() {
        FixedSwipeRefreshLayout layout = layoutProvider.invoke();
        // The provider may return null, as layoutOf does when no RefreshHost is found; then
        // nothing is installed, and a later run can succeed.
        if (layout != null) {
            layout.setOnChildScrollUpCallback(scrollUpChecker);
        }
    }
}
