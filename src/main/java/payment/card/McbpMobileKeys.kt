/*
 * Groups a key set identifier with three raw key byte arrays: macKey, transportKey and dek.
 */
package payment.card

class McbpMobileKeys(val keySetId: String, val macKey: ByteArray, val transportKey: ByteArray, val dek: ByteArray)
