/*
 * Declares a single read-only text label that implementers must supply.
 */
package agreements.api

interface AgreementLabelProvider {
    val label: String
}
