/*
 * Base class for ConstraintLayout widgets that save and restore their state as one unit. State
 * dispatch is limited to the widget itself, not its children. Subclasses write and read their
 * values through saveState and restoreState on a ParcelQueue that is wrapped around the superclass
 * state.
 */
package com.dorrebex.android.toolkit.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorrebex.android.parcel.ParcelQueue

abstract class ConstraintLayoutBasedWidget : ConstraintLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * With freeze/thaw limited to this view, child views keep no entries of their own in the
     * container, so saveState has to store anything the children need.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) = dispatchFreezeSelfOnly(container)

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) = dispatchThawSelfOnly(container)

    override fun onSaveInstanceState(): Parcelable = super.onSaveInstanceState().let { parcelable ->
        parcelable.onSaveInstanceQueuedSavedState(::saveState)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        state.onRestoreInstanceQueuedSavedState({ super.onRestoreInstanceState(it) }, { restoreState(it) })
    }

    protected abstract fun saveState(savedState: ParcelQueue)

    /**
     * Must read values in the same order that saveState wrote them, since the queue is consumed in
     * sequence.
     */
    protected abstract fun restoreState(savedState: ParcelQueue)
}
