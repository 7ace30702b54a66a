package app.mitatix

/**
 * Because the hierarchy is sealed, an exhaustive when over MitaTix must cover each button
 * object; adding one forces those branches to change.
 */
sealed class MitaTix {

    /**
     * Each button carries three tag strings for its icon, label and button, sharing one suffix,
     * e.g. icnBuyFunds, mitaTix_button_buyFunds, mitaTixBtnBuyFunds.
     */
    sealed class MitaTixButton(
        val iconTag: CharSequence,
        val labelTag: CharSequence,
        val buttonTag: CharSequence
    ) : MitaTix() {

        data object MyInvestment : MitaTixButton(
            iconTag = "icnMyInvestment",
            labelTag = "mitaTix_button_MyInvestment",
            buttonTag = "mitaTixBtnMyInvestment"
        )

        data object ListOfFunds : MitaTixButton(
            iconTag = "icnListOfFunds",
            labelTag = "mitaTix_button_listOfFunds",
            buttonTag = "mitaTixBtnListOfFunds"
        )

        data object Investments : MitaTixButton(
            iconTag = "icnInvestments",
            labelTag = "mitaTix_button_Investments",
            buttonTag = "mitaTixBtnInvestments"
        )

        data object BuyFunds : MitaTixButton(
            iconTag = "icnBuyFunds",
            labelTag = "mitaTix_button_buyFunds",
            buttonTag = "mitaTixBtnBuyFunds"
        )

        data object PersonalDetails : MitaTixButton(
            iconTag = "icnPersonalDetails",
            labelTag = "mitaTix_button_personalDetails",
            buttonTag = "mitaTixBtnPersonalDetails"
        )

        data object PendingOrders : MitaTixButton(
            iconTag = "icnPendingOrders",
            labelTag = "mitaTix_button_pendingOrders",
            buttonTag = "mitaTixBtnPendingOrders"
        )

        data object KnowledgeBase : MitaTixButton(
            iconTag = "icnKnowledgeBase",
            labelTag = "mitaTix_button_knowledgeBase",
            buttonTag = "mitaTixBtnKnowledgeBase"
        )

        data object InvestmentSurvey : MitaTixButton(
            iconTag = "icnInvestmentSurvey",
            labelTag = "mitaTix_button_investmentSurvey",
            buttonTag = "mitaTixBtnInvestmentSurvey"
        )
    }

    /**
     * The empty companion object lets other files add extension members callable as
     * MitaTix.name.
     */
    companion object
}
