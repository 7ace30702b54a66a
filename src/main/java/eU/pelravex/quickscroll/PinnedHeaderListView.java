/*
 * ListView that measures an optional pinned header view with the same specs as the list, and asks
 * a StickyUpdater to refresh it after each layout.
 */
package eu.pelravex.quickscroll;

import app.scroll.StickyUpdater;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView {
    private View pinnedHeader;
    private StickyUpdater headerCallback;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPinnedHeader(StickyUpdater headerCallback, View pinnedHeader) {
        this.headerCallback = headerCallback;
        this.pinnedHeader = pinnedHeader;
        if (pinnedHeader != null) {
            // Fading edges are turned off while a header is pinned; requestLayout runs measure and
            // layout again so the new header is measured and updated.
            setFadingEdgeLength(0);
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // The update runs only when both a header and a callback are set.
        if (pinnedHeader != null && headerCallback != null) {
            headerCallback.update();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (pinnedHeader != null) {
            measureChild(pinnedHeader, widthMeasureSpec, heightMeasureSpec);
        }
    }
}
