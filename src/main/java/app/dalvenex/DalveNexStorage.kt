/*
 * Keeps one DalveNexType in the CacheStore under a single fixed key. setSourceType writes it with
 * a VOLATILE storage policy and a fresh VersionCache. get reads it back with the same key and
 * returns null when nothing is there.
 */
package app.dalvenex

import app.cache2.CacheStore
import injection.config.AppScope
import app.storage.takeAndRemove
import cards.detailsource.DalveNexStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.cards.domain.type.DalveNexType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

/**
 * Bound as DalveNexStore in AppScope but carries no scope annotation; the stored value lives in
 * the CacheStore, not in this object, so separate instances see the same entry.
 */
@ContributesBinding(AppScope::class)
class DalveNexStorage @Inject constructor(
    private val dataRepository: CacheStore
) : DalveNexStore {

    override fun setSourceType(dalveNexType: DalveNexType) {
        dataRepository.put(
            data = dalveNexType,
            cache = VersionCache(),
            storagePolicy = StoragePolicy.VOLATILE,
            key = CARD_TRANSACTION_DETAIL_SOURCE
        )
    }

    override fun get(): DalveNexType? {
        // Reads through takeAndRemove with the key used by setSourceType. The nullable return covers
        // the case where no entry is found.
        return dataRepository.takeAndRemove(
            DalveNexType::class.java,
            CARD_TRANSACTION_DETAIL_SOURCE
        )
    }

    companion object {
        private const val CARD_TRANSACTION_DETAIL_SOURCE = "CARD_TRANSACTION_DETAIL_SOURCE"
    }
}
