/*
 * Frame layout that watches touches passing through it and tells its hosting context about map
 * interaction. Action 0 records a time, and later actions arriving more than 100 ms after it fire
 * the callback. Every event is still passed on to the children.
 */
package com.calnono.one.branchlocator;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class BLTouchableWrapper extends FrameLayout {
    private static final long SCROLL_TIME = 100;
    private final UpdateMapAfterUserInterection updateMapAfterUserInterection;
    private long lastTouched = 0;

    public interface UpdateMapAfterUserInterection {
        void onUpdateMapAfterUserInterection();
    }

    public BLTouchableWrapper(Context context) {
        super(context);
        // The context given here must implement UpdateMapAfterUserInterection. Otherwise
        // construction fails with a ClassCastException that names the context.
        try {
            this.updateMapAfterUserInterection = (UpdateMapAfterUserInterection) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement UpdateMapAfterUserInterection");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Actions within 100 ms of the last action 0 are ignored. Action 0 itself only stamps the
        // time.
        if (event.getAction() != 0) {
            if (SystemClock.uptimeMillis() - this.lastTouched > 100) {
                this.updateMapAfterUserInterection.onUpdateMapAfterUserInterection();
            }
        } else {
            this.lastTouched = SystemClock.uptimeMillis();
        }
        // The event is forwarded whatever the branch, so child views still get it.
        return super.dispatchTouchEvent(event);
    }
}
