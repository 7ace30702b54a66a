/*
 * Supplies an optional flag, where null is a valid answer alongside true and false.
 */
package feature.uri

interface FlagProvider {
    fun getFlag(): Boolean?
}
