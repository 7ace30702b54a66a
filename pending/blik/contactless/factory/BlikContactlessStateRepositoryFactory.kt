package blik.contactless.factory

import app.blik.contactless4.BlikContactlessPreferences
import app.oap.ObbeLioRepository
import blik.contactless2.BlikContactlessManager
import blik4.BlikApi
import com.calnono.one.pl.contactlesspayment.blik.data.repository.BlikContactlessStateRepositoryImpl
import device.contactless.PaymentDeviceInfo
import security.state.SecuritySnapshot

class BlikContactlessStateRepositoryFactory(
    private val blikContactlessLocalDataSource: L20.a_2<BlikContactlessPreferences>,
    private val verestroSdk: L20.a_2<BlikContactlessManager>,
    private val blikDataSource: L20.a_2<BlikApi>,
    private val oapChallengesRemoteDataSource: L20.a_2<ObbeLioRepository>,
    private val blikContactlessConfigurationProvider: L20.a_2<PaymentDeviceInfo>,
    private val deviceSecurityChecks: L20.a_2<SecuritySnapshot>
) : aW.e_2<BlikContactlessStateRepositoryImpl> {

    /**
     * Each call builds a new repository; the six dependencies are read from their providers at
     * call time.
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

    companion object {

        // Wraps the providers without resolving them; nothing is built until get() is called.
        @Z20.c_2
        fun create(
            blikContactlessLocalDataSource: L20.a_2<BlikContactlessPreferences>,
            verestroSdk: L20.a_2<BlikContactlessManager>,
            blikDataSource: L20.a_2<BlikApi>,
            oapChallengesRemoteDataSource: L20.a_2<ObbeLioRepository>,
            blikContactlessConfigurationProvider: L20.a_2<PaymentDeviceInfo>,
            deviceSecurityChecks: L20.a_2<SecuritySnapshot>
        ) = BlikContactlessStateRepositoryFactory(
            blikContactlessLocalDataSource,
            verestroSdk,
            blikDataSource,
            oapChallengesRemoteDataSource,
            blikContactlessConfigurationProvider,
            deviceSecurityChecks
        )

        // Builds the repository straight from resolved dependencies, skipping the providers.
        @Z20.c_2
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
