/*
 * Dagger factory for AccountsViewModel as a stateless singleton: create returns the object itself,
 * and get builds a new view model on each call.
 */
package app.overview

import annotations.MethodMarker
import dagger.internal.Factory

object AccountsViewModelFactory : Factory<AccountsViewModel> {

    @JvmStatic
    @MethodMarker
    fun create(): AccountsViewModelFactory = AccountsViewModelFactory

    @JvmStatic
    @MethodMarker
    fun newInstance(): AccountsViewModel = AccountsViewModel()

    override fun get(): AccountsViewModel = newInstance()
}
