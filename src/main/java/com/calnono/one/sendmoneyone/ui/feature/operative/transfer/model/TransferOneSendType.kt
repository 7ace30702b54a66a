/*
 * Defines the three send modes of a transfer. Each mode has a numeric value, flags for which date
 * inputs apply, a label, a content description and a screen tag from `Input`.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import app.resources5.ResourceIds2
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.sendmoneyone.ui.tag.Input

/**
 * The three flags default to false, but every entry passes all of them by position. SCHEDULED sets
 * only issueDate, REGULAR sets periodicDate and workingIssueDate, and NOW sets none.
 */
enum class TransferOneSendType(
    val value: Int, val issueDate: Boolean = false, val periodicDate: Boolean = false,
    val workingIssueDate: Boolean = false,
    val label: Int, val contentDesc: Int, val tag: String
) {
    NOW(
        0,
        false,
        false,
        false,
        label = ResourceIds2.sendTypeNowLabel,
        contentDesc = ResourceIds2.sendTypeNowContentDesc,
        tag = Input.TAB_TODAY.screenTag
    ),
    SCHEDULED(
        1,
        true,
        false,
        false,
        label = ResourceIds2.sendTypeScheduledLabel,
        contentDesc = ResourceIds2.sendTypeScheduledContentDesc,
        tag = Input.TAB_CHOOSE_DAY.screenTag
    ),
    REGULAR(
        2,
        false,
        true,
        true,
        label = ResourceIds2.sendTypeRegularLabel,
        contentDesc = ResourceIds2.sendTypeRegularContentDesc,
        tag = Input.TAB_PERIODIC.screenTag
    );

    companion object {
        /**
         * Each value from 0 to 2 is unique, so every entry stays in the map. If two entries shared
         * a value, associateBy would keep only the last one.
         */
        private val map = TransferOneSendType.values().associateBy { it.value }
        /**
         * Returns null for any number that is not 0, 1 or 2. For example, 3 gives null and 1 gives
         * SCHEDULED.
         */
        fun fromValue(status: Int): TransferOneSendType? = this.map[status]

        /**
         * Exact inverse of toTransferSendDateType, so converting to the domain type and back
         * returns the same entry.
         */
        fun fromSendDateType(transferSendDateType: TransferSendDateType): TransferOneSendType =
            when (transferSendDateType) {
                TransferSendDateType.NOW -> NOW
                TransferSendDateType.SCHEDULED -> SCHEDULED
                TransferSendDateType.REGULAR -> REGULAR
            }

        /**
         * Declared as an extension inside the companion, so code outside this enum must import it
         * from the companion before calling it.
         */
        fun TransferOneSendType.toTransferSendDateType(): TransferSendDateType = when (this) {
            NOW -> TransferSendDateType.NOW
            SCHEDULED -> TransferSendDateType.SCHEDULED
            REGULAR -> TransferSendDateType.REGULAR
        }
    }
}
