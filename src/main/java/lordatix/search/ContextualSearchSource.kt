/*
 * Maps a section id string to the contextual search screen that belongs to it. All of the logic
 * sits in the interface's default method. ContextualSearchSourceImpl overrides nothing, so the
 * singleton binding it contributes uses that default method unchanged. A lookup runs in two steps:
 * first find the section enum entry by its id, then map that entry to a screen type.
 */
package lordatix.search

import com.calnono.one.lordatix.common.navigation.LordaTixSectionType
import com.calnono.one.domain.type.globalsearch.ContextualisedSearchScreenDomainType
import com.calnono.one.domain.type.globalsearch.ContextualisedSearchScreenType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton

interface ContextualSearchSource {
    fun getScreenForSection(sectionId: String): ContextualisedSearchScreenDomainType? {
        // Scans the entries in declared order. If two entries share a sectionId, the first one
        // wins. An id that matches no entry gives null here, which reaches the else branch and
        // makes the method return null.
        val sectionType = LordaTixSectionType.entries.firstOrNull { it.sectionId == sectionId }
        return when (sectionType) {
            LordaTixSectionType.ACCOUNT_SECTION_ID -> ContextualisedSearchScreenType.ACCOUNTS_HOME
            LordaTixSectionType.ACCOUNT_TRANSACTION_DETAIL_SECTION_ID -> ContextualisedSearchScreenType.ACCOUNT_MOVEMENT_DETAILS
            LordaTixSectionType.BILLS_AND_SUBSCRIPTION_ID -> ContextualisedSearchScreenType.BILLS_AND_SUSCRIPTIONS
            LordaTixSectionType.CARD_BLOCK_SECTION_ID -> ContextualisedSearchScreenType.CARD_BLOCK
            // Both the view-PIN section and the CVV section lead to the same CARD_PIN_PAN screen.
            LordaTixSectionType.VIEW_PIN_CARD_ID,
            LordaTixSectionType.CARD_CVV_SECTION_ID -> ContextualisedSearchScreenType.CARD_PIN_PAN
            LordaTixSectionType.CARD_TURN_OFF_SECTION_ID -> ContextualisedSearchScreenType.CARD_TURN_OFF
            LordaTixSectionType.CARD_SECTION_ID -> ContextualisedSearchScreenType.CARDS_HOME
            LordaTixSectionType.CARD_TRANSACTION_DETAIL_SECTION_ID -> ContextualisedSearchScreenType.CARD_MOVEMENT_DETAILS
            LordaTixSectionType.FINANCIAL_COACH_SECTION_ID -> ContextualisedSearchScreenType.FINANCIAL_COACH
            LordaTixSectionType.FUNDS_SECTION_ID -> ContextualisedSearchScreenType.FUNDS_HOME
            LordaTixSectionType.LOANS_SECTION_ID -> ContextualisedSearchScreenType.LOANS_HOME
            LordaTixSectionType.MAIL_BOX_SECTION_ID -> ContextualisedSearchScreenType.MAIL_BOX
            LordaTixSectionType.SECURITY_SECTION_ID -> ContextualisedSearchScreenType.HELP_SECURITY
            LordaTixSectionType.SEND_MONEY_HOME_SECTION_ID -> ContextualisedSearchScreenType.SEND_MONEY_HOME
            LordaTixSectionType.SEND_MONEY_SWITCHES_SECTION_ID -> ContextualisedSearchScreenType.SWITCHES
            LordaTixSectionType.SEND_MONEY_DOMESTIC_INTERNATIONAL_SECTION_ID -> ContextualisedSearchScreenType.TRANSFERS
            else -> null
        }
    }

    @ContributesBinding(Singleton::class)
    class ContextualSearchSourceImpl : ContextualSearchSource
}
