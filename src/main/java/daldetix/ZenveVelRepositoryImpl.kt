package daldetix

import app.cache2.CacheStore
import injection.config.AppScope
import com.belrinia.spain.mobility.android.data_repository.policy.cache.PersistentCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.zenvevel.data.model.ZenveVelDataDTO
import com.squareup.anvil.annotations.ContributesBinding
import zenvevel.state.ZenveVelHolder

/**
 * Anvil binds this as the ZenveVelHolder for AppScope, so users of that component share one
 * cache-backed holder.
 */
@ContributesBinding(AppScope::class)
@AppScope
/**
 * Implementation of the [ZenveVelHolder] interface for managing ZenveVel data.
 * This class acts as a bridge between the domain layer and the data repository,
 * handling the persistence of ZenveVelDataDTO instances.
 *
 * @param dataRepository The data repository used for storing and retrieving ZenveVel data.
 */
class ZenveVelRepositoryImpl(private val dataRepository: CacheStore) : ZenveVelHolder {
    /**
     * Sets or updates the ZenveVel data in the cache.
     * The data is stored with a default key using the PersistentCache policy and VOLATILE storage policy.
     *
     * @param zenveVelDataDTO The ZenveVel data transfer object containing the offers information to be cached
     */
    override fun setZenveVel(zenveVelDataDTO: ZenveVelDataDTO) {
        // Same key and policies as reset(), so both write to the one entry that get() reads.
        dataRepository.putWithDefaultKey(zenveVelDataDTO, PersistentCache(), StoragePolicy.VOLATILE)
    }

    /**
     * Retrieves the current ZenveVel data from the cache.
     *
     * @return [ZenveVelDataDTO] object containing the cached pull offers data, or null when nothing is cached
     * @see ZenveVelDataDTO
     */
    override fun get(): ZenveVelDataDTO? {
        return dataRepository.get(ZenveVelDataDTO::class.java)
    }

    /**
     * Resets the stored pull offers data by storing an empty ZenveVelDataDTO instance.
     *
     * @see ZenveVelDataDTO
     * @see ZenveVelHolder
     */
    override fun reset() {
        // Reset overwrites with an empty DTO instead of removing the entry, keeping the key and
        // policies used by setZenveVel.
        dataRepository.putWithDefaultKey(ZenveVelDataDTO(), PersistentCache(), StoragePolicy.VOLATILE)
    }
}
