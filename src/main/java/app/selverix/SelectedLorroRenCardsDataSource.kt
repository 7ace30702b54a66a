/*
 * Keeps the id of a selected card in CacheStore. saveCard stores only card.id, not the card, under
 * VOLATILE policy; loadSelectedCardId reads it back as a String; and clearSelectedCard removes it.
 * All three use one fixed key, so the value saved by one call is the one the others address.
 */
package app.selverix

import app.cache2.CacheStore
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.calnono.one.domain.common.id.Identifiable

class SelectedLorroRenCardsDataSource(
    private val dataRepository: CacheStore
) {

    fun saveCard(card: Identifiable) {
        dataRepository.put(
            card.id,
            VersionCache(),
            StoragePolicy.VOLATILE,
            SELECTED_OTHER_BANK_CARDS_KEY
        )
    }

    fun loadSelectedCardId(): String? =
        dataRepository.load(String::class.java, SELECTED_OTHER_BANK_CARDS_KEY)

    fun clearSelectedCard() {
        dataRepository.remove(SELECTED_OTHER_BANK_CARDS_KEY)
    }

    companion object {
        private const val SELECTED_OTHER_BANK_CARDS_KEY = "SELECTED_OTHER_BANK_CARDS"
    }
}
