package app.crypto.keys

/**
 * What a key is generated from: its algorithm and its size in bits (-1 when the algorithm's
 * parameter spec fixes it). KeyProvider takes a KeyProps subtype for createKey.
 */
interface KeyProps {
	val algorithm: String?
	val keySize: Int
}
