/*
 * Builds a list of property changers that execute applies, in insertion order, to one view with a
 * caller-supplied value of type T. Each fluent method appends one changer that maps T to a number,
 * runs it through an explicit or default interpolator, and writes alpha or translation. Edge
 * distances come from the view's global visible rect.
 */
package com.dorrebex.android.toolkit.animation

import android.animation.TimeInterpolator
import android.graphics.Rect
import android.view.View
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.view.getGlobalVisibleRect

class SingleViewAnimator<V: View, T> @JvmOverloads internal constructor(
    internal val view: V,
    internal val notAnimatedPropertiesRestorers: MutableCollection<() -> Unit>,
    var startTranslationX: Number = view.translationX,
    var startTranslationY: Number = view.translationY,
    private var defaultInterpolator: () -> TimeInterpolator
) : ValueAction<T> {

    private val changers: ArrayList<(V, T) -> Unit> = arrayListOf()
    /**
     * Computed on first access and then kept, so later layout changes do not alter off-border or
     * topToTopOf distances.
     */
    private val globalRect: Rect by lazy { view.getGlobalVisibleRect() }


    /**
     * Constant overloads wrap the value in a lambda that ignores the execute argument.
     */
    fun alphaTo(alpha: Number, withInterpolator: TimeInterpolator? = null) =
        alphaTo({ alpha }, withInterpolator)

    fun translationXBy(translationX: Number, withInterpolator: TimeInterpolator? = null) =
        translationXBy({ translationX }, withInterpolator)

    fun translationYBy(translationY: Number, withInterpolator: TimeInterpolator? = null) =
        translationYBy({ translationY }, withInterpolator)


    /**
     * For a 0f target, alpha is 1 minus the interpolator's value at 1, floored at 0; a linear
     * interpolator gives 1 - 1 = 0. Other targets are interpolated at the target value itself.
     */
    fun alphaTo(alpha: (T) -> Number, withInterpolator: TimeInterpolator? = null) = add { it, arg ->
        val withoutOverflow = alpha(arg).let { rawAlpha ->
            // fading out: keep whatever alpha the interpolator leaves at its end, but never below the target
            if (rawAlpha == 0f) (1f - orDefault(withInterpolator).getInterpolation(1f)).let { if (it > rawAlpha.toFloat()) it else rawAlpha.toFloat() } else animatedOrTargetIfExceeded(orDefault(withInterpolator).getInterpolation(rawAlpha.toFloat()), rawAlpha.toFloat(), rawAlpha.toFloat())
        }
        it.alpha = withoutOverflow
    }
    /**
     * Offsets from startTranslationX, not the current translation, so repeated executes do not
     * accumulate: start 10, value 50 and a linear interpolator give 60.
     */
    fun translationXBy(translationX: (T) -> Number, withInterpolator: TimeInterpolator? = null) =
        add { it, arg ->
            it.translationX = startTranslationX.toFloat() + orDefault(withInterpolator).getInterpolation(translationX(arg).toFloat())
        }
    fun translationYBy(translationY: (T) -> Number, withInterpolator: TimeInterpolator? = null) =
        add { it, arg ->
            val originalValue = translationY(arg).toFloat()
            val applyValue = animatedOrTargetIfExceeded(orDefault(withInterpolator).getInterpolation(originalValue), originalValue, originalValue)

            it.translationY = startTranslationY.toFloat() + applyValue
        }


    /**
     * Duplicates are kept and run once per addition.
     */
    fun add(animator: (V, T) -> Unit) = apply { changers.add(animator) }

    fun alphaToInvisible(withInterpolator: TimeInterpolator? = null) = alphaTo(0f, withInterpolator)
    fun alphaToVisible(withInterpolator: TimeInterpolator? = null) = alphaTo(1f, withInterpolator)

    override fun execute(param: T) = changers.forEach { it(view, param) }

    /**
     * orDefault is called inside each changer, so this also affects earlier changers that were
     * given no interpolator.
     */
    fun interpolator(interpolator: TimeInterpolator) = apply { defaultInterpolator = { interpolator } }


    internal fun orDefault(interpolator: TimeInterpolator?) = interpolator ?: defaultInterpolator()

    /**
     * These helpers return Unit and so end a chain.
     */
    fun outOfBottomBorder(withInterpolator: TimeInterpolator? = null)               { translationYBy(globalRect.height(), withInterpolator) }
    fun outOfBottomBorderAndInvisible(withInterpolator: TimeInterpolator? = null)   { alphaToInvisible(withInterpolator); outOfBottomBorder(withInterpolator) }
    fun outOfLeftBorder(withInterpolator: TimeInterpolator? = null)                 { translationXBy(-globalRect.width(), withInterpolator) }
    fun outOfLeftBorderAndInvisible(withInterpolator: TimeInterpolator? = null)     { alphaToInvisible(withInterpolator); outOfLeftBorder(withInterpolator) }
    /**
     * A rect right edge of 300 gives a -300 offset from startTranslationX.
     */
    fun outOfLeftScreenBorder(withInterpolator: TimeInterpolator? = null)           { translationXBy(-globalRect.right, withInterpolator) }
    fun outOfLeftScreenBorderAndInvisible(withInterpolator: TimeInterpolator? = null) { alphaToInvisible(withInterpolator); outOfLeftScreenBorder(withInterpolator) }
    /**
     * A target top of 500 and an own top of 200 give 300 before interpolation.
     */
    fun topToTopOf(targetView: View, withInterpolator: TimeInterpolator? = null) { translationYBy(targetView.getGlobalVisibleRect().top - globalRect.top, withInterpolator) }
}
