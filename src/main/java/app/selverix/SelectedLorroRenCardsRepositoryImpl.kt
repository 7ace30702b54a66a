/*
 * Repository that Anvil binds in AppScope as the implementation of the contract imported as
 * SelectedLorroRenCardsRepository. Each method forwards one-to-one to the data source: add saves
 * the card's id, getId loads it and remove clears it.
 */
package app.selverix

import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import model.contract.ContractQ as SelectedLorroRenCardsRepository

@injection.config.AppScope
@ContributesBinding(injection.config.AppScope::class)
class SelectedLorroRenCardsRepositoryImpl(
    private val cardsDataSource: SelectedLorroRenCardsDataSource
) : SelectedLorroRenCardsRepository {
    override fun add(card: Identifiable) {
        cardsDataSource.saveCard(card)
    }

    override fun getId(): String? = cardsDataSource.loadSelectedCardId()

    override fun remove() {
        cardsDataSource.clearSelectedCard()
    }
}
