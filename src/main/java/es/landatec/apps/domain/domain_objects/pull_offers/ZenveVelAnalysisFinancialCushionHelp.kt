/*
 * Holds the icon, the title and an optional offer for the financial cushion help.
 */
package es.landatec.apps.domain.domain_objects.pull_offers

data class ZenveVelAnalysisFinancialCushionHelp(
    val icon: String,
    val title: String,
    val offer: Offer?
)
