/*
 * Shows a horizontal row of step labels marking progress through a number of steps. setSteps
 * stores the labels and the selected step, then either rebuilds one TextView per step or restyles
 * the existing ones, and scrolls the selected step into view. Step indices, the selected one
 * included, are 1-based, while child and label positions are 0-based. Backgrounds and text colours
 * come from lazily created resource caches keyed by styleable attributes.
 */
package app.ui.tabs2;

import app.android.resource.AttrIds;
import app.android.resource.LayoutIds2;
import app.android.resource.StyleableAttrs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.vas.ui.widget.HorizontalTabScrollView;
import eu.pelravex.vas.util.ViewUtils;

import styling.DrawableDefaults;
import styling.LoaderDefaults;
import web.fetch.ResourceLoader;
import app.swipe.Source;

import viewcompat.DensityUtils;
import viewcompat.Sdk;

import progress.ProgressViewHost;

public class StepIndicatorView extends HorizontalTabScrollView implements ProgressViewHost, View.OnTouchListener {
    /**
     * Number of steps the current children were built for; setup compares it to choose between
     * rebuilding and restyling.
     */
    private int stepCount;
    private int selectedIndex;
    private String[] labels;
    private ResourceLoader<Drawable> drawableCache;
    private ResourceLoader<Integer> colorCache;

    /**
     * Picks the background from the step's position: with count 4 and step 2 selected, step 1 gets
     * the before-selected style, step 2 the selected one, step 3 the plain one and step 4, being
     * last, the last-step style.
     */
    private int stepStyleId(int index, int count) {
        boolean selected = index == selectedIndex;
        boolean last = index == count;
        boolean next = index + 1 == selectedIndex;
        if (selected) {
            return last ? StyleableAttrs.selectedLastStepBackground : StyleableAttrs.selectedStepBackground;
        }
        if (next && !last) {
            return StyleableAttrs.beforeSelectedStepBackground;
        }
        return last ? StyleableAttrs.lastStepBackground : StyleableAttrs.stepBackground;
    }

    /**
     * Both caches resolve values from the stepIndicatorStyle theme attribute and the stepIndicator
     * styleable, each with its own value source.
     */
    private <T> ResourceLoader<T> createCache(Source<? extends T> source) {
        return new ResourceLoader<>(getContext(), AttrIds.stepIndicatorStyle, StyleableAttrs.stepIndicator, source);
    }

    private void styleStep(int index, int count, TextView step) {
        Drawable background = stepBackground(index, count);
        Sdk.setBackground(step, background);
        boolean selected = index == selectedIndex;
        step.setSelected(selected);
        int styleId = selected ? StyleableAttrs.selectedStepTextColor : StyleableAttrs.stepTextColor;
        int textColor = colorAt(styleId);
        ViewUtils.setTextStyle(step, textColor);
    }

    private void addStep(int index, int count, boolean tablet) {
        TextView step = (TextView) View.inflate(getContext(), LayoutIds2.stepIndicatorItem, null);
        LinearLayout.LayoutParams params = stepLayoutParams(index, count, tablet);
        LinearLayout container = getViewsContainer();
        container.addView(step, params);
        String label;
        String[] labels = this.labels;
        // A label exists when index - 1 is within the array; with three labels and four steps,
        // step 4 gets an empty label.
        if (labels.length > index - 1) {
            label = labels[index - 1];
        } else {
            label = "";
        }
        step.setText(label);
        styleStep(index, count, step);
    }

    /**
     * On tablets each step gets weight 1 so spare width is shared among them; otherwise steps wrap
     * their text and the last one takes the remaining width.
     */
    private LinearLayout.LayoutParams stepLayoutParams(int step, int stepCount, boolean tablet) {
        if (tablet) {
            return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }
        int width = step == stepCount ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        return new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void refreshSteps(int count, int childCount) {
        for (int i = 0; i < childCount; i++) {
            View child = getViewsContainer().getChildAt(i);
            if (child instanceof TextView) {
                // Child position i is step i + 1, matching the 1-based indices used when the
                // children were built.
                styleStep(i + 1, count, (TextView) child);
            }
        }
    }

    public StepIndicatorView(Context context) {
        super(context);
        init();
    }

    private Drawable stepBackground(int index, int count) {
        return drawableAt(stepStyleId(index, count));
    }

    private void scrollToSelected() {
        // Converts the 1-based selection to a 0-based child position.
        scrollToChild(selectedIndex - 1);
    }

    private void rebuildSteps(int count) {
        stepCount = count;
        getViewsContainer().removeAllViews();
        boolean tablet = DensityUtils.isTablet(getContext());
        for (int i = 1; i <= count; i++) {
            addStep(i, count, tablet);
        }
    }

    private Drawable drawableAt(int style) {
        // Created on first use rather than in the constructor.
        if (drawableCache == null) {
            drawableCache = createCache(DrawableDefaults.drawableSource);
        }
        return drawableCache.get(style);
    }

    private void init() {
        //consume touches so the user cannot scroll the steps
        setOnTouchListener(this);
        // Stretches the step row to at least the visible width.
        setFillViewport(true);
    }

    @Override
    public boolean isScrollable() {
        return true;
    }

    private int colorAt(int style) {
        if (colorCache == null) {
            colorCache = createCache(LoaderDefaults.integerSource);
        }
        return colorCache.get(style);
    }

    private void setup(int count) {
        int childCount = getViewsContainer().getChildCount();
        // Rebuilds when the children or the recorded count disagree with the requested count;
        // otherwise only the selection can have changed, so existing views are restyled.
        if (childCount != count || stepCount != count) {
            rebuildSteps(count);
        } else {
            refreshSteps(count, childCount);
        }
        scrollToSelected();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Scrolls again after a size change so the selected step stays in view.
        scrollToSelected();
    }

    @Override
    public HorizontalScrollView getProgressViewContainer() {
        return this;
    }

    @Override
    public void setSteps(int steps, int selectedStep, String[] labels) {
        // Copied so later changes to the caller's array do not alter the labels; selectedIndex is
        // set before setup because styling reads it.
        this.labels = new String[labels.length];
        System.arraycopy(labels, 0, this.labels, 0, labels.length);
        selectedIndex = selectedStep;
        setup(steps);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
