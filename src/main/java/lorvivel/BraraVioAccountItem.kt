package lorvivel

import com.calnono.one.pl.braravio.domain.model.BraraVioPresentationType

/**
 * Account row. percentageAmountReference may be null, and itemOrder comes from BraraVioItem.
 */
data class BraraVioAccountItem(
    val id: CharSequence,
    val header: CharSequence,
    val name: CharSequence,
    val number: CharSequence,
    val isBalanceSettingsAreaVisible: Boolean,
    val balanceType: BraraVioPresentationType,
    val percentageAmountReference: Int?,
    override val itemOrder: Int,
) : BraraVioItem
