/*
 * Bundles default identifiers for the source-account part: the from label, the selected-account
 * card with its parts, and the account chooser, each replaceable by named argument.
 */
package app.sendmoney.tracking

/**
 * The change-link property holds the generic value actionLink_change, not a value prefixed like
 * the other card entries.
 */
data class TransferInformationOriginTags(
    val sendMoneyLabelFrom: String = "sendMoney_label_from",
    val transferInformationAccountSelectedCard: String = "transferInformationAccountSelectedCard",
    val transferInformationAccountSelectedCardTitle: String = "transferInformationAccountSelectedCardTitle",
    val transferInformationAccountSelectedCardText: String = "transferInformationAccountSelectedCardText",
    val transferInformationAccountSelectedCardActionLinkChange: String = "actionLink_change",
    val transferInformationAccountSelectedCardLabelBalance: String = "transferInformationAccountSelectedCardLabelBalance",
    val transferInformationAccountSelectedCardBalance: String = "transferInformationAccountSelectedCardBalance",
    val sendMoneyTitleChooseAccount: String = "sendMoney_title_chooseAccount",
    val selectorVerticalAccount: String = "SelectorVertical_account"
)
