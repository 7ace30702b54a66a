/*
 * Lists the tags used to identify the text inputs of the recipient data bottom sheet. Each
 * constant carries its tag string.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.dialog.recipientdata

internal enum class TransferRecipientDataBottomSheet(val tag: String) {
    TEXT_INPUT_IBAN("textInput_iban"),
    TEXT_INPUT_RECIPIENT("textInput_recipientName"),
    TEXT_INPUT_RECIPIENT_ALIAS("textInput_recipientAlias"),
    TEXT_INPUT_COMMERCIAL("textInput_commercialName"),
    TEXT_INPUT_ALIAS("textInput_aliasName"),
}
