/*
 * Draws text blurred by putting a BlurMaskFilter on its paint, and shifts it sideways by a fixed
 * padding dimension. Setting isBlurEnabled, blurRadius or viewAlignment runs applyBlurEffect. That
 * method sets or clears the filter, sets translationX, reapplies the stored padding and redraws.
 */
package es.landatec.apps.mobile.android.views

import android.content.Context
import android.graphics.BlurMaskFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.resids.DimenIds

class BlurTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var isBlurEnabled: Boolean = false
        set(value) {
            field = value
            // Enabling wraps the text in two spaces on each side, and disabling trims all
            // surrounding whitespace. Enabling twice in a row therefore adds four spaces per side.
            this.text = (if (value) "  $text  " else this.text.trim())
            applyBlurEffect()
        }
    /**
     * Defaults to half the text size at construction, so a 32px text size gives a radius of 16.
     */
    var blurRadius = textSize / 2
        set(value) {
            field = value
            applyBlurEffect()
        }
    var viewAlignment = ViewAlignment.RIGHT
        set(value) {
            field = value
            applyBlurEffect()
        }

    /**
     * These keep the last top and bottom values passed to setPadding so applyBlurEffect can pass
     * them on again.
     */
    private var paddingTop = 0
    private var paddingBottom = 0
    private val horizontalPadding by lazy {
        resources.getDimensionPixelSize(DimenIds.blurHorizontalPadding).toFloat()
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        paddingTop = top
        paddingBottom = bottom
        super.setPadding(left, top, right, bottom)
    }

    init {
        // Mask filters are not drawn with hardware acceleration, so the view renders in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        if (isInEditMode) {
            isBlurEnabled = false
        }
    }

    private fun applyBlurEffect() {
        val maskFilter = if (isBlurEnabled) getMaskFilter() else null
        paint.maskFilter = maskFilter

        translationX = if (isBlurEnabled) computeAlignedTranslation() else 0f

        super.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        invalidate()
    }


    private fun getMaskFilter(): BlurMaskFilter {
        return BlurMaskFilter(blurRadius.toFloat(), BlurMaskFilter.Blur.NORMAL)
    }

    private fun computeAlignedTranslation(): Float {
        return when (viewAlignment) {
            // RIGHT shifts the text right by the padding dimension, LEFT shifts it left by the
            // same amount, and CENTER leaves it in place.
            ViewAlignment.RIGHT -> horizontalPadding
            ViewAlignment.LEFT -> -horizontalPadding
            ViewAlignment.CENTER -> 0f
        }
    }

    enum class ViewAlignment {
        RIGHT,
        LEFT,
        CENTER
    }
}
