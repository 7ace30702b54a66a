/*
 * Provides lambda-style setters for OnItemSelectedListener, plus a way to change the selection
 * while the listener is set aside.
 */
package com.dorrebex.android.toolkit.adapters

import android.view.View
import android.widget.AdapterView

/**
 * Each of these setters delegates to the three-argument form and replaces any listener already
 * set.
 */
fun AdapterView<*>.onItemSelected(action: (position: Int) -> Unit) {
    onItemSelected { _, _, i -> action(i) }
}

fun AdapterView<*>.onItemSelected(action: (parent: AdapterView<*>?, position: Int) -> Unit) {
    onItemSelected { view, _, i -> action(view, i) }
}

fun AdapterView<*>.onItemSelected(action: (parent: AdapterView<*>?, view: View?, position: Int) -> Unit) {
    onItemSelectedListener = object : EmptyItemSelectedListener() {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            action(parent, view, position)
        }
    }
}

/**
 * The current listener, possibly null, is removed for the setSelection call and then put back.
 */
fun AdapterView<*>.setSelectionWithoutNotifyingListener(position: Int) {
    val listener = onItemSelectedListener
    onItemSelectedListener = null
    setSelection(position)
    onItemSelectedListener = listener
}
