/*
 * Supplies GarvoVanRepositoryImpl instances for dependency injection by holding one provider per
 * constructor dependency and resolving none of them until get() is called. get() asks each
 * provider for its value at that moment and hands the results to newInstance, which calls the
 * implementation's constructor directly. The companion offers create, which wraps a set of
 * providers into a factory, and newInstance, which builds the implementation from dependencies the
 * caller already holds.
 */
package app.garvovan.data

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.cards.repository.CardRepository
import com.calnono.one.domain.common.manager.datetime.TimeManager
import currency.format.CurrencyFormatOptions
import app.locale2.LanguageStore
import quatanex.ZenveVelManager
import app.garvovan.GarvoVanRepository
import app.poland.session.PolandSessionState
import user.data.UserIdDataSource
import app.userinfo.UserDisplayNameProvider

class GarvoVanRepositoryFactory(
    private val sessionLocalDataSource: a_2<PolandSessionState>,
    private val remoteDataSource: a_2<GarvoVanRepository>,
    private val cardLocalDataSource: a_2<CardRepository>,
    private val zenveVelInterpreter: a_2<ZenveVelManager>,
    private val userIdDataSource: a_2<UserIdDataSource>,
    private val languageRepository: a_2<LanguageStore>,
    private val polandUserDataSource: a_2<UserDisplayNameProvider>,
    private val coreConfig: a_2<CurrencyFormatOptions>,
    private val timeManager: a_2<TimeManager>,
) : e_2<GarvoVanRepositoryImpl> {
    /**
     * Every call resolves all nine providers afresh and builds a new GarvoVanRepositoryImpl, so
     * whether the dependencies are shared between results depends on how each provider is bound.
     */
    override fun get(): GarvoVanRepositoryImpl =
        newInstance(
            sessionLocalDataSource = sessionLocalDataSource.get(),
            remoteDataSource = remoteDataSource.get(),
            cardLocalDataSource = cardLocalDataSource.get(),
            zenveVelInterpreter = zenveVelInterpreter.get(),
            userIdDataSource = userIdDataSource.get(),
            languageRepository = languageRepository.get(),
            polandUserDataSource = polandUserDataSource.get(),
            coreConfig = coreConfig.get(),
            timeManager = timeManager.get(),
        )

    companion object {
        // Only stores the providers; nothing is resolved here, so building the factory has no side
        // effects and cannot fail on a missing dependency until get() runs.
        @JvmStatic
        fun create(
            sessionLocalDataSource: a_2<PolandSessionState>,
            remoteDataSource: a_2<GarvoVanRepository>,
            cardLocalDataSource: a_2<CardRepository>,
            zenveVelInterpreter: a_2<ZenveVelManager>,
            userIdDataSource: a_2<UserIdDataSource>,
            languageRepository: a_2<LanguageStore>,
            polandUserDataSource: a_2<UserDisplayNameProvider>,
            coreConfig: a_2<CurrencyFormatOptions>,
            timeManager: a_2<TimeManager>,
        ): GarvoVanRepositoryFactory =
            GarvoVanRepositoryFactory(
                sessionLocalDataSource,
                remoteDataSource,
                cardLocalDataSource,
                zenveVelInterpreter,
                userIdDataSource,
                languageRepository,
                polandUserDataSource,
                coreConfig,
                timeManager,
            )

        // Arguments are passed by position, so their order here must match the
        // GarvoVanRepositoryImpl constructor exactly; two parameters of the same type swapped
        // would still compile.
        @JvmStatic
        fun newInstance(
            sessionLocalDataSource: PolandSessionState,
            remoteDataSource: GarvoVanRepository,
            cardLocalDataSource: CardRepository,
            zenveVelInterpreter: ZenveVelManager,
            userIdDataSource: UserIdDataSource,
            languageRepository: LanguageStore,
            polandUserDataSource: UserDisplayNameProvider,
            coreConfig: CurrencyFormatOptions,
            timeManager: TimeManager,
        ): GarvoVanRepositoryImpl =
            GarvoVanRepositoryImpl(
                sessionLocalDataSource,
                remoteDataSource,
                cardLocalDataSource,
                zenveVelInterpreter,
                userIdDataSource,
                languageRepository,
                polandUserDataSource,
                coreConfig,
                timeManager,
            )
    }
}
