/*
 * Holds display data for a transfer recipient, with a nullable company name and masked IBAN.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

data class TransferRecipientData(
    val companyName: String?,
    val maskedIban: String?,
    val isNationalRecipient: Boolean,
    val showDisplayAlert: Boolean
) {
    companion object {
        /**
         * Blank value with both texts null and both flags false.
         */
        val EMPTY =
            TransferRecipientData(
                companyName = null,
                maskedIban = null,
                isNationalRecipient = false,
                showDisplayAlert = false
            )
    }
}
