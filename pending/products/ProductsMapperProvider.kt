/*
 * Dagger factory object for ProductsMapper: provide returns this object itself, while get and
 * provideProductsMapper build a new ProductsMapper on every call.
 */
package products

import annotations.MethodMarker
import dagger.internal.Factory

object ProductsMapperProvider : Factory<ProductsMapper> {
    @JvmStatic
    @MethodMarker
    fun provide(): ProductsMapperProvider {
        return this
    }

    @JvmStatic
    @MethodMarker
    fun provideProductsMapper(): ProductsMapper {
        return ProductsMapper()
    }

    override fun get() = provideProductsMapper()
}
