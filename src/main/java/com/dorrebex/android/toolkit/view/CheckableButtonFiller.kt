/*
 * Forwards check changes of a CompoundButton to selectionSetter for the current data item. A
 * change that arrives before any data has been filled is held in checkChanged and replayed on the
 * next fillView, which clears it.
 */
package com.dorrebex.android.toolkit.view

import android.widget.CompoundButton

class CheckableButtonFiller<T>(button: CompoundButton?, private val selectionSetter: SelectionSetter<T>) : BaseFiller<T, CompoundButton>(button), CompoundButton.OnCheckedChangeListener {
    init {
        button?.setOnCheckedChangeListener(this)
    }

    private var data: T? = null

    override fun fillView(content: CompoundButton, data: T) {
        this.data = data
        checkChanged?.let {onCheckedChanged(content, it) }
    }

    private var checkChanged: Boolean? = null

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        data?.let{
            checkChanged = null
            selectionSetter.setSelected(it, isChecked)
        } ?: run {
            checkChanged = isChecked
        }
    }
}
