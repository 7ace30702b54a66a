package com.calnono.one.components.view.spinner

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner

/**
 * @see Spinner
 *  +   Make capable of forcing the onItemSelectedListener even if the same item is selected again
 *  +   Notifies [OnSpinnerEventsListener], when set, as the spinner is opened and closed
 */
class OneCustomSpinner @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatSpinner(context, attributeSet, defStyleAttr) {

    private var spinnerEventsListener: OnSpinnerEventsListener? = null
    private var opened = false
    private var itemSelectedListener: AdapterView.OnItemSelectedListener? = null

    private val isOpened: Boolean
        get() = opened

    interface OnSpinnerEventsListener {
        fun onSpinnerOpened(spinner: Spinner?)
        fun onSpinnerClosed(spinner: Spinner?)
    }

    private fun closeSpinner() {
        opened = false
        spinnerEventsListener?.onSpinnerClosed(this)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        // The window gets focus back when the popup is dismissed; checking the flag reports each
        // open with one close.
        if (isOpened && hasWindowFocus) {
            closeSpinner()
        }
    }

    override fun performClick(): Boolean {
        // The flag is set before super shows the popup.
        opened = true
        spinnerEventsListener?.onSpinnerOpened(this)
        return super.performClick()
    }

    /**
     * Callback when an item is selected
     * @param itemSelectedListener
     */
    override fun setOnItemSelectedListener(itemSelectedListener: AdapterView.OnItemSelectedListener?) {
        // The listener is kept here and never handed to super, so it is called only from
        // setSelection(Int) below.
        this.itemSelectedListener = itemSelectedListener
    }

    /**
     * Sets currently selected item
     * @param position
     */
    override fun setSelection(position: Int) {
        super.setSelection(position)

        // After super.setSelection, this holds for a valid position even when that item was
        // already selected, so the listener fires again on re-selection.
        if (position == selectedItemPosition) {
            itemSelectedListener?.onItemSelected(
                this,
                selectedView,
                position,
                selectedItemId
            )
        }
    }

    /**
     * Registers listener for spinner events
     */
    fun setSpinnerEventsListener(onSpinnerEventsListener: OnSpinnerEventsListener?) {
        spinnerEventsListener = onSpinnerEventsListener
    }
}
