package app.adapter3

import app.text8.KoinProvider

/**
 * Integration layer contract definition.
 */
interface ProviderContract : KoinProvider
