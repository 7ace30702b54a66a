/*
 * A LinearSnapHelper variant that settles the snapped item's start edge on the list's start
 * padding instead of centering it. findSnapView picks the orientation helper, and findEdgeSnapView
 * chooses the first visible item if at least half of it still shows, otherwise the next one. No
 * snap happens once the last item is completely visible, so the end of the list is not pulled
 * back. calculateDistanceToFinalSnap then gives the per-axis offset between that item's decorated
 * start and the padded start.
 */
package ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class EdgeSnapHelper extends androidx.recyclerview.widget.LinearSnapHelper {

  /**
   * Created on first use for the layout manager passed at that moment, and reused for every later
   * call.
   */
  private OrientationHelper verticalHelper;

  private OrientationHelper horizontalHelper;

  /**
   * Positive when the view starts after the padding and negative when it is partly scrolled off.
   * Example: decorated start 40 with padding 16 gives 24 pixels to scroll.
   */
  private int distanceFromStart(View targetView, OrientationHelper helper) {
    return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();

  }

  private View findEdgeSnapView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
    if (layoutManager instanceof LinearLayoutManager) {
      LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
      int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
      // At the end of the list, snapping to the first item would scroll backwards, so this flag
      // disables snapping there.
      boolean isLastItemFullyVisible = (((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1);

      if (firstVisibleItemPosition != RecyclerView.NO_POSITION && !isLastItemFullyVisible) {
        View firstVisibleView = layoutManager.findViewByPosition(firstVisibleItemPosition);

        // Example: an item measuring 200 with decorated end 120 gives 120 >= 100, so it snaps to
        // that item; with end 80 it goes to the next item. The end > 0 test excludes an item that
        // has fully left the start.
        if (helper.getDecoratedEnd(firstVisibleView) >= helper.getDecoratedMeasurement(firstVisibleView) / 2 && helper.getDecoratedEnd(firstVisibleView) > 0) {
          // At least half of the first item is still shown, so snap to it
          return firstVisibleView;
        } else {
          if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            return null;
          }
          // Less than 1/2 of first item is visible, so snap to next
          return layoutManager.findViewByPosition(firstVisibleItemPosition + 1);
        }
      }
      // Reached on an empty list (NO_POSITION) or when the last item is fully visible.
      return null;
    }
    return super.findSnapView(layoutManager);
  }

  private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
    if (horizontalHelper == null) {
      horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
    }
    return horizontalHelper;
  }

  private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
    if (verticalHelper == null) {
      verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
    }
    return verticalHelper;
  }

  @Override
  public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
    // The superclass throws IllegalStateException if the RecyclerView already has an
    // OnFlingListener, for example another snap helper.
    super.attachToRecyclerView(recyclerView);
  }

  @Override
  public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
    // Index 0 holds the x distance and index 1 the y distance; an axis the manager cannot scroll
    // stays 0.
    int[] outputDistances = new int[2];
    if (layoutManager.canScrollHorizontally()) {
      outputDistances[0] = distanceFromStart(targetView, getHorizontalHelper(layoutManager));
    } else {
      outputDistances[0] = 0;
    }
    if (layoutManager.canScrollVertically()) {
      outputDistances[1] = distanceFromStart(targetView, getVerticalHelper(layoutManager));
    } else {
      outputDistances[1] = 0;
    }

    return outputDistances;
  }

  @Override
  public View findSnapView(RecyclerView.LayoutManager layoutManager) {

    if (layoutManager instanceof LinearLayoutManager) {
      // Horizontal takes priority; any LinearLayoutManager that cannot scroll horizontally is
      // treated as vertical.
      if (layoutManager.canScrollHorizontally()) {
        return findEdgeSnapView(layoutManager, getHorizontalHelper(layoutManager));
      } else {
        return findEdgeSnapView(layoutManager, getVerticalHelper(layoutManager));
      }
    }

    return super.findSnapView(layoutManager);
  }
}
