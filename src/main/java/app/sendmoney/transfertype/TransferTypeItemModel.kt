/*
 * Display state for one transfer type row: its texts, price, whether the radio button shows and is
 * selected, and the transfer type it stands for.
 */
package app.sendmoney.transfertype

import com.calnono.one.pl.sendmoney.domain.enum_.TransferType

data class TransferTypeItemModel(
    val name: String,
    val description: String,
    val price: String,
    val showRadioButton: Boolean,
    val isSelected: Boolean,
    val type: TransferType
)
