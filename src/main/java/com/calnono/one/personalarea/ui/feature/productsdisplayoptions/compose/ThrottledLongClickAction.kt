/*
 * Wraps the basket's move-down action as a () -> Unit for long clicks, ignoring any call made
 * within delay ms of the last throttled move.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions.compose

import android.os.SystemClock
import app.productdisplay.options.ProductDisplayOption
import app.productdisplay.options.ProductDisplayOptionBasketItem
import app.util.android.TimestampHolder

class ThrottledLongClickAction(
    private val delay: Long,
    val productBasketItemActions: ProductBasketItemActions,
    val productDisplayOption: ProductDisplayOption,
) : () -> Unit {

    // Moves the item down unless a throttled action already ran within the last [delay] ms
    fun runThrottled() {
        val elapsedRealTime = SystemClock.elapsedRealtime()
        // This check shares TimestampHolder with ThrottledClickAction; with delay 450, a move at
        // 1000ms blocks a long click at 1400ms but allows one at 1451ms.
        if ((elapsedRealTime - TimestampHolder.getTimestamp()) > delay) {
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            productBasketItemActions.moveDown(productDisplayOption as ProductDisplayOptionBasketItem)
        }
    }

    override fun invoke() {
        runThrottled()
    }
}
