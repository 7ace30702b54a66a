package app.cards.di

import app.cards.model.CardModel
import app.navigation23.NavigationInterpreter
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.type.operative.toAvailability

/**
 * Resolves each navigation for this card, keeping list order; a navigation no interpreter knows is
 * dropped. An offer that is available
 * gets its availability recomputed from whether the card is ACTIVE, with NOT_AVAILABLE_VISIBLE
 * passed to toAvailability. Other options pass through unchanged.
 */
internal fun List<InternalNavigation>.toNavigationOptions(
    navigationInterpreter: NavigationInterpreter,
    cardModel: CardModel
): List<NavigationOption> {
    return mapNotNull {
        val currentOption = navigationInterpreter.interpret(
            navigation = it,
            navigationData = IdentifiableData(cardModel)
        ) ?: return@mapNotNull null

        if (currentOption.isOffer && currentOption.isAvailable) {
            currentOption.copy(
                availabilityType = (cardModel.cardState == CardState.ACTIVE).toAvailability(
                    AvailabilityType.NOT_AVAILABLE_VISIBLE
                )
            )
        } else {
            currentOption
        }
    }
}
