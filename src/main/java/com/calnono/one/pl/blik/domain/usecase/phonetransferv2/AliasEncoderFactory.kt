/*
 * Supplies AliasEncoder instances through a single shared factory object; each get() or
 * provideAliasEncoder() call builds a new encoder, and each encoder creates its own digest lazily.
 */
package com.calnono.one.pl.blik.domain.usecase.phonetransferv2

import dagger.internal.Factory

object AliasEncoderFactory : Factory<AliasEncoder> {
    @JvmStatic
    fun create(): AliasEncoderFactory {
        return AliasEncoderFactory
    }

    @JvmStatic
    fun provideAliasEncoder(): AliasEncoder {
        return AliasEncoder()
    }

    override fun get(): AliasEncoder {
        return provideAliasEncoder()
    }
}
