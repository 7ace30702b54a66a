/*
 * Runs attest on the given AttestationFlow and returns its result.
 */
package app.core4

internal class ProviderCallLambda(private val provider: AttestationFlow) : () -> Any? {
    override fun invoke(): Any? {
        return provider.attest()
    }
}
