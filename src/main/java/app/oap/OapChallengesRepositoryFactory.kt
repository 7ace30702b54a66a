/*
 * Dagger-style factory that builds OapChallengesRepositoryImpl from three providers. get()
 * resolves each provider on every call and passes the instances to the static
 * createOapChallengesRepository, so every get() yields a new repository. create() only wraps the
 * providers in a factory and resolves none of them, which defers building the executor, service
 * and gateway until get() runs.
 */
package app.oap

import dagger.internal.Factory
import javax.inject.Provider
import app.gateway.banking.BankingGateway
import app.network.result.NetworkRequestExecutor

class OapChallengesRepositoryFactory(
	private val sanServices: Provider<NetworkRequestExecutor>,
	private val oapService: Provider<OapService>,
	private val urlProvider: Provider<BankingGateway>
) : Factory<OapChallengesRepositoryImpl> {
	override fun get(): OapChallengesRepositoryImpl {
		return createOapChallengesRepository(sanServices.get(), oapService.get(), urlProvider.get())
	}
	
	companion object {
		@JvmStatic
		fun create(
			sanServices: Provider<NetworkRequestExecutor>,
			oapService: Provider<OapService>,
			urlProvider: Provider<BankingGateway>
		): OapChallengesRepositoryFactory =
			OapChallengesRepositoryFactory(sanServices, oapService, urlProvider)
		
		@JvmStatic
		fun createOapChallengesRepository(
			sanServices: NetworkRequestExecutor,
			oapService: OapService,
			urlProvider: BankingGateway
		): OapChallengesRepositoryImpl = OapChallengesRepositoryImpl(sanServices, oapService, urlProvider)
	}
}
