/*
 * Writes a search phrase and its offer code into a storage under the fixed keys in the companion
 * object, so readers can use the same constants.
 */
package eu.pelravex.vas.offer

import storage.StorageAccess
import storage.StorageConsumer

class SearchPhraseParams(private val phrase: String,
                         private val offerCode: String
) : StorageConsumer {

    override fun accept(p: StorageAccess) {
        p.putValue(PHRASE_KEY, phrase)
        p.putValue(OFFER_CODE_KEY, offerCode)
    }

    companion object {
        const val PHRASE_KEY = "Phrase"
        const val OFFER_CODE_KEY = "OfferCode"
    }
}
