/*
 * Shows a reload screen whose container consumes every touch, so views behind it get none while it
 * is shown. onBind looks up the container and message views, then onViewReady attaches the touch
 * handler and showMessage fills in the text. Both of those later calls need onBind to have found
 * the views first.
 */
package es.landatec.apps.mobile.features.garvalix.dalvonia.base.reload_pg;

import app.resids.LayoutIds;
import app.resids.ResourceIds;
import app.resources5.ResourceIds2;
import presenter.DebouncedClickPresenter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ReloadPgPresenter extends DebouncedClickPresenter<ReloadPgPresenter.Listener> implements View.OnTouchListener {
    protected RelativeLayout container;
    protected TextView messageView;

    public ReloadPgPresenter(Listener listener) {
        super(listener);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.reloadPg;
    }

    @Override
    public void onBind(View view) {
        if (view != null) {
            container = view.findViewById(ResourceIds.reloadContainer);
            messageView = view.findViewById(ResourceIds.reloadMessage);
        }
    }

    @Override
    public void onViewReady(View view) {
        // container is null unless onBind ran with a non-null view, and in that case this call
        // throws a NullPointerException.
        container.setOnTouchListener(this);
    }


    /**
     * This method shows the reload message
     * by setting text
     */
    public void showMessage() {
        messageView.setText(ResourceIds2.reloadMessage);
    }

    // Consumes every touch on the container
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    public interface Listener {
    }

}
