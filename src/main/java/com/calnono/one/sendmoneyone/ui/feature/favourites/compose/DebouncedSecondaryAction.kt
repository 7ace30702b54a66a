/*
 * Gates moveDown behind a timestamp held outside the instance, so rapid repeated presses move the
 * item once.
 */
package com.calnono.one.sendmoneyone.ui.feature.favourites.compose

import android.os.SystemClock
import app.util.android.TimestampHolder

// Moves the item down unless another debounced action ran within delayMillis
internal class DebouncedSecondaryAction(
    private val delayMillis: Long,
    private val actions: FavouriteCardActions,
    private val item: FavouriteCardModel
) : () -> Unit {

    override operator fun invoke() {
        val currentTime = SystemClock.elapsedRealtime()
        // The stamp is written before the move, and the up action reads the same holder, so either
        // arrow blocks the other for delayMillis.
        if (currentTime - TimestampHolder.getTimestamp() > delayMillis) {
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            actions.moveDown(item)
        }
    }
}
