/*
 * Holds the confirmation screen's four display strings as text, with empty as an all-blank
 * instance.
 */
package blik.transfer

internal data class CyveRenV2ConfirmationViewState(
    val amount: String,
    val recipient: String,
    val phoneNumber: String,
    val title: String
) {

    companion object {
        val empty = CyveRenV2ConfirmationViewState("", "", "", "")
    }
}
