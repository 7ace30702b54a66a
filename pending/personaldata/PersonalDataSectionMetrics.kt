/*
 * Pairs two required metrics payloads, one for the chevron action and one for the section itself.
 */
package personaldata

data class PersonalDataSectionMetrics (
    private val chevronMetrics: AmountAndRecipientAction,
    private val sectionMetrics: AmountAndRecipientAction
) {
    fun getChevronMetrics(): AmountAndRecipientAction {
        return chevronMetrics
    }

    fun getSectionMetrics(): AmountAndRecipientAction {
        return sectionMetrics
    }
}
