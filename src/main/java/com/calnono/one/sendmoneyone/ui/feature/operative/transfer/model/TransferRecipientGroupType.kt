/*
 * Chooses which recipient list a transfer screen starts on. Each entry turns on exactly one of the
 * favourite, recent or new-recipient flags.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import com.calnono.one.domain.feature.transfer.TransferSendType

enum class TransferRecipientGroupType(
    val showFavourite: Boolean = false,
    val showRecent: Boolean = false,
    val showNewRecipient: Boolean = false
) {
    FAVOURITE(showFavourite = true, showRecent = false, showNewRecipient = false),
    RECENT(showFavourite = false, showRecent = true, showNewRecipient = false),
    NEW_RECIPIENT(showFavourite = false, showRecent = false, showNewRecipient = true);

    companion object {
        /**
         * Only PAYEE_REISSUED maps to FAVOURITE. Every other send type gives NEW_RECIPIENT, so
         * this method never returns RECENT.
         */
        fun fromSendType(sendType: TransferSendType): TransferRecipientGroupType = when (sendType) {
            TransferSendType.PAYEE_REISSUED -> FAVOURITE
            else -> NEW_RECIPIENT
        }
    }
}
