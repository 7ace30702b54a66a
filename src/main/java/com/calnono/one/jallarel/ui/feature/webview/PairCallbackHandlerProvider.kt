/*
 * A Dagger Factory for PairCallbackHandlerImpl, which has no dependencies. getInstance returns
 * this object, and each get or newInstance call builds a new PairCallbackHandlerImpl.
 */
package com.calnono.one.jallarel.ui.feature.webview

import dagger.internal.Factory

object PairCallbackHandlerProvider : Factory<PairCallbackHandler.PairCallbackHandlerImpl> {
    @JvmStatic
    fun getInstance(): PairCallbackHandlerProvider {
        return this
    }

    @JvmStatic
    fun newInstance(): PairCallbackHandler.PairCallbackHandlerImpl {
        return PairCallbackHandler.PairCallbackHandlerImpl()
    }

    override fun get(): PairCallbackHandler.PairCallbackHandlerImpl {
        return newInstance()
    }
}
