/*
 * Adapts SeekBar.OnSeekBarChangeListener to three assignable lambdas, so callers set only the
 * callbacks they need.
 */
package com.dorrebex.android.toolkit.progress

import android.widget.SeekBar

class SimpleSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {

    /**
     * Each callback defaults to a no-op, so events without a callback are ignored, and fromUser is
     * false for changes made in code.
     */
    var onChanged: (seekBar: SeekBar, progress: Int, fromUser: Boolean) -> Unit = { _, _, _ -> }
    var onStartTracking: (seekBar: SeekBar) -> Unit = {}
    var onStopTracking: (seekBar: SeekBar) -> Unit = {}

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) =
        onChanged(seekBar, progress, fromUser)

    override fun onStartTrackingTouch(seekBar: SeekBar) = onStartTracking(seekBar)

    override fun onStopTrackingTouch(seekBar: SeekBar) = onStopTracking(seekBar)
}
