/*
 * Writes an offer code lookup's code, filter map and per-subcategory item limit into a storage.
 */
package eu.pelravex.vas.offer

import storage.StorageAccess
import storage.StorageConsumer

class OfferCodeSearchParams(private val name: String,
                            private val filters: MutableMap<String, Any?>? = null,
                            private val itemsLimit: Int,
                            private val phrase: String? = null
) : StorageConsumer {

    override fun accept(p: StorageAccess) {
        p.putValue("OfferCode", name)
            .putValue("Filters", filters)
            .putValue("ItemsLimitInSubcategory", itemsLimit)
        // Adds the phrase to the caller's own filters map, even when phrase is null. Nothing is
        // added when filters is null.
        filters?.put("phrase", phrase)
    }

}
