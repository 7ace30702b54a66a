/*
 * Holds a public key as two non-null strings, modulus and exponent.
 */
package blik2

data class BlikCheckPublicKeyModel(
    val modulus: String,
    val exponent: String
)
