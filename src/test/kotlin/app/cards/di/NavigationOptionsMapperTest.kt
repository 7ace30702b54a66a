/*
 * Checks that mapping a list of internal navigations to navigation options keeps the input order
 * and drops any navigation the interpreter returns null for. It also checks that the offer's
 * availability is lowered to NOT_AVAILABLE_VISIBLE unless the card is ACTIVE. The interpreter and
 * the card are fakes, so only the mapper's own rules are under test.
 */
package app.cards.di

import app.cards.model.CardModel
import app.navigation23.NavigationInterpreter
import com.calnono.flame.testing.fake
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import org.junit.Assert.assertEquals
import org.junit.Test

class NavigationOptionsMapperTest {

    private val offer = object : InternalNavigation {
        override val navigationName = "CARD_OFFER"
        override val offerString: String = "card-offer"
    }
    private val unknown = object : InternalNavigation {
        override val navigationName = "UNKNOWN"
    }

    // Every navigation but the unknown one is available.
    private val interpreter = fake<NavigationInterpreter> { _, args ->
        val navigation = args[0] as InternalNavigation
        // Matches by identity, because the anonymous object has no equals of its own.
        if (navigation == unknown) null
        else NavigationOption(navigation, args[1] as NavigationData?, AvailabilityType.AVAILABLE)
    }

    /**
     * Only getCardState answers; any other call on the card returns null.
     */
    private fun card(state: CardState) = fake<CardModel> { name, _ -> if (name == "getCardState") state else null }

    @Test
    fun `an available offer stays available only for an active card, and unknown navigations are dropped`() {
        val navigations = listOf(offer, CoreNavigation.SHARE_SYSTEM, unknown)

        val inactive = navigations.toNavigationOptions(interpreter, card(CardState.TEMP_LOCKED))
        val active = navigations.toNavigationOptions(interpreter, card(CardState.ACTIVE))

        // With TEMP_LOCKED the unknown navigation is gone and the offer keeps its place but is
        // downgraded, while SHARE_SYSTEM stays AVAILABLE.
        assertEquals(listOf(offer, CoreNavigation.SHARE_SYSTEM), inactive.map { it.navigation })
        assertEquals(
            listOf(AvailabilityType.NOT_AVAILABLE_VISIBLE, AvailabilityType.AVAILABLE),
            inactive.map { it.availabilityType }
        )
        assertEquals(listOf(AvailabilityType.AVAILABLE, AvailabilityType.AVAILABLE), active.map { it.availabilityType })
    }
}
