/*
 * Lets subclasses save and restore their own state through a ParcelQueue. Save and restore
 * dispatch stop at this view, so the framework keeps no separate state for its children.
 * Subclasses must cover any child state in saveState and restoreState. On save, the super state is
 * combined with what saveState writes. On restore, the super part goes to the superclass and the
 * rest to restoreState.
 */
package com.dorrebex.android.toolkit.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import com.dorrebex.android.parcel.ParcelQueue

/**
 * A base implementation of lifecycle for [Parcelable] Widget, inherits from FrameLayout
 */
abstract class FrameLayoutBasedWidget : FrameLayout {

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    @RequiresApi(21)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes)

    protected abstract fun saveState(savedState: ParcelQueue)
    protected abstract fun restoreState(savedState: ParcelQueue)

    /**
     * Restores only this view's entry in the container and skips the children.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable?>) {
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable?>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        state.onRestoreInstanceQueuedSavedState({ super.onRestoreInstanceState(it) }, ::restoreState)
    }

    override fun onSaveInstanceState(): Parcelable {
        return super.onSaveInstanceState().onSaveInstanceQueuedSavedState(::saveState)
    }

}
