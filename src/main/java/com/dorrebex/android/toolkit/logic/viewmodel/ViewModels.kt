/*
 * Declares view model lookups bounded by VM, by class alone, with a factory, or by key.
 */
package com.dorrebex.android.toolkit.logic.viewmodel

interface ViewModels<VM> {

    fun <T: VM> viewModel(type: Class<T>): T

    fun <T: VM> viewModel(type: Class<T>, factory: Function0<out T>): T

    fun <T: VM> viewModel(key: String, type: Class<T>): T

}
