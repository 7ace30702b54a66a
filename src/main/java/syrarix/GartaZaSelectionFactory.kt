/*
 * Dagger Factory that builds a GartaZaSelection from the two store providers it holds.
 */
package syrarix

import javax.inject.Provider

import dagger.internal.Factory

import app.zenvevel.state.SelectedGartaZaLocationStore
import app.zenvevel.state.SelectedGartaZaWebViewActionStore

/**
 * Each get() resolves both stores from their providers and builds a new GartaZaSelection.
 */
class GartaZaSelectionFactory(
    private val selectedGartaZaWebViewActionDataSource: Provider<SelectedGartaZaWebViewActionStore>,
    private val selectedGartaZaLocationDataSource: Provider<SelectedGartaZaLocationStore>
) : Factory<GartaZaSelection> {
    override fun get(): GartaZaSelection =
        newSelection(selectedGartaZaWebViewActionDataSource.get(), selectedGartaZaLocationDataSource.get())

    /**
     * create only wraps the providers, and no store is resolved until get() is called.
     */
    companion object {
        @JvmStatic
        fun create(
            selectedGartaZaWebViewActionDataSource: Provider<SelectedGartaZaWebViewActionStore>,
            selectedGartaZaLocationDataSource: Provider<SelectedGartaZaLocationStore>
        ): GartaZaSelectionFactory =
            GartaZaSelectionFactory(selectedGartaZaWebViewActionDataSource, selectedGartaZaLocationDataSource)

        // Takes stores that are already resolved, web view action store first and location store
        // second, matching the GartaZaSelection constructor. Because the two parameters have
        // different types, swapped arguments fail to compile.
        @JvmStatic
        fun newSelection(
            selectedGartaZaWebViewActionDataSource: SelectedGartaZaWebViewActionStore,
            selectedGartaZaLocationDataSource: SelectedGartaZaLocationStore
        ): GartaZaSelection =
            GartaZaSelection(selectedGartaZaWebViewActionDataSource, selectedGartaZaLocationDataSource)
    }
}
