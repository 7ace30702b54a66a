/*
 * Keeps cookie-consent data in a CacheStore under fixed string keys: the last update day, the
 * accepted and rejected counts, a BLIK-transaction flag and one ConsentData per consent type.
 * Every write goes through put with a new PersistentCache and StoragePolicy.PERSISTENT. Every read
 * falls back to a default when nothing is stored: Date(0), "0", false or DISAGREED. The count
 * getters read the same keys that setAcceptedCount and setRejectedCount write, so those values
 * round-trip as strings.
 */
package cookies

import android.annotation.SuppressLint
import app.cache2.CacheStore
import injection.config.AppScope
import com.belrinia.spain.mobility.android.data_repository.policy.cache.PersistentCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.pl.cookiespolicy.data.model.ConsentData
import com.calnono.one.pl.cookiespolicy.data.model.ConsentState
import com.calnono.one.pl.cookiespolicy.data.model.ConsentType
import com.squareup.anvil.annotations.ContributesBinding
import meldador.MeldaDorStorage
import java.text.SimpleDateFormat
import java.util.Date

@ContributesBinding(
    scope = AppScope::class,
    boundType = MeldaDorStorage::class
)
/**
 * One instance per AppScope, bound as MeldaDorStorage.
 */
@AppScope
class CookiesStorageImpl(
    private val dataRepository: CacheStore
) : MeldaDorStorage {

    /**
     * Only the day is kept, so a stored Date reads back as midnight of that day in the default
     * time zone.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    override fun getLastUpdate(): Date {
        val lastUpdate = dataRepository.load(String::class.java, LAST_CHANGE_KEY)
        return if (lastUpdate == null) {
            Date(0)
        } else {
            // A stored value that does not parse with the pattern also yields Date(0), the epoch,
            // the same as a missing value.
            kotlin.runCatching {
                dateFormat.parse(lastUpdate)
            }.getOrDefault(Date(0))
        }
    }

    override fun setLastUpdate(date: Date) {
        dataRepository.put(
            data = dateFormat.format(date),
            cache = PersistentCache(),
            storagePolicy = StoragePolicy.PERSISTENT,
            key = LAST_CHANGE_KEY
        )
    }

    /**
     * String.toBoolean is true only for "true" ignoring case, so a missing or any other stored
     * string means no transaction is ongoing.
     */
    override fun isBlikTransactionOngoing(): Boolean =
        dataRepository.load(String::class.java, IS_BLIK_TRANSACTION_ONGOING)?.toBoolean() == true

    /**
     * Reads the key written by setAcceptedCount, giving "0" when none is stored.
     */
    override fun getPolicyVersion(): String =
        dataRepository.load(String::class.java, ENTRIES_COUNT) ?: "0"

    override fun setBlikTransactionOngoing(isBlikTransactionOngoing: Boolean) {
        dataRepository.put(
            isBlikTransactionOngoing.toString(), PersistentCache(), StoragePolicy.PERSISTENT,
            IS_BLIK_TRANSACTION_ONGOING
        )
    }

    /**
     * Reads the key written by setRejectedCount, giving "0" when none is stored.
     */
    override fun getPolicyUrl(): String =
        dataRepository.load(String::class.java, DISAGREE_COUNT) ?: "0"

    /**
     * The key is KEY_PREFIX followed by the enum constant's name, so there is one entry per
     * consent type, overwritten on each call.
     */
    override fun setConsentState(consentType: ConsentType, consentState: ConsentState) {
        dataRepository.put(
            ConsentData(consentType, consentState),
            PersistentCache(),
            StoragePolicy.PERSISTENT,
            "$KEY_PREFIX${consentType.name}"
        )
    }

    /**
     * A consent type with nothing stored counts as refused.
     */
    override fun getConsentState(consentType: ConsentType): ConsentState {
        return dataRepository.load(ConsentData::class.java, "$KEY_PREFIX$consentType")?.consentState
            ?: ConsentState.DISAGREED
    }

    override fun setAcceptedCount(count: String) {
        dataRepository.put(
            count, PersistentCache(), StoragePolicy.PERSISTENT,
            ENTRIES_COUNT
        )
    }

    override fun setRejectedCount(count: String) {
        dataRepository.put(
            count, PersistentCache(), StoragePolicy.PERSISTENT,
            DISAGREE_COUNT
        )
    }

    /**
     * Changing any key makes earlier persisted values unreachable, so reads fall back to their
     * defaults.
     */
    companion object {
        private const val LAST_CHANGE_KEY = "CookiesStorageCookiesStorageImpl.lastChangeDate"
        private const val ENTRIES_COUNT = "CookiesStorageImpl.entriesCount"
        private const val DISAGREE_COUNT = "CookiesStorageImpl.disagreeCount"
        private const val IS_BLIK_TRANSACTION_ONGOING =
            "CookiesStorageImpl.blikTransactionOngoing"
        private const val KEY_PREFIX = "CookiesStorage"
    }
}
