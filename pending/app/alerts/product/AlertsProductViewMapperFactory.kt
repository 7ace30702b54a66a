/*
 * Supplies AlertsProductViewMapper for injection. create wraps the string provider, and each get()
 * reads that provider and builds a fresh mapper through newInstance.
 */
package app.alerts.product

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import dagger.internal.Factory
import javax.inject.Provider

class AlertsProductViewMapperFactory(
    private val stringLoader: Provider<LocalizedStrings>
) : Factory<AlertsProductViewMapper> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(stringLoader: Provider<LocalizedStrings>): AlertsProductViewMapperFactory {
            return AlertsProductViewMapperFactory(stringLoader)
        }

        @MethodMarker
        fun newInstance(stringLoader: LocalizedStrings): AlertsProductViewMapper {
            return AlertsProductViewMapper(stringLoader)
        }
    }

    override fun get(): AlertsProductViewMapper = newInstance(stringLoader.get())
}
