/*
 * Lazily resolves an OperativeViewModel from a store and a factory and returns it as an
 * OperativeView. The store and factory lambdas run only on the first access that finds no cached
 * instance.
 */
package com.calnono.one.dalvonia.controller

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class OperativeViewModelLazy(
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<OperativeView> {
    /**
     * Stays null until value is first read, and isInitialized reports exactly this.
     */
    private var viewModel: OperativeView? = null

    override val value: OperativeView
        get() {
            var getViewModel: OperativeView? = viewModel
            if (getViewModel == null) {
                val factory = factoryProducer()
                val store = storeProducer()
                // ViewModelProvider returns an instance already held in the store, so lazies over
                // the same store share one view model.
                getViewModel =
                    ViewModelProvider(store, factory).get(OperativeViewModel::class.java)
                // Cache the resolved view model for later accesses
                viewModel = getViewModel
            }
            return getViewModel
        }

    override fun isInitialized(): Boolean {
        return viewModel != null
    }
}
