/*
 * Builds NotificationTokenRepository instances for dependency injection. The factory holds two
 * providers, and get resolves both and passes them to newSender.
 */
package app.notification.token

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import pushnotification.token.PushTokenRepository

/**
 * Providers are kept unresolved until get is called.
 */
class NotificationTokenRepositoryFactory(
    private val notificationTokenProvider: Provider<NotificationTokenProvider>,
    private val notificationRemoteDataSource: Provider<PushTokenRepository>
) : Factory<NotificationTokenRepository> {
    /**
     * Each call resolves both providers again and returns a new repository.
     */
    override fun get(): NotificationTokenRepository =
        newSender(notificationTokenProvider.get(), notificationRemoteDataSource.get())

    companion object {
        // Only wraps the providers and resolves nothing.
        @JvmStatic
        @MethodMarker
        fun create(
            notificationTokenProvider: Provider<NotificationTokenProvider>,
            notificationRemoteDataSource: Provider<PushTokenRepository>
        ) = NotificationTokenRepositoryFactory(
            notificationTokenProvider,
            notificationRemoteDataSource
        )

        // Builds the repository directly from resolved dependencies.
        @MethodMarker
        fun newSender(
            notificationTokenProvider: NotificationTokenProvider,
            notificationRemoteDataSource: PushTokenRepository
        ) = NotificationTokenRepository(
            notificationTokenProvider,
            notificationRemoteDataSource
        )
    }
}
