/*
 * Exception type that hands its message to Exception and keeps a reason string privately.
 */
package pl.tallatia.module.ucp.api.facade.exceptions

class DsrpPaymentException(
    private val reason: String,
    message: String
) : Exception(message) {
}
