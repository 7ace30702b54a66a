/*
 * Declares getters for a payee's alias and its code, both strings.
 */
package app.payees2

interface PayeeAlias {

    fun getAlias(): String
    fun getCode(): String
}
