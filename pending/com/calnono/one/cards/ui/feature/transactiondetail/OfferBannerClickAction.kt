/*
 * A click handler that calls the fragment's onOfferClicked for one offer, ignoring clicks that
 * come within debounceMs of the last accepted one.
 */
package com.calnono.one.cards.ui.feature.transactiondetail

import com.calnono.one.domain.common.gartaza.Offer
import android.os.SystemClock
import util.ElapsedClock

class OfferBannerClickAction(
    private val debounceMs: Long,
    private val fragment: NewTelbeRexFragment,
    private val offer: Offer
) : () -> Unit {
    private fun onOfferClicked() {
        // The last accepted click time lives in ElapsedClock and so is shared by every instance.
        // With debounceMs 450 and a last click at 1000 ms, a click at 1400 is dropped and one at
        // 1451 is accepted.
        if (SystemClock.elapsedRealtime() - ElapsedClock.lastClickTime > debounceMs) {
            ElapsedClock.lastClickTime = SystemClock.elapsedRealtime()
            fragment.onOfferClicked(offer)
        }
    }

    override fun invoke() {
        onOfferClicked()
    }
}
