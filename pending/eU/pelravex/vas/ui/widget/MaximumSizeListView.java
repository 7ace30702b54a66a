/*
 * ListView capped at a maximum height and sharing vertical drags with a scrolling parent. The cap
 * starts as the display height; setBottomPosition replaces it, writes it into the layout params
 * and posts a layout task, and onMeasure uses the smaller of the cap and the screen height. Touch
 * handling keeps the parent from intercepting while the list can still scroll in the drag
 * direction, and otherwise releases the parent and ends the list's own gesture. Static accessors
 * give other classes the saved height, the last child and the refresh step.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import unnamed.SizeChangeRunnable;
import unnamed.MaxHeightHierarchyListener;
import unnamed.LayoutRunnable;

public class MaximumSizeListView extends ListView {

  private int maxHeight;
  private int savedHeight;
  private float lastTouchY = 0;

  private Runnable pendingLayoutTask;

  private final Runnable sizeChangedTask = new SizeChangeRunnable(this);

  public static int updateSavedHeight(MaximumSizeListView view, int savedHeight) {
    view.savedHeight = savedHeight;
    return savedHeight;
  }

  public static boolean checkLastItemVisible(MaximumSizeListView view) {
    return view.isLastItemVisible();
  }

  public static View lastChildOf(MaximumSizeListView view) {
    return view.getLastChild();
  }

  public static int getSavedHeight(MaximumSizeListView view) {
    return view.savedHeight;
  }

  public static void requestRefresh(MaximumSizeListView view) {
    view.refreshLayout();
  }

  public MaximumSizeListView(Context context) {
    super(context);
    initialize(context);
  }

  public MaximumSizeListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context);
  }

  public MaximumSizeListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize(context);
  }

  private void initialize(Context context) {
    maxHeight = context.getResources().getDisplayMetrics().heightPixels;
    setOnHierarchyChangeListener(new MaxHeightHierarchyListener(this));
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    post(sizeChangedTask);
  }

  public void setBottomPosition(int bottomPosition) {
    this.maxHeight = bottomPosition;
    getLayoutParams().height = maxHeight;

    // Removing the previous task before posting keeps at most one layout task pending when the
    // position changes repeatedly.
    removeCallbacks(pendingLayoutTask);

    pendingLayoutTask = new LayoutRunnable(this);
    post(pendingLayoutTask);
  }

  private void refreshLayout() {
    View parent = (View) getParent();
    // The parent is invalidated along with the layout request so it redraws around the new height.
    parent.invalidate();
    requestLayout();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);

    // Height not given exactly: use the maximum height, at most the screen height
    if (heightMode != MeasureSpec.EXACTLY) {
      int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
      // e.g. a 1920 px display and a cap of 800 gives an exact height of 800.
      screenHeight = (screenHeight > maxHeight) ? maxHeight : screenHeight;
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(screenHeight, MeasureSpec.EXACTLY);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * Pixel distance from the last claimed y beyond which an unclaimed move becomes a cancel instead
   * of an up.
   */
  private static final float SWIPE_THRESHOLD = 3;

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // Actions other than down, move and up are reported as unhandled.
    boolean result = false;

    switch (ev.getAction()) {
    case MotionEvent.ACTION_DOWN:
      getParent().requestDisallowInterceptTouchEvent(true);
      lastTouchY = ev.getY();
      result = super.onTouchEvent(ev);
      break;
    case MotionEvent.ACTION_MOVE:
      if (shouldClaimDownwardDrag(ev) || shouldClaimUpwardDrag(ev)) {
        getParent().requestDisallowInterceptTouchEvent(true);
        lastTouchY = ev.getY();
        result = super.onTouchEvent(ev);
      } else {
        getParent().requestDisallowInterceptTouchEvent(false);
        // When the parent takes over, the list's own gesture is ended: a move of more than 3 px,
        // e.g. from y 100 to 96, becomes a cancel, while a smaller one becomes an up. The event
        // object itself is changed.
        if (Math.abs(lastTouchY - ev.getY()) > SWIPE_THRESHOLD) {
          ev.setAction(MotionEvent.ACTION_CANCEL);
        } else {
          ev.setAction(MotionEvent.ACTION_UP);
        }
        result = super.onTouchEvent(ev);
      }
      break;
    case MotionEvent.ACTION_UP:
      getParent().requestDisallowInterceptTouchEvent(false);
      result = super.onTouchEvent(ev);
      break;
    default:
      break;
    }

    return result;
  }

  private boolean shouldClaimUpwardDrag(MotionEvent event) {
    return isMovingUp(event) && !isAtBottom();
  }

  private boolean shouldClaimDownwardDrag(MotionEvent event) {
    return isMovingDown(event) && !isAtTop();
  }

  private boolean isMovingUp(MotionEvent event) {
    return event.getY() <= lastTouchY;
  }

  private boolean isMovingDown(MotionEvent event) {
    return event.getY() >= lastTouchY;
  }

  private boolean isLastItemVisible() {
    final int lastItem = getLastVisiblePosition();
    return lastItem > -1 && lastItem == getCount() - 1;
  }

  private boolean isAtBottom() {
    return isLastItemVisible() && getLastChild().getBottom() <= getHeight();
  }

  private View getLastChild() {
    // Maps the last visible adapter position to its child index, which counts from the first
    // visible position.
    return getChildAt(getLastVisiblePosition() - getFirstVisiblePosition());
  }

  private boolean isAtTop() {
    return (getChildCount() != 0) && (getFirstVisiblePosition() == 0) && (getChildAt(0).getTop() >= 0);
  }
}
