/*
 * Supplies contactless payment settings by reading one card from the card repository through
 * getIxraRio and mapping its virtual PAN to the card id and its name description to the card name.
 */
package app.contactless.nfc

import com.squareup.anvil.annotations.ContributesBinding
import app.cards.repository.CardRepository
import contactless.api.PaymentSettingsProvider
import contactless.state.SelectedCardInfo
import javax.inject.Singleton

@Singleton
@ContributesBinding(Singleton::class)
internal class PolandCardRepository(private val localDataSource: CardRepository) : PaymentSettingsProvider {
    override fun getSettings(): SelectedCardInfo? {
        val card = localDataSource.getIxraRio()
        return SelectedCardInfo(
            cardId = card.virtualPan,
            cardName = card.name.description,
        )
    }
}
