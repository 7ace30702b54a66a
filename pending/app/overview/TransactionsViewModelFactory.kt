/*
 * Dagger factory for TransactionsViewModel as a stateless singleton: create returns the object
 * itself, and get builds a new view model on each call.
 */
package app.overview

import annotations.MethodMarker
import dagger.internal.Factory

object TransactionsViewModelFactory : Factory<TransactionsViewModel> {

    @JvmStatic
    @MethodMarker
    fun create(): TransactionsViewModelFactory = TransactionsViewModelFactory

    @JvmStatic
    @MethodMarker
    fun newInstance(): TransactionsViewModel = TransactionsViewModel()

    override fun get(): TransactionsViewModel = newInstance()
}
