package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.summary.event

import com.calnono.one.domain.error.GlobalErrorType

/**
 * One-off events of the phone-transfer summary: the customer's full name to share with the
 * recipient, or an error to show.
 */
sealed interface CyveRenV2SummaryViewEvent {
    data class ShareTransferDataForRecipient(val customerFullName: String) : CyveRenV2SummaryViewEvent
    data class Error(val errorType: GlobalErrorType) : CyveRenV2SummaryViewEvent
}
