/*
 * Declares the same two getters as PayeeAlias but does not extend it.
 */
package app.payees2

interface PayeeAliasSource {
    fun getAlias(): String
    fun getCode(): String
}
