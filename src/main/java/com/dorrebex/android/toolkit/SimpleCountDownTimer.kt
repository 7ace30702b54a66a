/*
 * Adapts CountDownTimer to optional lambdas: onTickCallback gets the milliseconds left at each
 * tick, callback runs at finish, and a null lambda is skipped.
 */
package com.dorrebex.android.toolkit

import android.os.CountDownTimer

class SimpleCountDownTimer @JvmOverloads constructor(
    millisInFuture: Long,
    countDownInterval: Long,
    private val callback: (() -> Unit)? = null,
    private val onTickCallback: ((Long) -> Unit)? = null,
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        callback?.invoke()
    }

    override fun onTick(millisUntilFinished: Long) {
        onTickCallback?.invoke(millisUntilFinished)
    }
}
