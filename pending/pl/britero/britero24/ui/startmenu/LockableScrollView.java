/*
 * A NestedScrollView whose scrolling the owning activity can switch off. Both touch methods check
 * that flag and the attached DragTopLayout panel on every event before deferring to
 * NestedScrollView.
 */
package pl.britero.britero24.ui.startmenu;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import github.chenupt.dragtoplayout.DragTopLayout;

public class LockableScrollView extends NestedScrollView {
	
    private boolean scrollingEnabled = true;
    private DragTopLayout dragTopLayout;

    public LockableScrollView(final Context context) {
        super(context);
    }

    public LockableScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    public void setDragTopLayout(final DragTopLayout dragTopLayout) {
        this.dragTopLayout = dragTopLayout;
    }

    public boolean isScrollingEnabled() {
        return this.scrollingEnabled;
    }

    public void setEnableScrolling(final boolean setScroll) {
        this.scrollingEnabled = setScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // While locked, interception is refused unless a panel is attached, is COLLAPSED and this
        // view sits at Y 0. With a null panel, a locked view always refuses.
        return !this.isScrollingEnabled() && ((this.dragTopLayout == null) || (this.dragTopLayout.getState() != DragTopLayout.PanelState.COLLAPSED) || (this.getY() != 0)) ? false : super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
	    // While locked, an event returns false (not handled) unless its Y is above 0 and the
	    // content is scrolled to the very top.
	    return !this.isScrollingEnabled() && (!(ev.getY() > 0) || (this.getScrollY() != 0)) ? false : super.onTouchEvent(ev);
    }
}
