package com.zennotor.vcc.android.activities

import io.reactivex.SingleEmitter

/**
 * Resolves the Single with true; a Single emitter delivers only its first result.
 */
private class OlpStartAcceptedAction(
  private val emitter: SingleEmitter<Boolean>,
) : Function0<Unit> {

  override fun invoke() {
    emitter.onSuccess(true)
  }

}
