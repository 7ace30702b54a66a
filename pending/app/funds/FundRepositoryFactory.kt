/*
 * Dagger factory that builds FundRepository from seven providers, one per constructor parameter.
 * create only stores the providers. get resolves each provider at call time and hands the values
 * to newInstance, which calls the constructor positionally, so the argument order here must follow
 * the constructor's.
 */
package app.funds

import app.access2.AccessTypeStore
import dagger.internal.Factory
import javax.inject.Provider
import app.velberia.VelbeRiaStorage
import app.fundselection.SelectedFundRepository
import app.funds.remote.FundsRemoteDataSource
import app.locale2.LanguageStore
import annotations.MethodMarker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import pg.funds.PgFundsRepository

class FundRepositoryFactory(
	private val velbeRiaDataSource : Provider<VelbeRiaStorage>,
	private val fundLocalDataSource : Provider<PgFundsRepository>,
	private val fundsRemoteDataSource : Provider<FundsRemoteDataSource>,
	private val selectedFundDataSource : Provider<SelectedFundRepository>,
	private val accessTypeRepository : Provider<AccessTypeStore>,
	private val languageRepository : Provider<LanguageStore>,
	private val timeManager : Provider<TimeManager>
) : Factory<FundRepository> {

	/**
	 * Resolves every provider on each call and returns a new FundRepository; nothing is cached
	 * here.
	 */
	override fun get() : FundRepository {
		return newInstance(
			velbeRiaDataSource.get(), fundLocalDataSource.get(), fundsRemoteDataSource.get(),
			selectedFundDataSource.get(), accessTypeRepository.get(), languageRepository.get(),
			timeManager.get()
		)
	}

	companion object {
		/**
		 * JvmStatic exposes create as a static method to Java callers of the companion.
		 */
		@JvmStatic
		@MethodMarker
		fun create(
			velbeRiaDataSource : Provider<VelbeRiaStorage>,
			fundLocalDataSource : Provider<PgFundsRepository>,
			fundsRemoteDataSource : Provider<FundsRemoteDataSource>,
			selectedFundDataSource : Provider<SelectedFundRepository>,
			accessTypeRepository : Provider<AccessTypeStore>,
			languageRepository : Provider<LanguageStore>,
			timeManager : Provider<TimeManager>
		) : FundRepositoryFactory {
			// The providers are held unresolved, so no dependency is created until get runs.
			return FundRepositoryFactory(
				velbeRiaDataSource, fundLocalDataSource, fundsRemoteDataSource,
				selectedFundDataSource, accessTypeRepository, languageRepository,
				timeManager
			)
		}

		/**
		 * Direct construction path that needs no providers; get also routes through it.
		 */
		@MethodMarker
		fun newInstance(
			velbeRiaDataSource : VelbeRiaStorage,
			fundLocalDataSource : PgFundsRepository,
			fundsRemoteDataSource : FundsRemoteDataSource,
			selectedFundDataSource : SelectedFundRepository,
			accessTypeRepository : AccessTypeStore,
			languageRepository : LanguageStore,
			timeManager : TimeManager
		) : FundRepository {
			return FundRepository(
				velbeRiaDataSource, fundLocalDataSource, fundsRemoteDataSource, selectedFundDataSource,
				accessTypeRepository, languageRepository, timeManager
			)
		}
	}
}
