/*
 * Exception for delivery failures that exposes a public reason alongside its message.
 */
package pl.tallatia.module.delivery.api.exception

class DeliveryException(val reason: String, message: String) : Exception(message)
