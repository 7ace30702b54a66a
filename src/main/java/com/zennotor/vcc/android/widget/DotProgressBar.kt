package com.zennotor.vcc.android.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import com.zennotor.vcc.android.DrawableIds
import com.zennotor.vcc.android.StyleableIds

/**
 * A three dot loading bar.
 */
class DotProgressBar : LinearLayout {
    /**
     * Child order is dot, spacer, dot, spacer, dot, so spacers only ever sit between dots.
     */
    private val dots = mutableListOf<Dot>()
    private val spacers = mutableListOf<Space>()

//region Helper classes

    /**
     * Store some additional information about each dot.
     * @param imageView the view
     * @param valueAnimator the value animator which controls dot's alpha
     */
    data class Dot(val imageView: ImageView, val valueAnimator: ValueAnimator)

//endregion

//region Creation

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {

        orientation = HORIZONTAL

        // Initialize dots and spacers - this allows us to style them later using xml
        initDots()

        // Bind custom xml attributes
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIds.DotProgressBar,
            0, 0
        )
        try {
            val dotRadius = attributes.getDimension(StyleableIds.DotProgressBar_dotRadius, 0f)
            val dotColor = attributes.getColor(StyleableIds.DotProgressBar_dotColor, 0)
            val dotSpacing = attributes.getDimension(StyleableIds.DotProgressBar_dotSpacing, 0f)

            // A zero from the attributes counts as unset and keeps the default, so an explicit 0
            // radius, transparent color or 0 spacing is ignored.
            if (dotRadius != 0f)
                setDotRadius(dotRadius)

            if (dotColor != 0)
                setDotColor(dotColor)

            if (dotSpacing != 0f)
                setDotSpacing(dotSpacing)
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            attributes.recycle()
        }
    }

    private fun createDot() : ImageView {
        val imageView = ImageView(context)

        imageView.setImageResource(DrawableIds.dot)
        // Matches the animator's start value, so nothing jumps when the first frame is applied.
        imageView.alpha = 0.2f
        addView(imageView)

        return imageView
    }

    private fun createSpacer() : Space {
        val spacer = Space(context)
        addView(spacer)

        return spacer
    }

    private fun initDots() {
        dots.add(Dot(createDot(), createAnimator()))
        spacers.add(createSpacer())

        // Delays are 0, 500 and 1000 ms against a 1000 ms cycle, so each dot is half a fade behind
        // the previous one; at 1000 ms the first dot is at full alpha while the third is just
        // starting.
        dots.add(Dot(createDot(), createAnimator(startDelay = 500L)))
        spacers.add(createSpacer())

        dots.add(Dot(createDot(), createAnimator(startDelay = 1000L)))
    }

//endregion

//region Animation

    /**
     * Creates animator for each dot.
     * Later it's attached to appropriate dot. Actual fade in and fade out effect is done by updating
     * dot's alpha. See [updateDotAlpha].
     * @param startDelay offset
     */
    private fun createAnimator(startDelay: Long = 0L) : ValueAnimator {
        val animator = ValueAnimator()

        animator.setFloatValues(.2f, 1f); // dot will change alpha from 20% to 100% and back
        animator.duration = 1000; // single fade in and out cycle will last one second
        animator.startDelay = startDelay
        animator.repeatCount = ValueAnimator.INFINITE // repeat fade in and out forever
        animator.repeatMode = ValueAnimator.REVERSE // go from 20% to 100% and back

        return animator
    }

    private fun startAnimations() {
        dots.forEach { dot ->
            // we are going to set dot's alpha on every animation update
            dot.valueAnimator.addUpdateListener { updateDotAlpha(dot, it) }
            dot.valueAnimator.start()
        }
    }

    private fun updateDotAlpha(dot: Dot, animator: ValueAnimator) {
        // The value is a Float because the animator was set up with setFloatValues.
        dot.imageView.alpha = animator.animatedValue as Float
    }

    private fun stopAnimations() {
        dots.forEach {dot ->
            dot.valueAnimator.cancel()
            // Without this, each re-attach would add one more listener per dot.
            dot.valueAnimator.removeAllUpdateListeners()
        }
    }

//endregion

//region Styling

    private fun setDotRadius(dotRadius: Float) {
        dots.map { it.imageView }.forEach {
            it.layoutParams.apply {
                // Layout params exist because addView assigned defaults. The size is the diameter
                // truncated to whole pixels, e.g. radius 4.5 gives 9 x 9. Reassigning the params
                // makes the view lay out again.
                width = (2 * dotRadius).toInt()
                height = (2 * dotRadius).toInt()
            }.also { layoutParams ->
                it.layoutParams = layoutParams
            }
        }
    }

    private fun setDotSpacing(dotSpacing: Float) {
        spacers.forEach {
            it.layoutParams.apply {
                width = dotSpacing.toInt()
            }.also { layoutParams ->
                it.layoutParams = layoutParams
            }
        }
    }

    fun setDotColor(dotColor: Int) {
        dots.map { it.imageView }.forEach { it.setColorFilter(dotColor) }
    }

//endregion

//region View lifecycle

    /**
     * Called once the view has been attached to the window - when creation is finished
     * and app goes to background and back to foreground. We can start the dot animation now.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // if in edit mode don't start animations - let user see how animation looks when moving
        // between frames (fade in is supposed to start on view creation)
        if (!this.isInEditMode)
            startAnimations()
    }

    /**
     * Called once the view has been detached from the window - when app goes to background or we are
     * navigating to other screen/activity. We can cancel the dot animation now.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (!this.isInEditMode)
            stopAnimations()
    }

//endregion

    companion object
}
