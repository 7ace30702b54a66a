/*
 * Minimal recipient contract: a display name and a validity flag.
 */
package poland.transfer

interface TransferRecipient {
    val name: String
    val isValid: Boolean
}
