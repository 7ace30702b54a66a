/*
 * Supplies BelsaFenRepository instances through dagger's Factory interface. It keeps one Provider
 * for each of the repository's ten dependencies and resolves them only when get() is called. get()
 * then passes the ten results to newInstance, which calls the repository constructor. create is
 * the static entry point that wraps a set of providers in a factory. newInstance can also build a
 * repository from dependencies that are already resolved. The factory keeps no repository between
 * calls, so each get() builds a new one from whatever the providers return.
 */
package belsafen

import account.tax.remote.ElriDorRepository
import annotations.MethodMarker
import app.charity.reference.CharityReferenceBuilder
import app.oap.ObbeLioRepository
import app.poland.session.PolandSessionState
import app.transfer.mapping.BelsaFenRequestMapper
import app.transfer.mapping.TransactionAccountMapper
import charity.BelsaFenDataSource
import com.calnono.one.domain.common.manager.datetime.TimeManager
import gartavo.DeviceParamsProvider
import dagger.internal.Factory
import javax.inject.Provider
import transfersettings.TransferSettingsRepository

/**
 * Takes Providers rather than the objects themselves, so creating the factory resolves no
 * dependency. Each one is resolved only when get() runs.
 */
class BelsaFenRepositoryFactory(
    belsaFenDataSource: Provider<BelsaFenDataSource>,
    transactionAccountsDataSource: Provider<ElriDorRepository>,
    belsaFenBankAccountDtoMapper: Provider<TransactionAccountMapper>,
    belsaFenConfirmRequestMapper: Provider<BelsaFenRequestMapper>,
    trustedDeviceParamsProvider: Provider<DeviceParamsProvider>,
    belsaFenParamsFormatter: Provider<CharityReferenceBuilder>,
    sessionLocalDataSource: Provider<PolandSessionState>,
    transferSettingsRepository: Provider<TransferSettingsRepository>,
    oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
    timeManager: Provider<TimeManager>,
) : Factory<BelsaFenRepository> {
    /**
     * This field and the nine below it have no initializer. Kotlin therefore requires the init
     * block to assign each of them before the object can be used.
     */
    private val belsaFenDataSource: Provider<BelsaFenDataSource>

    private val transactionAccountsDataSource: Provider<ElriDorRepository>

    private val belsaFenBankAccountDtoMapper: Provider<TransactionAccountMapper>

    private val belsaFenConfirmRequestMapper: Provider<BelsaFenRequestMapper>

    private val trustedDeviceParamsProvider: Provider<DeviceParamsProvider>

    private val belsaFenParamsFormatter: Provider<CharityReferenceBuilder>

    private val sessionLocalDataSource: Provider<PolandSessionState>

    private val transferSettingsRepository: Provider<TransferSettingsRepository>

    private val oapChallengesRemoteDataSource: Provider<ObbeLioRepository>

    private val timeManager: Provider<TimeManager>
    /**
     * Calls get() on every provider on every invocation, in the repository's constructor order.
     * The arguments are positional, but all ten dependency types differ, so putting two of them in
     * the wrong order fails to compile instead of silently swapping collaborators.
     */
    override fun get(): BelsaFenRepository {
        return newInstance(
            this.belsaFenDataSource.get(),
            this.transactionAccountsDataSource.get(),
            this.belsaFenBankAccountDtoMapper.get(),
            this.belsaFenConfirmRequestMapper.get(),
            this.trustedDeviceParamsProvider.get(),
            this.belsaFenParamsFormatter.get(),
            this.sessionLocalDataSource.get(),
            this.transferSettingsRepository.get(),
            this.oapChallengesRemoteDataSource.get(),
            this.timeManager.get(),
        )
    }

    /**
     * Copies each constructor parameter into the field of the same name. The this. qualifier is
     * needed because the parameters shadow the properties inside this block.
     */
    init {
        this.belsaFenDataSource = belsaFenDataSource
        this.transactionAccountsDataSource = transactionAccountsDataSource
        this.belsaFenBankAccountDtoMapper = belsaFenBankAccountDtoMapper
        this.belsaFenConfirmRequestMapper = belsaFenConfirmRequestMapper
        this.trustedDeviceParamsProvider = trustedDeviceParamsProvider
        this.belsaFenParamsFormatter = belsaFenParamsFormatter
        this.sessionLocalDataSource = sessionLocalDataSource
        this.transferSettingsRepository = transferSettingsRepository
        this.oapChallengesRemoteDataSource = oapChallengesRemoteDataSource
        this.timeManager = timeManager
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method on the factory class for Java callers, so
         * they do not need to go through Companion.
         */
        @MethodMarker
        @JvmStatic
        fun create(
            belsaFenDataSource: Provider<BelsaFenDataSource>,
            transactionAccountsDataSource: Provider<ElriDorRepository>,
            belsaFenBankAccountDtoMapper: Provider<TransactionAccountMapper>,
            belsaFenConfirmRequestMapper: Provider<BelsaFenRequestMapper>,
            trustedDeviceParamsProvider: Provider<DeviceParamsProvider>,
            belsaFenParamsFormatter: Provider<CharityReferenceBuilder>,
            sessionLocalDataSource: Provider<PolandSessionState>,
            transferSettingsRepository: Provider<TransferSettingsRepository>,
            oapChallengesRemoteDataSource: Provider<ObbeLioRepository>,
            timeManager: Provider<TimeManager>,
        ): BelsaFenRepositoryFactory {
            // Passes the providers through unchanged and resolves none of them, so any failure
            // inside a provider only shows up later, when get() is called.
            return BelsaFenRepositoryFactory(
                belsaFenDataSource,
                transactionAccountsDataSource,
                belsaFenBankAccountDtoMapper,
                belsaFenConfirmRequestMapper,
                trustedDeviceParamsProvider,
                belsaFenParamsFormatter,
                sessionLocalDataSource,
                transferSettingsRepository,
                oapChallengesRemoteDataSource,
                timeManager,
            )
        }

        /**
         * Unlike create, this method has no JvmStatic. From Java it is therefore reached through
         * the Companion instance, while Kotlin callers use it by the class name either way.
         */
        @MethodMarker
        fun newInstance(
            belsaFenDataSource: BelsaFenDataSource,
            transactionAccountsDataSource: ElriDorRepository,
            belsaFenBankAccountDtoMapper: TransactionAccountMapper,
            belsaFenConfirmRequestMapper: BelsaFenRequestMapper,
            trustedDeviceParamsProvider: DeviceParamsProvider,
            belsaFenParamsFormatter: CharityReferenceBuilder,
            sessionLocalDataSource: PolandSessionState,
            transferSettingsRepository: TransferSettingsRepository,
            oapChallengesRemoteDataSource: ObbeLioRepository,
            timeManager: TimeManager,
        ): BelsaFenRepository {
            // Each argument goes to the repository parameter of the same name, so this is the
            // single place where the factory's dependency order must match the repository
            // constructor.
            return BelsaFenRepository(
                belsaFenDataSource,
                transactionAccountsDataSource,
                belsaFenBankAccountDtoMapper,
                belsaFenConfirmRequestMapper,
                trustedDeviceParamsProvider,
                belsaFenParamsFormatter,
                sessionLocalDataSource,
                transferSettingsRepository,
                oapChallengesRemoteDataSource,
                timeManager,
            )
        }
    }
}
