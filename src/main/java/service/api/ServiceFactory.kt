/*
 * Dagger-style factory for OmniRetailCustomersDetailService. On each get() it takes a Retrofit
 * from the provider and delegates creation to ServiceModule.provideService. The result is
 * null-checked before it is returned. This factory applies no scoping, so every get() asks the
 * module again.
 */
package service.api

import app.omni.customers.OmniRetailCustomersDetailService
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions
import retrofit2.Retrofit

class ServiceFactory(
    private val module: ServiceModule,
    private val retrofit: Provider<Retrofit>,
) : Factory<OmniRetailCustomersDetailService> {
    override fun get(): OmniRetailCustomersDetailService = provideService(module, retrofit.get())

    companion object {
        @JvmStatic
        fun create(
            module: ServiceModule,
            retrofit: Provider<Retrofit>,
        ): ServiceFactory {
            return ServiceFactory(module, retrofit)
        }

        @JvmStatic
        fun provideService(module: ServiceModule, retrofit: Retrofit): OmniRetailCustomersDetailService =
            Preconditions.checkNotNull(
                module.provideService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
