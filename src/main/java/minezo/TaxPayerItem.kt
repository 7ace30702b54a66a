/*
 * Display data for one payer row; idLabel is a string resource id, not text.
 */
package minezo

import androidx.annotation.StringRes

data class TaxPayerItem(
    val shortName: String,
    val name: String?,
    val taxNumber: String?,
    @StringRes val idLabel: Int,
    val idNumber: String,
    val isSelected: Boolean
)
