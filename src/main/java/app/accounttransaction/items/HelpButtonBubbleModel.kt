package app.accounttransaction.items

/**
 * Data class used to encapsulate information related to a *help button bubble*.
 *
 * @property helpBubbleButtonStyle style to apply to the help bubble button.
 * @property onCTAClicked called when the help bubble's CTA button is clicked.
 * @property onMoreClicked called when the help bubble's "More" button is clicked.
 */
data class HelpButtonBubbleModel(
    val helpBubbleButtonStyle: Int,
    val onCTAClicked: () -> Unit,
    val onMoreClicked: () -> Unit,
)
