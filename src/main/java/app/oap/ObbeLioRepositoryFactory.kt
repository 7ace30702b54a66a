/*
 * Builds ObbeLioRepositoryImpl from providers of the executor, the Retrofit service, the URL
 * gateway and the error mapper. create() only stores the four providers; the static
 * createObbeLioRepository takes resolved instances and passes them to the constructor, and get()
 * goes through it.
 */
package app.oap

import dagger.internal.Factory
import javax.inject.Provider
import app.errors4.PolandErrorMapper
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor

/**
 * Every get() call resolves all four providers and builds a fresh ObbeLioRepositoryImpl. Any
 * single instance per scope has to come from the surrounding component.
 */
class ObbeLioRepositoryFactory(
	private val sanServices: Provider<NetworkRequestExecutor>,
	private val oapService: Provider<OapService>,
	private val urlProvider: Provider<BankingGateway>,
	private val polandErrorMapper: Provider<PolandErrorMapper>
) : Factory<ObbeLioRepositoryImpl> {
	override fun get(): ObbeLioRepositoryImpl {
		return createObbeLioRepository(sanServices.get(), oapService.get(), urlProvider.get(), polandErrorMapper.get())
	}
	
	companion object {
		@JvmStatic
		fun create(
			sanServices: Provider<NetworkRequestExecutor>,
			oapService: Provider<OapService>,
			urlProvider: Provider<BankingGateway>,
			polandErrorMapper: Provider<PolandErrorMapper>
		): ObbeLioRepositoryFactory =
			ObbeLioRepositoryFactory(sanServices, oapService, urlProvider, polandErrorMapper)
		
		/**
		 * Argument order must match ObbeLioRepositoryImpl's constructor, since all four are passed
		 * by position.
		 */
		@JvmStatic
		fun createObbeLioRepository(
			sanServices: NetworkRequestExecutor,
			oapService: OapService,
			urlProvider: BankingGateway,
			polandErrorMapper: PolandErrorMapper
		): ObbeLioRepositoryImpl =
			ObbeLioRepositoryImpl(sanServices, oapService, urlProvider, polandErrorMapper)
	}
}
