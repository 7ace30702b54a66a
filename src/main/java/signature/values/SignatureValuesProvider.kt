/*
 * Supplies the list of signature values, as strings, for a signature step.
 */
package signature.values

interface SignatureValuesProvider {
    fun getSignatureValues(): List<String>
}
