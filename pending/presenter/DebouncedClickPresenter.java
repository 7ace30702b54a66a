/*
 * Abstract presenter that forwards clicks to a registered listener and ignores further clicks for
 * a delay after each accepted one. onClick clears the enabled flag and calls the listener.
 * scheduleEnable then starts a new Timer that sets the flag back through the static setEnabled, on
 * the timer's thread. Subclasses supply getLayoutId and may override the empty lifecycle hooks.
 */
package presenter;

import android.view.View;

import es.landatec.apps.mobile.android.base.presenters.PresenterDependencies;

import java.util.Timer;
import java.util.TimerTask;

public abstract class DebouncedClickPresenter<ViewInterfaceType> implements View.OnClickListener {

    protected final String tag;
    protected final ViewInterfaceType viewType;
    private final int defaultDelay = 1000;
    protected PresenterDependencies presenterDependencies;
    private View.OnClickListener clickListener;
    /**
     * -1 means unset. Only a non-null setClickListener replaces it, with 1000, so scheduleEnable
     * never passes Timer.schedule a negative delay.
     */
    private int delay = -1;
    private boolean enabled = false;

    protected DebouncedClickPresenter(ViewInterfaceType viewParam) {
        this.tag = this.getClass().getSimpleName();
        this.viewType = viewParam;
    }

    static void setEnabled(DebouncedClickPresenter debouncedClickPresenter, boolean setEnabled) {
        debouncedClickPresenter.enabled = setEnabled;
    }

    // re-enables clicks once the delay has passed
    private void scheduleEnable() {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                DebouncedClickPresenter.setEnabled(DebouncedClickPresenter.this, true);
            }
        }, delay);
    }

    public void setPresenter(PresenterDependencies thePresenterDependencies) {
        this.presenterDependencies = thePresenterDependencies;
    }

    public void setClickListener(View.OnClickListener theClickListener) {
        if (theClickListener != null) {
            clickListener = theClickListener;
            enabled = true;
            if (delay == -1) {
                delay = defaultDelay;
            }
        } else {
            enabled = false;
        }
    }

    @Override
    public void onClick(View view) {
        // user action monitoring hooks around the click handling
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            if (clickListener != null && enabled) {
                // Clearing the flag first drops any click arriving during the listener call and
                // until the timer fires. If the listener throws, scheduleEnable is skipped and
                // clicks stay off until a non-null listener is set again.
                enabled = false;
                clickListener.onClick(view);
                scheduleEnable();
            }
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        } catch (Throwable e) {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
            throw e;
        }
    }

    /**
     * @return the layout id of the view.
     */
    public abstract int getLayoutId();

    public void onViewReady(View view) {
    }

    public void onBind(View view) {
    }

    public void onShow() {
    }
}
