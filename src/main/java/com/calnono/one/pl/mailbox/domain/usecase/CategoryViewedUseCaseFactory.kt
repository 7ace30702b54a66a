/*
 * A Dagger-style factory for CategoryViewedUseCase. It holds Providers rather than instances, and
 * each get() resolves both providers and passes them through newInstance, so every call builds a
 * new use case. create only wraps the providers it is given and resolves nothing.
 */
package com.calnono.one.pl.mailbox.domain.usecase

import dagger.internal.Factory

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

import javax.inject.Provider

import app.availability2.AvailabilityScreenProviders

class CategoryViewedUseCaseFactory(
    private val unreadNotificationInboxRepositoryProvider: Provider<AvailabilityScreenProviders>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) :
    Factory<CategoryViewedUseCase> {
    /**
     * The providers are resolved here, not at construction, so the dependencies are looked up on
     * each get().
     */
    override fun get(): CategoryViewedUseCase =
        newInstance(
            unreadNotificationInboxRepositoryProvider.get(),
            dispatcherProviderProvider.get()
        )

    companion object {
        @JvmStatic
        fun create(
            unreadNotificationInboxRepositoryProvider: Provider<AvailabilityScreenProviders>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): CategoryViewedUseCaseFactory {
            return CategoryViewedUseCaseFactory(
                unreadNotificationInboxRepositoryProvider,
                dispatcherProviderProvider
            )
        }

        // For callers that already hold resolved instances, so no Provider is involved.
        @JvmStatic
        fun newInstance(
            unreadNotificationInboxRepository: AvailabilityScreenProviders,
            dispatcherProvider: DispatcherProvider
        ): CategoryViewedUseCase =
            CategoryViewedUseCase(unreadNotificationInboxRepository, dispatcherProvider)
    }
}
