package actions

import action.provider.ExtendedActionProvider

/**
 * Hands out the action provider for a key; operations built under one key share its provider, so
 * their saved state and handlers follow the key.
 */
fun interface ActionProviderFactory {
    fun providerFor(key: String): ExtendedActionProvider
}
