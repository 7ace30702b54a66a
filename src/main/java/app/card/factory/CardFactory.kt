/*
 * Declares how a Card domain object is built from a CardDTO together with optional related DTOs.
 * Anvil's ContributesBinding registers CardFactoryImpl as the app-scoped binding for the
 * interface.
 */
package app.card.factory

import injection.config.AppScope
import com.calnono.one.sanlibrary.v3.common.dto.CardBalanceDTO
import com.calnono.one.sanlibrary.v3.common.dto.CardDTO
import com.calnono.one.sanlibrary.v3.common.dto.CardDataDTO
import com.calnono.one.sanlibrary.v3.common.dto.CardSuperSpeedDTO
import com.calnono.one.sanlibrary.v3.common.dto.InactiveCardDTO
import com.squareup.anvil.annotations.ContributesBinding
import es.landatec.apps.domain.domain_objects.products.card.Card

interface CardFactory {
    /**
     * Only cardDTO is required; the five other inputs may be null, and the result is nullable as
     * well, so callers must handle getting no Card.
     */
    fun create(
        cardDTO: CardDTO,
        cardDataDTO: CardDataDTO?,
        temporallyOffCard: InactiveCardDTO?,
        inactiveCard: InactiveCardDTO?,
        cardBalanceDTO: CardBalanceDTO?,
        cardSuperSpeedDTO: CardSuperSpeedDTO?
    ): Card?

    @AppScope
    @ContributesBinding(AppScope::class)
    class CardFactoryImpl: CardFactory {
        override fun create(
            cardDTO: CardDTO,
            cardDataDTO: CardDataDTO?,
            temporallyOffCard: InactiveCardDTO?,
            inactiveCard: InactiveCardDTO?,
            cardBalanceDTO: CardBalanceDTO?,
            cardSuperSpeedDTO: CardSuperSpeedDTO?
        ): Card? {
            TODO()
        }

    }

}
