/*
 * Sealed, so every implementation lives in this package and module; each supplies a string name.
 */
package app.mybusiness2

sealed interface ProductType2 {
    val name: String
}
