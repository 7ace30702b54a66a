/*
 * Dagger factory object for TaxPayerMapper: provide returns this object itself, and get delegates
 * to provideTaxPayerMapper, which builds a new TaxPayerMapper each call.
 */
package app.transaction.domestic

import annotations.MethodMarker
import dagger.internal.Factory

object TaxPayerMapperProvider : Factory<TaxPayerMapper> {
    @JvmStatic
    @MethodMarker
    fun provide(): TaxPayerMapperProvider {
        return this
    }

    @JvmStatic
    @MethodMarker
    fun provideTaxPayerMapper(): TaxPayerMapper {
        return TaxPayerMapper()
    }

    override fun get(): TaxPayerMapper {
        return provideTaxPayerMapper()
    }
}
