/*
 * Persists BLIK contactless flags and values in a CacheStore. Each value is stored as a string
 * under a fixed key, using PersistentCache and StoragePolicy.PERSISTENT. Setters turn booleans and
 * the timestamp into text, and getters load a String under the same key and parse it back. Setters
 * and getters are paired only through the companion constants, so changing a key string leaves
 * values saved under the old key unread.
 */
package app.blik.contactless4

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.PersistentCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import javax.inject.Inject

class BlikContactlessPreferences @Inject constructor(
    private val dataRepository: CacheStore
) {

    /**
     * Booleans are stored as the text "true" or "false" so that the getters can parse them back
     * with toBoolean.
     */
    fun setRegistered(isRegistered: Boolean) {
        dataRepository.put(
            data = isRegistered.toString(),
            cache = PersistentCache(),
            StoragePolicy.PERSISTENT,
            IS_BLIK_CONTACTLESS_REGISTERED,
        )
    }

    fun setSelected(isSelected: Boolean) {
        dataRepository.put(
            data = isSelected.toString(),
            cache = PersistentCache(),
            StoragePolicy.PERSISTENT,
            IS_BLIK_CONTACTLESS_SELECTED,
        )
    }

    fun setActivePaymentInstrumentId(paymentInstrumentId: String) {
        dataRepository.put(
            data = paymentInstrumentId,
            cache = PersistentCache(),
            StoragePolicy.PERSISTENT,
            BLIK_CONTACTLESS_ACTIVE_PAYMENT_INSTRUMENT_ID,
        )
    }

    fun setLowCredentials(areCredentialsLow: Boolean) {
        dataRepository.put(
            data = areCredentialsLow.toString(),
            cache = PersistentCache(),
            StoragePolicy.PERSISTENT,
            BLIK_CONTACTLESS_IS_LOW_CREDENTIALS,
        )
    }

    fun setResetSdkRequired(isSdkResetRequired: Boolean) {
        dataRepository.put(
            data = isSdkResetRequired.toString(),
            cache = PersistentCache(),
            StoragePolicy.PERSISTENT,
            BLIK_CONTACTLESS_REQUIRED_RESET_SDK,
        )
    }

    /**
     * The timestamp is stored as its decimal text, for example 12345L becomes "12345".
     */
    fun setLastPaymentTimestamp(lastPaymentTimestamp: Long) {
        dataRepository.put(
            data = lastPaymentTimestamp.toString(),
            cache = PersistentCache(),
            StoragePolicy.PERSISTENT,
            BLIK_CONTACTLESS_LAST_PAYMENT_TIMESTAMP,
        )
    }

    /**
     * toBoolean gives true only for "true", ignoring case. A key never written loads as null and
     * reads as false, as do the other boolean getters.
     */
    fun isSelected() = dataRepository.load(
        type = String::class.java,
        IS_BLIK_CONTACTLESS_SELECTED
    ).toBoolean()

    fun isRegistered() = dataRepository.load(
        type = String::class.java,
        IS_BLIK_CONTACTLESS_REGISTERED
    ).toBoolean()

    fun isResetSdkRequired() = dataRepository.load(
        type = String::class.java,
        BLIK_CONTACTLESS_REQUIRED_RESET_SDK,
    ).toBoolean()

    fun isLowCredentials() = dataRepository.load(
        type = String::class.java,
        BLIK_CONTACTLESS_IS_LOW_CREDENTIALS,
    ).toBoolean()

    /**
     * Returns the stored string unchanged, or null if no id was ever saved.
     */
    fun getActivePaymentInstrumentId() = dataRepository.load(
        type = String::class.java,
        BLIK_CONTACTLESS_ACTIVE_PAYMENT_INSTRUMENT_ID,
    )

    /**
     * An unset key gives 0L. Stored text that is not a valid long makes toLong throw
     * NumberFormatException, while "12345" gives 12345L.
     */
    fun getLastPaymentTimestamp() = dataRepository.load(
        type = String::class.java,
        BLIK_CONTACTLESS_LAST_PAYMENT_TIMESTAMP,
    )?.toLong() ?: 0L

    /**
     * Key names under which each value is saved; each setter and its getter must use the same
     * constant.
     */
    companion object {
        private const val IS_BLIK_CONTACTLESS_SELECTED = "IS_BLIK_CONTACTLESS_SELECTED"
        private const val IS_BLIK_CONTACTLESS_REGISTERED = "IS_BLIK_CONTACTLESS_REGISTERED"
        private const val BLIK_CONTACTLESS_REQUIRED_RESET_SDK = "BLIK_CONTACTLESS_REQUIRED_RESET_SDK"
        private const val BLIK_CONTACTLESS_IS_LOW_CREDENTIALS = "BLIK_CONTACTLESS_IS_LOW_CREDENTIALS"
        private const val BLIK_CONTACTLESS_ACTIVE_PAYMENT_INSTRUMENT_ID = "BLIK_CONTACTLESS_ACTIVE_PAYMENT_INSTRUMENT_ID"
        private const val BLIK_CONTACTLESS_LAST_PAYMENT_TIMESTAMP = "BLIK_CONTACTLESS_LAST_PAYMENT_TIMESTAMP"
    }
}
