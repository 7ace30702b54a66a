/*
 * Shows an ordered row of named steps inside a horizontally centering scroll view, with one step
 * marked as current. setStepNames stores the names and current step, then either restyles the
 * existing step views or rebuilds them, and finally centers the current step. Each step's
 * background depends on its position relative to the current and last steps, and backgrounds and
 * text appearances are read from the view's style through two lazily created caches. All touches
 * are consumed, so the row only moves when the code scrolls it.
 */
package eu.pelravex.vas.ui.widget.progresswithsteps;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.vas.R;
import eu.pelravex.vas.ui.widget.HorizontalCenteringScrollView;

import unnamed.LayoutConfig;
import unnamed.ViewCompatUtils;
import unnamed.DrawableAttributeReader;
import unnamed.StyleAttributeReader;
import unnamed.ResourceIdAttributeReader;
import unnamed.StyleAttributeCache;
import unnamed.StepsProgressView;

public class ProgressViewNames extends HorizontalCenteringScrollView implements StepsProgressView, View.OnTouchListener {

    /**
     * Steps and currentStep are 1-based; child view indexes are 0-based.
     */
    public static final int FIRST_STEP = 1;
    private String[] stepNames;
    private int currentStep;
    /**
     * Number of step views built by the last rebuild; compared with the child count to decide
     * whether the views can be reused.
     */
    private int stepCount;
    private StyleAttributeCache<Drawable> drawableStyleCache;
    private StyleAttributeCache<Integer> textAppearanceCache;

    public ProgressViewNames(Context context) {
        super(context);
        initView();
    }

    public ProgressViewNames(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProgressViewNames(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    public void setStepNames(int steps, int currentStep, String[] stepNames) {
        // The names are copied, so later changes to the caller's array do not reach the views.
        this.stepNames = new String[stepNames.length];
        System.arraycopy(stepNames, 0, this.stepNames, 0, stepNames.length);
        this.currentStep = currentStep;
        setup(steps);
    }

    @Override
    public HorizontalScrollView getProgressViewContainer() {
        return this;
    }

    @Override
    public boolean initialize() {
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The centering offset depends on the view's width, so it is recomputed whenever the size
        // changes.
        scrollToCurrentStep();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consuming every touch stops the user from scrolling the row by hand.
        return true;
    }

    private void initView() {
        setOnTouchListener(this);
        setFillViewport(true);
    }

    private void scrollToCurrentStep() {
        int index = currentStep - 1;
        scrollToCenter(index);
    }

    private void setup(int step) {
        int childCount = getViewsContainer().getChildCount();
        // When the step count is unchanged the views are only restyled, which keeps them in place
        // while the current step moves.
        if (childCount == step && stepCount == step) {
            restyleSteps(step, childCount);
        } else {
            rebuildSteps(step);
        }
        scrollToCurrentStep();
    }

    private void rebuildSteps(int step) {
        stepCount = step;
        getViewsContainer().removeAllViews();
        boolean weightSum = LayoutConfig.useWeightedLayout(getContext());
        for (int i = FIRST_STEP; i <= step; i++) {
            addStep(i, step, weightSum);
        }
    }

    private void restyleSteps(int step, int childCount) {
        for (int i = 0; i < childCount; i++) {
            View child = getViewsContainer().getChildAt(i);
            if (child instanceof TextView) {
                // Child index 0 is step 1, so i + FIRST_STEP converts back to the 1-based step
                // number.
                styleStep(i + FIRST_STEP, step, (TextView) child);
            }
        }
    }

    private void addStep(int step, int count, boolean weightSum) {
        TextView textView = (TextView) View.inflate(getContext(), R.layout.vas_progress_view_step_name, null);
        LinearLayout.LayoutParams layoutParams = createStepParams(step, count, weightSum);
        getViewsContainer().addView(textView, layoutParams);
        // A step with no name gets empty text, so with three names the fourth step is blank.
        textView.setText(stepNames.length > step - 1 ? stepNames[step - 1] : "");
        styleStep(step, count, textView);
    }

    private LinearLayout.LayoutParams createStepParams(int step, int count, boolean weightSum) {
        // In the weighted layout every step gets weight 1 and an equal share; otherwise only the
        // last step takes MATCH_PARENT to fill the remaining width.
        if (weightSum) {
            return new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1F);
        } else {
            return new LinearLayout.LayoutParams(step == count ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT);
        }
    }

    private Drawable getStepBackground(int step, int count) {
        return getCachedBackground(getBackgroundResource(step, count));
    }

    /**
     * Trace with 4 steps and current step 2: step 1 is just before current, step 2 is current and
     * not last, step 3 is an ordinary step, and step 4 is the last normal step; with current step
     * 4, step 4 takes the last-current background.
     */
    private int getBackgroundResource(int step, int count) {
        boolean isCurrent = step == currentStep;
        boolean isLast = step == count;
        boolean isNextCurrent = step + 1 == currentStep;
        if (isCurrent) {
            if (isLast) {
                return R.styleable.OrderProgress_lastCurrentBackground;
            }
            return R.styleable.OrderProgress_currentBeforeNormalBackground;
        }
        if (isNextCurrent && !isLast) {
            return R.styleable.OrderProgress_normalBeforeCurrentBackground;
        }
        if (isLast) {
            return R.styleable.OrderProgress_lastNormalBackground;
        }
        return R.styleable.OrderProgress_normalBeforeNormalBackground;
    }

    private void styleStep(int i, int count, TextView step) {
        ViewCompatUtils.setBackground(step, getStepBackground(i, count));
        boolean selected = i == currentStep;
        step.setSelected(selected);
        // The current step uses its own text appearance, which is applied together with
        // setSelected.
        int appearance = selected ? getTextAppearance(R.styleable.OrderProgress_currentStepNameTextAppearance)
                : getTextAppearance(R.styleable.OrderProgress_stepNameTextAppearance);
        step.setTextAppearance(getContext(), appearance);
    }

    private Drawable getCachedBackground(int resource) {
        if (drawableStyleCache == null) {
            drawableStyleCache = createStyleCache(DrawableAttributeReader.INSTANCE);
        }
        return drawableStyleCache.getFrom(resource);
    }

    private int getTextAppearance(int resource) {
        if (textAppearanceCache == null) {
            textAppearanceCache = createStyleCache(ResourceIdAttributeReader.INSTANCE);
        }
        return textAppearanceCache.getFrom(resource);
    }

    private <T> StyleAttributeCache<T> createStyleCache(StyleAttributeReader<? extends T> resolver) {
        // Both caches resolve attributes against the orderProgressStyle theme attribute and the
        // OrderProgress styleable, differing only in how a value is read.
        return new StyleAttributeCache<T>(getContext(), R.attr.orderProgressStyle, R.styleable.OrderProgress, resolver);
    }
}
