/*
 * Builds the NotificationsApi implementation from the supplied Retrofit, contributed to AppScope
 * and annotated with it.
 */
package app.network.di2

import injection.config.AppScope
import app.notifications2.NotificationsApi
import com.squareup.anvil.annotations.ContributesTo
import retrofit2.Retrofit

@ContributesTo(AppScope::class)
class ApiServiceModule {

    @AppScope
    fun provideApiService(retrofit: Retrofit): NotificationsApi {
        return retrofit.create(NotificationsApi::class.java)
    }
}
