/*
 * Adds small helpers to Android views for visibility, constraint bias, tint, keyboard, fonts and
 * text size, deferred scrolling, rotation and grouped click handling. The last helper runs a block
 * after a delay tied to the lifecycle of the view's owner. Each helper acts only on the receiver
 * it is called on and keeps no state between calls.
 */
package com.calnono.one.components.extension

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.common.view.setDefaultThrottledClickListener
import app.logging4.Logger2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE also removes the view from layout, so the views around it can take its space.
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * INVISIBLE hides the view but keeps its space in the layout.
 */
fun View.gone() {
    visibility = View.INVISIBLE
}

/**
 * This does nothing unless the view sits directly in a ConstraintLayout, since only those layout
 * params carry a vertical bias.
 */
fun View.setVerticalBias(verticalBias: Float) {
    (layoutParams as? ConstraintLayout.LayoutParams)
        ?.apply {
            this.verticalBias = verticalBias
        }
}

fun ImageView.setTint(@ColorInt color: Int, tintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN) {
    // valueOf gives one colour for every state. With the default SRC_IN, the image keeps its alpha
    // shape but takes this colour.
    imageTintList = ColorStateList.valueOf(color)
    this.imageTintMode = tintMode
}

fun EditText.hideKeyboard() {
    try {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    } catch (e: Exception) {
        // A failure to get the service or to hide the keyboard is only logged, so callers never
        // see an exception.
        Logger2.logAny("", e)
    }
}

fun TextView.setFontFromResource(@FontRes id: Int) {
   setTypeface(ResourcesCompat.getFont(context, id))
}

fun TextView.setTextSizeFromResource(@DimenRes id: Int) {
  // getDimension already returns pixels, so the PX unit stops the size from being scaled a second
  // time.
  setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(id))
}

fun TextView.setTextSizeSp(sizeSp: Float) {
  setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
}

fun EditText.clearText() {
    text.clear()
}

fun RecyclerView.scrollToPositionDeferred(position: Int) {
    // post runs the scroll after the current message on the view's thread, for example once a
    // pending layout has been handled.
    post { scrollToPosition(position) }
}

fun View.rotate(value: Float) {
    // The angle is absolute and animated, so calling this again with the same value leaves the
    // view where it is.
    animate().rotation(value).start()
}

fun Group.setClickListenerForReferencedIds(listener: View.OnClickListener) {
    // Each referenced id is looked up from the root view, so every id in the group must resolve to
    // a view there.
    referencedIds.forEach { rootView.findViewById<View>(it).setDefaultThrottledClickListener(listener) }
}

fun View.delayOnLifecycle(
    timeMillis: Long,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: () -> Unit,
): Job? =
    findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope?.launch(dispatcher) {
        delay(timeMillis)
        block()
    }
