/*
 * Supplies NotificationCounterRepositoryImpl from a single CacheStore provider: create() wraps the
 * provider, get() resolves it, and build() constructs a new repository around the value.
 */
package app.notifications.push

import annotations.MethodMarker
import app.cache2.CacheStore
import dagger.internal.Factory
import javax.inject.Provider

class NotificationCounterRepositoryFactory(
    private val dataRepository: Provider<CacheStore>
) : Factory<NotificationCounterRepositoryImpl> {
    /**
     * Resolves the provider on every call, so each call builds a new repository.
     */
    override fun get(): NotificationCounterRepositoryImpl = build(dataRepository.get())

    companion object {
        @MethodMarker
        fun create(dataRepository: Provider<CacheStore>): NotificationCounterRepositoryFactory =
            NotificationCounterRepositoryFactory(dataRepository)

        @MethodMarker
        fun build(dataRepository: CacheStore): NotificationCounterRepositoryImpl =
            NotificationCounterRepositoryImpl(dataRepository)
    }
}
