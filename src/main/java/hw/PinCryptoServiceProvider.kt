/*
 * Exposes PinCryptoService as a singleton Dagger Factory, and each get() call builds a new service
 * instance.
 */
package hw

import annotations.MethodMarker
import dagger.internal.Factory

object PinCryptoServiceProvider : Factory<PinCryptoService> {
    @JvmStatic
    @MethodMarker
    fun getInstance(): PinCryptoServiceProvider {
        return this
    }

    @JvmStatic
    @MethodMarker
    fun createService(): PinCryptoService {
        return PinCryptoService()
    }

    override fun get(): PinCryptoService = createService()
}
