/*
 * A slide-to-confirm control: a track with a centered title and a thumb that the user drags to the
 * right. Each move event repositions the thumb and widens a reveal strip behind it to the thumb's
 * center. On release, a thumb whose right edge is past 99% of the width fires onSlideListener, and
 * the thumb then always animates back to the left. Styled attributes, including the thumb's size
 * and whether the thumb is attached at all, are read once in init. A one-shot layout listener then
 * widens the title padding by the measured thumb width.
 */
package com.calnono.one.cards.ui.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnPreDraw

import fonts.FontIds
import resources.DrawableIds
import app.resources.StyleableIds

class SlideButton(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1, defStyleRes: Int = -1
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Two-argument form for XML inflation, since the primary constructor's default values give no
     * Java overloads; passing -1 for both style values lets init read the XML attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1, -1)

    /**
     * Holds the title and the reveal strip and carries the background; the thumb is a sibling
     * added to this view after it, so the thumb draws on top.
     */
    private val container: ViewGroup
    private val titleView: TextView
    private val revealLayout: LinearLayout
    private val subtitleView: TextView
    private val thumb: ImageView

    /**
     * Called at most once per release, and only when the thumb's right edge ends past 99% of the
     * width.
     */
    var onSlideListener: OnSlideListener? = null

    interface OnSlideListener {
        fun onSlide()
    }

    init {
        container = RelativeLayout(context)

        val containerLayoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        containerLayoutParams.addRule(CENTER_IN_PARENT, TRUE)
        container.background = ContextCompat.getDrawable(context, DrawableIds.slide_button_background)
        addView(container, containerLayoutParams)

        val titleLayoutParams =
            LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        titleLayoutParams.addRule(CENTER_IN_PARENT, TRUE)
        titleView = TextView(context).apply {
            gravity = Gravity.CENTER
            ellipsize = TextUtils.TruncateAt.END
            isSingleLine = true
            typeface = ResourcesCompat.getFont(context, FontIds.text_font)
        }
        container.addView(titleView, titleLayoutParams)

        val revealLayoutParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        revealLayout = LinearLayout(context).apply {
            background = ContextCompat.getDrawable(context, DrawableIds.slide_button_reveal_background)
            gravity = Gravity.START
            visibility = GONE
        }
        // Added after the title, so the strip draws over the title as it grows.
        container.addView(revealLayout, revealLayoutParams)

        subtitleView = TextView(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            ellipsize = TextUtils.TruncateAt.END
            isSingleLine = true
            typeface = ResourcesCompat.getFont(context, FontIds.text_font)
        }
        // Lives inside the strip, so it can only be seen where the strip has grown.
        revealLayout.addView(subtitleView, titleLayoutParams)

        // Always created, but attached only in the styled-attribute branch below.
        thumb = ImageView(context)

        // Attributes are read only when inflating with attributes and no explicit default style,
        // which is what the two-argument constructor passes.
        if (attrs != null && defStyleAttr == -1 && defStyleRes == -1) {
            val styledAttrs: TypedArray = context.obtainStyledAttributes(
                attrs, StyleableIds.SlideButton, defStyleAttr, defStyleRes
            )
            titleView.setPadding(
                styledAttrs.getDimension(StyleableIds.SlideButton_textPaddingLeft, 0f).toInt(),
                styledAttrs.getDimension(StyleableIds.SlideButton_textPaddingTop, 0f).toInt(),
                styledAttrs.getDimension(StyleableIds.SlideButton_textPaddingRight, 0f).toInt(),
                styledAttrs.getDimension(StyleableIds.SlideButton_textPaddingBottom, 0f).toInt()
            )
            titleView.text = styledAttrs.getText(StyleableIds.SlideButton_text)
            // A missing colour falls back to -1, which is opaque white as a colour int.
            titleView.setTextColor(styledAttrs.getColor(StyleableIds.SlideButton_textColor, -1))

            subtitleView.text = styledAttrs.getText(StyleableIds.SlideButton_text)
            subtitleView.setTextColor(styledAttrs.getColor(StyleableIds.SlideButton_slideTextColor, -1))

            val thumbLayoutParams: LayoutParams = LayoutParams(
                styledAttrs.getDimension(StyleableIds.SlideButton_thumbWidth, LayoutParams.WRAP_CONTENT.toFloat())
                    .toInt(),
                styledAttrs.getDimension(StyleableIds.SlideButton_thumbHeight, LayoutParams.WRAP_CONTENT.toFloat())
                    .toInt(),
            )
            thumbLayoutParams.addRule(ALIGN_PARENT_LEFT, TRUE)
            thumbLayoutParams.addRule(CENTER_VERTICAL, TRUE)
            // Added to this view rather than to the container, so it overlays the track and is
            // moved only by setting x.
            addView(thumb, thumbLayoutParams)

            thumb.background = ContextCompat.getDrawable(context, DrawableIds.slide_button_thumb)

            styledAttrs.recycle()
        }

        // Removes itself on the first call, so the padding below is added once and a later
        // relayout of the thumb does not add the width again.
        thumb.addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                thumb.doOnPreDraw {
                    // Pads both sides by the thumb width so the title clears the thumb at rest and
                    // stays centered: XML padding 16 and a thumb 48 wide give 64 on the left and
                    // on the right.
                    titleView.setPadding(
                        titleView.paddingLeft + thumb.width,
                        titleView.paddingTop,
                        titleView.paddingRight + thumb.width,
                        titleView.paddingBottom
                    )
                    subtitleView.doOnPreDraw {
                        subtitleView.width = titleView.width
                        subtitleView.height = titleView.height
                        // Offsets the subtitle from the title's x by the title's left padding plus
                        // the subtitle width; for example, title x 0, padding 64 and width 300
                        // give x 364.
                        subtitleView.x = titleView.x + (titleView.paddingLeft + subtitleView.width)
                        subtitleView.y = titleView.y
                    }
                }
            }
        })

        setupTouchListener()
    }

    override fun setBackground(background: Drawable?) {
        container.background = background
    }

    /**
     * Stops a scrolling parent from taking over the gesture; called on down and on every move.
     */
    private fun disallowParentIntercept() {
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
    }

    private var dragStartX = 0f

    private fun setupTouchListener() {

        setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    disallowParentIntercept()
                    // Consumes the gesture only when the press lands on or left of the thumb's
                    // right edge; a press elsewhere on the track returns false here.
                    event.x <= (thumb.x + thumb.width)
                }

                MotionEvent.ACTION_MOVE -> {
                    disallowParentIntercept()
                    // Captured from the thumb's position on the first move while it still holds
                    // 0f.
                    if (dragStartX == 0f) {
                        dragStartX = thumb.x
                    }

                    // The thumb follows the finger, centered on it, while it fits in the track:
                    // width 400 and a thumb 48 wide accept finger x between 24 and 376 and give
                    // thumb.x = x − 24.
                    if (event.x > thumb.width / 2 && event.x + thumb.width / 2 < width) {

                        thumb.x = event.x - thumb.width / 2
                        updateRevealLayout()
                    }

                    // A finger past the right end pins the thumb there, for example thumb.x = 352
                    // for width 400 and a thumb 48 wide.
                    if ((event.x + thumb.width / 2 > width && thumb.x + thumb.width / 2 < width)) {
                        thumb.x = (width - thumb.width).toFloat()
                    }
                    // A finger left of the thumb's half-width pins the thumb at the start.
                    if (event.x < thumb.width / 2) {
                        thumb.x = 0f
                    }
                    // Clamped positions skip the update in the first branch, so the strip is
                    // refreshed here at either end.
                    if (thumb.x == 0f) {
                        updateRevealLayout()
                    }
                    // End threshold: with width 400 the thumb's right edge must exceed 396, which
                    // the clamped 352 + 48 = 400 does.
                    if (thumb.x + thumb.width > width * .99f) {
                        updateRevealLayout()
                    }
                    true
                }

                MotionEvent.ACTION_UP -> {
                    // Reports a click on every release, whatever the thumb's position.
                    performClick()
                    if (thumb.x + thumb.width > width * .99f) {
                        onSlideListener?.onSlide()
                    }
                    // Runs after success or failure, so the thumb always returns to the start.
                    animateBackToStart()
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Replaces the strip's layout params each call, so they carry no rules and the width tracks
     * the thumb's center: thumb.x 100 and width 48 give 124. The height copies the title's
     * measured height.
     */
    private fun updateRevealLayout() {
        revealLayout.visibility = VISIBLE
        revealLayout.layoutParams =
            LayoutParams(
                (thumb.x + thumb.width / 2).toInt(),
                titleView.height
            )
    }

    private fun animateBackToStart() {
        // The thumb slides from wherever it was released to 0 over 200 ms, resizing the strip on
        // each frame.
        val xAnim = ValueAnimator.ofFloat(thumb.x, 0f)
        xAnim.interpolator = AccelerateDecelerateInterpolator()
        xAnim.addUpdateListener {
            thumb.x = it.animatedValue as Float
            updateRevealLayout()
        }

        xAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) = Unit
            override fun onAnimationEnd(p0: Animator) {
                // Hidden only at the end; until then each frame shrinks the strip to the thumb's
                // center.
                revealLayout.visibility = GONE
            }

            override fun onAnimationCancel(p0: Animator) = Unit
            override fun onAnimationRepeat(p0: Animator) = Unit
        })
        xAnim.duration = 200

        // With a single value, the title's alpha animates from its current value to 1.
        val alphaAnim = ObjectAnimator.ofFloat(titleView, "alpha", 1f)

        val set = AnimatorSet()
        set.playTogether(alphaAnim, xAnim)
        set.start()
    }

    companion object
}
