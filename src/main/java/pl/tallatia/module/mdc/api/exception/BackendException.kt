/*
 * Exception holding a private reason code. Its message overrides the Throwable property directly.
 */
package pl.tallatia.module.mdc.api.exception

class BackendException(private val reasonCode: String, override val message: String) : Exception()
