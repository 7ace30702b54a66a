/*
 * Fast-scroll bar: a one-pixel dark-gray track centered horizontally, plus a handle view supplied
 * by the caller that moves vertically. Touch down and move report progress from 0 to 1 to the
 * ScrollCallbacks listener and move the handle; down also calls onShow, and up calls onHide.
 * setPosition places the handle from a fraction of its travel range, which is the view height
 * minus the handle height.
 */
package eu.pelravex.quickscroll;

import app.scroll.PositionListener;
import app.scroll.ScrollCallbacks;
import app.scroll.ViewUtils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DefaultScrollbar extends FrameLayout implements PositionListener {

    private View scrollbar;
    private View handle;
    private ScrollCallbacks scrollListener;

    private void setHandle(View handle) {
        this.handle = handle;
    }

    /**
     * Finds the handle among this view's descendants, so that view must already be a child, for
     * example from an inflated layout.
     */
    public void setHandle(int id) {
        this.setHandle(findViewById(id));
    }

    public DefaultScrollbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (scrollListener != null) {
                        float y = event.getY();
                        if (y < 0) {
                            y = 0;
                        }
                        // The clamp keeps progress between 0 and 1: with a view 500 tall and a
                        // handle 50 tall, a touch at 300 gives 300/450 ≈ 0.67, and a touch at 480
                        // is clamped to 450, giving 1.0.
                        if (y > getHeight() - handle.getHeight()) {
                            y = getHeight() - handle.getHeight();
                        }
                        scrollListener.onShow();
                        scrollListener.onProgress(y / (getHeight() - handle.getHeight()));
                    }
                    // The raw touch y is passed here; updateHandlePosition clamps it again, so the
                    // handle's top follows the finger.
                    updateHandlePosition(event.getY());
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float y = event.getY();
                    if (y < 0) {
                        y = 0;
                    }
                    if (y > getHeight() - handle.getHeight()) {
                        y = getHeight() - handle.getHeight();
                    }
                    if (scrollListener != null) {
                        scrollListener.onProgress(y / (getHeight() - handle.getHeight()));
                    }
                    updateHandlePosition(event.getY());
                    return true;
                case MotionEvent.ACTION_UP:
                    if (scrollListener != null) {
                        scrollListener.onHide();
                    }
                    // Down, move and up return true so the view keeps receiving the gesture; any
                    // other action returns false and does not notify the listener.
                    return true;
            }
            return false;
        }
    };
    

    private float clampPosition(float where) {
        int max = getMaxPosition();

        // A value below 0 is set to 0 and one above max is set to max; with no handle, max is 0,
        // so every position becomes 0.
        if (where < 0) {
            where = 0;
        } else if (where > max) {
            where = max;
        }

        return where;
    }

    private void initView() {
        scrollbar = new View(getContext());
        scrollbar.setBackgroundColor(Color.DKGRAY);

        // The track is 1 pixel wide and fills the full height.
        FrameLayout.LayoutParams lay = new FrameLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
        lay.gravity = Gravity.CENTER_HORIZONTAL;
        scrollbar.setLayoutParams(lay);
        this.addView(scrollbar);
        setOnTouchListener(touchListener);
    }

    private void updateHandlePosition(float where) {
        float clamped = clampPosition(where);

        // The handle is moved by translation, not by layout, so a new position does not trigger a
        // relayout.
        ViewUtils.setTranslation(clamped, handle);
    }

    private int getMaxPosition() {
        return handle != null ? getHeight() - handle.getHeight() : 0;
    }

    public void addHandle(View v, FrameLayout.LayoutParams lp) {
        setHandle(v);
        ((FrameLayout) this).addView(v, lp);
    }

    public View getHandle() {
        return handle;
    }
    
    public View getScrollbar(){
    	return scrollbar;
    }

    @Override
    public void setPosition(float percentage) {
        // For example, with max 450 and percentage 0.5 the handle goes to 225.
        float handlePosition= getMaxPosition() * percentage;

        updateHandlePosition(handlePosition);
    }

    public void setScrollActionListener(ScrollCallbacks listener) {
        this.scrollListener = listener;
    }
}
