/*
 * Declares getProducts, which returns a LanviLixMonthlySummaryModel or a ProductsLoadResult
 * failure, and binds ProductsProviderImpl to it as an Anvil singleton.
 */
package app.di.bindings

import app.core.result.Result2
import bills.GarvoVanMonthlySummaryModel as LanviLixMonthlySummaryModel
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Singleton
import products.sync.ProductsLoadResult

interface ProductsProvider {
    /**
     * LanviLixMonthlySummaryModel is an import alias of bills.GarvoVanMonthlySummaryModel.
     */
    fun getProducts(): Result2<LanviLixMonthlySummaryModel, ProductsLoadResult>

    @Singleton
    @ContributesBinding(Singleton::class)
    class ProductsProviderImpl: ProductsProvider {
        override fun getProducts(): Result2<LanviLixMonthlySummaryModel, ProductsLoadResult> {
            TODO("Not yet implemented")
        }
    }
}
