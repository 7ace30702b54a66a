/*
 * A LinearLayout used as a divider line: it spans the full parent width at a height of 1 pixel,
 * with 10-pixel top and bottom margins, 1-pixel top and bottom padding, and a background color.
 * The constructors without a color resolve it from the theme's black attribute; the int
 * constructor uses the color it is given.
 */
package eu.pelravex.base.mobilebanking.ui.base.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import eu.pelravex.mobilebanking.R;

import unnamed.ResourceUtils;

public class VerticalDivider extends LinearLayout {

    public VerticalDivider(Context context) {
        super(context);
        applyDefaultColor();
    }

    public VerticalDivider(Context context, int backgroundColor) {
        super(context);
        applyDividerStyle(backgroundColor);
    }

    public VerticalDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDefaultColor();
    }

    public VerticalDivider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyDefaultColor();
    }

    private void applyDefaultColor() {
        int color = ResourceUtils.resolveColor(getContext(), R.attr.black);
        applyDividerStyle(color);
    }

    private void applyDividerStyle(int backgroundColor) {
        // Sizes, margins and padding here are raw pixels, not dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
        params.setMargins(0, 10, 0, 10);
        setLayoutParams(params);
        setBackgroundColor(backgroundColor);
        setPadding(0, 1, 0, 1);
    }
}
