package com.zennotor.vcc.android.activities

import timber.log.Timber

internal suspend fun PelviTorMainActivity.openChatSurveyCoroutine() {
	Timber.w("openChatSurvey: opening chat survey window not supported in this project, opening summary activity")
	// This activity is not finished here, so it stays below the summary.
	startSummaryActivity()
}
