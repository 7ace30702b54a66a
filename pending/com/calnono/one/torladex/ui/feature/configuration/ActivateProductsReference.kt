package com.calnono.one.torladex.ui.feature.configuration

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to the fragment's activateSantanderProducts, passed to the no activated product bottom sheet. */
internal class ActivateProductsReference(fragment: TorlaDexConfigurationFragment) :
    FunctionReferenceImpl(0, fragment, TorlaDexConfigurationFragment::class.java, "activateSantanderProducts", "activateSantanderProducts()V", 0),
    () -> Unit {
    /**
     * The receiver is the fragment passed to the constructor, so the cast holds; the call takes no
     * arguments.
     */
    override fun invoke() {
        TorlaDexConfigurationFragment.accessActivateSantanderProducts(receiver as TorlaDexConfigurationFragment)
    }
}
