/*
 * Sealed state type in which Empty is a single shared object.
 */
package exchange.rates

sealed class ExRateState{

    object Empty: ExRateState()
}
