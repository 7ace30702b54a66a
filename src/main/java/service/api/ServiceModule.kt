/*
 * Dagger module, contributed to the AppScope component through Anvil, that supplies the customers
 * detail service. The service is built from the shared Retrofit and scoped to AppScope.
 */
package service.api

import app.omni.customers.OmniRetailCustomersDetailService
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import injection.config.AppScope
import retrofit2.Retrofit

@Module
@ContributesTo(AppScope::class)
class ServiceModule {

    @Provides
    @AppScope
    fun provideService(retrofit: Retrofit): OmniRetailCustomersDetailService {
        // Retrofit builds a proxy that turns each annotated interface method into an HTTP call.
        return retrofit.create(OmniRetailCustomersDetailService::class.java)
    }
}
