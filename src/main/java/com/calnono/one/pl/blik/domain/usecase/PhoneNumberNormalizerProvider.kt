/*
 * Dagger factory for PhoneNumberNormalizer.
 */
package com.calnono.one.pl.blik.domain.usecase

import dagger.internal.Factory

object PhoneNumberNormalizerProvider : Factory<PhoneNumberNormalizer> {
    override fun get(): PhoneNumberNormalizer = provide()
    /**
     * create returns this single object, while provide, which get uses, builds a new normalizer on
     * each call.
     */
    @JvmStatic
    fun create(): PhoneNumberNormalizerProvider = this
    @JvmStatic
    fun provide(): PhoneNumberNormalizer = PhoneNumberNormalizer()
}
