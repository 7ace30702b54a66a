/*
 * Base bar that slides a hint down from above its own position, hides it again after a timeout,
 * and lets the user drag it up to dismiss it. showHint cancels any pending hide timer and first
 * slides out a hint that is already showing, then slides the new one in. When the slide-in ends,
 * an Rx timer schedules hideHint on the main thread. onTouch tracks vertical drags, clamping the
 * bar so it only moves upward, and on release either dismisses it or snaps it back. Subclasses
 * supply setHint to render the text.
 */
package com.zennotor.vcc.android.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import dialog.ExtendedAnimatorListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

abstract class HintBarView : LinearLayout, View.OnTouchListener {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Starts hidden so the first showHint takes the direct slide-in path.
        hideImmediately()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        hideImmediately()
    }

    abstract fun setHint(hint: String)

    /**
     * Pending auto-hide timer: scheduleHide replaces it and cancelScheduledHide disposes of it.
     */
    private var disposable: Disposable? = null

    private fun slideOut(onHidden: (() -> Unit)?) {
        animate()
            .translationY(-height.toFloat())
            .setInterpolator(FastOutSlowInInterpolator())
            .setListener(object : ExtendedAnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    this@HintBarView.visibility = View.INVISIBLE
                    onHidden?.invoke()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            .setDuration(150)
            .start()
    }

    private fun slideInHint(hint: String, time: Int) {
        // Places the bar one full height above its resting position so it slides into view from
        // there.
        translationY = -height.toFloat()
        visibility = View.VISIBLE
        setHint(hint)

        animate()
            .translationY(0f)
            .setInterpolator(FastOutSlowInInterpolator())
            .setListener(object : ExtendedAnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    translationY = 0f
                    scheduleHide(time)
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            .setDuration(300)
            .start()
    }


    private fun cancelScheduledHide() {
        disposable?.dispose()
        disposable = null
    }

    /**
     * time is in seconds; for example, 3 hides the bar three seconds after the slide-in ends.
     */
    private fun scheduleHide(time: Int) {
        disposable = Observable.timer(time.toLong(), TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservableWithDefaults {
                hideHint()
            }
    }

    private fun slideBackIn() {
        animate().translationY(0f).setInterpolator(FastOutSlowInInterpolator()).setDuration(300).start()
    }

    fun hideHint(onHidden: (() -> Unit)? = null) {
        slideOut(onHidden)
    }

    fun hideImmediately() {
        visibility = View.INVISIBLE
    }

    fun showHint(hint: String, time: Int) {
        cancelScheduledHide()

        if (visibility == View.VISIBLE) {
            slideOut {
                slideInHint(hint, time)
            }
        } else {
            slideInHint(hint, time)
        }
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val height = this.height
        // The finger's raw Y minus the bar's bottom, which is negative while the finger is above
        // that edge.
        val shift = event.rawY - bottom
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> true
            MotionEvent.ACTION_MOVE -> {
                translationY = Math.min(0f, shift)
                true
            }
            MotionEvent.ACTION_UP -> {
                // dragged up by more than a third of the height: dismiss, otherwise snap back
                if (getTranslationY() <= 0 - height / 3) {
                    cancelScheduledHide()
                    hideHint()
                } else {
                    slideBackIn()
                }
                true
            }
            else -> {
                false
            }
        }
    }
}
