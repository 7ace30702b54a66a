/*
 * Holds a bookmark title, a size value and its list of offers.
 */
package es.landatec.apps.domain.domain_objects.pull_offers

data class PgOffersBookmark(
    val title: String,
    val size: Int,
    val offers: List<Offer>,
)
