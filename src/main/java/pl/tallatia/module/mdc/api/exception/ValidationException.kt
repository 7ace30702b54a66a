/*
 * Exception keeping a private reason string next to its supplied message.
 */
package pl.tallatia.module.mdc.api.exception

class ValidationException(private val reason: String, message: String) : Exception(message)
