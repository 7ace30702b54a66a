/*
 * Checks how GetCardHomeOptionsUseCase splits a card's options between the home row and the
 * more-options sections. The options source returns three sections and the settings give a page
 * count of 3. The card fake throws on any member, so the test fails if the use case reads the card
 * itself.
 */
package com.calnono.one.cards.domain.usecase.home

import app.cards.model.CardModel
import cardoptions.CardOptionKind
import cardoptions.CardOptions
import cardoptions.CardOptionsSource
import cardsettings.CardFilterSettings
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.type.operative.AvailabilityType
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

class GetCardHomeOptionsUseCaseTest {

    private val card = fake<CardModel> { n, _ -> throw UnsupportedOperationException(n) }

    private fun option(navigation: CoreNavigation, availability: AvailabilityType = AvailabilityType.AVAILABLE) =
        NavigationOption(navigation, null, availability)

    @Test
    fun `above the page count the home shows one slot less plus show more, the rest stay under their section`() {
        val a = option(CoreNavigation.SHARE_SYSTEM); val b = option(CoreNavigation.GLOBAL_SEARCH)
        val c = option(CoreNavigation.OPEN_OFFER); val d = option(CoreNavigation.VOID_NAVIGATION)
        // hidden is a NOT_ENABLED copy of a navigation already present, placed third in section
        // one.
        val hidden = option(CoreNavigation.GLOBAL_SEARCH, AvailabilityType.NOT_ENABLED)
        val options = CardOptions(
            mapOf(
                CardOptionKind.CardOptionOne to listOf(a, b, hidden),
                CardOptionKind.CardOptionTwo to listOf(c, d),
                CardOptionKind.CardOptionThree to listOf(a),
            )
        )
        // Both fakes return null for any name other than the one they answer, instead of throwing.
        val source = fake<CardOptionsSource> { n, _ -> if (n == "getOptionsFor") options else null }
        val settings = fake<CardFilterSettings> { n, _ -> if (n == "getPageCount") 3 else null }
        val useCase = GetCardHomeOptionsUseCase(source, settings, fake<GlobalErrorMapper> { _, _ -> null },
            UnconfinedIoDispatchers)

        // There are more options than the page count of 3, so the home row keeps 3 - 1 = 2 real
        // options and gives its third slot to SHOW_MORE_OPTIONS.
        val output = runBlocking { useCase.prepare(card).single() }

        assertEquals(listOf(a, b), output.homeOptions.take(2))
        assertEquals(CoreNavigation.SHOW_MORE_OPTIONS, output.homeOptions[2].navigation)
        // Section one keeps nothing new, section three is never shown in "more".
        assertEquals(mapOf(CardOptionKind.CardOptionTwo to listOf(c, d)), output.moreOptions)
    }
}
