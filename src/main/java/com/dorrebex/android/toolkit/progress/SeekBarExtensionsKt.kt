/*
 * SeekBar extensions that set the maximum and the progress, returning the bar for chaining, and
 * install a listener configured through lambdas.
 */
package com.dorrebex.android.toolkit.progress

import android.widget.SeekBar

fun SeekBar.maxProgress(maxProgress: Int): SeekBar = this.apply {
    max = maxProgress
}

/**
 * This replaces any listener already set on the bar.
 */
fun SeekBar.onProgress(config: SimpleSeekBarChangeListener.() -> Unit) =
    setOnSeekBarChangeListener(SimpleSeekBarChangeListener().apply(config))

fun SeekBar.set(progress: Int): SeekBar = this.apply {
    this.progress = progress
}
