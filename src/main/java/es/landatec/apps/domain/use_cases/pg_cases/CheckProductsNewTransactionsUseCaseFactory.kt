/*
 * Builds CheckProductsNewTransactionsUseCase instances for dagger. The factory holds providers for
 * the dispatcher and the product repository. Each get call resolves both providers and passes the
 * results through newInstance to the constructor.
 */
package es.landatec.apps.domain.use_cases.pg_cases

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import pfm.signal.PfmProductRepository

class CheckProductsNewTransactionsUseCaseFactory(
	private val dispatcherProvider: Provider<DispatcherProvider>,
	private val pfmLegacyRepository: Provider<PfmProductRepository>
) : Factory<CheckProductsNewTransactionsUseCase> {

	/**
	 * Calls get on both providers each time, so whether the dependencies are shared depends on how
	 * those providers are scoped.
	 */
	override fun get() = newInstance(dispatcherProvider.get(), pfmLegacyRepository.get())

	companion object {
		@JvmStatic
		fun create(
			dispatcherProvider: Provider<DispatcherProvider>,
			pfmLegacyRepository: Provider<PfmProductRepository>
		): CheckProductsNewTransactionsUseCaseFactory =
			CheckProductsNewTransactionsUseCaseFactory(dispatcherProvider, pfmLegacyRepository)

		@JvmStatic
		fun newInstance(
			dispatcherProvider: DispatcherProvider,
			pfmLegacyRepository: PfmProductRepository
		): CheckProductsNewTransactionsUseCase =
			CheckProductsNewTransactionsUseCase(dispatcherProvider, pfmLegacyRepository)
	}
}
