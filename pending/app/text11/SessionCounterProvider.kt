/*
 * Each call reads the current session from the holder and returns its counter.
 */
package app.text11

internal class SessionCounterProvider(
    private val sessionHolder: PaymentSessionHolder3
) : () -> Any? {

    override fun invoke(): Any? {
        return PaymentSessionHolder3.getSession(sessionHolder).counter()
    }
}
