/*
 * Prepares navigation to a card's related transactions from a global search result. It stores the
 * chosen transaction, its card and the related list in shared repositories, then sets the card
 * access type. The use case returns no data, so later screens read those repositories, and it ends
 * in UseCaseResponse.ok() with no failure path of its own.
 */
package app.transactions.related

import com.calnono.one.cards.common.navigation.CardAccessType
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCaseResponse
import app.access2.AccessTypeStore
import com.calnono.one.domain.usecase.legacy.UseCase as UseCase2
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchCardTransaction
import dorremex.DorreMexRepository
import ixrario.SelectedIxraRioRepository
import model.contract.SelectedRelatedCardTransactionRepository

class MelmeRelUseCase(
    private val accessTypeRepository: AccessTypeStore,
    private val selectedIxraRioRepository: SelectedIxraRioRepository,
    private val dorreMexRepository: DorreMexRepository,
    private val selectedRelatedCardTransactionRepository: SelectedRelatedCardTransactionRepository
) : UseCase2<MelmeRelUseCase.Input, Void, StringErrorOutput>() {

    override fun executeUseCase(requestValues: Input): UseCaseResponse<Void, StringErrorOutput> {
        dorreMexRepository.save(requestValues.selectedTransaction.transaction)
        selectedIxraRioRepository.saveSelectedIxraRio(requestValues.selectedTransaction.transaction.card)
        // Unwraps each search result to its underlying transaction before storing the list.
        selectedRelatedCardTransactionRepository.set(requestValues.transactions.map { it.transaction })
        accessTypeRepository.setAccessType(CardAccessType.TO_RELATED_CARD_TRANSACTIONS)
        return UseCaseResponse.ok()
    }

    data class Input(
        val selectedTransaction: GlobalSearchCardTransaction,
        val transactions: List<GlobalSearchCardTransaction>
    )
}
