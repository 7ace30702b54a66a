/*
 * Exception that stores a private reason beside the message passed to Exception.
 */
package pl.tallatia.module.mdc.api.exception

class DeviceLevelException(private val reason: String, message: String) : Exception(message)
