/*
 * Shows a card banner with an optional title, message and icon that slides down from above its top
 * edge and slides back up to hide. show() fills the views and stores the duration and tap mode,
 * then invalidates; onDraw reads those fields and starts either a timed slide in and out or a
 * slide-in that waits for onTouch. Both animators live in the companion, so all instances share
 * them.
 */
package com.calnono.one.pl.ui.view.snackbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.calnono.one.pl.ui.databinding.TopSnackbarWithTitleLayoutBinding
import com.calnono.one.presentation.view.text.HyperLinkTextView
import app.activity.result.ColorIds
import app.activity.result.DrawableIds
import extensions.getViewStatusBarHeight
import app.common.view.setDefaultThrottledClickListener

class TopSnackbarWithTitleView : CardView, View.OnTouchListener  {

    /**
     * Runs when a hide ends: sets the view GONE and resets translationY to 0, so the next show
     * starts from its resting position.
     */
    private val hideListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            visibility = View.GONE
            translationY = 0f
        }
    }

    /**
     * Start delay of the slide-out in timed mode, in milliseconds.
     */
    private var displayDuration: Long = 0
    private var dismissOnTap = false
    private lateinit var titleView: HyperLinkTextView
    private lateinit var messageView: HyperLinkTextView
    private lateinit var iconView: ImageView
    private lateinit var actionArea: View

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        initViews()
    }

    companion object {
        /**
         * Replaced by a new set on each buildShowAnimation call, while hideAnimator is reused with
         * its listeners cleared.
         */
        private var showAnimator = AnimatorSet()
        private val hideAnimator = AnimatorSet()
    }

    /**
     * Measures at the exact current width with unbounded height to get the full content height. It
     * then chains a 400 ms slide in, a hold of displayDuration and a 400 ms slide out. Example: a
     * measuredHeight of 120 and the default 3000 ms go from -120 to 0, hold, then 0 to -120,
     * ending after 3800 ms.
     */
    private fun buildShowAnimation() {
        showAnimator = AnimatorSet()
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))

        val height = -measuredHeight.toFloat()
        val appear = ObjectAnimator.ofFloat(this, FrameLayout.TRANSLATION_Y, height, 0f).apply {
            duration = 400
        }

        val hide = ObjectAnimator.ofFloat(this, FrameLayout.TRANSLATION_Y, 0f, height).apply {
            duration = 400
            startDelay = displayDuration
        }

        showAnimator.playSequentially(appear, hide)
        showAnimator.addListener(hideListener)
    }

    /**
     * Builds the 400 ms slide from minus the measured height down to 0 used in tap-to-dismiss
     * mode; the view then stays until onTouch.
     */
    private fun buildHideAnimation() {
        // Clears the hideListener added by onTouch, so the end of this slide-in does not set the
        // view GONE.
        hideAnimator.removeAllListeners()
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))

        val height = -measuredHeight.toFloat()
        val hide = ObjectAnimator.ofFloat(this, FrameLayout.TRANSLATION_Y,  height, 0f).apply {
            duration = 400
        }
        hideAnimator.play(hide)
    }

    /**
     * Adds the status bar height as top padding on the title and icon so they sit below the status
     * bar; the view stays GONE until show.
     */
    fun initViews(){
        val binding =
            TopSnackbarWithTitleLayoutBinding.inflate(LayoutInflater.from(context), this)

        titleView = binding.titleText
        messageView = binding.messageText
        iconView = binding.closeIcon
        actionArea = binding.containerLayout

        val statusPadding = getViewStatusBarHeight(this)

        titleView.setPadding(paddingLeft, statusPadding, paddingRight, paddingBottom)
        iconView.setPadding(paddingLeft, statusPadding, paddingRight, paddingBottom)

        setBackgroundColor(ContextCompat.getColor(context, ColorIds.snackbarBackground))

        visibility = View.GONE
    }

    /**
     * An imageRes of -1 hides the icon, and a null onLayoutClick leaves the click listener doing
     * nothing.
     */
    fun show(
        titleText: CharSequence?,
        messageText: CharSequence?,
        @DrawableRes imageRes: Int = DrawableIds.snackbarIcon,
        dismissOnClick: Boolean = false,
        duration: Long = 3000,
        accessibilityText: CharSequence? = messageText,
        onLayoutClick: (() -> Unit)? = null
    ) {
        announceForAccessibility(accessibilityText)

        showAnimator.cancel()
        hideAnimator.cancel()

        if (imageRes != -1) {
            iconView.visibility = View.VISIBLE
            iconView.setImageResource(imageRes)
        } else {
            iconView.visibility = View.GONE
        }

        titleText?.let {
            titleView.text = titleText
        }

        // A null title hides the title view and removes the status-bar padding from the icon.
        titleText ?: run {
            titleView.visibility = View.GONE
            iconView.setPadding(paddingLeft, 0, paddingRight, paddingBottom)
        }

        messageView.text = messageText

        visibility = View.VISIBLE

        val safeOnLayoutClick = View.OnClickListener { onLayoutClick?.invoke() }

        actionArea.setDefaultThrottledClickListener(safeOnLayoutClick)

        // These fields must be set before invalidate, because onDraw reads them to choose and
        // start the animation.
        displayDuration = duration
        dismissOnTap = dismissOnClick

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Tap-to-dismiss mode only slides in and waits for a touch; otherwise it slides in and hides after displayDuration.
        if (dismissOnTap) {
            buildHideAnimation()
            hideAnimator.start()
            setOnTouchListener(this)
        } else {
            buildShowAnimation()
            showAnimator.start()
            setOnTouchListener(null)
        }
    }

    /**
     * Slides the view from 0 up to minus its measured height in 400 ms, and hideListener then sets
     * it GONE; returning true consumes the touch.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val height = -measuredHeight.toFloat()
        val hide = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, height).apply {
            duration = 400
        }
        hideAnimator.play(hide)
        hideAnimator.addListener(hideListener)
        hideAnimator.start()
        return true
    }
}
