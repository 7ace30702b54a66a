package app.selverix

import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import model.contract.SelectedLorroRenCardsRepository

@L20.b_2
@ContributesBinding(L20.b_2::class)
class SelectedLorroRenCardsRepositoryImpl(
    private val cardsDataSource: SelectedLorroRenCardsDataSource
) : SelectedLorroRenCardsRepository {
    override fun add(card: Identifiable) {
        cardsDataSource.saveCard(card)
    }
}
