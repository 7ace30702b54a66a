/*
 * Frame layout that centers every child. Explicit addView calls, parameters converted from other
 * layouts and default parameters are all rewritten to centered FrameLayout parameters.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FrameLayoutChildInCenter extends FrameLayout
{
    public FrameLayoutChildInCenter(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    private FrameLayout.LayoutParams toCenteredParams(ViewGroup.LayoutParams params)
    {
        // Only width and height are kept. Margins and any gravity in the given parameters are
        // replaced by CENTER.
        return new FrameLayout.LayoutParams(params.width, params.height, Gravity.CENTER);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params)
    {
        super.addView(child, index, toCenteredParams(params));
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p)
    {
        return toCenteredParams(super.generateLayoutParams(p));
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams()
    {
        return toCenteredParams(super.generateDefaultLayoutParams());
    }
}
