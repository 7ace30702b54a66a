package com.zennotor.vcc.android.activities

import com.zennotor.vcc.android.components.interaction.closing.ClosingReasonInfo
import timber.log.Timber

private suspend fun PelviTorMainActivity.closePelvitorWithSummaryCoroutine(closingReasonInfo: ClosingReasonInfo) {
  Timber.d("closePelvitorWithSummary: $closingReasonInfo")
  // closingReasonInfo is only logged; the summary starts before this activity finishes.
  startSummaryActivity()
  finish()
}
