/*
 * Function-style factory: each call builds a new LoginViewModel that shares this Store and uses
 * the given SavedStateHandle.
 */
package com.calnono.one.pl.login.ui.features

import androidx.lifecycle.SavedStateHandle
import app.store.Store

class LoginViewModelFactory(
    private val sharedDataInterface: Store
) : (SavedStateHandle) -> LoginViewModel {
    override fun invoke(handle: SavedStateHandle) = LoginViewModel(sharedDataInterface, handle)
}
