/*
 * Single-method contract supplying a non-null String identifier.
 */
package app.helpcenter3

interface IdentifierProvider {

    fun getIdentifier(): String

}
