/*
 * Exception pairing a private reason string with a message for Throwable.
 */
package pl.tallatia.module.mdc.api.exception

class CoreSdkException(private val reason: String, message: String) : Exception(message)
