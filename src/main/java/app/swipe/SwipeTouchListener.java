package app.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorrebex.android.base.interfaces.PositionItemProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Swipe-to-dismiss for ListView rows. A swipe starts once horizontal travel exceeds touch slop
 * with slope at most MAX_SLOPE; on release the row is dismissed when it moved more than half the
 * list width.
 */
public class SwipeTouchListener<T> implements View.OnTouchListener {
    /**
     * The maximum slope in swipe track.
     */
    private static final double MAX_SLOPE = 0.6;
    private ListView listView;
    private DismissCallback<T> callback;
    private PositionItemProvider<T> items;
    private Predicate<T> swipeable;
    private int viewWidth = 1; // 1 and not 0 to prevent dividing by zero
    private int position;
    private long animDuration;
    private float downX;
    private float downY;
    private boolean swiping;
    private boolean scrolling;
    private int touchSlop;
    private VelocityTracker velocityTracker;
    private View swipedView;

    static class PendingDismissal<T> {
        private T item;
        private View view;

        public PendingDismissal(T item, View view) {
            this.item = item;
            this.view = view;
        }
    }

    private List<PendingDismissal<T>> pendingDismissals = new ArrayList<PendingDismissal<T>>();
    /**
     * Number of dismiss animations still running; the callback fires only when this drops back to
     * zero.
     */
    private int pendingCount = 0;

    /**
     * Constructs swipe touch listener.
     *
     * @param listView      listView to handle.
     * @param callback      listener for dismiss.
     * @param animDuration  milliseconds animation duration for swipe.
     * @param items         provider of items for purpose of checking if view is rendering swipeable item.
     * @param swipeable        delegate to decide whether to handle swipe event.
     */
    public SwipeTouchListener(final ListView listView, final DismissCallback<T> callback, final int animDuration,
                              final PositionItemProvider<T> items, final Predicate<T> swipeable) {
        this.items = items;
        this.swipeable = swipeable;
        touchSlop = ViewConfiguration.get(listView.getContext()).getScaledTouchSlop();
        this.animDuration = animDuration;
        this.listView = listView;
        this.callback = callback;
    }

    /**
     * Constructs swipe touch listener using default animation speed.
     *
     * @param listView      listView to handle.
     * @param callback      listener for dismiss.
     * @param items         provider of items for purpose of checking if view is rendering swipeable item.
     * @param swipeable        delegate to decide whether to handle swipe event.
     */
    public SwipeTouchListener(final ListView listView, final DismissCallback<T> callback, final PositionItemProvider<T> items,
                              final Predicate<T> swipeable) {
        this(listView,
             callback,
             listView.getContext().getResources().getInteger(android.R.integer.config_mediumAnimTime),
             items,
             swipeable);
    }

    /**
     * Returns slope of a swipe track.
     *
     * @param ev motion event.
     * @return slope.
     */
    private float slopeOf(final MotionEvent ev) {
        float slope = 0f;
        // A purely vertical move yields slope 0 instead of dividing by zero. Example: 100 px right
        // and 50 px down gives 0.5, inside MAX_SLOPE.
        if (Float.compare(ev.getRawX() - downX, 0.0f) != 0) {
            slope = (ev.getRawY() - downY) / (ev.getRawX() - downX);
        }
        return slope;
    }

    /**
     * Animates view back to normal state with slide-in effect.
     */
    private void animateBack() {
        swipedView.animate().translationX(0).alpha(1).setDuration(animDuration).setListener(null);
    }

    /**
     * Handles down event. Detects view and coordinates of down event.
     *
     * @param v  view on which touch event occured.
     * @param ev motion event.
     */
    private void handleDown(final View v, final MotionEvent ev) {
        final Rect listViewCoords = new Rect();
        final int childCount = listView.getChildCount();
        final int[] listViewScreenLocation = new int[2];
        listView.getLocationOnScreen(listViewScreenLocation);
        // Converts raw screen coordinates into the list's own coordinates, which the children's
        // hit rects use.
        final int touchX = (int) ev.getRawX() - listViewScreenLocation[0];
        final int touchY = (int) ev.getRawY() - listViewScreenLocation[1];
        View childView;

        // We try to find the view that intersects with the rawX and rawY params.
        for (int i = 0; i < childCount; i++) {
            childView = listView.getChildAt(i);
            childView.getHitRect(listViewCoords);
            if (listViewCoords.contains(touchX, touchY)) {
                swipedView = childView;
                break;
            }
        }

        // Tracking starts only when a row was hit. The event is forwarded below either way.
        if (swipedView != null) {
            downX = ev.getRawX();
            downY = ev.getRawY();
            position = listView.getPositionForView(swipedView);
            beginTracking(ev);
        }

        // The down event is always forwarded, so the view still handles presses and scrolling.
        v.onTouchEvent(ev);
    }

    /**
     * Finishes dismiss operation. Calls callback so its implementation can alter
     * data or its representation with knowledge which view was swiped off.
     * Callback gets notification only when all ongoing animations have finished,
     * in case of multiple swipes.
     *
     * @param view  view swiped off.
     * @param item  item swiped off.
     */
    private void finishDismiss(final View view, final T item) {
        pendingCount--;
        pendingDismissals.add(new PendingDismissal<T>(item, view));
        if (pendingCount == 0) {
            Set<T> dismissed = new HashSet<T>(pendingDismissals.size());
            for (int i = pendingDismissals.size() - 1; i >= 0; i--) {
               dismissed.add(pendingDismissals.get(i).item);
            }
            // The callback runs while the swiped rows are still hidden. Their alpha and
            // translation are reset afterwards so the views show normally when reused.
            callback.onDismissed(listView, dismissed);

            for (PendingDismissal<T> dismissal : pendingDismissals) {
                dismissal.view.setAlpha(1.0f);
                dismissal.view.setTranslationX(0);
            }
            pendingDismissals.clear();
        }
    }

    /**
     * Animates view swiped off, then executes {@link #finishDismiss(View, Object)}.
     *
     * @param swipeRight swipe event throws view to right or to left.
     */
    private void animateDismiss(final boolean swipeRight) {
        final View view = swipedView;
        final int pos = position;
        // The item is looked up now because finishSwipe clears position right after this returns.
        final T item = items.getItemAtPosition(pos);
        // Counted before the animation starts, so overlapping dismisses are reported in one
        // callback.
        pendingCount++;

        swipedView.animate()
                .translationX(swipeRight ? viewWidth : -viewWidth)
                .alpha(0)
                .setDuration(animDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        finishDismiss(view, item);
                    }
                });
    }

    /**
     * Starts tracking down-up event.
     *
     * @param event down event to track.
     */
    private void beginTracking(final MotionEvent event) {
        T item = items.getItemAtPosition(position);
        // Non-swipeable items get no tracker, which turns off MOVE and UP handling for this
        // gesture.
        if (swipeable.test(item)) {
            velocityTracker = VelocityTracker.obtain();
            velocityTracker.addMovement(event);
        } else {
            velocityTracker = null;
        }
    }

    /**
     * Ends swipe tracking.
     *
     * @param event  UP event initiated.
     */
    private void finishSwipe(final MotionEvent event) {
        float deltaX = event.getRawX() - downX;
        velocityTracker.addMovement(event);
        // Units of 1000 give velocity in pixels per second.
        velocityTracker.computeCurrentVelocity(1000);

        boolean dismiss = false;
        boolean swipeRight = false;

        // Example: a 1080 px wide list needs more than 540 px of travel. The slope limit is strict
        // here but non-strict during MOVE.
        if (Math.abs(deltaX) > viewWidth / 2.0f && Math.abs(slopeOf(event)) < MAX_SLOPE) {
            dismiss = true;
            swipeRight = deltaX > 0;
        }

        if (dismiss) {
            animateDismiss(swipeRight);
        } else {
            animateBack();
        }

        // Reset so the next gesture starts fresh; a null tracker also stops MOVE and UP handling.
        velocityTracker = null;
        downX = 0;
        swipedView = null;
        position = AdapterView.INVALID_POSITION;
        swiping = false;
    }

    /**
     * Creates listener that will notify this listener to stop processing touches
     * if a scroll occurs. Should be attached to scroll events in ListView.
     *
     * @return scroll listener that fire events to this listener.
     */
    public AbsListView.OnScrollListener createScrollListener() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
                                 final int totalItemCount) {
            }

            @Override
            public void onScrollStateChanged(final AbsListView view, final int scrollState) {
                // The argument is true unless the user is dragging the list. setScrolling inverts
                // it, so scrolling is true only during a touch scroll.
                setScrolling(scrollState != AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
            }
        };
    }

    /**
     * Stores the negation of its argument.
     */
    public void setScrolling(final boolean scrolling) {
        this.scrolling = !scrolling;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Re-read while below 2, since getWidth returns 0 before layout.
        if (viewWidth < 2) {
            viewWidth = listView.getWidth();
        }

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No gesture starts while the list is touch-scrolling; returning false leaves the
                // event to the list.
                if (scrolling) {
                    return false;
                }
                handleDown(view, motionEvent);
                return true;

            case MotionEvent.ACTION_MOVE:
                if (velocityTracker != null && !scrolling) {
                    velocityTracker.addMovement(motionEvent);
                    float deltaX = motionEvent.getRawX() - downX;

                    // The slope limit is inclusive here: 30 px right and 18 px down gives exactly
                    // 0.6 and still starts a swipe.
                    if (Math.abs(deltaX) > touchSlop && Math.abs(slopeOf(motionEvent)) <= MAX_SLOPE) {
                        swiping = true;
                        // Keeps the list and its parents from taking over the following moves as a
                        // scroll.
                        listView.requestDisallowInterceptTouchEvent(true);

                        // A cancel copy makes the list drop its pending press or scroll handling
                        // for this gesture.
                        MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                        cancelEvent.setAction(MotionEvent.ACTION_CANCEL
                                | (motionEvent.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                        listView.onTouchEvent(cancelEvent);
                    }

                    if (swiping) {
                        swipedView.setTranslationX(deltaX);
                        // Alpha falls linearly to 0 at half the width. In a 1000 px list, 250 px
                        // gives 0.5, and 500 px or more gives 0.
                        swipedView.setAlpha(Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(deltaX) / viewWidth)));
                        return true;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    finishSwipe(motionEvent);
                }
                break;

            default:
                // Other actions, including cancel, are left unhandled.
                return false;
        }
        return false;
    }

    /**
     * Callback for {@link SwipeTouchListener}.
     *
     * @param <T> item class.
     */
    public interface DismissCallback<T> {
        /**
         * Called when a swipe gesture triggers a dismiss.
         *
         * @param listView               listView whose item(s) were dismissed.
         * @param items dismissed items.
         */
        void onDismissed(ListView listView, Set<T> items);
    }
}
