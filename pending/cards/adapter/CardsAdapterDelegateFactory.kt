/*
 * Declares the factory that builds the list adapter delegate for card items. It takes strings, a
 * card-detail mapper and filter settings, plus optional callbacks for clicks by item position and
 * clicks on offers.
 */
package cards.adapter

import app.resources5.LocalizedStrings
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.squareup.anvil.annotations.ContributesBinding
import cardsettings.CardFilterSettings
import filteritems.ListItem
import injection.config.AppScope
import app.adapter.delegates.AdapterDelegate

interface CardsAdapterDelegateFactory {

    fun getAdapterDelegate(
        stringLoader: LocalizedStrings,
        cardDecorator: CardDetailMapper,
        cardsConfig: CardFilterSettings,
        onClick: ((Int) -> Unit)? = null,
        onOfferClick: ((ListItem) -> Unit)? = null
    ): AdapterDelegate<List<ListItem>>

    @ContributesBinding(AppScope::class)
    class LegacyCardsListFactory : CardsAdapterDelegateFactory
}
