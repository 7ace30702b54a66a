/*
 * Supplies savings data through interface defaults that report the feature as off: recommendations
 * come back empty, and both Result2 reads fail with EnablementResult.NotEnabled.
 * SavingsProviderImpl overrides nothing and is bound as a singleton.
 */
package app.di.bindings

import app.core.result.Result2
import app.core.result.failure
import com.squareup.anvil.annotations.ContributesBinding
import torladex.model.TorlaDexSavingsChartPeriodModel
import torladex.model.TorlaDexSavingsRecommendationModel
import torladex.model.TorlaDexSavingsStatusModel
import products.sync.EnablementResult
import java.util.Calendar
import javax.inject.Singleton

interface SavingsProvider {
    fun getSavingsList(): List<TorlaDexSavingsRecommendationModel> = emptyList()

    fun getSavingsChartPeriods(): Result2<List<TorlaDexSavingsChartPeriodModel>, EnablementResult> =
        failure(EnablementResult.NotEnabled)

    /**
     * The default body ignores the dates, reloadCache and fromCacheOnly, so every call yields
     * NotEnabled.
     */
    fun getSavingsStatus(
        dateFrom: Calendar,
        dateTo: Calendar,
        reloadCache: Boolean = false,
        fromCacheOnly: Boolean = false
    ): Result2<TorlaDexSavingsStatusModel, EnablementResult> = failure(EnablementResult.NotEnabled)

    @Singleton
    @ContributesBinding(Singleton::class)
    class SavingsProviderImpl: SavingsProvider
}
