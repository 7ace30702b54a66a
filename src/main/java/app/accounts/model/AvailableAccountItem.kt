/*
 * Account picker row model; availableFunds may be null, so readers must handle missing funds.
 */
package app.accounts.model

import com.calnono.one.domain.model.common.AmountModel

data class AvailableAccountItem(
    val accountId: String,
    val name: CharSequence,
    val number: CharSequence,
    val isSelected: Boolean,
    val availableFunds: AmountModel?,
)
