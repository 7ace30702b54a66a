/*
 * A contract for anything that exposes a fraud value as a String.
 */
package app.fraud.contract

interface FraudValueProvider {
    val value: String
}
