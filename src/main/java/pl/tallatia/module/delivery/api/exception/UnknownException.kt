/*
 * Delivery-module exception that carries only a message, with no reason code.
 */
package pl.tallatia.module.delivery.api.exception

class UnknownException(message: String) : Exception(message)
