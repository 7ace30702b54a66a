/*
 * Extends the dynamic image view to pass every size change to an optional ViewCallback, together
 * with the new width and height.
 */
package eu.pelravex.vas.ui.widget;

import viewcallback.ViewCallback;

import android.content.Context;
import android.util.AttributeSet;

import eu.pelravex.vas.ui.image.DynamicImageView;

/**
 * Dynamic ImageView with notification about size.
 */
public class SizeNotifyImageView extends DynamicImageView {

    /**
     * May be null, in which case size changes are not reported; it can be replaced at any time.
     */
    private ViewCallback sizeMeasureListener;

    public SizeNotifyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldwidth, int oldheight) {
        // The superclass runs first, so the listener sees the view after it has handled the new
        // size.
        super.onSizeChanged(width, height, oldwidth, oldheight);
        if (sizeMeasureListener != null) {
            sizeMeasureListener.onViewLayout(this, width, height);
        }
    }

    public void setSizeMeasureListener(ViewCallback sizeMeasureListener) {
        this.sizeMeasureListener = sizeMeasureListener;
    }
}
