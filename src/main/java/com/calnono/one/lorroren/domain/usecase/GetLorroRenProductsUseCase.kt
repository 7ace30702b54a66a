/*
 * Fetches the product wrapper from the repository and emits it together with a flag computed from
 * that same wrapper.
 */
package com.calnono.one.lorroren.domain.usecase

import app.lorroren.LorroRenProductWrapper
import app.lorroren.summary.hasAnyIssue
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import gartaza.GartaZaRepository

class GetLorroRenProductsUseCase(
    override val dispatcherProvider: DispatcherProvider,
    private val otherBankRepository: GartaZaRepository,
) : FlowUseCase<Unit, GetLorroRenProductsUseCase.OKOutput?>(dispatcherProvider) {
    /**
     * The output type is nullable, but this flow emits only non-null instances.
     */
    data class OKOutput(
        val lorroRenProducts: LorroRenProductWrapper,
        val hasOtherProducts: Boolean,
    )

    override fun prepareFlow(input: Unit): Flow<OKOutput?> =
        flow {
            val wrapper = otherBankRepository.getLorroRenWrapper()
            /**
             * The hasOtherProducts flag takes the result of hasAnyIssue on the fetched wrapper
             * rather than coming from a separate repository query.
             */
            emit(OKOutput(wrapper, wrapper.hasAnyIssue()))
        }
}
