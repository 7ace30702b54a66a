/*
 * Gates moveUp behind a timestamp held outside the instance, so rapid repeated presses move the
 * item once.
 */
package com.calnono.one.sendmoneyone.ui.feature.favourites.compose

import android.os.SystemClock
import app.util.android.TimestampHolder

// Moves the item up unless another debounced action ran within delayMillis
internal class DebouncedPrimaryAction(
    private val delayMillis: Long,
    private val actions: FavouriteCardActions,
    private val item: FavouriteCardModel
) : () -> Unit {

    override operator fun invoke() {
        val currentTime = SystemClock.elapsedRealtime()
        // The comparison is strict: with delayMillis 450 and a stored stamp of 1000, a call at
        // 1450 is dropped and one at 1451 runs.
        if (currentTime - TimestampHolder.getTimestamp() > delayMillis) {
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            actions.moveUp(item)
        }
    }
}
