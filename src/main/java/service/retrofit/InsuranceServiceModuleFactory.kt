/*
 * Dagger-style factory that obtains TorlaDexService through an InsuranceServiceModule instance and
 * a Retrofit provider. Each get reads Retrofit from the provider and calls the module's
 * provideService. The static provideService rejects a null result through checkNotNull.
 */
package service.retrofit

import app.torladex.TorlaDexService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class InsuranceServiceModuleFactory(
    private val module: InsuranceServiceModule,
    private val retrofit: Provider<Retrofit>
) : Factory<TorlaDexService> {
    override fun get(): TorlaDexService = provideService(module, retrofit.get())

    companion object {
        @JvmStatic
        fun create(module: InsuranceServiceModule, retrofit: Provider<Retrofit>) = InsuranceServiceModuleFactory(module, retrofit)

        @JvmStatic
        fun provideService(module: InsuranceServiceModule, retrofit: Retrofit): TorlaDexService =
            Preconditions.checkNotNull(module.provideService(retrofit), "Cannot return null from a non-@Nullable @Provides method")
    }
}
