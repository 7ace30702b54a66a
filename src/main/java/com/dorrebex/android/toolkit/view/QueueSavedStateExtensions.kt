/*
 * Save and restore helpers that keep the superclass state as the first element of a ParcelQueue,
 * followed by the view's own entries, so both sides must use the same order.
 */
package com.dorrebex.android.toolkit.view

import android.os.Parcelable
import com.dorrebex.android.parcel.ParcelQueue

@Suppress("NOTHING_TO_INLINE")
inline fun Parcelable.onRestoreInstanceQueuedSavedState(
    superRestore: (state: Parcelable) -> Unit,
    thisRestore: (state: ParcelQueue) -> Unit
) {
    // State that is not a queue goes entirely to the superclass, and thisRestore is not called.
    if (this !is ParcelQueue) {
        superRestore(this)
    } else {
        superRestore(this.poll() as Parcelable)

        thisRestore(this)
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun Parcelable.onSaveInstanceQueuedSavedState(
    thisState: (state: ParcelQueue) -> Unit
): ParcelQueue {
    return ParcelQueue().apply {
        offer(this@onSaveInstanceQueuedSavedState)

        thisState(this)
    }
}
