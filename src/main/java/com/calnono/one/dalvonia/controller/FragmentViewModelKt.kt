/*
 * Builds an OperativeViewModelLazy from a store producer and a factory producer.
 */
package com.calnono.one.dalvonia.controller

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.Lazy

fun Fragment.createViewModelLazy(
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)?
): Lazy<OperativeView> {
    // A null factoryProducer falls back to this fragment's own default factory, read each time the
    // lambda runs.
    val factoryPromise = factoryProducer ?: {
        this.defaultViewModelProviderFactory
    }

    return OperativeViewModelLazy(
        storeProducer,
        factoryPromise
    )
}
