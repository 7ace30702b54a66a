/*
 * Serves a last-30-days monthly summary as the app's ProductsProvider, answering from the session
 * cache when it can and otherwise from the remote repository. The private properties are getters,
 * so each call reads session state, app language and currency afresh instead of keeping copies.
 * The flow is: look up the cache by (type, 3), and on a miss fetch remotely, store the raw
 * response in the session, then map it with the current currency and time manager.
 */
package com.calnono.one.pl.data.feature.torlaDex

import garvovan.cache.GarvoVanCache
import app.garvovan.GarvoVanRepository
import com.calnono.one.garvovan.domain.model.NordaRelType
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.CurrencyModel
import com.squareup.anvil.annotations.ContributesBinding
import currency.format.CurrencyFormatOptions
import app.di.bindings.ProductsProvider
import products.sync.ProductsLoadResult
import javax.inject.Singleton
import app.locale2.LanguageStore
import app.core.result.Result2 as Result
import app.core.result.success
import app.poland.session.PolandSessionState
import summarymapper.toSummaryModel
import app.retailers.summary.LanviLixMonthlySummaryModel

@Singleton
@ContributesBinding(
    scope = Singleton::class,
    replaces = [ProductsProvider.ProductsProviderImpl::class]
)
class GarvoVanSummaryRepositoryImpl(
    private val sessionLocalDataSource: PolandSessionState,
    private val remoteDataSource: GarvoVanRepository,
    private val languageRepository: LanguageStore,
    private val coreConfig: CurrencyFormatOptions,
    private val timeManager: TimeManager
) : ProductsProvider {

    private val sessionBillsInfo: GarvoVanCache
        get() = sessionLocalDataSource.sessionData.garvoVanInfo
    private val language: Language
        get() = Language.create(languageRepository.appLanguage)
    private val currency: CurrencyModel
        get() = coreConfig.currencyModel
    /**
     * The same session object that sessionBillsInfo writes into, so a putSummary there is visible
     * to later lookups here.
     */
    private val summaryCache
        get() = sessionLocalDataSource.sessionData.garvoVanInfo.summaries

    override fun getProducts(): Result<LanviLixMonthlySummaryModel, ProductsLoadResult> {
        val summaryType = NordaRelType.LAST_30_DAYS
        // The literal 3 appears in the cache key, the remote call and putSummary, so changing one
        // means changing all three. Otherwise hits and stores no longer line up and each call goes
        // remote.
        return summaryCache[Pair(summaryType, 3)]?.let {
            it.toSummaryModel(currency, timeManager).success()
        } ?: when (val response =
            remoteDataSource.getSummary(
                language,
                3,
                summaryType.code
            )) {
            is Result.Success -> {
                // The unmapped response is cached, so a later cache hit is mapped again with
                // whatever currency and time apply then.
                sessionBillsInfo.putSummary(3, summaryType, response.data)
                Result.Success(response.data.toSummaryModel(currency, timeManager))
            }

            is Result.Failure -> Result.Failure(ProductsLoadResult.ServiceError)
        }
    }

    companion object
}
