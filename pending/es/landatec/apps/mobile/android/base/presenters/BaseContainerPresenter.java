package es.landatec.apps.mobile.android.base.presenters;

import androidx.fragment.app.Fragment;

import app.resids.ResourceIds;
import app.ui.lifecycle.BackPressHandler;

/**
 * A presenter that hosts child screens in its container view; its navigator places them there.
 */
public abstract class BaseContainerPresenter<Listener, Navigator> extends BasePresenter<Listener> {

    protected int getContainerId() {
        return ResourceIds.fragment_container;
    }

    /**
     * The child screen now in the container, or null before the first one is shown.
     */
    protected Fragment getCurrentFragment() {
        return getChildFragmentManager().findFragmentById(getContainerId());
    }

    protected Navigator getNavigatorOrNull() {
        return null;
    }

    /**
     * Back goes to the child screen first; it is handled here only when that screen handles it.
     */
    @Override
    public boolean handlesBackPress() {
        Fragment current = getCurrentFragment();
        return current instanceof BackPressHandler && ((BackPressHandler) current).handlesBackPress();
    }
}
