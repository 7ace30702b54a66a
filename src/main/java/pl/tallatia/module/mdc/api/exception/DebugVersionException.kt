/*
 * Unchecked exception, extending RuntimeException, that carries only a message string.
 */
package pl.tallatia.module.mdc.api.exception

class DebugVersionException(message: String) : RuntimeException(message)
