/*
 * Shows an image button that can paint a filled notification dot in its top-right corner and
 * recolor its background states. setNotificationLabel sets the dot flag, rewrites the
 * accessibility description and posts a redraw. onDraw then paints the dot over the image with
 * notificationPaint, whose color setNotificationColor can change later.
 */
package com.zennotor.vcc.android.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.zennotor.util.extensions.setupFocusForeground
import com.zennotor.vcc.android.ColorIds
import com.zennotor.vcc.android.DimenResources
import com.zennotor.vcc.android.StyleableIds
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider

/**
 * Round button
 */
class PelvitorRoundButton @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val attributes: TypedArray = context.obtainStyledAttributes(attrs, StyleableIds.PelvitorRoundButton)
    private val notificationPaint = Paint().apply {
        // Set the notification color
        color = attributes.getColor(StyleableIds.PelvitorRoundButton_notificationColor, ContextCompat.getColor(context, ColorIds.roundButtonDefault))
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private var notificationVisible: Boolean = false

    init {
        setupFocusForeground()
    }

    fun setStateColors(@ColorInt unselectedBackgroundColor: Int, @ColorInt selectedBackgroundColor: Int, @ColorInt unselectedStrokeColor: Int, @ColorInt selectedStrokeColor: Int) {
        // mutate() keeps the recoloring from reaching other views that share this background; the
        // background must be a StateListDrawable.
        val drawable = background.mutate() as StateListDrawable
        val drawableConstantState = drawable.constantState as DrawableContainer.DrawableContainerState

        // Child 0 must be the selected state and child 1 the unselected one, and both must be
        // GradientDrawables.
        val selectedBackgroundDrawable = drawableConstantState.children[0]  as GradientDrawable
        val unselectedBackgroundDrawable = drawableConstantState.children[1]  as GradientDrawable

        selectedBackgroundDrawable.setColor(selectedBackgroundColor)
        unselectedBackgroundDrawable.setColor(unselectedBackgroundColor)

        selectedBackgroundDrawable.setStroke(1, selectedStrokeColor)
        unselectedBackgroundDrawable.setStroke(1, unselectedStrokeColor)
    }

    fun setNotificationLabel(show: Boolean, label: String, textResourcesProvider: ITextResourcesProvider) {
        // With show true and label "Chat", the description is the new-messages text, then a
        // period, then "Chat"; otherwise it is just "Chat".
        val desc = if(show) "${textResourcesProvider.getText(ApplicationTextResourcesKey.WcagMobileNewMessagesDeliveredChatButtonLabel)}. $label" else label

        contentDescription = desc

        notificationVisible = show

        postInvalidate()
    }

    /**
     * Draw notification indicator
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (notificationVisible) {
            // The circle touches the top and right edges: with width 100 and radius 10, its center
            // is at (90, 10).
            canvas.drawCircle(width - radius, radius, radius, notificationPaint)
        }
    }

    // Read once, on the first draw while the dot is visible.
    private val radius by lazy {
        resources.getDimension(DimenResources.roundButtonRadius)
    }

    fun setNotificationColor(@ColorInt color: Int) {
        notificationPaint.color = color

        // A hidden dot shows no color, so a redraw is only needed while it is visible.
        if (notificationVisible) {
            postInvalidate()
        }
    }
}
