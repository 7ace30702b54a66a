/*
 * Carries payee alias and account strings with domestic and trusted flags, defaulting to empty,
 * domestic and untrusted.
 */
package app.poland.payee2

import app.payees2.PayeeAlias
import app.payees2.PayeeAliasSource

data class PolandPayeeConfirmRequest(
    override var alias: String = "",
    override var ibanOrCCC: String = "",
    var nrb: String = "",
    val isDomestic: Boolean = true,
    val isTrusted: Boolean = false
) : PayeeAlias, PayeeAliasSource
