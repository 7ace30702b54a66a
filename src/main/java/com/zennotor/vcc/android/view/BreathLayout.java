/*
 * Breathing animation of two concentric rings built on AnimatedLayout: an inner and an outer
 * ArcView fill the layout and are animated in scale and alpha, while one animator drives the
 * stroke width of the paint both share. The constructor reads styled attributes, creates the paint
 * and calls rebuild, which adds the two views and then creates seven animators that one set plays
 * together with a common duration, interpolator and listener. The mode chooses every keyframe
 * array, and setMode or any setting routed through onSettingsChanged clears the views and builds
 * them again.
 */
package com.zennotor.vcc.android.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.FloatEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.zennotor.util.DimensionUtils;
import com.zennotor.vcc.android.StyleableIds;

import java.util.ArrayList;
import java.util.List;

public class BreathLayout extends AnimatedLayout {
    public static enum BreatheMode {
        AVATAR,
        ACTION;

        private BreatheMode() {
        }
    }

    private static final int DEFAULT_COLOR = Color.rgb(0, 116, 193);
    private AnimatedLayout.ArcView innerCircle;
    private AnimatedLayout.ArcView outerCircle;
    private AnimatedLayout.ArcView placeholderView;
    /**
     * Public and assignable directly, but only setMode rebuilds with new keyframes; a direct
     * assignment takes effect at the next rebuild.
     */
    public BreatheMode mode;
    private float scale;
    private float avatarScale;
    private float actionScale;
    private float fullScale;
    /**
     * Stroke widths passed through toPixels and used, in the order minStrokeA, minStrokeB,
     * maxStrokeA, maxStrokeB, as the four keyframes of the stroke animation.
     */
    private int minStrokeA;
    private int minStrokeB;
    private int maxStrokeA;
    private int maxStrokeB;
    private float childWidth;
    private float childHeight;
    List<Animator> animators;

    public BreathLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BreathLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mode = BreatheMode.AVATAR;
        this.scale = (float) DimensionUtils.toPixels(this.getContext(), 125) / (float) DimensionUtils.toPixels(this.getContext(), 190);
        // These three are fixed multiples of the constructor's ratio and are not recomputed when
        // createAnimators later overwrites scale.
        this.avatarScale = this.scale * 1.02F;
        this.actionScale = this.scale * 1.088F;
        this.fullScale = this.scale * 1.176F;
        this.minStrokeA = 30;
        this.minStrokeB = 6;
        this.maxStrokeA = 24;
        this.maxStrokeB = 68;
        this.childWidth = 0.0F;
        this.childHeight = 0.0F;
        this.animators = new ArrayList();
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.BreathLayout, 0, 0);
        // Defaults are set before reading, and each attribute read below falls back to the same
        // value.
        this.duration = 3000;
        this.repeatCount = 0;
        this.autoSeek = true;
        this.color = DEFAULT_COLOR;
        this.interpolator = 0;

        try {
            int resourceId = ta.getResourceId(StyleableIds.BreathLayout_strokeWidths, 0);
            if (resourceId != 0) {
                int[] strokeWidths = this.getResources().getIntArray(resourceId);
                // The array replaces the defaults only when it has exactly four entries; any other
                // length, or a missing resource, keeps 30, 6, 24 and 68.
                if (strokeWidths.length == 4) {
                    this.minStrokeA = strokeWidths[0];
                    this.minStrokeB = strokeWidths[1];
                    this.maxStrokeA = strokeWidths[2];
                    this.maxStrokeB = strokeWidths[3];
                }
            }

            this.childWidth = ta.getDimension(StyleableIds.BreathLayout_childWidth, 125.0F);
            this.childHeight = ta.getDimension(StyleableIds.BreathLayout_childHeight, 125.0F);
            this.duration = ta.getInteger(StyleableIds.BreathLayout_duration, 3000);
            this.repeatCount = ta.getInteger(StyleableIds.BreathLayout_repeatCount, 0);
            this.autoSeek = ta.getBoolean(StyleableIds.BreathLayout_autoSeek, true);
            this.color = ta.getColor(StyleableIds.BreathLayout_color, DEFAULT_COLOR);
            this.interpolator = ta.getInteger(StyleableIds.BreathLayout_interpolator, 0);
        } finally {
            ta.recycle();
        }

        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(4.0F);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(this.color);
        this.rebuild();
    }

    /**
     * Four values spread evenly over one duration: with 3000 ms, AVATAR passes 0.5, 1, 0.5 and 0
     * at 0, 1000, 2000 and 3000 ms, while ACTION rises from 0 through 0.7 to full before dropping
     * to 0.
     */
    private float[] createInnerAlphaValues() {
        switch (this.mode) {
            case AVATAR:
                return new float[]{0.5F, 1.0F, 0.5F, 0.0F};
            case ACTION:
                return new float[]{0.0F, 0.7F, 1.0F, 0.0F};
            default:
                return new float[1];
        }
    }

    /**
     * ACTION returns the single value 0, which ofFloat treats as an end value, so the outer ring,
     * created at alpha 0, stays hidden in that mode.
     */
    private float[] createOuterAlphaValues() {
        switch (this.mode) {
            case AVATAR:
                return new float[]{0.8F, 0.5F};
            case ACTION:
                return new float[1];
            default:
                return new float[1];
        }
    }

    /**
     * AVATAR gives five keyframes, four intervals of 750 ms at 3000 ms, ending at scale 1; ACTION
     * grows from avatarScale through actionScale to fullScale and ends at 1.
     */
    private float[] createInnerScaleValues() {
        switch (this.mode) {
            case AVATAR:
                return new float[]{this.actionScale, this.avatarScale, this.actionScale, this.actionScale, 1.0F};
            case ACTION:
                return new float[]{this.avatarScale, this.actionScale, this.fullScale, 1.0F};
            default:
                return new float[1];
        }
    }

    /**
     * AVATAR keeps the outer ring at scale 0 for the first four of eight keyframes, three of seven
     * intervals or about 1286 ms of 3000, before it grows; ACTION animates it to 0.
     */
    private float[] createOuterScaleValues() {
        switch (this.mode) {
            case AVATAR:
                return new float[]{0.0F, 0.0F, 0.0F, 0.0F, this.avatarScale, this.fullScale, this.fullScale, this.actionScale};
            case ACTION:
                return new float[1];
            default:
                return new float[1];
        }
    }

    private void createAnimators() {
        int lRepeatCount = this.repeatCount;
        // A repeat count of 0 means repeat forever
        if (lRepeatCount == 0) {
            // -1 is ValueAnimator.INFINITE; a positive count N plays each animation N further
            // times after the first.
            lRepeatCount = -1;
        }

        // Ratio of the smaller child side to the smaller content side: a 125 by 125 child in 280
        // by 180 content gives 125 / 180, about 0.69.
        this.scale = Math.min(this.childHeight, this.childWidth) / Math.min((float) this.contentHeight, (float) this.contentWidth);
        FloatEvaluator traceX = new FloatEvaluator();
        // Animates the shared paint's stroke width rather than a view, using FloatEvaluator over
        // Integer pixel values built from the four stroke fields.
        ValueAnimator traceY = ObjectAnimator.ofObject(this.paint, "StrokeWidth", traceX, new Object[]{Integer.valueOf(DimensionUtils.toPixels(this.getContext(), this.minStrokeA)), Integer.valueOf(DimensionUtils.toPixels(this.getContext(), this.minStrokeB)), Integer.valueOf(DimensionUtils.toPixels(this.getContext(), this.maxStrokeA)), Integer.valueOf(DimensionUtils.toPixels(this.getContext(), this.maxStrokeB))});
        traceY.setRepeatCount(lRepeatCount);
        // Mode 1 is ValueAnimator.RESTART, so each cycle starts again from the first keyframe
        // instead of reversing.
        traceY.setRepeatMode(1);
        // Changing the paint does not redraw any view, so each update invalidates both rings; the
        // scale and alpha animators need no such listener because those view properties redraw on
        // their own.
        traceY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                BreathLayout.this.innerCircle.invalidate();
                BreathLayout.this.outerCircle.invalidate();
            }
        });
        this.animators.add(traceY);
        ValueAnimator scaleX_Inner = ObjectAnimator.ofFloat(this.innerCircle, "ScaleX", this.createInnerScaleValues());
        scaleX_Inner.setRepeatCount(lRepeatCount);
        scaleX_Inner.setRepeatMode(1);
        this.animators.add(scaleX_Inner);
        ValueAnimator scaleY_Inner = ObjectAnimator.ofFloat(this.innerCircle, "ScaleY", this.createInnerScaleValues());
        scaleY_Inner.setRepeatCount(lRepeatCount);
        scaleY_Inner.setRepeatMode(1);
        this.animators.add(scaleY_Inner);
        ValueAnimator alpha_Inner = ObjectAnimator.ofFloat(this.innerCircle, "Alpha", this.createInnerAlphaValues());
        alpha_Inner.setRepeatCount(lRepeatCount);
        alpha_Inner.setRepeatMode(1);
        this.animators.add(alpha_Inner);
        ValueAnimator scaleX_Outer = ObjectAnimator.ofFloat(this.outerCircle, "ScaleX", this.createOuterScaleValues());
        scaleX_Outer.setRepeatCount(lRepeatCount);
        scaleX_Outer.setRepeatMode(1);
        this.animators.add(scaleX_Outer);
        ValueAnimator scaleY_Outer = ObjectAnimator.ofFloat(this.outerCircle, "ScaleY", this.createOuterScaleValues());
        scaleY_Outer.setRepeatCount(lRepeatCount);
        scaleY_Outer.setRepeatMode(1);
        this.animators.add(scaleY_Outer);
        ValueAnimator alpha_Outer = ObjectAnimator.ofFloat(this.outerCircle, "Alpha", this.createOuterAlphaValues());
        alpha_Outer.setRepeatCount(lRepeatCount);
        alpha_Outer.setRepeatMode(1);
        this.animators.add(alpha_Outer);
        this.animatorSet = new AnimatorSet();
        // The set plays every animator in the list at once, and the duration and interpolator set
        // on it override those of the children.
        this.animatorSet.playTogether(this.animators);
        this.animatorSet.setInterpolator(createInterpolator(this.interpolator));
        this.animatorSet.setDuration((long) this.duration);
        // The base listener keeps AnimatedLayout.running in step with this set, which start, stop
        // and isRunning depend on.
        this.animatorSet.addListener(this.animationListener);
    }

    private void createViews() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        this.innerCircle = new AnimatedLayout.ArcView(this.getContext());
        this.innerCircle.setScaleX(1.0F);
        this.innerCircle.setScaleY(1.0F);
        // Rings start invisible; AnimatedLayout.start raises child alpha to 1 once the set begins.
        this.innerCircle.setAlpha(0.0F);
        this.outerCircle = new AnimatedLayout.ArcView(this.getContext());
        this.outerCircle.setScaleX(1.0F);
        this.outerCircle.setScaleY(1.0F);
        this.outerCircle.setAlpha(0.0F);
        this.placeholderView = new AnimatedLayout.ArcView(this.getContext());
        this.addView(this.innerCircle, 0, layoutParams);
        this.addView(this.outerCircle, 1, layoutParams);
        this.childViews.add(this.innerCircle);
        this.childViews.add(this.outerCircle);
    }

    protected void onSettingsChanged() {
        // The state is read before resetViews, because resetViews stops the set and it would then
        // report not running.
        boolean running = this.isRunning();
        this.resetViews();
        this.rebuild();
        if (running) {
            this.start();
        }

    }

    public float getBreathChildHeight() {
        return this.childHeight;
    }

    public float getBreathChildWidth() {
        return this.childWidth;
    }

    public void rebuild() {
        this.createViews();
        this.createAnimators();
    }

    /**
     * Only stores the value; it is used the next time createAnimators computes scale.
     */
    public void setBreathChildHeight(float breathChildHeight) {
        this.childHeight = breathChildHeight;
    }

    public void setBreathChildWidth(float breathChildWidth) {
        this.childWidth = breathChildWidth;
    }

    /**
     * Rebuilds with the new keyframes but, unlike onSettingsChanged, does not restart, so a
     * running animation stays stopped until start is called.
     */
    public void setMode(BreatheMode mode) {
        this.mode = mode;
        this.resetViews();
        this.rebuild();
    }


}
