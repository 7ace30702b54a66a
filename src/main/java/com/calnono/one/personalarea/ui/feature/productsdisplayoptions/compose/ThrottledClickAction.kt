/*
 * Wraps the basket's move-up action as a () -> Unit so it can be passed wherever a click lambda is
 * expected, dropping any call that arrives within delay ms of the last throttled move.
 */
package com.calnono.one.personalarea.ui.feature.productsdisplayoptions.compose

import android.os.SystemClock
import app.productdisplay.options.ProductDisplayOption
import app.productdisplay.options.ProductDisplayOptionBasketItem
import app.util.android.TimestampHolder

class ThrottledClickAction(
    private val delay: Long,
    val productBasketItemActions: ProductBasketItemActions,
    val productDisplayOption: ProductDisplayOption,
) : () -> Unit {

    // Moves the item up unless a throttled action already ran within the last [delay] ms
    fun runThrottled() {
        val elapsedRealTime = SystemClock.elapsedRealtime()
        // TimestampHolder is also read by ThrottledLongClickAction, so a move in either direction
        // blocks both; with delay 450, a tap 300ms after the last move does nothing.
        if ((elapsedRealTime - TimestampHolder.getTimestamp()) > delay) {
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            productBasketItemActions.moveUp(productDisplayOption as ProductDisplayOptionBasketItem)
        }
    }

    override fun invoke() {
        runThrottled()
    }
}
