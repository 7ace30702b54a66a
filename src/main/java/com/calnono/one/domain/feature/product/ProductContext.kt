/*
 * Holds which product Type the app currently works in as one mutable value, supplied through the
 * Anvil-bound singleton DefaultProductContext.
 */
package com.calnono.one.domain.feature.product

import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

interface ProductContext {

    enum class Type {
        DEFAULT, MY_BUSINESS
    }

    var type: Type

    @Singleton
    @ContributesBinding(Singleton::class)
    class DefaultProductContext @Inject constructor() : ProductContext {
        /**
         * Starts as DEFAULT, and any class holding the shared instance can set it.
         */
        override var type: Type = Type.DEFAULT
    }
}
