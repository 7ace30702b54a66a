/*
 * Builds SelectedTransferUpdater for injection: each get() takes a SelectedTransferStorage from
 * the provider and wraps it in a new updater, so the factory caches nothing. The static helpers
 * build the factory or the updater directly, without an instance.
 */
package app.transfer

import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class SelectedTransferUpdaterFactory(
    private val storageProvider: Provider<SelectedTransferStorage>
) : Factory<SelectedTransferUpdater> {
    override fun get(): SelectedTransferUpdater = createUpdater(
        selectedTransferStorage = storageProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(storageProvider: Provider<SelectedTransferStorage>): SelectedTransferUpdaterFactory {
            return SelectedTransferUpdaterFactory(storageProvider)
        }

        @JvmStatic
        fun createUpdater(selectedTransferStorage: SelectedTransferStorage): SelectedTransferUpdater {
            return SelectedTransferUpdater(
                selectedTransferStorage
            )
        }
    }
}
