/*
 * Gives any fragment a provider of its host activity's ViewModelStore.
 */
package com.calnono.one.torladex.ui.feature.transaction.category

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * The activity is looked up only when the lambda runs, so a detached fragment makes
 * requireActivity throw.
 */
private val Fragment.activityViewModelStoreProvider: () -> ViewModelStore get() = {
    requireActivity().viewModelStore
}
