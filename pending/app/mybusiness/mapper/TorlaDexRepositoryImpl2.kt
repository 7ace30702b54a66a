/*
 * Provides the bank configuration as the singleton ConfigSource binding. Through Kotlin class
 * delegation it takes language, cachedBanks and cacheBanks from the two injected delegates. The
 * getter below therefore reads the app language and the session bank cache without holding state
 * of its own.
 */
package app.mybusiness.mapper

import app.core.result.Result2
import app.torladex.TorlaDexDataRepository
import app.globalposition.model.BankDataModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton
import loan.operative.feature.ConfigSource

@Singleton
@ContributesBinding(
    scope = Singleton::class,
    boundType = ConfigSource::class
)
class TorlaDexRepositoryImpl2
@Inject
constructor(
    private val coreTorlaDexRemoteDataSource: TorlaDexDataRepository,
    private val timeManager: TimeManager,
    private val myBusinessCacheDelegate: MyBusinessCacheDelegate,
    private val sessionLocalCacheDelegate: SessionLocalCacheDelegate
) : ConfigSource, MyBusinessCacheDelegate by myBusinessCacheDelegate,
    SessionLocalCacheDelegate by sessionLocalCacheDelegate {

    // Cached banks are used when present; otherwise they are fetched and cached once ready.
    override val config: BankDataModel
        get() = cachedBanks?.let {
            // With cached banks present, a null status gives an empty BankDataModel without trying
            // the network.
            getSantanderBankStatus(it, timeManager) ?: BankDataModel()
        } ?: runCatching {
            when (
                val result = coreTorlaDexRemoteDataSource.getBanks(
                    personalTorlaDexAlreadyFecthed = false,
                    language = language
                )
            ) {
                is Result2.Success -> getSantanderBankStatus(result.value, timeManager).also {
                    // Banks are cached only when the computed status is ready, so a not-ready
                    // result leads to another fetch on the next read.
                    if (isBankStatusReady(it)) {
                        cacheBanks(result.value)
                    }
                }
                is Result2.Failure -> BankDataModel()
            }
        }.getOrNull() ?: BankDataModel()
}
