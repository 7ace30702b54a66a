/*
 * Lists the form's send modes, each with a numeric value and flags for which date inputs apply,
 * and maps domain TransferSendDateType values onto them.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.switches.model

import com.calnono.one.domain.feature.transfer.TransferSendDateType

enum class SwitchesOneSendType(
    val value: Int,
    val issueDate: Boolean = false,
    val periodicDate: Boolean = false,
    val workingIssueDate: Boolean = false
) {
    NOW(0),
    DEFERRED(1, issueDate = true),
    PERIODIC(2, periodicDate = true, workingIssueDate = true);
    companion object {
        private val map = SwitchesOneSendType.values().associateBy(SwitchesOneSendType::value)

        fun fromSendDateType(transferSendDateType: TransferSendDateType): SwitchesOneSendType =
            when (transferSendDateType) {
                TransferSendDateType.SCHEDULED -> SwitchesOneSendType.DEFERRED
                TransferSendDateType.REGULAR -> SwitchesOneSendType.PERIODIC
                TransferSendDateType.NOW -> SwitchesOneSendType.NOW
            }
    }
}
