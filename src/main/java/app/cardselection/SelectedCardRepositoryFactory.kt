/*
 * Dagger-style factory for SelectedCardRepository. get reads the storage provider on every call
 * and builds a new repository each time. create wraps a provider, and newInstance builds a
 * repository directly from an existing storage.
 */
package app.cardselection

import dagger.internal.Factory
import javax.inject.Provider
import annotations.MethodMarker

class SelectedCardRepositoryFactory(
    private val selectedCardStorageProvider: Provider<SelectedCardStorage>
) : Factory<SelectedCardRepository> {
    override fun get(): SelectedCardRepository = newInstance(selectedCardStorageProvider.get())

    companion object Companion {
        @JvmStatic
        @MethodMarker
        fun create(selectedCardStorageProvider: Provider<SelectedCardStorage>): SelectedCardRepositoryFactory =
            SelectedCardRepositoryFactory(selectedCardStorageProvider)

        @MethodMarker
        fun newInstance(selectedCardStorage: SelectedCardStorage): SelectedCardRepository =
            SelectedCardRepository(selectedCardStorage)
    }
}
