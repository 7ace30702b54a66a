/*
 * Holds the alias, algorithm, key size, block modes and padding for a symmetric key.
 */
package app.crypto.keys

data class SymmetricKeyProps(
	val alias: String,
	private val magic:String?,
	override val algorithm: String,
	override val keySize: Int,
	val blockModes: String,
	val encryptionPadding: String,
) : KeyProps
