/*
 * Exception in the mdc package that carries only a message string.
 */
package pl.tallatia.module.mdc.api.exception

class UnknownException(message: String) : Exception(message)
