/*
 * Dagger factory that builds BlikContactlessStateRepositoryImpl from six injected dependencies.
 * Each dependency is held as a Provider and is resolved only when get() is called. The resolved
 * values are then passed in the same order to createRepository, which calls the constructor. The
 * companion's create and createRepository let callers build either the factory or the repository
 * directly.
 */
package blik.contactless.factory

import app.blik.contactless4.BlikContactlessPreferences
import app.oap.ObbeLioRepository
import blik.contactless2.BlikContactlessManager
import blik4.BlikApi
import com.calnono.one.pl.contactlesspayment.blik.data.repository.BlikContactlessStateRepositoryImpl
import device.contactless.PaymentDeviceInfo
import security.state.SecuritySnapshot

/**
 * The parameter order here is the order used by get(), create and createRepository. The repository
 * constructor takes its arguments positionally, so all four lists must stay aligned.
 */
class BlikContactlessStateRepositoryFactory(
    private val blikContactlessLocalDataSource: javax.inject.Provider<BlikContactlessPreferences>,
    private val verestroSdk: javax.inject.Provider<BlikContactlessManager>,
    private val blikDataSource: javax.inject.Provider<BlikApi>,
    private val oapChallengesRemoteDataSource: javax.inject.Provider<ObbeLioRepository>,
    private val blikContactlessConfigurationProvider: javax.inject.Provider<PaymentDeviceInfo>,
    private val deviceSecurityChecks: javax.inject.Provider<SecuritySnapshot>
) : dagger.internal.Factory<BlikContactlessStateRepositoryImpl> {

    /**
     * Resolves every provider on each call and constructs a new repository each time. Whether the
     * dependencies underneath are shared depends on how each Provider is bound.
     */
    override fun get(): BlikContactlessStateRepositoryImpl =
        createRepository(
            blikContactlessLocalDataSource.get(),
            verestroSdk.get(),
            blikDataSource.get(),
            oapChallengesRemoteDataSource.get(),
            blikContactlessConfigurationProvider.get(),
            deviceSecurityChecks.get()
        )

    /**
     * The companion holds static helpers, so the factory and the repository can be created without
     * an existing factory instance.
     */
    companion object {

        @annotations.MethodMarker
        fun create(
            blikContactlessLocalDataSource: javax.inject.Provider<BlikContactlessPreferences>,
            verestroSdk: javax.inject.Provider<BlikContactlessManager>,
            blikDataSource: javax.inject.Provider<BlikApi>,
            oapChallengesRemoteDataSource: javax.inject.Provider<ObbeLioRepository>,
            blikContactlessConfigurationProvider: javax.inject.Provider<PaymentDeviceInfo>,
            deviceSecurityChecks: javax.inject.Provider<SecuritySnapshot>
        ) = BlikContactlessStateRepositoryFactory(
            blikContactlessLocalDataSource,
            verestroSdk,
            blikDataSource,
            oapChallengesRemoteDataSource,
            blikContactlessConfigurationProvider,
            deviceSecurityChecks
        )

        // Takes dependencies that are already resolved and builds the repository without touching
        // any Provider.
        @annotations.MethodMarker
        fun createRepository(
            blikContactlessLocalDataSource: BlikContactlessPreferences,
            verestroSdk: BlikContactlessManager,
            blikDataSource: BlikApi,
            oapChallengesRemoteDataSource: ObbeLioRepository,
            blikContactlessConfigurationProvider: PaymentDeviceInfo,
            deviceSecurityChecks: SecuritySnapshot
        ) = BlikContactlessStateRepositoryImpl(
            blikContactlessLocalDataSource,
            verestroSdk,
            blikDataSource,
            oapChallengesRemoteDataSource,
            blikContactlessConfigurationProvider,
            deviceSecurityChecks
        )
    }
}
