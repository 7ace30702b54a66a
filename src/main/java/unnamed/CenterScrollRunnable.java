package unnamed;

import android.view.View;

import eu.pelravex.vas.ui.widget.HorizontalCenteringScrollView;

/**
 * Posted by HorizontalCenteringScrollView.scrollToCenter: once laid out, scrolls so that the row's
 * child at the index sits in the middle of the view.
 */
public class CenterScrollRunnable implements Runnable {
    private final HorizontalCenteringScrollView view;
    private final int index;

    public CenterScrollRunnable(HorizontalCenteringScrollView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void run() {
        View child = HorizontalCenteringScrollView.getContainer(view).getChildAt(index);
        view.smoothScrollTo(child.getLeft() + child.getWidth() / 2 - view.getWidth() / 2, 0);
    }
}
