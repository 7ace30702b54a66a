package com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.amountSelection

import android.os.SystemClock
import app.util.android.TimestampHolder
import com.calnono.one.pl.topup.ui.featurenew.form.TopUpFormAction
import topup.ValueModel

/**
 * Reports the selected amount only when more than [durationMs] have passed
 * since the last accepted click.
 */
internal class ThrottledClickAction(
    private val durationMs: Long,
    private val onAction: (TopUpFormAction) -> Unit,
    private val value: ValueModel
) : () -> Unit {
    override fun invoke() {
        val currentTime = SystemClock.elapsedRealtime()
        // The check is strictly greater: with the last accepted click at 1000 ms and a 450 ms
        // duration, a click at 1450 is dropped and one at 1451 is accepted.
        if (currentTime - TimestampHolder.getTimestamp() > durationMs) {
            TimestampHolder.setTimestamp(SystemClock.elapsedRealtime())
            onAction(TopUpFormAction.OnAmountSelected(value))
        }
    }
}
