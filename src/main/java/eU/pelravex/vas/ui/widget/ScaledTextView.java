/*
 * Text view whose text size follows its offered height: each measure sets the size in pixels to
 * that height times textScale.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import eu.pelravex.vas.R;

public class ScaledTextView extends ScalableTextView {

    private float textScale = 1f;

    public ScaledTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScaledTextView(Context context) {
        this(context, null);
    }

    public ScaledTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
        // Only this constructor reads the textScale attribute; the three-argument one keeps the
        // default of 1.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScaledTextView);
        textScale = a.getFloat(R.styleable.ScaledTextView_textScale, 1f);
        a.recycle();
    }

    @Override
    public void setTextScale(float scale) {
        // Takes effect at the next measure, since nothing here requests a layout.
        textScale = scale;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (textScale > 0) {
            // A height of 100 with scale 0.4 gives 40 pixel text; a scale of 0 or less leaves the
            // size alone.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.round(MeasureSpec.getSize(heightMeasureSpec) * textScale));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
