/*
 * Builds the options for a card's home screen: prepareFlow gets the card's CardOptions from the
 * options source and emits the result of buildHomeOptions. That result holds a short home list,
 * sized by pageCount, and the remaining visible options grouped by section. The lambda passed to
 * spreadUnauthorized builds an OkOutput holding only the card, with empty option lists.
 */
package com.calnono.one.cards.domain.usecase.home

import app.cards.model.CardModel
import cardoptions.CardOptions
import cardoptions.CardOptionsSource
import app.navigation.options3.OptionSection as NavigationSection
import cardsettings.CardFilterSettings
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.domain.usecase.flow.FlowUseCaseExceptionsDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

open class GetCardHomeOptionsUseCase(
    private val elvaFenProvider: CardOptionsSource,
    private val cardsConfig: CardFilterSettings,
    override val globalErrorMapper: GlobalErrorMapper,
    override val dispatcherProvider: DispatcherProvider
) : FlowUseCase<CardModel, GetCardHomeOptionsUseCase.OkOutput>(dispatcherProvider), FlowUseCaseExceptionsDelegate {

    data class OkOutput(
        val cardModel: CardModel,
        val homeOptions: List<NavigationOption> = emptyList(),
        val moreOptions: Map<NavigationSection, List<NavigationOption>> = emptyMap()
    )

    protected val maxVisibleOptions: Int
        get() = cardsConfig.pageCount

    override fun prepareFlow(input: CardModel): Flow<OkOutput> =
        flow { emit(buildHomeOptions(input, elvaFenProvider.getOptionsFor(input))) }
            .spreadUnauthorized { OkOutput(input) }

    protected fun buildHomeOptions(card: CardModel, cardOptions: CardOptions): OkOutput {
        val visibleOptionsBySection = cardOptions.getVisibleOptions()

        // distinct drops an option that appears in more than one section, so it takes only one
        // home slot.
        val otherHomeOptions = cardOptions.flattenedOptions().distinct().filter { it.isVisible }
        // Example: with pageCount 4 and 6 visible options, the first 3 are kept and a
        // SHOW_MORE_OPTIONS entry fills the fourth slot, so the list never exceeds pageCount.
        val homeOptions = if (otherHomeOptions.size > maxVisibleOptions) {
            otherHomeOptions.take(maxVisibleOptions - 1) +
                    NavigationOption(
                        CoreNavigation.SHOW_MORE_OPTIONS,
                        null,
                        AvailabilityType.AVAILABLE
                    )
        } else {
            otherHomeOptions
        }
        // The more-options map leaves out options already on the home list.
        return OkOutput(
            card,
            homeOptions,
            visibleOptionsBySection
                .mapNotNull { (section, options) ->
                    // options of the section not already shown on the home
                    val allVisibleOptions = (options.filter { it.isVisible } - homeOptions.toSet())

                    // A section whose visible options are all on the home list is dropped, so no
                    // section maps to an empty list.
                    if (allVisibleOptions.isNotEmpty()) section to allVisibleOptions else null
                }
                .toMap()
        )
    }


}
