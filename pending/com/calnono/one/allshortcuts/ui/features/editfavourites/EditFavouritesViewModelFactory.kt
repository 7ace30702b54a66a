/*
 * Creates EditFavouritesViewModel for Dagger from providers of its three use-case dependencies.
 * Built through create, the factory's get asks each provider for its value on every call and
 * passes the values to newViewModel. Whether each call gets the same instances depends on how the
 * providers are scoped. newViewModel can also be used directly with ready-made dependencies.
 */
package com.calnono.one.allshortcuts.ui.features.editfavourites

import dagger.internal.Factory as e_2
import javax.inject.Provider as a_2
import com.calnono.one.allshortcuts.domain.navigation.usecase.GetShortcutsCategorizedUseCase
import com.calnono.one.allshortcuts.domain.navigation.usecase.SaveFavouritesShortcutsUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate

class EditFavouritesViewModelFactory(
    private val saveFavouritesShortcutsUseCaseProvider: a_2<SaveFavouritesShortcutsUseCase>,
    private val getShortcutsCategorizedUseCaseProvider: a_2<GetShortcutsCategorizedUseCase>,
    private val safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>
) : e_2<EditFavouritesViewModel> {
    /**
     * The providers are read in constructor order: save, then categorized, then the safe-flow
     * delegate.
     */
    public override fun `get`(): EditFavouritesViewModel = newViewModel(
        saveFavouritesShortcutsUseCaseProvider.`get`(),
        getShortcutsCategorizedUseCaseProvider.`get`(), safeFlowUseCaseDelegateProvider.`get`()
    )

    public companion object {
        // Only wraps the providers. Nothing is resolved until get is called.
        @JvmStatic
        public fun create(
            saveFavouritesShortcutsUseCaseProvider: a_2<SaveFavouritesShortcutsUseCase>,
            getShortcutsCategorizedUseCaseProvider: a_2<GetShortcutsCategorizedUseCase>,
            safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>
        ): EditFavouritesViewModelFactory = EditFavouritesViewModelFactory(
            saveFavouritesShortcutsUseCaseProvider,
                getShortcutsCategorizedUseCaseProvider,
                safeFlowUseCaseDelegateProvider
        )

        // The argument order must match the EditFavouritesViewModel constructor, because the
        // values are passed positionally.
        @JvmStatic
        public fun newViewModel(
            saveFavouritesShortcutsUseCase: SaveFavouritesShortcutsUseCase,
            getShortcutsCategorizedUseCase: GetShortcutsCategorizedUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): EditFavouritesViewModel = EditFavouritesViewModel(
            saveFavouritesShortcutsUseCase,
                getShortcutsCategorizedUseCase,
                safeFlowUseCaseDelegate
        )
    }
}
