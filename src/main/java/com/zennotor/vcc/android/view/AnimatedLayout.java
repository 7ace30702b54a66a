/*
 * Abstract base for a RelativeLayout that draws animated rings: a subclass fills childViews,
 * builds animatorSet and paint, and rebuilds them in onSettingsChanged when duration or
 * interpolator changes. onMeasure derives a center and radius from the padded content box, which
 * the inner ArcView uses to draw a circle with the shared paint. start and stop drive the set and
 * switch the children's alpha between 1 and 0, while the shared listener keeps the running flag in
 * step with the set's callbacks.
 */
package com.zennotor.vcc.android.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AnimatedLayout extends RelativeLayout {

    /**
     * Views the subclass registers; resetViews removes them from the layout, and start and stop
     * set their alpha.
     */
    protected final List<View> childViews;
    protected AnimatorSet animatorSet;
    protected Paint paint;
    protected float radius;
    protected float centerX;
    protected float centerY;
    protected int contentWidth;
    protected int contentHeight;
    /**
     * Set true by onAnimationStart and false on end or cancel, so start can refuse to restart a
     * set that is already playing.
     */
    protected boolean running;
    protected int duration;
    protected int repeatCount;
    protected boolean autoSeek;
    protected int color;
    protected int interpolator;
    protected boolean animate;
    /**
     * Built identically by both constructors; a subclass adds it to its animator set so that
     * running follows that set.
     */
    protected final Animator.AnimatorListener animationListener;

    public AnimatedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.childViews = new ArrayList();
        this.contentWidth = 0;
        this.contentHeight = 0;
        this.animate = false;
        this.animationListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
                AnimatedLayout.this.running = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AnimatedLayout.this.running = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
                AnimatedLayout.this.running = true;
            }
        };
    }

    public AnimatedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.childViews = new ArrayList();
        this.contentWidth = 0;
        this.contentHeight = 0;
        this.animate = false;
        this.animationListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
                AnimatedLayout.this.running = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AnimatedLayout.this.running = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
                AnimatedLayout.this.running = true;
            }
        };
    }

    /**
     * Maps an id to a new interpolator: 1 accelerate, 2 decelerate, 3 accelerate then decelerate;
     * 0 and any other value give a linear one, so no id is rejected.
     */
    protected static Interpolator createInterpolator(int id) {
        switch(id) {
            case 1:
                return new AccelerateInterpolator();
            case 2:
                return new DecelerateInterpolator();
            case 3:
                return new AccelerateDecelerateInterpolator();
            default:
                return new LinearInterpolator();
        }
    }

    public void resetViews() {
        // Stopping first ends the set and hides the children before they are detached.
        this.stop();
        Iterator iterator = this.childViews.iterator();

        while(iterator.hasNext()) {
            View view = (View)iterator.next();
            this.removeView(view);
        }

        this.childViews.clear();
    }

    /**
     * Returns false once the set is gone, for example after onDetachedFromWindow sets it to null,
     * whatever the flag holds.
     */
    public synchronized boolean isRunning() {
        return this.animatorSet != null && this.running;
    }

    /**
     * Called by setDuration and setInterpolator after the new value is stored and before
     * invalidate, so the subclass can rebuild its animators with that value.
     */
    protected abstract void onSettingsChanged();

    public synchronized void start() {
        // On a thread without a Looper the call does nothing and throws nothing, since Android
        // animators need a looper to run.
        if(Looper.myLooper() != null) {
            if(!this.animate) {
                throw new IllegalStateException("You need to call setAnimate(true) or check isAnimate() before running start()");
            } else {
                // With no set, or with the set already playing, start leaves the animators and
                // child alpha unchanged.
                if(this.animatorSet != null && !this.running) {
                    this.animatorSet.start();
                    // Without auto seek every child animation jumps to the end of its cycle
                    if(!this.autoSeek) {
                        List<Animator> childAnimations = this.animatorSet.getChildAnimations();
                        Iterator iterator = childAnimations.iterator();

                        while(iterator.hasNext()) {
                            Animator anChild = (Animator)iterator.next();
                            // Every child must be an ObjectAnimator or this cast throws; each
                            // loses its start delay and is seeked to duration minus that delay, so
                            // duration 3000 with delay 500 gives a play time of 2500 ms.
                            ObjectAnimator anim = (ObjectAnimator)anChild;
                            long delay = anim.getStartDelay();
                            anim.setStartDelay(0L);
                            anim.setCurrentPlayTime((long)this.duration - delay);
                        }
                    }

                    // Children become visible only after the set has started; stop hides them
                    // again.
                    Iterator viewIterator = this.childViews.iterator();

                    while(viewIterator.hasNext()) {
                        View view = (View)viewIterator.next();
                        view.setAlpha(1.0F);
                    }

                }
            }
        }
    }

    public synchronized void stop() {
        // Only a playing set is ended, so stopping an idle layout leaves child alpha as it is.
        if(this.animatorSet != null && this.running) {
            this.animatorSet.end();
            Iterator iterator = this.childViews.iterator();

            while(iterator.hasNext()) {
                View view = (View)iterator.next();
                view.setAlpha(0.0F);
            }

        }
    }

    public int getColor() {
        return this.color;
    }

    public int getDuration() {
        return this.duration;
    }

    public int getInterpolator() {
        return this.interpolator;
    }

    /**
     * Cancelling and dropping the set means a later start does nothing until a subclass builds a
     * new one.
     */
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(this.animatorSet != null) {
            this.animatorSet.cancel();
            this.animatorSet = null;
        }

    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stores the box inside the padding, its center and half its smaller side: a 300 by 200
        // spec with 10 px padding on every side gives 280 by 180, center (140, 90) and radius 90.
        this.contentWidth = MeasureSpec.getSize(widthMeasureSpec) - this.getPaddingLeft() - this.getPaddingRight();
        this.contentHeight = MeasureSpec.getSize(heightMeasureSpec) - this.getPaddingTop() - this.getPaddingBottom();
        this.centerX = (float)this.contentWidth * 0.5F;
        this.centerY = (float)this.contentHeight * 0.5F;
        this.radius = Math.min(this.contentWidth, this.contentHeight) * 0.5F;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    public void setColor(int color) {
        if(color != this.color) {
            this.color = color;
            // The paint is updated only if a subclass has created it; nothing is invalidated here,
            // so the new color appears on the next redraw.
            if(this.paint != null) {
                this.paint.setColor(color);
            }
        }

    }

    public void setDuration(int duration) {
        if(duration < 0) {
            throw new IllegalArgumentException("Duration cannot be negative");
        } else {
            if(duration != this.duration) {
                this.duration = duration;
                this.onSettingsChanged();
                this.invalidate();
            }

        }
    }

    public void setInterpolator(int interpolator) {
        // Any int is accepted here; createInterpolator treats unknown ids as linear.
        if(interpolator != this.interpolator) {
            this.interpolator = interpolator;
            this.onSettingsChanged();
            this.invalidate();
        }

    }

    /**
     * Draws a full ring with the outer layout's paint and radius, so every ArcView shares one
     * stroke width and color, and all of them change when that paint is animated.
     */
    protected class ArcView extends View {
        int width = 0;
        int height = 0;

        public ArcView(Context context) {
            super(context);
        }

        protected void onDraw(Canvas canvas) {
            // The square is centered at half this view's width on both axes and inset by half the
            // stroke so the stroke stays inside the radius: width 280, radius 90 and stroke 4 give
            // left and top 52, right and bottom 228.
            RectF arc = new RectF(this.width / 2 - AnimatedLayout.this.radius + AnimatedLayout.this.paint.getStrokeWidth() / 2.0F, this.width / 2 - AnimatedLayout.this.radius + AnimatedLayout.this.paint.getStrokeWidth() / 2.0F, this.width / 2 + AnimatedLayout.this.radius - AnimatedLayout.this.paint.getStrokeWidth() / 2.0F, this.width / 2 + AnimatedLayout.this.radius - AnimatedLayout.this.paint.getStrokeWidth() / 2.0F);
            canvas.drawArc(arc, 0.0F, 360.0F, false, AnimatedLayout.this.paint);
        }

        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            this.width = MeasureSpec.getSize(widthMeasureSpec) - this.getPaddingLeft() - this.getPaddingRight();
            this.height = MeasureSpec.getSize(heightMeasureSpec) - this.getPaddingTop() - this.getPaddingBottom();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
