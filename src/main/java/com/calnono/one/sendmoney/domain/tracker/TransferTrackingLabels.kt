package com.calnono.one.sendmoney.domain.tracker

import com.calnono.one.domain.feature.transfer.TransferSendDateType

internal class TransferTrackingLabels {
	companion object {
		fun sendDateLabel(
			transferSendDateType: TransferSendDateType
		) = when (transferSendDateType) {
			TransferSendDateType.NOW -> "today"
			// Scheduled sends are tracked with the label "choose", not "scheduled".
			TransferSendDateType.SCHEDULED -> "choose"
			TransferSendDateType.REGULAR -> "regular"
		}

		/**
		 * An unknown SEPA status (null) gives an empty label rather than "NO SEPA".
		 */
		fun sepaLabel(isSepa: Boolean?) = when (isSepa) {
			true -> "SEPA"
			false -> "NO SEPA"
			else -> ""
		}
	}
}
