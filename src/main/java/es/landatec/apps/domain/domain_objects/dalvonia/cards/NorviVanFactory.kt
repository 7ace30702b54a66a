package es.landatec.apps.domain.domain_objects.dalvonia.cards

import app.card.factory.CardFactory as CardDomainFactory
import app.repository.AppRepository
import com.calnono.one.sanlibrary.v3.common.dto.GlobalPositionDTO
import es.landatec.apps.domain.domain_objects.products.card.Card
import es.landatec.apps.domain.domain_objects.products.card.CardFactory
import es.landatec.apps.domain.domain_objects.products.card.CardList
import zenveRo.BsanManagers

/**
 * The cards counterpart of AccountOperativeFactory: builds the user's cards from the global
 * position, with the display options (visibility, order) of the user preferences. Every call
 * loads the global position and the preferences again, and asks the cards manager for each card's
 * data.
 */
abstract class NorviVanFactory {
    companion object {

        @JvmStatic
        fun getOperativeCards(
            appRepository: AppRepository,
            bsanManagersProvider: BsanManagers,
            cardFactory: CardDomainFactory,
            showOnlyVisibleCards: Boolean
        ): List<Card> {
            val cards = getCardList(appRepository, bsanManagersProvider, cardFactory)

            // True keeps only the visible cards, false returns all of them; both in display order.
            return if (showOnlyVisibleCards) cards.orderedVisibles else cards.ordered
        }

        /** The user's cards from the global position, with the preferences' display options. */
        @JvmStatic
        fun getCardList(
            appRepository: AppRepository,
            bsanManagersProvider: BsanManagers,
            cardFactory: CardDomainFactory
        ): CardList {
            val globalPositionDTO: GlobalPositionDTO =
                bsanManagersProvider.getPgManager().getGlobalPosition()!!.responseData!!
            val displayOptions = appRepository.loadUserPrefs().responseData?.pgProductsPref.orEmpty()
            return CardList.create(
                globalPositionDTO.cards.map { cardDTO ->
                    CardFactory.getCard(cardDTO, bsanManagersProvider.getCardsManager(), cardFactory)
                },
                displayOptions
            )
        }
    }
}
