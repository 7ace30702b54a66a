/*
 * Click callback for one details row that drops clicks inside the debounce window since the last
 * recorded click, and otherwise records the time and tells the view model.
 */
package com.calnono.one.funds.ui.feature.home.compose

import app.items2.DetailsRowItem

import android.os.SystemClock
import app.util.android.TimestampHolder

/**
 * Click action for a details item, debounced against the last recorded click time.
 */
internal class DetailsItemClickAction(
    private val fragment: VelvoNiaComposeFragment,
    private val item: DetailsRowItem,
    private val debounceMillis: Long,
) : () -> Unit {
    override fun invoke() {
        val nowElapsed = SystemClock.elapsedRealtime()
        val last = TimestampHolder.getTimestamp()
        // The check is strictly greater: with 500 ms, a click exactly 500 ms after the last one is
        // dropped.
        if (nowElapsed - last > debounceMillis) {
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            fragment.velvoNiaViewModel.onDetailsItemClicked((item as DetailsRowItem.DetailsItem).value)
        }
    }
}
