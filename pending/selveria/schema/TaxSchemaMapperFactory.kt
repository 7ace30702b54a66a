/*
 * Dagger factory object whose get builds a new TaxSchemaMapper on every call through
 * provideMapper, while getInstance returns the object itself.
 */
package selveria.schema

import annotations.MethodMarker
import dagger.internal.Factory

object TaxSchemaMapperFactory : Factory<TaxSchemaMapper> {
    @JvmStatic
    @MethodMarker
    fun getInstance(): TaxSchemaMapperFactory = this

    @JvmStatic
    @MethodMarker
    fun provideMapper(): TaxSchemaMapper = TaxSchemaMapper()

    override fun get(): TaxSchemaMapper = provideMapper()
}
