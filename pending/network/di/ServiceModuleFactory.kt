/*
 * Dagger-style factory that yields the OmniCardsService built by ServiceModule. get resolves the
 * Retrofit provider on every call and hands it to provideService. provideService delegates to
 * ServiceModule.provideService and passes the result through ProvisionChecks.requireProvided,
 * which rejects a null service with the given message.
 */
package network.di

import cards.omni.OmniCardsService
import app.protection.DependencyProvider2 as DependencyProvider
import provision.ProvisionChecks
import provision.ProvisionFactory
import retrofit2.Retrofit

/**
 * Factory that supplies the service created by [ServiceModule].
 */
class ServiceModuleFactory(
    private val retrofit: DependencyProvider<Retrofit>
) : ProvisionFactory<OmniCardsService> {

    override fun get(): OmniCardsService = provideService(retrofit.get())

    companion object {

        @JvmStatic
        fun create(retrofit: DependencyProvider<Retrofit>): ServiceModuleFactory =
            ServiceModuleFactory(retrofit)

        @JvmStatic
        fun provideService(retrofit: Retrofit): OmniCardsService =
            ProvisionChecks.requireProvided(
                ServiceModule.provideService(retrofit),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
