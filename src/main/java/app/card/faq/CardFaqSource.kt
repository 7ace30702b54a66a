/*
 * Declares the card FAQ source as an interface whose methods all have defaults; both availability
 * methods default to NOT_ENABLED. CardFaqSourceImpl adds no members of its own and is bound as the
 * CardFaqSource in AppScope through Anvil's ContributesBinding.
 */
package app.card.faq

import app.cards.model.CardModel
import app.cards.model2.AssociatedCardsDataModel
import com.dorrebex.android.actions.SharedDataInterface
import injection.config.AppScope
import com.calnono.one.domain.model.faq.FaqModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding

interface CardFaqSource {
    /**
     * Defaults to NOT_ENABLED, so an implementation that overrides nothing reports that value.
     */
    fun getAvailability(): AvailabilityType? = AvailabilityType.NOT_ENABLED
    fun getLink(cardModel: CardModel): SharedDataInterface = TODO("Not implemented yet")
    fun getDescription(cardModel: CardModel): String = TODO("Not implemented yet")
    fun loadItems(cardModel: CardModel, numExtract: Int?): List<AssociatedCardsDataModel> =
        TODO("Not implemented yet")
    /**
     * Returns the same default as getAvailability but is a separate method, so overriding one
     * leaves the other at NOT_ENABLED.
     */
    fun getDefaultAvailability(): AvailabilityType? = AvailabilityType.NOT_ENABLED
    fun getFaqs(): List<FaqModel> = TODO("Not implemented yet")

    // Relies entirely on the interface defaults.
    @ContributesBinding(scope = AppScope::class)
    @injection.config.AppScope
    class CardFaqSourceImpl constructor() : CardFaqSource
}
