/*
 * Text view that handles taps on clickable spans itself. ACTION_DOWN over a span is consumed, and
 * ACTION_UP over a span calls the first span's onClick before normal handling. offsetForTouch maps
 * the touch point to a character through the layout, within the horizontal bounds of the first
 * text line.
 */
package eu.pelravex.vas.ui.widget

import android.content.Context
import android.graphics.Rect
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

class ClickableLinkTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

	override fun onTouchEvent(event: MotionEvent): Boolean {
		val action = event.actionMasked
		// A cancelled gesture skips the span lookup, so no link fires on cancel.
		if (action == MotionEvent.ACTION_CANCEL) return super.onTouchEvent(event)

		val text = text

		if (text is Spanned && layout != null) {
			val offset = offsetForTouch(event)
			val links = text.getSpans(offset, offset, ClickableSpan::class.java)

            if (links.isNotEmpty()) {
                when (action) {
                    // Returning true on down claims the gesture, so the matching up event reaches
                    // this view.
                    MotionEvent.ACTION_DOWN -> return true
                    // After onClick, the up event still falls through to the default handling
                    // below.
                    MotionEvent.ACTION_UP -> links[0].onClick(this)
                }
            }

		}
		return super.onTouchEvent(event)
	}

	private fun offsetForTouch(event: MotionEvent): Int {
		val layout = layout

		val touchX = event.x.toInt()
		val touchY = event.y.toInt()
		val leftBound = textLeftBound

		if (layout != null && touchX > leftBound.left && touchX < leftBound.right) {
			val line = layout.getLineForVertical(touchY)
			return layout.getOffsetForHorizontal(line, touchX.toFloat())
		} else
			return -1
	}

	private val textLeftBound: Rect
		get() {
			// The left and right limits come from the first text line only, and they are applied
			// to touches on every line.
			val line = 0
			val bounds = Rect()
			getLineBounds(line, bounds)
			return bounds
		}
}
