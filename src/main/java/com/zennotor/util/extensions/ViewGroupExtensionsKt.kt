/*
 * Adds ViewGroup helpers to inflate and add layouts, walk direct children lazily, edit layout
 * params in place, and clear EditText input recursively. The child sequence reads childCount on
 * each step, so it sees children added or removed while iterating.
 */
package com.zennotor.util.extensions

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.LayoutRes

fun ViewGroup.inflateAndAddView(
    @LayoutRes layoutResourceId: Int,
    rootView: ViewGroup?,
    attachToRootView: Boolean) {
    addView(context.inflateLayout(layoutResourceId, rootView, attachToRootView))
}

internal fun ViewGroup.firstChild(): View? =
        if (this.childCount == 0) null else childrenSequence().firstOrNull()

internal fun ViewGroup.childrenSequence() = object : Sequence<View> {
    override fun iterator(): Iterator<View> = childIterator()
}

internal fun ViewGroup.childIterator(): Iterator<View> =
        object : MutableIterator<View> {
            private var index: Int = 0
            override fun next(): View {
                // A null child past the last index becomes IndexOutOfBoundsException.
                return getChildAt(index++) ?: throw IndexOutOfBoundsException()
            }

            override fun hasNext(): Boolean {
                return index < this@childIterator.childCount
            }

            override fun remove() {
                // Stepping the index back means the next call returns the child that shifted into
                // the removed slot.
                removeViewAt(--index)
            }
        }

/**
 * Allows to edit layout params for the [View] instance and apply them.
 * Usage:
 * textView.modifyLayoutParams<LinearLayoutCompat.LayoutParams>{ width = 0; }
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : ViewGroup.LayoutParams> View.modifyLayoutParams(crossinline modification: T.() -> Unit) {
    (layoutParams as? T)?.let(modification)
    // Reassigning the same object still makes the view apply the edited params.
    layoutParams = layoutParams
}

/**
 * Empties every input in the view's hierarchy.
 */
fun resetView(view: View) {
    // Views other than EditText and ViewGroup are left unchanged.
    when (view) {
        is EditText -> view.text.clear()
        is ViewGroup -> view.childrenSequence().forEach(::resetView)
    }
}
