/*
 * Download-start action; only non-historical ones make ChatPresenter scroll to the bottom.
 */
package com.zennotor.vcc.android.feature.interactionView.chat

data class FileDownloadStartedAction(
    val isHistorical: Boolean,
) : ChatAction
