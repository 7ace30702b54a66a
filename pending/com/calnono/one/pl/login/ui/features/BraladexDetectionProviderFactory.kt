/*
 * Dagger factory singleton for BraladexDetectionProvider: getInstance returns the object itself,
 * while get and provideBraladexDetector each build a new provider on every call.
 */
package com.calnono.one.pl.login.ui.features

import dagger.internal.Factory

object BraladexDetectionProviderFactory : Factory<BraladexDetectionProvider> {

    @JvmStatic
    fun getInstance(): BraladexDetectionProviderFactory {
        return BraladexDetectionProviderFactory
    }

    @JvmStatic
    fun provideBraladexDetector(): BraladexDetectionProvider {
        return BraladexDetectionProvider()
    }

    override fun get(): BraladexDetectionProvider {
        return provideBraladexDetector()
    }
}
