/*
 * Image view that adds one custom drawable state for each transfer status, so a state-list
 * drawable can pick the icon for transferring, finished, queued, cancelled or outdated files.
 * setFileIconState stores the status and refreshes the drawable state, which makes Android call
 * onCreateDrawableState to merge the matching attribute into the view's state array.
 */
package com.zennotor.vcc.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.zennotor.vcc.R

class FileIconImageView : AppCompatImageView {
    enum class FileIconState {
        TRANSFER, FINISHED, IN_QUEUE, CANCELLED, OUTDATED
    }

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
    constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle)

    /**
     * Defaults to TRANSFER until setFileIconState is called.
     */
    private var state = FileIconState.TRANSFER

    private val transferStates = intArrayOf(R.attr.ailleron_state_transfer)

    private val finishedStates = intArrayOf(R.attr.ailleron_state_finished)

    private val inQueueStates = intArrayOf(R.attr.ailleron_state_in_queue)

    private val canceledStates = intArrayOf(R.attr.ailleron_state_canceled)
    private val outdatedStates = intArrayOf(R.attr.ailleron_state_outdated)

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves five extra slots, one for each status, though only one single-attribute array
        // is merged per call, into the first free slot.
        val drawableStates = super.onCreateDrawableState(extraSpace + 5)
        when (state) {
            FileIconState.TRANSFER -> View.mergeDrawableStates(drawableStates, transferStates)
            FileIconState.FINISHED -> View.mergeDrawableStates(drawableStates, finishedStates)
            FileIconState.IN_QUEUE -> View.mergeDrawableStates(drawableStates, inQueueStates)
            FileIconState.CANCELLED -> View.mergeDrawableStates(drawableStates, canceledStates)
            FileIconState.OUTDATED -> View.mergeDrawableStates(drawableStates, outdatedStates)
        }
        return drawableStates
    }

    fun setFileIconState(newFileIconState: FileIconState) {
        state = newFileIconState
        refreshDrawableState()
    }
}
