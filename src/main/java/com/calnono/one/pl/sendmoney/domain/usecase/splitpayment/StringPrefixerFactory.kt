/*
 * Stateless singleton Factory: create returns the object itself, and get() builds a new
 * StringPrefixer through newInstance on each call.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import annotations.MethodMarker
import dagger.internal.Factory

object StringPrefixerFactory : Factory<StringPrefixer> {

    override fun get(): StringPrefixer = newInstance()

    @JvmStatic
    @MethodMarker
    fun create(): StringPrefixerFactory = this

    @JvmStatic
    @MethodMarker
    fun newInstance() = StringPrefixer()
}
