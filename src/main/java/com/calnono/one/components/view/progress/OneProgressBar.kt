/*
 * Horizontal progress bar whose drawables and tints come from XML attributes or are set in code,
 * and which replays its progress through ProgressBarAnimation when attached. The shape setter
 * swaps the progress and background drawables, and the state setter tints those same drawables.
 * For that reason shape must be applied before state, or the new drawables would discard the tint.
 * animated and duration only affect the next animateProgress call, which runs at attach time or
 * waits for the first layout.
 */
package com.calnono.one.components.view.progress

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.calnono.one.components.extension.getViewColor
import com.calnono.one.components.extension.getViewDrawable
import app.common.view.setTintColor
import progressbar.ProgressBarAnimation
import ui.resources2.AttrIds
import ui.resources2.BarChartStyleable
import ui.resources2.DrawableIds

class OneProgressBar @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = AttrIds.progressBarStyleHorizontal)
    : ProgressBar(context, attrs, defStyleAttr) {

    /**
     * Color resource ids read from XML; loadAttributes passes them to OneProgressBarState.create,
     * which keeps them only for a Custom state.
     */
    private var primaryColorRes: Int? = null
    private var secondaryColorRes: Int? = null

    /**
     * The initializer does not run the setter, so drawables are applied only when shape is
     * assigned, either in loadAttributes or by a caller.
     */
    var shape = OneProgressBarShape.HORIZONTAL
        set(value) {
            applyShape(value)
            field = value
        }

    /**
     * Assigning a state tints the current progressDrawable and background; a null color leaves
     * that drawable untouched.
     */
    var state: OneProgressBarState = OneProgressBarState.Custom(primaryColorRes, secondaryColorRes)
        set(value) {
            applyColors(value.primaryColor, value.secondaryColor)
            field = value
        }

    var animated: Boolean = false

    var duration: Long = 1000

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, BarChartStyleable.styleable, 0, 0)
            loadAttributes(typedArray)
            typedArray.recycle()
        }
    }

    private fun loadAttributes(attrs: TypedArray) {
        primaryColorRes = attrs.getResourceId(BarChartStyleable.primaryColorAttr, 0)
        secondaryColorRes = attrs.getResourceId(BarChartStyleable.secondaryColorAttr, 0)
        animated = attrs.getBoolean(BarChartStyleable.animatedAttr, false)
        // Without the attribute, duration keeps its 1000 ms default.
        duration = attrs.getInt(BarChartStyleable.durationAttr, duration.toInt()).toLong()
        // Shape is loaded before state because applyShape replaces the drawables that applyColors
        // then tints.
        shape = OneProgressBarShape.fromId(
            attrs.getInteger(BarChartStyleable.shapeAttr, OneProgressBarShape.HORIZONTAL.id)
        )
        // The default id is Custom's id 3, so a missing attribute yields a Custom state holding
        // the colors read above.
        state = OneProgressBarState.create(
            attrs.getInteger(
                BarChartStyleable.stateAttr,
                OneProgressBarState.Custom().id
            ), primaryColorRes, secondaryColorRes
        )
    }

    private fun applyShape(shape: OneProgressBarShape) {
        when (shape) {
            OneProgressBarShape.HORIZONTAL -> applyDrawables(DrawableIds.horizontalProgress, DrawableIds.horizontalBackground)
            OneProgressBarShape.HORIZONTAL_ROUNDED -> applyDrawables(DrawableIds.roundedProgress, DrawableIds.roundedBackground)
        }
    }

    private fun applyDrawables(@DrawableRes progressRes: Int, @DrawableRes backgroundRes: Int) {
        progressDrawable = getViewDrawable(progressRes)
        background = getViewDrawable(backgroundRes)
    }

    private fun applyColors(@ColorRes primaryColor: Int?, @ColorRes secondaryColor: Int?) {
        primaryColor?.let { progressDrawable?.setTintColor(getViewColor(it)) }
        secondaryColor?.let { background?.setTintColor(getViewColor(it)) }
    }

    fun animateProgress()
    {
        // Animates at once only when a layout has completed and none is pending; otherwise it
        // waits for the next layout change.
        if (isLaidOut && !isLayoutRequested)
        {
            val anim = ProgressBarAnimation(this, 0, progress)
            // With animated false the duration is 0, so the bar shows its progress without a
            // visible transition.
            anim.duration = if (animated) duration else 0L
            startAnimation(anim)
        }
        else
        {
            // Waits for the first layout before starting the animation
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removing the listener first makes it run once, so later layouts don't
                    // restart the animation.
                    v.removeOnLayoutChangeListener(this)
                    val anim = ProgressBarAnimation(
                            this@OneProgressBar,
                            0,
                            progress
                    )
                    anim.duration = if(animated) duration else 0L
                    startAnimation(anim)

                }
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach to a window replays the progress animation.
        animateProgress()
    }
}
