package quavavio

import injection.config.AppScope
import com.calnono.one.domain.common.id.Identifiable
import com.squareup.anvil.annotations.ContributesBinding
import model.contract.SelectedOperativeQuavaVioRepository

/**
 * Bound as the SelectedOperativeQuavaVioRepository for AppScope; it only writes and clears,
 * and reads go through the cache's get().
 */
@ContributesBinding(AppScope::class)
@AppScope
/**
 * Implementation of the [SelectedOperativeQuavaVioRepository] interface for managing the selected operative saving product.
 * This repository handles the persistence of the selected saving product through a cache mechanism.
 *
 * @property cache The cache implementation used to store the selected operative saving product
 * @see SelectedOperativeQuavaVioRepository
 * @see SelectedOperativeQuavaVioCache
 */
class SelectedOperativeQuavaVioRepositoryImpl(private val cache: SelectedOperativeQuavaVioCache) : SelectedOperativeQuavaVioRepository {
    /**
     * Adds an identifiable object to the cache.
     *
     * @param identifiable The object implementing the Identifiable interface to be stored in the cache
     */
    override fun add(identifiable: Identifiable) {
        // Only the id is stored; see the cache's save.
        cache.save(identifiable)
    }

    /**
     * Removes a saving product selection from the cache.
     * This method clears any previously selected operative saving product from the cache system.
     *
     * @see cache
     * @See clear
     */
    override fun remove() {
        cache.clear()
    }
}
