package com.calnono.one.cards.ui.feature.home.carousel

import android.os.SystemClock
import app.util.android.TimestampHolder

/**
 * Runs [action] only when more than [interval] milliseconds have passed since the last
 * recorded click, then records the current time.
 */
class ThrottledClickAction(
    private val interval: Long,
    private val action: ((String, String) -> Unit),
    private val card: String,
    private val cardId: String
) : () -> Unit {

    override fun invoke() {
        val timestampHolder = TimestampHolder
        // TimestampHolder is shared, so a click on any card blocks clicks on every card for
        // interval ms. The check is strict: a click exactly interval ms later is ignored.
        if(SystemClock.elapsedRealtime() - timestampHolder.getTimestamp() > interval) {
            timestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            action.invoke(card, cardId)
        }
    }


}
