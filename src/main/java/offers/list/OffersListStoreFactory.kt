/*
 * Dagger-style factory for OffersListStore. get resolves the provider on each call and delegates
 * to newInstance, so both paths build the store the same way.
 */
package offers.list

import javax.inject.Provider
import dagger.internal.Factory

class OffersListStoreFactory(
    private val dataSource: Provider<OffersDataSource>
) : Factory<OffersListStore> {

    /**
     * Each call returns a new store, and no instance is cached in this class.
     */
    override fun get(): OffersListStore {
        return newInstance(dataSource.get())
    }

    companion object {
        @JvmStatic
        fun create(dataSource: Provider<OffersDataSource>): OffersListStoreFactory {
            return OffersListStoreFactory(dataSource)
        }

        @JvmStatic
        fun newInstance(dataSource: OffersDataSource): OffersListStore {
            return OffersListStore(dataSource)
        }
    }
}
