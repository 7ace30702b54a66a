/*
 * Image view that sizes itself to given percentages of the space its parent offers. On the first
 * measure only, it writes the computed size into its layout params, chooses a scale type and
 * reports the size to an optional listener; later measures skip these steps.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import eu.pelravex.vas.ui.image.DynamicImageView;

import viewcallback.ViewCallback;

public class RelativeSizeDynamicImageView extends DynamicImageView {

    /**
     * A percentage of 0 leaves that dimension's measure spec unchanged.
     */
    public static final int UNSET = 0;

    private static final float PERCENT_BASE = 100F;

    private int wp;
    private int hp;
    private ViewCallback sizeMeasureListener;
    /**
     * Requested scale type, kept so it can be reapplied after the first measure.
     */
    private ScaleType scaleType = ScaleType.FIT_START;
    /**
     * Set after the first measure; from then on the layout params, scale type and listener are
     * left alone.
     */
    private boolean measured;

    public RelativeSizeDynamicImageView(Context context) {
        super(context);
    }

    public RelativeSizeDynamicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeSizeDynamicImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPercentSize(int wp, int hp) {
        this.wp = wp;
        this.hp = hp;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        setSuperScaleType(scaleType);
    }

    private void setSuperScaleType(ScaleType scaleType) {
        super.setScaleType(scaleType);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpec = widthMeasureSpec;
        // Unspecified specs carry no usable size, so no percentage is taken of them.
        if (MeasureSpec.getMode(widthSpec) != MeasureSpec.UNSPECIFIED) {
            widthSpec = toPercentSpec(wp, widthSpec);
        }
        int heightSpec = heightMeasureSpec;
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            heightSpec = toPercentSpec(hp, heightSpec);
        }
        // If the width comes out as 0, the height spec is used for the width too, giving a square.
        if (MeasureSpec.getSize(widthSpec) == 0) {
            widthSpec = heightSpec;
        }
        if (!measured) {
            // Layout params must already be set on the view before its first measure.
            getLayoutParams().width = MeasureSpec.getSize(widthSpec);
            getLayoutParams().height = MeasureSpec.getSize(heightSpec);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        onSizeResolved(MeasureSpec.getSize(widthSpec), getMeasuredHeight());
    }

    private int toPercentSpec(int percent, int spec) {
        // Example: an exact or at-most width of 400 with 50 percent becomes an exact 200.
        return percent != UNSET ? MeasureSpec.makeMeasureSpec(Math.round(MeasureSpec.getSize(spec) * percent / PERCENT_BASE),
                MeasureSpec.EXACTLY) : spec;
    }

    private void onSizeResolved(int width, int height) {
        if (!measured) {
            if (hp != UNSET && wp != UNSET) {
                // With both percentages given the image is stretched to fill the computed box;
                // otherwise the requested scale type applies.
                setSuperScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                setSuperScaleType(scaleType);
            }
            measured = true;
            if (sizeMeasureListener != null) {
                sizeMeasureListener.onViewLayout(this, width, height);
            }
        }
    }

    public void setSizeMeasureListener(ViewCallback sizeMeasureListener) {
        this.sizeMeasureListener = sizeMeasureListener;
    }
}
