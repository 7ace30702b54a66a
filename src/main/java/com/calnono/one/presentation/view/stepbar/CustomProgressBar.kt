/*
 * Draws a horizontal step progress bar: a track in the inactive colour, a fill in the active
 * colour up to the current step, and optionally one circle per step. Colours, sizes, bound flags
 * and a completed-step icon are read from XML attributes in init. setCurrentStep either jumps or
 * animates a fractional animatedStep, which onDraw uses for the fill length. currentStep chooses
 * circle colours and whether a circle shows its number or the icon. With animation, it is updated
 * only when the animation ends.
 */
package com.calnono.one.presentation.view.stepbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import compat.resolveDrawable
import app.common.view.getColorCompat
import app.activity.result.ColorIds
import app.activity.result.IdIds
import app.activity.result.StyleableAttributes

class CustomProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * The number of progression steps (rounded circles) of the component
     */
    var stepCount: Int = 1
        set(value) {
            // Values of 0 or less throw; valid changes post a redraw because the circle spacing
            // depends on the count.
            if (value > 0) {
                field = value
                postInvalidate()
            } else {
                throw IllegalArgumentException("stepCount must be greater than 0")
            }
        }

    /**
     * Overwritten in applyAttributes from the attribute, or from the step_active colour when the
     * attribute is absent.
     */
    private var activeColor: Int = 0

    private var inactiveColor: Int

    private var textColor: Int

    private var barHeight: Float = 0f
    private var circleStrokeWidth: Float = 0f
    private var circleRadius: Float = 0f
    private var stepTextSize: Float = 0f

    /**
     * The reached step index, from 0 to stepCount. It decides circle colours and content, not the
     * fill length.
     */
    private var currentStep: Int = 0

    /**
     * Fractional fill position read by onDraw. Without animation it equals currentStep; during
     * animation it moves between the old and new step.
     */
    private var animatedStep: Float = 0f

    private var circlesVisible: Boolean

    private var stepDrawable: Drawable? = null

    private val paint = Paint()
    private val textPaint = TextPaint()

    var showRightBound: Boolean = false //The last step might take whole the remaining space
        set(value) {
            field = value
            postInvalidate()
        }

    var showLeftBound: Boolean = false //The bar might start at the left edge of the view
        set(value) {
            field = value
            postInvalidate()
        }

    init {
        // Set before applyAttributes, which uses inactiveColor for the text paint.
        inactiveColor = context.getColorCompat(ColorIds.step_inactive)
        textColor = context.getColorCompat(ColorIds.step_text)
        circlesVisible = true
        applyAttributes(attrs, 0)
    }

    /**
     * The attributes of the `CustomProgressBar` are extracted.
     */
    private fun applyAttributes(attrs: AttributeSet, defStyle: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs, StyleableAttributes.CUSTOM_PROGRESS_BAR, defStyle, 0
        )

        activeColor = typedArray.getColor(
            StyleableAttributes.ACTIVE_COLOR,
            context.getColorCompat(ColorIds.step_active)
        )

        circlesVisible = typedArray.getBoolean(StyleableAttributes.STEP_CIRCLE_VISIBLE, true)

        showRightBound = typedArray.getBoolean(StyleableAttributes.SHOW_LAST_STEP_TOTAL, false)
        showLeftBound = typedArray.getBoolean(StyleableAttributes.SHOW_FIRST_STEP_ENTIRE, false)

        // Defaults are dp values scaled by density; for example, 4 dp at density 2.0 gives an 8 px
        // bar.
        barHeight = typedArray.getDimension(
            StyleableAttributes.BAR_HEIGHT, 4 * context.resources.displayMetrics.density
        )

        circleRadius = typedArray.getDimension(
            StyleableAttributes.STEP_CIRCLE_RADIUS, 10 * context.resources.displayMetrics.density
        )
        circleStrokeWidth = typedArray.getDimension(
            StyleableAttributes.STEP_CIRCLE_RADIUS, 2 * context.resources.displayMetrics.density
        )
        stepTextSize = typedArray.getDimension(
            StyleableAttributes.STEP_TEXT_SIZE, 10 * context.resources.displayMetrics.density
        )

        if (typedArray.hasValue(StyleableAttributes.STEP_ICON)) {
            stepDrawable = context.resolveDrawable(typedArray.getResourceId(StyleableAttributes.STEP_ICON, -1))
            // The callback lets the drawable ask this view to redraw.
            stepDrawable?.callback = this
        }

        typedArray.recycle()

        textPaint.apply {
            flags = Paint.ANTI_ALIAS_FLAG
            textAlign = Paint.Align.LEFT

            // Font loading is skipped in the layout editor's preview.
            if (!isInEditMode) {
                typeface = ResourcesCompat.getFont(
                    context,
                    IdIds.step_number_font
                )
            }

            textSize = stepTextSize
            color = inactiveColor
        }

        paint.flags = Paint.ANTI_ALIAS_FLAG
    }

    private val contentHeight: Int
        get() = height - paddingTop - paddingBottom

    private val contentWidth: Int
        get() = width - paddingLeft - paddingRight

    private val innerCircleRadius: Float
        get() = circleRadius - circleStrokeWidth

    fun setCurrentStep(currentStep: Int, animate: Boolean = true) {
        // Accepts values from 0 to stepCount inclusive; anything else throws before any state
        // changes.
        if (currentStep > stepCount) throw IndexOutOfBoundsException("currentStep must be equal or smaller than stepCount")

        if (currentStep < 0) throw IllegalArgumentException("currentStep value must be a positive value or 0")

        if (animate) {
            // Starts from the current animatedStep, so a call made during an animation continues
            // from where the fill is.
            val stepAnimator = ValueAnimator.ofFloat(animatedStep, currentStep.toFloat())
            stepAnimator.duration = STEP_ANIMATION_DURATION
            stepAnimator.addUpdateListener { animation ->
                animatedStep = animation.animatedValue as Float
                postInvalidate()
            }

            stepAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // currentStep changes only at the end, so circles switch colour once the fill
                    // arrives.
                    this@CustomProgressBar.currentStep = currentStep
                }
            })

            stepAnimator.start()
        } else {
            this.currentStep = currentStep
            animatedStep = currentStep.toFloat()
            postInvalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.color = inactiveColor
        // The track runs between the first and last circle centres, or out to the view edges when
        // the bound flags are set.
        canvas.drawRect(
            if (showLeftBound) 0f else paddingLeft + circleRadius,
            paddingTop + (contentHeight - barHeight) / 2f,
            paddingLeft + contentWidth + if (showRightBound) paddingRight.toFloat() else -circleRadius,
            paddingTop + (contentHeight + barHeight) / 2f,
            paint
        )

        // Spacing between circle centres. For example, contentWidth 320, radius 10 and 4 steps
        // give (320 - 20) / 3 = 100 px. With one step the divisor is 2, which avoids dividing by
        // zero.
        val stepWidth =
            (contentWidth - 2 * circleRadius) / (if (stepCount > 1) stepCount - 1 else 2)

        paint.color = activeColor
        canvas.drawRect(
            if (showLeftBound) 0f else paddingLeft + circleRadius,
            paddingTop + (contentHeight - barHeight) / 2f,
            paddingLeft + if (currentStep == stepCount - 1 && showRightBound) {
                (contentWidth + paddingRight).toFloat()
            } else if (currentStep == stepCount - 1 && !showRightBound) {
                contentWidth - circleRadius
            } else {
                circleRadius + animatedStep * stepWidth
            },
            paddingTop + (contentHeight + barHeight) / 2f,
            paint
        )


        if (circlesVisible) {
            for (i in 0 until stepCount) {
                // Circles up to and including currentStep are drawn in the active colour.
                val circleColor = if (i <= currentStep) activeColor else inactiveColor

                paint.color = circleColor

                // A single step is drawn at the right end of the content area.
                val circleCenterX = paddingLeft + if (stepCount == 1) {
                    contentWidth - circleRadius
                } else {
                    circleRadius + i * stepWidth
                }

                canvas.drawCircle(
                    circleCenterX,
                    paddingTop + (contentHeight / 2.0f),
                    circleRadius,
                    paint
                )

                // Circles from currentStep onward get a white centre and their 1-based number. The
                // current number uses activeColor, and later numbers use textColor. Earlier
                // circles stay solid and show stepDrawable if one is set.
                if (i >= currentStep) {
                    paint.color = Color.WHITE

                    canvas.drawCircle(
                        circleCenterX,
                        paddingTop + (contentHeight / 2.0f),
                        innerCircleRadius,
                        paint
                    )

                    textPaint.color = if (i == currentStep) activeColor else textColor

                    val number = (i + 1).toString()

                    // x subtracts half the text width to centre it. y shifts the baseline by half
                    // of -(ascent + descent) from the midpoint, which centres the glyphs
                    // vertically.
                    canvas.drawText(
                        number,
                        circleCenterX - textPaint.measureText(number) / 2,
                        (paddingTop + (contentHeight - textPaint.descent() - textPaint.ascent()) / 2),
                        textPaint
                    )
                } else {
                    stepDrawable?.let {
                        // The icon keeps its intrinsic size and is centred on the circle.
                        it.setBounds(
                            (circleCenterX - it.intrinsicWidth / 2.0f).toInt(),
                            (paddingTop + (contentHeight / 2.0f) - it.intrinsicHeight / 2.0f).toInt(),
                            (circleCenterX + it.intrinsicWidth / 2.0f).toInt(),
                            (paddingTop + (contentHeight / 2.0f) + it.intrinsicHeight / 2.0f).toInt()
                        )
                        it.draw(canvas)
                    }
                }
            }
        }
    }

    companion object {
        private const val STEP_ANIMATION_DURATION: Long = 500
    }
}
