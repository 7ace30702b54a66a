/*
 * Produces ShowSelectionRepository instances for Dagger: create stores a Provider of
 * OperativeSelectionStore, and each get takes a store from that provider and hands it to
 * createRepository.
 */
package showselection

import javax.inject.Provider
import dagger.internal.Factory
import operative.selection.OperativeSelectionStore

class ShowSelectionOperativeDataSourceProvider(private val dataSourceProvider: Provider<OperativeSelectionStore>) :
    Factory<ShowSelectionRepository> {
    override fun get(): ShowSelectionRepository {
        return createRepository(dataSourceProvider.get())
    }

    companion object {
        @JvmStatic fun create(
            dataSourceProvider: Provider<OperativeSelectionStore>
        ): ShowSelectionOperativeDataSourceProvider {
            return ShowSelectionOperativeDataSourceProvider(dataSourceProvider)
        }

        /**
         * Builds the repository straight from a store, so a caller that already holds one can skip
         * the provider.
         */
        @JvmStatic fun createRepository(
                dataSource: OperativeSelectionStore
            ): ShowSelectionRepository {
            return ShowSelectionRepository(dataSource)
        }
    }
}
