/*
 * Dagger factory for RecentAppsLifecycleObserver. get pulls a watcher and a config from their
 * providers on each call and passes them to newInstance. create wraps the two providers into a
 * factory.
 */
package app.recents

import javax.inject.Provider
import dagger.internal.Factory

class RecentAppsLifecycleObserverFactory(
    private val hardwareKeyWatcherProvider: Provider<HardwareKeyWatcher>,
    private val thumbnailHidingConfigProvider: Provider<ThumbnailHidingConfig>
) : Factory<RecentAppsLifecycleObserver> {

    override fun get(): RecentAppsLifecycleObserver {
        return newInstance(
            hardwareKeyWatcher = hardwareKeyWatcherProvider.get(),
            thumbnailConfig = thumbnailHidingConfigProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            hardwareKeyWatcherProvider: Provider<HardwareKeyWatcher>,
            thumbnailHidingConfigProvider: Provider<ThumbnailHidingConfig>
        ): RecentAppsLifecycleObserverFactory {
            return RecentAppsLifecycleObserverFactory(hardwareKeyWatcherProvider, thumbnailHidingConfigProvider)
        }

        @JvmStatic
        fun newInstance(
            hardwareKeyWatcher: HardwareKeyWatcher,
            thumbnailConfig: ThumbnailHidingConfig
        ): RecentAppsLifecycleObserver {
            return RecentAppsLifecycleObserver(hardwareKeyWatcher, thumbnailConfig)
        }
    }
}
