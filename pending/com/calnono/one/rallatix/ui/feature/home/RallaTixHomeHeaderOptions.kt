/*
 * Renders the transactions section header with a localized title, action links mapped from the
 * options list, and click handlers that navigate to the matching option. Each handler looks up an
 * option by position and, if it exists and has a navigation, asks the fragment to navigate there.
 * The chevron handler uses the item returned by L0 instead of a fixed index. Font scaling is
 * turned on for the label, the action links and the chip.
 */
package com.calnono.one.rallatix.ui.feature.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.calnono.flame.components.view.v2.resource.FlameTransactionSectionHeader
import theme.FlameTheme
import kotlin.collections.L0
import kotlin.collections.getOrNull
import app.resources5.LocalizedStrings
import rallatix.mapper.RallaTixMappers
import app.transaction.header.TransactionSectionHeaderAccessibilityBuilder
import app.transaction.header.TransactionSectionHeaderDataBuilder
import app.transaction.header.TransactionSectionHeaderInteractionBuilder
import accessibility.toAnnotatedString

class RallaTixHomeHeaderOptions(
    private val fragment: RallaTixHomeFragment,
    private val options: List<ActionLinkExtended>
) {

    /**
     * getOrNull returns null when the list is too short, so a click on a missing option does
     * nothing, and so does a click on an option with no navigation.
     */
    private fun openFirstNavigation(list: List<ActionLinkExtended>?, fragment: RallaTixHomeFragment) {
        list?.getOrNull(0)?.navigation?.let { fragment.navigateTo(it) }
    }

    private fun openSecondNavigation(list: List<ActionLinkExtended>?, fragment: RallaTixHomeFragment) {
        list?.getOrNull(1)?.navigation?.let { fragment.navigateTo(it) }
    }

    private fun openLastNavigation(list: List<ActionLinkExtended>?, fragment: RallaTixHomeFragment) {
        list?.L0()?.navigation?.let { fragment.navigateTo(it) }
    }

    private fun openThirdNavigation(list: List<ActionLinkExtended>?, fragment: RallaTixHomeFragment) {
        list?.getOrNull(2)?.navigation?.let { fragment.navigateTo(it) }
    }

    @Composable
    fun renderHeaderOptions(theme: FlameTheme) {
        val data = TransactionSectionHeaderDataBuilder().apply {
            setTitle(fragment.stringProvider.getString(LocalizedStrings.transaction_section_header_last_current_movements).toAnnotatedString())
            setAction(RallaTixMappers.toResourceModel(options))
        }.build()

        val interaction = TransactionSectionHeaderInteractionBuilder().apply {
            // Remembered with options and fragment as keys, so a new options list rebuilds the
            // handlers instead of keeping lambdas bound to the old list.
            setFirstOptionOnClick(remember(options, fragment) { { openFirstNavigation(options, fragment) } })
            setSecondOptionOnClick(remember(options, fragment) { { openSecondNavigation(options, fragment) } })
            setThirdOptionOnClick(remember(options, fragment) { { openThirdNavigation(options, fragment) } })
            setChevronOnClick(remember(options, fragment) { { openLastNavigation(options, fragment) } })
        }.build()

        val accessibility = TransactionSectionHeaderAccessibilityBuilder().apply {
            setLabelFontScaling(true)
            setActionLinksFontScaling(true)
            setChipFontScaling(true)
        }.build()

        FlameTransactionSectionHeader.SectionHeader(
            data = data,
            interaction = interaction,
            accessibility = accessibility,
            testTag = "savingTransactionsHeader",
            theme = theme
        )
    }
}
