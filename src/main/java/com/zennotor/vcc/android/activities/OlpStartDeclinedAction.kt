package com.zennotor.vcc.android.activities

import io.reactivex.SingleEmitter

/**
 * Resolves the Single with false; later emitter calls after the first are dropped.
 */
private class OlpStartDeclinedAction(
  private val emitter: SingleEmitter<Boolean>,
) : Function0<Unit> {

  override fun invoke() {
    emitter.onSuccess(false)
  }

}
