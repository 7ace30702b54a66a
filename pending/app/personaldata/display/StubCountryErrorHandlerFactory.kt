/*
 * Dagger factory for the stub country error handler. get and provideStubCountryErrorHandler each
 * build a new dependency-free instance, and create returns this factory object itself.
 */
package app.personaldata.display

import annotations.MethodMarker
import dagger.internal.Factory

object StubCountryErrorHandlerFactory : Factory<CountryErrorHandler.StubCountryErrorHandler> {
    override fun get(): CountryErrorHandler.StubCountryErrorHandler = provideStubCountryErrorHandler()

    @JvmStatic
    @MethodMarker
    fun create() = this

    @JvmStatic
    @MethodMarker
    fun provideStubCountryErrorHandler() = CountryErrorHandler.StubCountryErrorHandler()
}
