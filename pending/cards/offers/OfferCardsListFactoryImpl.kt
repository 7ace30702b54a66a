/*
 * Through an Anvil binding in AppScope, supplies the CardsAdapterDelegateFactory that replaces
 * LegacyCardsListFactory, so card lists are rendered with a CardTransactionAdapter.
 */
package cards.offers

import app.resources5.LocalizedStrings
import cards.adapter.CardsAdapterDelegateFactory
import cards.transactions.ui.CardTransactionAdapter
import cardsettings.CardFilterSettings
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.squareup.anvil.annotations.ContributesBinding
import app.adapter.delegates.AdapterDelegate
import filteritems.ListItem
import injection.config.AppScope
@ContributesBinding(AppScope::class,
    boundType = CardsAdapterDelegateFactory::class,
    replaces = [CardsAdapterDelegateFactory.LegacyCardsListFactory::class])
class OfferCardsListFactoryImpl : CardsAdapterDelegateFactory {
    override fun getAdapterDelegate(
        stringLoader: LocalizedStrings,
        cardDecorator: CardDetailMapper,
        cardsConfig: CardFilterSettings,
        onClick: (Int) -> Unit,
        onOfferClick: (ListItem) -> Unit
    ): AdapterDelegate<List<ListItem>> {
        // Builds a new adapter delegate on every call from the strings, the card mapper and both
        // click callbacks.
        return CardTransactionAdapter(stringLoader, cardDecorator, onClick, onOfferClick)
    }

}
