/*
 * Prepares navigation to an account's related transactions from global search results. The
 * selected transaction is added to a related-transactions repository, the related list is set in
 * that same repository, and the account access type is chosen. Screens opened afterwards read that
 * stored state.
 */
package app.transactions.related

import com.calnono.one.accounts.domain.navigation.AccountAccessType
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCaseResponse
import app.access2.AccessTypeStore
import com.calnono.one.domain.usecase.legacy.UseCase as UseCase2
import app.repository.AppRepository
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchAccountTransaction
import model.contract.RelatedTransactionsRepository

class RelatedAccountTransactionsUseCase(
    private val appRepository: AppRepository,
    private val accessTypeRepository: AccessTypeStore,
    private val selectedRelatedAccountTransactionRepository: RelatedTransactionsRepository
) : UseCase2<RelatedAccountTransactionsUseCase.Input, Void, StringErrorOutput>() {

    override fun executeUseCase(requestValues: Input): UseCaseResponse<Void, StringErrorOutput> {
        // Both calls target the same repository, add before set, and each search result is
        // unwrapped to its transaction.
        selectedRelatedAccountTransactionRepository.add(requestValues.selectedTransaction.transaction)
        selectedRelatedAccountTransactionRepository.set(requestValues.transactions.map { it.transaction })
        accessTypeRepository.setAccessType(AccountAccessType.TO_RELATED_TRANSACTIONS)
        return UseCaseResponse.ok()
    }

    data class Input(
        val selectedTransaction: GlobalSearchAccountTransaction,
        val transactions: List<GlobalSearchAccountTransaction>
    )
}
