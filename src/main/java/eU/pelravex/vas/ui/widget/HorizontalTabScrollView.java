/*
 * Holds one horizontal LinearLayout inside a scroll view that has no scrollbar and no fading edge.
 * Subclasses fill that row through getViewsContainer. scrollToChild centres a chosen child by
 * posting a smooth scroll to the view's message queue, so the scroll runs after pending layout has
 * given the child its position.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Horizontal scrolling view with horizontal, centered LinearLayout as only child
 */
public class HorizontalTabScrollView extends HorizontalScrollView {

    /**
     * Created once in initLayout and added as the scroll view's single child; every tab view lives
     * here.
     */
    private LinearLayout container;

    public HorizontalTabScrollView(Context context) {
        super(context);
        initLayout();
    }

    public HorizontalTabScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    private void initLayout() {
        setSmoothScrollingEnabled(true);
        setHorizontalScrollBarEnabled(false);
        setHorizontalFadingEdgeEnabled(false);

        container = new LinearLayout(getContext(), null);
        container.setOrientation(LinearLayout.HORIZONTAL);

        // MATCH_PARENT in both directions, with the row vertically centred inside the scroll view.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;

        addView(container, params);
    }

    private void smoothScrollToChild(int i) {

        View view = container.getChildAt(i);
        if (view != null) {
            // Centres the child in the viewport: with getLeft 0 and getRight 300, a child at left
            // 400 and width 100 with no padding gives 400 - 150 + 50 = 300, which puts its centre
            // (450) at the middle of the 300-wide view.
            int scrollX = view.getLeft() - getRight() / 2 + view.getWidth() / 2 + view.getPaddingLeft() + view.getPaddingRight();
            smoothScrollTo(scrollX, 0);
        }
    }

    public void scrollToChild(final int i) {
        // Deferred with post so getLeft and getWidth are read after layout; an index with no child
        // does nothing.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollToChild(i);
            }
        });
    }

    /**
     * Provide LinearLayout for tabs, configured to fit everything in view
     */
    protected LinearLayout getViewsContainer() {
        return container;
    }

}
