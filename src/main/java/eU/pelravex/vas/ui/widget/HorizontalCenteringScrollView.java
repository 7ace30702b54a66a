/*
 * Horizontal scroll view whose single child is a horizontal LinearLayout created in the
 * constructor. Callers add their views to that container through getViewsContainer and can ask for
 * centering on an item index through scrollToCenter.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import unnamed.CenterScrollRunnable;

public class HorizontalCenteringScrollView extends HorizontalScrollView {

  private LinearLayout container;

  public static LinearLayout getContainer(HorizontalCenteringScrollView view) {
    return view.container;
  }

  public HorizontalCenteringScrollView(Context context) {
    super(context);
    initialize();
  }

  public HorizontalCenteringScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  public HorizontalCenteringScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize();
  }

  private void initialize() {
    setSmoothScrollingEnabled(true);
    setHorizontalScrollBarEnabled(false);
    setHorizontalFadingEdgeEnabled(false);
    container = new LinearLayout(getContext(), null);
    container.setOrientation(LinearLayout.HORIZONTAL);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    params.gravity = Gravity.CENTER_VERTICAL;
    // HorizontalScrollView accepts only one direct child, so items go into this container rather
    // than onto the scroll view.
    addView(container, params);
  }

  public void scrollToCenter(int index) {
    // Runs the centering task later on the UI thread rather than immediately.
    post(new CenterScrollRunnable(this, index));
  }

  public LinearLayout getViewsContainer() {
    return container;
  }

}
