/*
 * Assembles the options shown for a card on the home screen. The provider's sectioned navigation
 * options are flattened, capped at the inherited maxVisibleOptions and, when they overflow or a
 * main section exists, closed with a show-more entry. The main section is then dropped from the
 * sections handed on with the result. With no sections at all, the provider's shortcut options go
 * through the inherited buildHomeOptions instead. The flow emits one value, and spreadUnauthorized
 * receives a fallback holding only the card.
 */
package com.calnono.one.pl.cards.domain.usecase.home

import injection.config.AppScope as b_2
import app.cards.model.CardModel
import brilato.BrilaToOptionsProvider
import cardsettings.CardFilterSettings
import com.calnono.one.cards.domain.usecase.home.GetCardHomeOptionsUseCase
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.squareup.anvil.annotations.ContributesBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@b_2
@ContributesBinding(b_2::class)
class PolandGetCardHomeOptionsUseCase(
    private val elvaFenProvider: BrilaToOptionsProvider,
    cardsConfig: CardFilterSettings,
    globalErrorMapper: GlobalErrorMapper,
    dispatcherProvider: DispatcherProvider
) : GetCardHomeOptionsUseCase(
    elvaFenProvider,
    cardsConfig,
    globalErrorMapper,
    dispatcherProvider
) {
    /**
     * Key for the main section; the containsKey and get lookups below match only when a key
     * returned by the provider equals this value.
     */
    private val mainCategory = BrilaToOptionsProvider.ShortcutSection.MainElvaFen(ID_MAIN)

    override fun prepareFlow(input: CardModel): Flow<CardHomeOptions> =
        flow {
            emit(buildOptions(input))
        }.spreadUnauthorized {
            CardHomeOptions(input)
        }

    private fun buildOptions(cardModel: CardModel) =
        elvaFenProvider.getOptionsForCard(cardModel).options.let { cardNavOptions ->
            if (cardNavOptions.isNotEmpty()) {
                var options = cardNavOptions.values.flatten()
                // Trimming runs on overflow or whenever a main section is present, even if the
                // total would fit.
                if (options.size > maxVisibleOptions || cardNavOptions.containsKey(mainCategory)) {
                    // Example with a limit of 4: only main, holding 6 options, gives main's first
                    // 4 and no show-more; main with 3 plus another section with 2 gives main's 3
                    // plus show-more, 4 entries.
                    options = if (cardNavOptions.containsKey(mainCategory) && cardNavOptions.size == 1)
                        cardNavOptions[mainCategory]?.take(maxVisibleOptions) ?: options.take(maxVisibleOptions)
                    else
                        (cardNavOptions[mainCategory] ?: options).take(maxVisibleOptions - 1) + NavigationOption(
                            CoreNavigation.SHOW_MORE_OPTIONS,
                            null,
                            AvailabilityType.AVAILABLE
                        )
                }
                // Main is filtered out of the sections passed on, since its leading options
                // already fill the visible list.
                CardHomeOptions(cardModel, options, cardNavOptions.filterKeys {
                    it != mainCategory
                })
            } else {
                // Fall back to the shortcut options when there are no navigation sections
                val shortcutOptions = elvaFenProvider.getOptionsFor(cardModel)
                buildHomeOptions(cardModel, shortcutOptions)
            }
        }

    companion object {
        private const val ID_MAIN = "main"
    }
}
