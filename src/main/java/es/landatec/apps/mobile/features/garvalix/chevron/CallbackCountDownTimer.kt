/*
 * Runs a given callback when the countdown ends and ignores ticks, so only the total duration
 * matters.
 */
package es.landatec.apps.mobile.features.garvalix.chevron

import android.os.CountDownTimer

class CallbackCountDownTimer(
    futureToMillis: Long,
    delayMillis: Long,
    private val finishAction: () -> Unit
): CountDownTimer(futureToMillis, delayMillis) {

    override fun onTick(millisUntilFinished: Long) {
        // no-op
    }

    override fun onFinish() {
        finishAction()
    }

}
