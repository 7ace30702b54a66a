/*
 * Sets a Checkable's checked state from checkStateProvider every time data is filled.
 */
package com.dorrebex.android.toolkit.view

import android.widget.Checkable

class CheckableFiller<T>(view: Checkable?, private val checkStateProvider: (T) -> Boolean) : BaseFiller<T, Checkable>(view) {
    override fun fillView(content: Checkable, data: T) {
        content.isChecked = checkStateProvider(data)
    }
}
