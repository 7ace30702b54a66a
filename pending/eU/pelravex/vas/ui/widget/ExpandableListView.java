/*
 * ListView that caps its height and shares vertical drags with a scrolling parent. Its height is
 * the smaller of the display height and a limit that starts as the display height and is replaced
 * through applyBottomPosition; the static accessors give other classes access to the private
 * bottom position. Touch handling keeps the parent from intercepting while the list can still
 * scroll in the drag direction and hands the gesture back once it reaches its top or bottom.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import unnamed.ListSizeRunnable;
import unnamed.HierarchyChangeListener;

public class ExpandableListView extends ListView {

  /**
   * Used by onMeasure as the height cap; starts as the display height and is overwritten by
   * setBottomPosition.
   */
  private int screenHeight;
  private int bottomPosition;
  private float lastTouchY = 0;
  private final Runnable sizeChangedTask = new ListSizeRunnable(this);

  public static int getBottomPosition(ExpandableListView view) {
    return view.bottomPosition;
  }

  public static int updateBottomPosition(ExpandableListView view, int bottomPosition) {
    view.bottomPosition = bottomPosition;
    return bottomPosition;
  }

  public static void applyBottomPosition(ExpandableListView view, int bottomPosition) {
    view.setBottomPosition(bottomPosition);
  }

  public ExpandableListView(Context context) {
    super(context);
    initialize();
  }

  public ExpandableListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  public ExpandableListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize();
  }

  private void initialize() {
    screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
    setOnHierarchyChangeListener(new HierarchyChangeListener(this));
  }

  @Override
  protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
    super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Posted rather than run directly, so the task runs after the current size change has been
    // handled.
    post(sizeChangedTask);
  }

  private void setBottomPosition(int bottomPosition) {
    this.screenHeight = bottomPosition;
    forceLayout();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    // Height not given exactly: use the bottom position, at most the screen height
    if (heightMode != MeasureSpec.EXACTLY) {
      int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
      // e.g. a 1920 px display and a limit of 800 gives an exact height of 800; a limit of 2500
      // gives 1920.
      screenHeight = (screenHeight > this.screenHeight) ? this.screenHeight : screenHeight;
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(screenHeight, MeasureSpec.EXACTLY);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    boolean result = true;
    switch (ev.getAction()) {
    case MotionEvent.ACTION_DOWN:
      // Blocks parent interception from the first touch so the list receives the following moves.
      getParent().requestDisallowInterceptTouchEvent(true);
      lastTouchY = ev.getY();
      result = super.onTouchEvent(ev);
      break;
    case MotionEvent.ACTION_MOVE:
      // The list keeps the drag while content remains in the drag direction; e.g. a downward drag
      // while the first item's top is already at 0 is released to the parent.
      if (shouldClaimDownwardDrag(ev) || shouldClaimUpwardDrag(ev)) {
        getParent().requestDisallowInterceptTouchEvent(true);
        lastTouchY = ev.getY();
        // lastTouchY changes only while the list owns the drag, so direction is measured from the
        // last claimed position.
        super.onTouchEvent(ev);
      } else {
        getParent().requestDisallowInterceptTouchEvent(false);
      }
      break;
    case MotionEvent.ACTION_UP:
      getParent().requestDisallowInterceptTouchEvent(false);
      result = super.onTouchEvent(ev);
      break;
    default:
      // Other actions are reported as unhandled.
      result = false;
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

  private boolean isAtBottom() {
    // True when the last adapter item is on screen and its bottom edge is within the view's
    // height; the child index is the position offset from the first visible position.
    return (getLastVisiblePosition() > -1) && (getLastVisiblePosition() == getCount() - 1) && (getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()).getBottom() <= getHeight());
  }

  private boolean isAtTop() {
    return (getChildCount() != 0) && (getFirstVisiblePosition() == 0) && (getChildAt(0).getTop() >= 0);
  }
}
