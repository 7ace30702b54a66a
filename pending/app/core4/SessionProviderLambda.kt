/*
 * Calls executeCheckout on the given PaymentFlow and returns its result.
 */
package app.core4

internal class SessionProviderLambda(private val session: PaymentFlow) : () -> Any? {
    override fun invoke(): Any? {
        return session.executeCheckout()
    }
}
