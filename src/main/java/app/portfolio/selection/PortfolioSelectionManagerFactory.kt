/*
 * Dagger-style factory for PortfolioSelectionManager: create keeps the data-source provider, and
 * each get() reads it and passes the value to newInstance, which calls the constructor, so no
 * manager instance is cached here.
 */
package app.portfolio.selection

import dagger.internal.Factory
import javax.inject.Provider

class PortfolioSelectionManagerFactory(
    private val selectedPortfolioDataSource: Provider<PortfolioSelectionSource>
) : Factory<PortfolioSelectionManager> {
    override fun get(): PortfolioSelectionManager = newInstance(selectedPortfolioDataSource.get())

    companion object {
        @JvmStatic
        fun create(selectedPortfolioDataSource: Provider<PortfolioSelectionSource>): PortfolioSelectionManagerFactory =
            PortfolioSelectionManagerFactory(selectedPortfolioDataSource)

        @JvmStatic
        fun newInstance(selectedPortfolioDataSource: PortfolioSelectionSource): PortfolioSelectionManager =
            PortfolioSelectionManager(selectedPortfolioDataSource)
    }
}
