package es.landatec.apps.domain.use_cases.pg_cases

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import pfm.signal.PfmProductRepository

/**
 * Emits whether any of the given PFM product ids has new transactions (countForProduct above zero).
 */
class CheckProductsNewTransactionsUseCase(
	dispatcherProvider: DispatcherProvider,
	private val pfmLegacyRepository: PfmProductRepository
) : FlowUseCase<Set<String>, Boolean>(dispatcherProvider) {

	override fun prepareFlow(input: Set<String>): Flow<Boolean> = flow {
		emit(input.any { pfmLegacyRepository.countForProduct(it) > 0 })
	}
}
