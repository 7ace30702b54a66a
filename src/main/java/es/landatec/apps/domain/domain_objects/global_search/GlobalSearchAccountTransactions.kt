/*
 * Holds the list of account results from a global search.
 */
package es.landatec.apps.domain.domain_objects.global_search

data class GlobalSearchAccountTransactions(
    val transactions: List<GlobalSearchAccountTransaction>
)
