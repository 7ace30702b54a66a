/*
 * Stateless Dagger factory that builds a new ShortcutCategorizer on every request.
 */
package com.calnono.one.pl.allshortcuts.domain.usecase

object ShortcutCategorizerFactory : dagger.internal.Factory<ShortcutCategorizer> {
    @JvmStatic
    fun create() = ShortcutCategorizerFactory

    @JvmStatic
    fun getInstance(): ShortcutCategorizer {
        // No caching is done here, so each call returns a separate instance.
        return ShortcutCategorizer()
    }

    override fun get() = getInstance()
}
