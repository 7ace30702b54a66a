package eu.pelravex.vas.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import eu.pelravex.vas.R;

import unnamed.ValueEnums;

/**
 * Layout dynamically setting its width to height or height to width to maintain equal dimensions also after getting resized (for example by WRAP_CONTENT).
 * Available modes:
 * - MAX - height or width will be set to the maximum of all measured dimensions
 * - MIN - height or width will be set to the minimum of all measured dimensions
 */
public class EqualDimensionsLinearLayout extends LinearLayout {

    public enum ReferredSize implements ValueEnums.Valued {
        MAX(0) {

            @Override
            int pickDimension(int height, int width) {
                return Math.max(height, width);
            }
        }, MIN(1) {

            @Override
            int pickDimension(int height, int width) {
                return Math.min(height, width);
            }
        };

        /**
         * Cached because values() returns a new array on every call.
         */
        private static final ReferredSize[] VALUES = values();
        private int value;

        ReferredSize(int value) {
            this.value = value;
        }

        @Override
        public Object getValue() {
            return getIntValue();
        }

        public Integer getIntValue() {
            return value;
        }

        abstract int pickDimension(int height, int width);
    }

    private ReferredSize referredSize;

    public EqualDimensionsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.EqualDimensionsLinearLayout);
        // MAX is both the XML default and the fallback passed for an unmatched value.
        referredSize = ValueEnums.fromValue(styledAttributes.getInt(R.styleable.EqualDimensionsLinearLayout_referredSize, ReferredSize.MAX.value), ReferredSize.VALUES,
                ReferredSize.MAX);
        // The TypedArray must not be read after it is recycled.
        styledAttributes.recycle();
    }

    public void setReferredSize(ReferredSize size) {
        referredSize = size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The first pass measures with the parent's specs to find the natural size, and one side
        // is then chosen. For example, 120x80 gives 120 in MAX mode and 80 in MIN mode.
        int dimension = referredSize.pickDimension(getMeasuredHeight(), getMeasuredWidth());
        int finalDimensionSpec = View.MeasureSpec.makeMeasureSpec(dimension, View.MeasureSpec.EXACTLY);
        // Children are measured a second time with an exact square spec, so they lay out inside
        // the final square and not the first-pass size.
        super.onMeasure(finalDimensionSpec, finalDimensionSpec);
        setMeasuredDimension(dimension, dimension);
    }
}
