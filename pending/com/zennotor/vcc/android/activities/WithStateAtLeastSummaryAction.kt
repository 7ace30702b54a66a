package com.zennotor.vcc.android.activities

private class WithStateAtLeastSummaryAction(
  private val activity: PelviTorMainActivity,
) : () -> Unit {
  override fun invoke() {
    // The summary starts first, then this activity finishes, so the summary replaces it.
    activity.startSummaryActivity()
    activity.finish()
  }
}
