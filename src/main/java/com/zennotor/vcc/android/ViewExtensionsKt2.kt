/*
 * Small Kotlin extensions for views: a blank-text check for EditText, an insert-only adapter
 * observer, and Boolean-to-visibility mapping.
 */
package com.zennotor.vcc.android

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView

val EditText.isEmpty: Boolean
    get() = text?.isBlank() != false

fun RecyclerView.Adapter<out RecyclerView.ViewHolder>.registerInsertObserver(action: (RecyclerView.AdapterDataObserver, Int, Int) -> Unit): RecyclerView.AdapterDataObserver {
    val observer = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // The observer passes itself, so the action can unregister it after the first insert.
            action.invoke(this, positionStart, itemCount)
        }
    }
    registerAdapterDataObserver(observer)
    return observer
}

/**
 * False maps to GONE, so a hidden view takes no layout space.
 */
fun Boolean.toVisibility() = if (this) View.VISIBLE else View.GONE
