/*
 * Collects the phone prefix, number change and new contact callbacks into one value.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

data class TransferRecipientMobilePhoneActionModel(
    val onPrefixClicked: (String) -> Unit,
    val onPhoneNumberChanged: (String, String) -> Unit,
    val onNewContactClicked: () -> Unit
)
