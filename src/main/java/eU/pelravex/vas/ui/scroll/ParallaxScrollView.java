/*
 * Moves the first few children of the scroll view's single child by fractions of the scroll offset
 * to give a parallax effect, and can also fade them. Attributes are read in the constructor and
 * the child list is built once after inflation. Each scroll change then recomputes translation and
 * alpha for every collected child in order, and each later child gets a larger divisor.
 */
package eu.pelravex.vas.ui.scroll;

import app.android.resource.StyleableAttrs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import eu.pelravex.vas.util.NumberUtils;

import java.util.ArrayList;

public class ParallaxScrollView extends ScrollView
{
    private int parallaxCount = 1;
    // distance
    private float factorStep = 1.9f;
    private float baseFactor = 1.9f;
    // alpha
    private float baseDistance = -1;
    private ArrayList<ParallaxChild> children = new ArrayList<ParallaxChild>();

    public ParallaxScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void collectChildren()
    {
        if (getChildCount() > 0)
        {
            View child = getChildAt(0);
            if (child instanceof ViewGroup)
            {
                ViewGroup root = (ViewGroup) child;
                int childCount = root.getChildCount();
                // Only the first parallaxCount children of the root are tracked, and children
                // added after inflation are never collected.
                int max = Math.min(parallaxCount, childCount);
                for (int i = 0; i < max; i++)
                {
                    ParallaxChild parallaxChild = new ParallaxChild(root.getChildAt(i));
                    children.add(parallaxChild);
                }
            }
        }
    }

    private void readAttributes(Context context, AttributeSet attrs)
    {
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.ParallaxScrollView);
        baseFactor = ta.getFloat(StyleableAttrs.ParallaxScrollView_baseFactor, 1.9f);
        baseDistance = ta.getFloat(StyleableAttrs.ParallaxScrollView_baseDistance, -1);
        factorStep = ta.getFloat(StyleableAttrs.ParallaxScrollView_factorStep, 1.9f);
        parallaxCount = ta.getInt(StyleableAttrs.ParallaxScrollView_parallaxCount, 1);
        ta.recycle();
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        collectChildren();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
        float factor = baseFactor;
        float curBaseDistance = baseDistance;
        for (ParallaxChild child : children)
        {
            // Each child moves by t divided by a growing factor. With the defaults 1.9 and 1.9 at
            // t = 380, the first child moves 200 and the second about 105.
            child.setTranslationY(t / factor);
            factor *= factorStep;
            // -1 is the default baseDistance and turns fading off.
            if (NumberUtils.notEqual(curBaseDistance, -1))
            {
                // With baseDistance 2 at t = 100, the first child gets 100 / 200 = 0.5.
                // curBaseDistance then becomes 1, so the second child gets 1.0, and at 0.5 the
                // third gets 2.0.
                float alpha = (t > 0) ? (100 / (t * curBaseDistance)) : 1;
                child.setAlpha(alpha);
                curBaseDistance /= baseDistance;
            }
            child.applyAnimations();
        }
    }
}
