/*
 * Counts new transactions for each visible account and card in a global position. prepareFlow
 * converts the ownership type with the mapper, keeps the visible products and pairs each product
 * id with its PFM id. loadProductsCount queries the repository once per product, runs those
 * queries concurrently and gathers the pairs into a map. combine then joins the account map and
 * the card map into one Output.
 */
package com.calnono.one.gp.legacy.domain

import app.basket3.BasketMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.gp.domain.common.model.GpOwnershipTypeModel
import com.calnono.one.utilities.extension.flatten
import es.landatec.apps.domain.domain_objects.common.GlobalPositionWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import pfm.signal.PfmProductRepository

class LoadProductsNewTransactionsCountUseCase(
    private val repository: PfmProductRepository,
    private val mapper: BasketMapper,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<LoadProductsNewTransactionsCountUseCase.Input, LoadProductsNewTransactionsCountUseCase.Output>(dispatcherProvider) {

    /**
     * Carries the product id, which keys the output map, alongside the PFM id that the repository
     * is queried with.
     */
    private class ProductIds(val productId: String, val pfmId: String)

    data class Input(val wrapper: GlobalPositionWrapper, val ownershipType: GpOwnershipTypeModel)

    data class Output(
        val accountTransactionsCount: Map<String, Int>,
        val cardTransactionsCount: Map<String, Int>
    )

    override fun prepareFlow(input: Input): Flow<Output> {

        val ownershipType = mapper.toOwnershipProfile(input.ownershipType)

        val accounts = input.wrapper.accounts
            .getVisibles(ownershipType)
            .map { ProductIds(it.id, it.pfmID) }
        val cards = input.wrapper.cards
            .getVisibles(ownershipType)
            .map { ProductIds(it.id, it.pfmID) }

        /**
         * combine emits nothing until both flows have emitted at least once, and it emits a new
         * Output whenever either of them emits again.
         */
        return combine(
            loadProductsCount(accounts),
            loadProductsCount(cards)
        ) { accountTransactionsCount, cardTransactionsCount ->
            Output(accountTransactionsCount, cardTransactionsCount)
        }
    }

    /**
     * Emits one pair per product, such as ("acc1", 3) for a PFM count of 3. The pair stays tagged
     * with its product even after flatMapMerge reorders results.
     */
    private fun loadProductCount(ids: ProductIds) = flow {
        emit(repository.countForProduct(ids.pfmId))
    }.map { ids.productId to it }

    // Counts are looked up by PFM id and keyed by product id
    private fun loadProductsCount(ids: List<ProductIds>) =
        ids.asFlow()
            .flatMapMerge(transform = ::loadProductCount)
            .flatten()
            .map(List<Pair<String, Int>>::toMap)
}
