/*
 * Shows a message card at the top of the screen that slides in from above its own height and
 * slides back out. show() fills the icon, text and colour, stores the duration and dismiss mode,
 * and then invalidates. The next onDraw builds and starts either a timed show-then-hide sequence
 * or a slide-in that waits for a touch. Both AnimatorSets live in the companion object, so every
 * instance shares them. hideListener hides the view and resets translationY when a sequence ends.
 */
package com.calnono.one.presentation.view.snackbar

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
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.common.kotlin.ApiMarker
import com.calnono.one.presentation.view.text.HyperLinkTextView
import extensions.getViewStatusBarHeight
import app.common.view.setDefaultThrottledClickListener
import kotlin.jvm.functions.Function0
import app.activity.result.ColorIds
import app.activity.result.DrawableIds
import app.activity.result.Ids
import app.activity.result.LayoutIds

@ApiMarker
class TopSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : CardView(context, attrs), View.OnTouchListener {

    /**
     * Assigned in initViews, which init calls, so these are ready before show() can run.
     */
    private lateinit var messageView: HyperLinkTextView
    private lateinit var iconView: ImageView
    private lateinit var actionView: View

    private var duration: Long = 0L
    private var dismissOnClick = false

    init {
        initViews()
    }

    fun initViews() {
        val view = LayoutInflater.from(context).inflate(LayoutIds.top_snackbar_view, this)
        messageView = view.findViewById(Ids.top_snackbar_message)
        iconView = view.findViewById(Ids.top_snackbar_icon)
        actionView = view.findViewById(Ids.top_snackbar_action)
        setBackgroundColor(ContextCompat.getColor(context, ColorIds.snackbar_background))
        // The card starts hidden, and show() makes it visible.
        visibility = View.GONE
    }

    fun show(
        message: CharSequence,
        @DrawableRes iconRes: Int = DrawableIds.snackbar_icon,
        @ColorRes textColor: Int = ColorIds.snackbar_text,
        dismissOnClick: Boolean = false,
        duration: Long = 3000L,
        accessibilityMessage: CharSequence = message,
        onLayoutClick: Function0<Unit>? = null
    ) {
        announceForAccessibility(accessibilityMessage)
        // Cancelling both shared sets stops any animation still running from an earlier show
        // before the content is replaced.
        showAnimator.cancel()
        hideAnimator.cancel()
        // A value of -1 hides the icon; any other value is loaded as a drawable resource.
        if (iconRes != -1) {
            iconView.visibility = View.VISIBLE
            iconView.setImageResource(iconRes)
        } else {
            iconView.visibility = View.GONE
        }
        messageView.text = message
        messageView.setTextColor(ContextCompat.getColor(context, textColor))
        visibility = View.VISIBLE

        actionView.setDefaultThrottledClickListener {
            // onLayoutClick may be null, in which case a click does nothing.
            onLayoutClick?.invoke()
        }
        this.duration = duration
        this.dismissOnClick = dismissOnClick
        // The animations are built and started in onDraw, which this invalidation triggers, not
        // here.
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //We need to override status bar to keep the text placed in the right position
        val statusBarHeight = getViewStatusBarHeight(this)
        messageView.setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        iconView.setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // When dismissOnClick is true, the card slides in and stays until touched. Otherwise it
        // runs the timed in-and-out sequence and ignores touches.
        if (dismissOnClick) {
            playHideAnimation()
            hideAnimator.start()
            setOnTouchListener(this)
        } else {
            playShowAnimation()
            showAnimator.start()
            setOnTouchListener(null)
        }
    }

    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        // The negative measured height moves the card exactly off the top; for example, a 120 px
        // card ends at translationY -120.
        val heightForTranslation = -measuredHeight.toFloat()
        ObjectAnimator.ofFloat(this, TRANSLATION_Y, 0f, heightForTranslation).apply {
            duration = ANIMATION_TIME
            hideAnimator.play(this)
        }
        // When the touch-driven slide-out ends, this listener hides the view and restores
        // translationY to 0.
        hideAnimator.addListener(hideListener)
        hideAnimator.start()
        return true
    }

    private fun playShowAnimation() {

        // A fresh set is built each time, so animators from an earlier show are not replayed.
        showAnimator = AnimatorSet()

        // Measures at the current width with an unbounded height, so measuredHeight is the full
        // content height used for the off-screen offset.
        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        val hiddenYValue = -measuredHeight.toFloat()

        val opacityShowAnimator =
            ObjectAnimator.ofFloat(this, TRANSLATION_Y, hiddenYValue, 0f).apply {
                duration = ANIMATION_TIME
            }

        val opacityHideAnimator =
            ObjectAnimator.ofFloat(this, TRANSLATION_Y, 0f, hiddenYValue).apply {
                duration = ANIMATION_TIME
                // The slide-out waits for the caller's duration. With the defaults, that is 400 ms
                // in, 3000 ms shown, then 400 ms out.
                startDelay = this@TopSnackbarView.duration
            }

        showAnimator.playSequentially(opacityShowAnimator, opacityHideAnimator)

        showAnimator.addListener(hideListener)

    }

    private fun playHideAnimation() {

        // Clears the hideListener left by an earlier touch, so the slide-in does not end by hiding
        // the view.
        hideAnimator.removeAllListeners()

        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        val hiddenYValue = -measuredHeight.toFloat()

        ObjectAnimator.ofFloat(this, TRANSLATION_Y, hiddenYValue, 0f).apply {
            duration = ANIMATION_TIME
            hideAnimator.play(this)
        }

    }

    private val hideListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            visibility = View.GONE
            translationY = 0f
        }
    }

    private companion object {
        private var showAnimator: AnimatorSet = AnimatorSet()
        private val hideAnimator = AnimatorSet()
        private const val ANIMATION_TIME: Long = 400
    }
}
