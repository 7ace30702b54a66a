/*
 * Immutable alias record in which both dates are plain strings and iconUrl may be null.
 */
package app.alias2

import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.AliasValueTypeModel

data class AliasDetails(
    val label: String,
    val alias: String,
    val proposalDate: String,
    val expirationDate: String,
    val iconUrl: String?,
    val aliasValueType: AliasValueTypeModel
)
