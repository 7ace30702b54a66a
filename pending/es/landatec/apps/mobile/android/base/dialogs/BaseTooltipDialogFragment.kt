/*
 * Shows a dialog whose subclass layout is inflated into a tooltip bubble that is placed above or
 * below an anchor given by the abstract getters. The bubble's container then grows from zero to
 * its measured height. onViewCreated inflates the body and calls initTooltip, which calls
 * setupTooltip. setupTooltip registers a global-layout listener that sizes and places the bubble
 * and arrow once measured. It also registers a one-time layout-change listener that hides the
 * background and, after a pre-draw and a posted runnable, stores the container height in
 * tooltipHeight and starts the expand animation. A back press or a close click runs the same
 * animation in reverse, and its end dismisses the dialog. The private listener classes reach the
 * fragment's state through the companion helpers.
 */
package es.landatec.apps.mobile.android.base.dialogs

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.OneShotPreDrawListener

import app.common.view.dpToRoundedPixels
import app.common.view.getScreenSize
import app.common.view.setDefaultThrottledClickListener
import app.resids.LayoutIds
import app.resids.ResourceIds
import ui.header.StickyMarker
import views.binding.ViewFinder.findView as findViewOnFragment

import es.landatec.apps.domain.domain_objects.types.TooltipOrientation

import kotlin.math.abs

/**
 * Subclasses supply the body layout, the anchor geometry, arrow visibility and orientation; T is
 * passed unchanged to KotlinBaseDialogFragment.
 */
abstract class BaseTooltipDialogFragment<T : StickyMarker> : KotlinBaseDialogFragment<T>() {
    /**
     * Full container height in pixels, set only by ExpandAfterLayout; while it is 0, every
     * animation frame sets the container height to 0.
     */
    private var tooltipHeight = 0
    /**
     * Set by the first back press only; the close button collapses without setting it.
     */
    private var collapsing = false
    /**
     * arrowSize, tooltipMargin and tooltipPadding are dp values, converted with dpToRoundedPixels
     * in TooltipLayoutListener.
     */
    private val arrowSize = 11
    /**
     * Below this animated value the background alpha is value * 2, so the background is fully
     * opaque from halfway on; for example, 0.25 gives alpha 0.5.
     */
    private val fadeThreshold = 0.5f
    /**
     * Used both as the bubble's left and right margin and as the gap kept from the bottom of the
     * screen when the bubble is shrunk.
     */
    private var tooltipMargin = 30
    private val animationDuration: Long = 500
    /**
     * Offset in dp that moves the bubble and arrow back toward the anchor.
     */
    private val tooltipPadding = 5

    /**
     * Prepares the tooltip bubble once its body has been inflated.
     */
    open fun initTooltip() {
        // An override that does not call this skips every listener, so the tooltip is never placed
        // or expanded.
        setupTooltip()
    }

    /**
     * Returns true only on the first call, after starting the collapse; every later call returns
     * false.
     */
    override fun handlesBackPress(): Boolean {
        return if (!collapsing) {
            collapsing = true
            collapse()
            true
        }else{
            false
        }
    }

    override fun getLayoutId(): Int = LayoutIds.tooltipLayout

    /**
     * The body is emptied before inflating so that a re-created view holds only one copy of the
     * subclass layout; inflating with a root attaches the result to that body.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findViewOnFragment(
            this,
            ResourceIds.tooltipBody
        ) as FrameLayout).removeAllViews()
        val layoutInflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(getLayoutResId(), findViewOnFragment(
            this,
            ResourceIds.tooltipBody
        ) as FrameLayout)
        // Must run after inflation, because setupTooltip looks up views in the inflated layout.
        initTooltip()
    }

    /**
     * Leaving the screen always dismisses the tooltip; allowing state loss avoids the exception
     * thrown when state has already been saved.
     */
    override fun onPause() {
        dismissAllowingStateLoss()
        super.onPause()
    }

    private fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    //region Tooltip helpers
    private fun collapse() {
        animateTooltip(false)
    }

    private fun expand() {
        animateTooltip(true)
    }

    /**
     * Each frame sets the container height to tooltipHeight * value and fades the background in;
     * with tooltipHeight 400, value 0.25 gives height 100 and alpha 0.5, and value 0.75 gives
     * height 300 and alpha 1. requestLayout is needed because changing layoutParams alone does not
     * trigger a new layout.
     */
    private fun animateTooltip(expanding: Boolean) {
        val duration = animationDuration
        val interpolator = AccelerateDecelerateInterpolator()
        val animator =
            if (expanding) ValueAnimator.ofFloat(0f, 1f) else ValueAnimator.ofFloat(1f, 0f)
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            (findViewOnFragment(
                this,
                ResourceIds.tooltipContainer
            ) as RelativeLayout?)?.layoutParams?.height = (tooltipHeight * value).toInt()
            if (value < fadeThreshold) (findViewOnFragment(
                this,
                ResourceIds.tooltipBackground
            ) as RelativeLayout?)?.alpha = value * 2 else (findViewOnFragment(
                this,
                ResourceIds.tooltipBackground
            ) as RelativeLayout?)?.alpha = 1f
            (findViewOnFragment(this, ResourceIds.tooltipContainer) as RelativeLayout?)?.requestLayout()
            (findViewOnFragment(this, ResourceIds.tooltipBackground) as RelativeLayout?)?.requestLayout()
        }
        animator.duration = duration
        animator.interpolator = interpolator
        // At start, the background is made visible again after setupTooltip hid it, and the
        // background and close button stop taking clicks, so no second animation can start midway.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                (findViewOnFragment(this@BaseTooltipDialogFragment, ResourceIds.tooltipBackground) as RelativeLayout?)?.visibility =
                    View.VISIBLE
                (findViewOnFragment(this@BaseTooltipDialogFragment, ResourceIds.tooltipBackground) as RelativeLayout?)?.isClickable =
                    false
                (findViewOnFragment(this@BaseTooltipDialogFragment, ResourceIds.tooltipClose) as ImageView?)?.isClickable =
                    false
            }

            override fun onAnimationEnd(p0: Animator) {

            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationRepeat(p0: Animator) {

            }
        })
        // This second listener restores clickability at the end and, when collapsing, dismisses
        // the dialog.
        animator.addListener(ExpandAnimationListener(expanding, this))
        animator.start()
    }

    private class ExpandAnimationListener internal constructor(
        private val expanding: Boolean,
        private val fragment: BaseTooltipDialogFragment<*>
    ) :
        Animator.AnimatorListener {
        override fun onAnimationStart(p0: Animator) {

        }

        /**
         * A finished collapse dismisses first; the click flags are reset afterwards in both
         * directions.
         */
        override fun onAnimationEnd(p0: Animator) {
            if (!expanding) {
                BaseTooltipDialogFragment.dismissTooltip(fragment)
            }
            (findViewOnFragment(
                fragment,
                ResourceIds.tooltipClose
            ) as ImageView?)?.isClickable = true
            (findViewOnFragment(
                fragment,
                ResourceIds.tooltipBackground
            ) as RelativeLayout?)?.isClickable = true
        }

        override fun onAnimationCancel(p0: Animator) {

        }

        override fun onAnimationRepeat(p0: Animator) {

        }
    }

    /**
     * Both listeners are attached to the bubble, and requestLayout forces a layout pass so that
     * they fire.
     */
    fun setupTooltip() {
        (findViewOnFragment(
            this,
            ResourceIds.tooltipBubble
        ) as LinearLayout).viewTreeObserver.addOnGlobalLayoutListener(
            TooltipLayoutListener(
                findViewOnFragment(
                    this,
                    ResourceIds.tooltipBubble
                ) as View, this
            )
        )
        (findViewOnFragment(this, ResourceIds.tooltipBubble) as LinearLayout).requestLayout()
        // Throttled clicks on close lead to onCollapseClick, which only runs collapse.
        findViewOnFragment(this, ResourceIds.tooltipClose)?.setDefaultThrottledClickListener { view ->
            onCollapseClick(this, view)
        }

        // Once laid out, hide the background and expand the tooltip
        // to the height it was measured with.
        (findViewOnFragment(this, ResourceIds.tooltipBubble) as LinearLayout?)?.addOnLayoutChangeListener(object :
            View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing itself first makes the hide-and-expand chain run once per view.
                view.removeOnLayoutChangeListener(this)
                (findViewOnFragment(
                    this@BaseTooltipDialogFragment,
                    ResourceIds.tooltipBackground
                ) as RelativeLayout?)?.visibility = View.INVISIBLE
                // Before the next draw, PostLayoutRunnable posts ExpandAfterLayout, so the height
                // is read after the bubble's placement has been applied.
                OneShotPreDrawListener.add(view, PostLayoutRunnable(view, this@BaseTooltipDialogFragment))
            }
        })
    }
    //endregion
    //region Configuration attributes
    /**
     * Returns the layout id inflated into the tooltip body.
     */
    abstract fun getLayoutResId(): Int

    /**
     * Returns the anchor's x position.
     */
    abstract fun getAnchorX(): Int

    /**
     * Returns the anchor's y position.
     */
    abstract fun getAnchorY(): Int

    /**
     * Returns the anchor's width; the arrow is centred on it.
     */
    abstract fun getAnchorWidth(): Int

    /**
     * Returns the anchor's height.
     */
    abstract fun getAnchorHeight(): Int

    /**
     * Returns whether the arrow pointing at the anchor is shown.
     */
    abstract fun shouldShowArrow(): Boolean

    /**
     * Returns whether the tooltip is placed above or below the anchor.
     */
    abstract fun getOrientation(): TooltipOrientation

    //endregion
    private class TooltipLayoutListener internal constructor(
        private val view: View,
        private val fragment: BaseTooltipDialogFragment<*>
    ) :
        ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Returns early until the bubble has a non-zero measured size, then removes itself so the
         * placement runs once.
         */
        override fun onGlobalLayout() {
            // Wait until the bubble has been measured
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val lp = view.layoutParams as RelativeLayout.LayoutParams
                val context = fragment.requireContext()
                // Despite its name, this value is converted from tooltipMargin; fixPaddingPixels
                // comes from tooltipPadding.
                val tooltipPaddingPixels = context.dpToRoundedPixels(
                    getTooltipMargin(fragment)
                )
                val fixPaddingPixels = context.dpToRoundedPixels(
                    getTooltipPadding(fragment)
                )
                val arrowSizePixels = context.dpToRoundedPixels(
                    getArrowSize(fragment)
                )

                // The arrow is 1.5 times as wide as it is high.
                val width = abs(context.dpToRoundedPixels(BaseTooltipDialogFragment.getArrowSize(fragment)) * 1.5f).toInt()
                // A fixed 2 dp gap added between the anchor and the arrow.
                val elevationPixels = context.dpToRoundedPixels(2)

                when (fragment.getOrientation()) {
                    TooltipOrientation.TOP -> {
                        val fixedYwithoutRoundedPixel: Int = fragment.getAnchorY()-arrowSizePixels

                        // If the anchor bottom plus the arrow plus the bubble runs past the screen
                        // height, the height becomes |anchorY - arrow| - margin; for example,
                        // anchorY 1500, arrow 22 and margin 60 give 1418.
                        if((fragment.getAnchorY() + fragment.getAnchorHeight()+ arrowSizePixels + view.height) > context.getScreenSize().y) {
                            lp.height = abs(fixedYwithoutRoundedPixel) - tooltipPaddingPixels
                        }
                    }
                    TooltipOrientation.BOTTOM -> {
                        // The bubble's bottom edge if placed below the anchor; diff is the space
                        // left to the screen bottom.
                        val bottomEdgeWithGap = fragment.getAnchorY()+fragment.getAnchorHeight()+elevationPixels+arrowSizePixels + view.height
                        val diff = context.getScreenSize().y - bottomEdgeWithGap
                        when {
                            // A gap smaller than the margin is widened to exactly the margin; with
                            // margin 60, diff 20 and height 500, the height becomes 460.
                            diff in 1..tooltipPaddingPixels-1 -> {
                                lp.height = view.height - (tooltipPaddingPixels - diff)
                            }
                            // Reached only for diff of 0 or less, since 1 to margin - 1 is caught
                            // above; with diff -100 and height 500, the height becomes 340. A diff
                            // of at least the margin leaves the height unchanged.
                            diff < tooltipPaddingPixels -> {
                                lp.height = view.height - abs(diff) - tooltipPaddingPixels
                            }
                        }
                    }
                }

                lp.setMargins(tooltipPaddingPixels, 0, tooltipPaddingPixels, 0)
                when (fragment.getOrientation()) {
                    TooltipOrientation.TOP -> {
                        // Puts the bubble's bottom an arrow's height above anchorY, moved down by
                        // fixPaddingPixels.
                        view.y =
                            fragment.getAnchorY().toFloat() - view.height - arrowSizePixels + fixPaddingPixels
                        lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    }
                    TooltipOrientation.BOTTOM -> {
                        // Puts the bubble's top an arrow's height below the anchor's bottom, moved
                        // up by fixPaddingPixels.
                        view.y =
                            fragment.getAnchorY().toFloat() + fragment.getAnchorHeight() + arrowSizePixels - fixPaddingPixels
                        lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
                    }
                }
                (findViewOnFragment(
                    fragment,
                    ResourceIds.tooltipArrow
                ) as AppCompatImageView).visibility =
                    if (!fragment.shouldShowArrow()) View.GONE else View.VISIBLE
                if (fragment.shouldShowArrow()) {
                    val arrow = findViewOnFragment(
                        fragment,
                        ResourceIds.tooltipArrow
                    ) as AppCompatImageView
                    when (fragment.getOrientation()) {
                        TooltipOrientation.TOP -> {
                            // Rotated 180 degrees so that it points down at an anchor below the
                            // bubble.
                            arrow.rotation = 180f
                            // Centres the arrow on the anchor using integer division; anchorX 100,
                            // anchor width 200 and arrow width 33 give 100 + 100 - 16 = 184.
                            arrow.x = (fragment.getAnchorX() + fragment.getAnchorWidth() / 2 - width / 2).toFloat()
                            arrow.y = fragment.getAnchorY().toFloat() - fragment.getAnchorHeight() - elevationPixels + fixPaddingPixels
                        }
                        TooltipOrientation.BOTTOM -> {
                            arrow.rotation = 0f
                            arrow.x = (fragment.getAnchorX() + fragment.getAnchorWidth() / 2 - width / 2).toFloat()
                            // Sits just below the anchor plus the elevation gap, moved up by
                            // fixPaddingPixels.
                            arrow.y = fragment.getAnchorY().toFloat() + fragment.getAnchorHeight() + elevationPixels - fixPaddingPixels
                        }
                    }
                    // New layout params replace the arrow's existing ones and any rules they held.
                    arrow.layoutParams = RelativeLayout.LayoutParams(width, arrowSizePixels)
                }
            }
        }
    }

    /**
     * Does nothing when the view is null; otherwise it posts the expansion so it runs on a later
     * pass of the message loop.
     */
    private class PostLayoutRunnable internal constructor(
        private val view: View?,
        private val fragment: BaseTooltipDialogFragment<*>
    ) :
        Runnable {
        override fun run() {
            if (view != null) {
                view.post(ExpandAfterLayout(fragment))
            }
        }
    }

    private class ExpandAfterLayout internal constructor(private val fragment: BaseTooltipDialogFragment<*>) :
        Runnable {
        /**
         * Stores the container's laid-out height, or 0 if the container is not found, then expands
         * from zero up to that height.
         */
        override fun run() {
            val view = findViewOnFragment(
                fragment,
                ResourceIds.tooltipContainer
            ) as RelativeLayout?
            BaseTooltipDialogFragment.setTooltipHeight(fragment, view?.height ?: 0)
            expandTooltip(fragment)
        }
    }

    /**
     * Helpers through which the private listener classes reach the fragment's private fields and
     * methods.
     */
    companion object {
        private fun expandTooltip(view: BaseTooltipDialogFragment<*>) {
            view.expand()
        }

        private fun dismissTooltip(baseTooltipDialogFragment: BaseTooltipDialogFragment<*>) {
            baseTooltipDialogFragment.dismissDialog()
        }

        private fun getArrowSize(fragment: BaseTooltipDialogFragment<*>) = fragment.arrowSize

        private fun getTooltipMargin(fragment: BaseTooltipDialogFragment<*>) = fragment.tooltipMargin

        private fun getTooltipPadding(fragment: BaseTooltipDialogFragment<*>) = fragment.tooltipPadding

        private fun setTooltipHeight(fragment: BaseTooltipDialogFragment<*>, height: Int) {
            fragment.tooltipHeight = height
        }

        /**
         * Only collapses; because collapsing stays false, a later back press starts another
         * collapse.
         */
        private fun onCollapseClick(
            baseTooltipDialogFragment: BaseTooltipDialogFragment<*>,
            view: View
        ) {
            baseTooltipDialogFragment.collapse()
        }
    }
}
