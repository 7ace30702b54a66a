/*
 * Dagger factory for LoginEntryPointHolder, written as a stateless object. Both get() and
 * provideLoginEntryPointHolder() build a new holder with its default values.
 */
package com.calnono.one.pl.login.ui.features.remembereduser

import dagger.internal.Factory

internal object LoginEntryPointHolderProvider : Factory<LoginEntryPointHolder> {
    @JvmStatic
    fun getInstance(): LoginEntryPointHolderProvider = this

    override fun get(): LoginEntryPointHolder = provideLoginEntryPointHolder()

    @JvmStatic
    fun provideLoginEntryPointHolder(): LoginEntryPointHolder = LoginEntryPointHolder()
}
