package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Text view whose text size can be changed with {@link #setTextScale(float)}.
 */
public abstract class ScalableTextView extends SpacingTrimTextView {

    @SuppressWarnings("WeakerAccess")
    public ScalableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("WeakerAccess")
    public ScalableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * New scale of text.
     *
     * @param scale factor applied to the text size
     */
    public abstract void setTextScale(float scale);
}
