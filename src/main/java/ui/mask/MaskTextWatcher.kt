/*
 * Keeps an EditText masked as it is edited. Each change is reformatted, then the watcher detaches
 * itself before setText so that its own write does not trigger it again. It then places the cursor
 * and reattaches. afterTextChanged passes the last formatted text to the listener.
 */
package ui.mask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MaskTextWatcher(
    private var mask: String,
    private val listener: ResponseListener,
    private val editText: EditText,
) : TextWatcher {

    private var lastText = ""
    private var cursorShift = 0

    override fun afterTextChanged(edit: Editable) {
        listener.onResponse(lastText)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        lastText = s.toString().formatMasked(mask)
        editText.removeTextChangedListener(this)
        editText.setText(lastText)
        /* Correct cursor position if needed */
        cursorShift = when {
            // Deleting more than one character moves the adjustment back by one; any other edit
            // moves it forward.
            before > 1 -> -1
            else -> 1
        }
        val newCursorPosition = computeCursor(start, count)
        // The position is clamped to the new text length, because the mapped position can go past
        // it.
        editText.setSelection(
            if (newCursorPosition > editText.text.length)
                editText.text.length
            else
                newCursorPosition
        )
        editText.addTextChangedListener(this)
    }

    private fun computeCursor(start: Int, count: Int): Int {
        var newCursorPosition = start.mapPosition(mask)
        /* If cursor is at the end, apply the shift */
        if (count + newCursorPosition == editText.text.length) {
            newCursorPosition += cursorShift
        }
        return if (newCursorPosition > 0) newCursorPosition else 0
    }

    /**
     * Adds the number of literal mask characters before the shifted position: start 2, shift 1 and
     * mask '##-###' give 2 + 1 = 3.
     */
    private fun Int.mapPosition(mask: String): Int =
        if (this + cursorShift <= mask.length)
            try {
                this + mask.substring(0, this + cursorShift).replace("#", "").length
            } catch (e: Exception) {
                0
            } else
            mask.length
}
