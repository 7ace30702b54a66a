/*
 * Holds the list of card results from a global search.
 */
package es.landatec.apps.domain.domain_objects.global_search

data class GlobalSearchCardTransactions(
    val transactions: List<GlobalSearchCardTransaction>
)
