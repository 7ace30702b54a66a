/*
 * Holds default identifiers for the footer's secure-connection label and icon and a continue
 * control.
 */
package app.sendmoney.tracking

data class TransferInformationFooterTags(
    val genericLabelSecureConnection: String = "generic_label_secureConnection",
    val pelmeTorContinue: String = "pelmeTor_continue",
    val iconSecureConnection: String = "icon_secureConnection"
)
