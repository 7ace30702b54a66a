package di.provider

import app.text11.KoinProvider

/**
 * Provider interface extending [KoinProvider].
 */
internal interface Provider: KoinProvider {
}
