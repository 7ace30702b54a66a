/*
 * Adapts a plain lambda into a ViewModelProvider.Factory that returns whatever the lambda builds,
 * regardless of the requested class.
 */
package com.calnono.one.branchlocator.common.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BaseViewModelFactory<T>(val creator: () -> T) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        return creator() as VM
    }
}
