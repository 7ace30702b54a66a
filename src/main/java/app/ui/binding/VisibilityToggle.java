/*
 * Shows or hides a view through setVisible, setting it to VISIBLE or GONE. The view is fetched
 * from the provider on every call, so it may be created after the toggle, but it must exist by
 * then.
 */
package app.ui.binding;

import android.view.View;

import kotlin.jvm.functions.Function0;

public class VisibilityToggle {

    private Function0<? extends View> viewProvider;

    public VisibilityToggle(Function0<? extends View> viewProvider) {
        this.viewProvider = viewProvider;
    }

    private View getView() {
        return viewProvider.invoke();
    }

    private void hideView() {
        getView().setVisibility(View.GONE);
    }

    private void showView() {
        getView().setVisibility(View.VISIBLE);
    }

    protected void setVisible(boolean visible) {
        if (visible) {
            showView();
        } else {
            hideView();
        }
    }
}
