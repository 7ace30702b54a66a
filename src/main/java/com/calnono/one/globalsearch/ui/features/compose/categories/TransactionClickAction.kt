/*
 * Wraps a search transaction as a no-argument click handler that forwards it to the account or
 * card callback according to its runtime type.
 */
package com.calnono.one.globalsearch.ui.features.compose.categories

import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchAccountTransaction
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchCardTransaction
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchTransaction
import es.landatec.apps.domain.domain_objects.products.GenericProduct
import es.landatec.apps.domain.domain_objects.products.ProductTransaction

internal class TransactionClickAction(
	private val transaction:GlobalSearchTransaction<out ProductTransaction<out GenericProduct>>,
	private val onAccountTransactionClick: (GlobalSearchAccountTransaction) -> Unit,
	private val onCardTransactionClick: (GlobalSearchCardTransaction) -> Unit,
) : () -> Unit {
	override fun invoke() {
		// The when is a statement with no else branch, so any other GlobalSearchTransaction
		// subtype does nothing on click.
		when(transaction){
			is GlobalSearchAccountTransaction -> onAccountTransactionClick(transaction)
			is GlobalSearchCardTransaction -> onCardTransactionClick(transaction)
		}
	}
}
