/*
 * Dagger Factory for ProductDisplayOptionsMapper: get and createMapper each build a new mapper,
 * and instance returns this singleton object.
 */
package app.productdisplay

import dagger.internal.Factory

object ProductDisplayOptionsMapperProvider : Factory<ProductDisplayOptionsMapper> {
    override fun get(): ProductDisplayOptionsMapper {
        return createMapper()
    }

    @JvmStatic
    fun createMapper(): ProductDisplayOptionsMapper {
        return ProductDisplayOptionsMapper()
    }

    @JvmStatic
    fun instance(): ProductDisplayOptionsMapperProvider = this
}
