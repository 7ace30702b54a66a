/*
 * Extends a Material text input with its own background drawable, switching between an error and a
 * normal drawable whenever error display is toggled, with the box background turned off. Every
 * background goes through setBackground, which wraps it so its bottom edge stays at cachedHeight,
 * the last height seen with no error showing. An attached watcher clears the error on the next
 * text change, and observeHeight hands cachedHeight to a caller once after the next layout pass.
 */
package com.calnono.one.presentation.view.input

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import app.activity.result.DrawableIds
import com.google.android.material.textfield.TextInputLayout

class CustomTextField @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    TextInputLayout(context, attrs) {

    private var cachedHeight = 0

    private var errorBackground: Drawable? = ContextCompat.getDrawable(context, DrawableIds.textFieldErrorBackground)
    private val normalBackground: Drawable? = ContextCompat.getDrawable(context, DrawableIds.textFieldBackground)
    private val errorWatcher = ErrorResetWatcher(this)
    var onErrorAutomaticallyDisabled: (() -> Unit)? = null

    init {
        addOnEditTextAttachedListener {
            editText?.addTextChangedListener(errorWatcher)
        }
        setBoxBackgroundMode(BOX_BACKGROUND_NONE)
        // Runs after the drawable fields above are loaded, so the first background is an actual
        // drawable.
        updateBackground(isErrorEnabled)
    }

    private fun updateBackground(isErrorEnabled: Boolean) {
        background = if (isErrorEnabled) errorBackground else normalBackground
    }

    fun observeHeight(onHeightObtained: (Int) -> Unit) {
        viewTreeObserver.addOnGlobalLayoutListener(HeightObtainedListener(onHeightObtained, this))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Sizes reached while an error message shows are ignored: if the field is 56 px without an
        // error and grows to 80 px with one, 56 stays cached.
        if (!isErrorEnabled) cachedHeight = h
    }

    override fun setBackground(background: Drawable?) {
        super.setBackground(BoundsAwareDrawable(background))
    }

    override fun setErrorEnabled(enabled: Boolean) {
        super.setErrorEnabled(enabled)
        updateBackground(enabled)
    }

    private class HeightObtainedListener(
        private val onHeightObtained: (Int) -> Unit,
        private val field: CustomTextField
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // One-shot: reports the cached height, which is 0 if no size change has happened yet,
            // then unregisters itself.
            onHeightObtained(field.cachedHeight)
            field.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }

    }

    // Keeps the background at the height the field had without an error message
    private inner class BoundsAwareDrawable constructor(private val delegate: Drawable?) : Drawable() {
        override fun draw(canvas: Canvas) {
            delegate?.draw(canvas)
        }

        @SuppressLint("WrongConstant")
        override fun getOpacity() = delegate?.opacity ?: PixelFormat.UNKNOWN

        override fun setAlpha(alpha: Int) {
            delegate?.alpha = alpha
        }

        override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
            // The bottom is replaced by cachedHeight, so in the example above the background spans
            // 0 to 56 px while the view is 80 px tall.
            delegate?.setBounds(left, top, right, cachedHeight)
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            delegate?.colorFilter = colorFilter
        }
    }
}
