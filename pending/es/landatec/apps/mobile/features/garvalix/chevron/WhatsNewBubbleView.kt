/*
 * Renders a dismissible bubble that starts hidden, appears in a large scaled form with a
 * description and later shrinks to a small card. showBubble enlarges the card and posts a shrink
 * for five seconds later. setLittleBubble or setBubbleAnimated(true) mark the bubble as animated,
 * which suppresses both the enlarged setup and the pending shrink. setDismissListeners wires the
 * card and its close icon to a circular reveal on a caller-provided view; the callback runs once
 * the reveal finishes, and dismissBubble can stop that reveal. Margin animations write their
 * values straight into the card's layout params on every frame.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import app.resids.DimenIds
import app.resids.LayoutIds
import app.resids.ResourceIds
import app.resources5.LocalizedStrings
import strings.StringIds
import viewutils.inflateLayout
import views.findViewOnView

class WhatsNewBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the reveal view once a reveal has started; dismissBubble clears it.
     */
    private var currentBubble: View? = null
    /**
     * Once true, showBubble skips the enlarged setup, and a delayed shrink that is still pending
     * does nothing.
     */
    private var bubbleAnimated: Boolean = false

    init {
        inflateLayout(this, LayoutIds.whats_new_bubble_view, true)
        // Hidden until showBubble is called with showBubble true; dismissBubble treats GONE as
        // nothing to dismiss.
        visibility = View.GONE
    }

    // region PUBLIC

    fun dismissBubble(): Boolean {
        // Returns true only when a reveal view was set; it then hides that view and cancels its
        // animation, so the reveal callback does not run. The bubble itself stays visible.
        if (visibility == View.GONE) return false
        findViewOnView<FrameLayout>(this, ResourceIds.card_visual).animate()?.cancel()
        currentBubble?.let {
            currentBubble = null
            it.visibility = View.GONE
            it.animate()?.cancel()
            return true
        }
        return false
    }

    fun setDismissListeners(circleReveal: View, function: () -> Unit) {
        // Both the card tap and the close icon tap end in the same reveal and callback.
        findViewOnView<FrameLayout>(this, ResourceIds.card_visual).setOnClickListener {
            revealOnDismiss(this, circleReveal, function, it)
        }
        findViewOnView<ImageView>(this, ResourceIds.dismiss_icon).setOnClickListener {
            revealOnInfo(this, circleReveal, function, it)
        }
    }

    fun showBubble(
        isLittleBubble: Boolean,
        stringLoader: LocalizedStrings,
        showBubble: Boolean
    ) {
        // False leaves the view untouched, including its current visibility.
        if (!showBubble) return

        visibility = View.VISIBLE
        findViewOnView<FrameLayout>(this, ResourceIds.card_visual).visibility = View.VISIBLE
        findViewOnView<ImageView>(this, ResourceIds.dismiss_icon).visibility = View.VISIBLE
        findViewOnView<ImageView>(this, ResourceIds.dismiss_icon).contentDescription = stringLoader.getString(StringIds.closeIconDescription)
        findViewOnView<ImageView>(this, ResourceIds.dismiss_icon).isClickable = true

        // Example: a first big bubble scales the card to 2.5 times its size, and 5000 ms later it
        // shrinks back to 1 over 400 ms unless it was already animated.
        if (isLittleBubble.not() && !bubbleAnimated) {
            findViewOnView<TextView>(this, ResourceIds.description_text)?.updateLayoutParams<MarginLayoutParams> {
                topMargin = 0
            }
            findViewOnView<TextView>(this, ResourceIds.description_text).text = stringLoader.getString(StringIds.pgBubbleText)
            findViewOnView<LinearLayout>(this, ResourceIds.layout_description_text).visibility = View.VISIBLE
            findViewOnView<FrameLayout>(this, ResourceIds.card_visual)?.updateLayoutParams<MarginLayoutParams> {
                marginEnd = context.resources.getDimension(DimenIds.MARGIN_END_BIG).toInt()
                topMargin = context.resources.getDimension(DimenIds.MARGIN_TOP_BIG).toInt()
            }
            findViewOnView<FrameLayout>(this, ResourceIds.card_visual).scaleX = 2.5f
            findViewOnView<FrameLayout>(this, ResourceIds.card_visual).scaleY = 2.5f

            // Shrinks the big bubble later unless it was already animated
            val handler = Handler()
            handler.postDelayed({
                showLittleBubbleIfIdle(400)
            }, 5000)
        }
    }

    /**
     * Set first, so a delayed shrink that is still pending sees the flag and does nothing.
     */
    fun setLittleBubble(duration: Long) {
        bubbleAnimated = true
        animateBubbleAfterDelay(duration)
        // The view property animation starts on its own, and the description is hidden as soon as
        // the shrink begins.
        findViewOnView<FrameLayout>(this, ResourceIds.card_visual).animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(duration)
            .withStartAction {
                findViewOnView<LinearLayout>(this, ResourceIds.layout_description_text).visibility = View.GONE
            }
    }

    /**
     * Passing true before showBubble skips the enlarged form; passing false allows it again.
     */
    fun setBubbleAnimated(bubbleAnimated: Boolean) {
        this.bubbleAnimated = bubbleAnimated
    }

    @app.common.kotlin.ApiMarker
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }

    // endregion

    // region PRIVATE

    private fun showLittleBubbleIfIdle(duration: Long) {
        if (bubbleAnimated.not()) {
            setLittleBubble(duration)
        }
    }

    private fun animateBubbleAfterDelay(duration: Long) {
        // Runs both animators at the same time, with the same duration as the scale; each moves
        // from a big dimension toward MARGIN_TOP_SMALL.
        ValueAnimator.ofFloat(
            context.resources.getDimension(DimenIds.MARGIN_TOP_BIG),
            context.resources.getDimension(DimenIds.MARGIN_TOP_SMALL)
        ).apply {
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { updateTopMargin(this@WhatsNewBubbleView, this) }
        }.start()

        ValueAnimator.ofFloat(
            context.resources.getDimension(DimenIds.MARGIN_END_BIG),
            context.resources.getDimension(DimenIds.MARGIN_TOP_SMALL)
        ).apply {
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { updateMarginEnd(this@WhatsNewBubbleView, this) }
        }.start()
    }

    private fun revealOnInfo(
        view: WhatsNewBubbleView,
        circleReveal: View,
        action: () -> Unit,
        it: View
    ) {
        view.startCircleReveal(circleReveal, action)
    }

    private fun revealOnDismiss(
        view: WhatsNewBubbleView,
        circleReveal: View,
        action: () -> Unit,
        it: View
    ) {
        view.startCircleReveal(circleReveal, action)
    }

    private fun startCircleReveal(circleReveal: View, function: () -> Unit) {
        // Stored before the animation starts, so dismissBubble can cancel it at any point.
        currentBubble = circleReveal
        circleReveal.apply {
            scaleX = 0f
            scaleY = 0f
            visibility = View.VISIBLE
            // Grows from nothing to 2000 times its size over 1000 ms; the callback runs only if
            // the animation ends normally, not after a cancel.
            animate()
                .scaleX(2000f)
                .scaleY(2000f)
                .setDuration(1000)
                .withEndAction { function.invoke() }
        }
    }

    private fun updateTopMargin(view: WhatsNewBubbleView, animator: ValueAnimator) {
        // The animators are built with ofFloat, so the value is a Float. toInt truncates it to
        // whole pixels, and assigning layoutParams back requests a new layout.
        val value = animator.animatedValue as Float
        findViewOnView<FrameLayout>(view, ResourceIds.card_visual)?.apply {
            val selectedParams = layoutParams as MarginLayoutParams
            selectedParams.topMargin = value.toInt()
            layoutParams = selectedParams
        }
    }

    private fun updateMarginEnd(view: WhatsNewBubbleView, animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        findViewOnView<FrameLayout>(view, ResourceIds.card_visual)?.apply {
            val selectedParams = layoutParams as MarginLayoutParams
            selectedParams.marginEnd = value.toInt()
            layoutParams = selectedParams
        }
    }
// endregion
}
