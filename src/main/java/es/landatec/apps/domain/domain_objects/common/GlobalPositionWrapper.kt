package es.landatec.apps.domain.domain_objects.common

import es.landatec.apps.domain.domain_objects.products.card.CardList

/**
 * The user's products as loaded from the global position. Holds only the card list so far; the
 * other product lists come with the callers that read them.
 */
class GlobalPositionWrapper(
    val cards: CardList,
)
