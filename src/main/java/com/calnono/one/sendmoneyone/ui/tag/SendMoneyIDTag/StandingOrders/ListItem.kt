/*
 * Identifiers for the parts of one row in the scheduled and regular transfer list, read through
 * tag.
 */
package com.calnono.one.sendmoneyone.ui.tag

enum class ListItem(val tag: String) {
    ITEM_ROOT("scheduledAndRegularTransferListItem"),
    RECIPIENT_AVATAR("Avatar"),
    RECIPIENT_NAME("scheduledAndRegularTransferListRecipient"),
    RECIPIENT_ACCOUNT("scheduledAndRegularTransferListAccount"),
    SWITCHES_TAG("sendMoney_tag_switches"),
    DESCRIPTION("scheduledAndRegularTransferListDescription"),
    /**
     * Kotlin accepts the semicolon after the last constant even though no body follows.
     */
    AMOUNT("figure");
}
