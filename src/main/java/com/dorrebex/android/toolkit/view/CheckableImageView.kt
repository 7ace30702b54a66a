/*
 * Image view implementing Checkable. Its checked flag adds state_checked to the drawable state, so
 * state-list drawables follow it. The flag is saved and restored in a ParcelQueue placed after the
 * superclass state.
 */
package com.dorrebex.android.toolkit.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

import androidx.appcompat.widget.AppCompatImageView

import com.dorrebex.android.parcel.ParcelQueue

class CheckableImageView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr), Checkable {

    companion object {
        private val DRAWABLE_STATE_CHECKED = intArrayOf(android.R.attr.state_checked)
    }

    private var checked = false

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        return if (checked) {
            // extraSpace is grown by the length of DRAWABLE_STATE_CHECKED so that
            // mergeDrawableStates has room for the added state.
            View.mergeDrawableStates(super.onCreateDrawableState(extraSpace + DRAWABLE_STATE_CHECKED.size), DRAWABLE_STATE_CHECKED)
        } else super.onCreateDrawableState(extraSpace)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is ParcelQueue) {
            // Polling must follow the offer order used in onSaveInstanceState: the superclass
            // state first, then checked.
            super.onRestoreInstanceState(state.poll<Parcelable>())
            checked = state.poll()
        } else super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable {
        val parcelable = super.onSaveInstanceState()
        return ParcelQueue().apply {
            offer(parcelable)
            offer(checked)
        }
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        // Refreshing makes onCreateDrawableState run again, so the new flag shows in the drawable.
        refreshDrawableState()
    }

    override fun toggle() {
        // Goes through setChecked so that the drawable state is refreshed as well.
        isChecked = !checked
    }
}
