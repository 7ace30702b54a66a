/*
 * Converts between account models and list items for the BraraVio list. map turns an available
 * account plus an optional stored model into an account item, or into an empty placeholder when no
 * usable account exists. toBraraVioAccount goes the other way, building a model from an account
 * item. All labels and texts come from the injected LocalizedStrings.
 */
package braravio.presentation

import app.braravio.model.BraraVioAccountModel
import app.braravio.model.BraraVioAvailableAccountModel
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.pl.braravio.domain.model.BraraVioPresentationType
import lorvivel.BraraVioAccountItem
import lorvivel.BraraVioEmptyAccountItem
import lorvivel.BraraVioItem

class BraraVioMapper(private val stringLoader: LocalizedStrings) {

    /**
     * Null or 0 gives NOMINAL; any other value, negatives included, gives PERCENTAGE.
     */
    private fun toPresentationType(percentageAmountReference: Int?) =
        if (percentageAmountReference == null || percentageAmountReference == 0) BraraVioPresentationType.NOMINAL
        else BraraVioPresentationType.PERCENTAGE

    /**
     * Only position 0 gets the first-account label; 1 and every higher position share the same
     * label.
     */
    private fun getAccountTypeLabel(position: Int) =
        when (position) {
            0 -> stringLoader.getString(ResourceIds2.quick_balance_first_account_label)
            1 -> stringLoader.getString(ResourceIds2.quick_balance_account_label)
            else -> stringLoader.getString(ResourceIds2.quick_balance_account_label)
        }

    private fun isFirstPosition(position: Int) = position == 0

    /**
     * Without a stored model, amount stays null (so NOMINAL) and itemOrder falls back to position,
     * e.g. position 2 gives order 2.
     */
    private fun mapAccount(model: BraraVioAccountModel?, account: BraraVioAvailableAccountModel, position: Int): BraraVioAccountItem =
        BraraVioAccountItem(
            account.id,
            getAccountTypeLabel(position),
            account.name.toString(),
            account.number.toString(),
            isFirstPosition(position),
            toPresentationType(model?.amount),
            model?.amount,
            model?.itemOrder ?: position
        )

    private fun mapPlaceholder(position: Int): BraraVioEmptyAccountItem =
        BraraVioEmptyAccountItem(
            getAccountTypeLabel(position),
            stringLoader.getString(ResourceIds2.quick_balance_empty_account_text),
            position
        )

    /**
     * Returns null for a null item or a placeholder item; a null amount is stored as 0.
     */
    fun toBraraVioAccount(
        item: BraraVioItem?,
        percentageAmountReference: Int?
    ) =
        (item as? BraraVioAccountItem)?.let {
            BraraVioAccountModel(
                accountId = it.identifier.toString(),
                accountNumber = it.number.toString(),
                amount = percentageAmountReference ?: 0,
                itemOrder = it.itemOrder
            )
        }

    fun map(
        braraVioAccount: BraraVioAccountModel?,
        globalPositionAccount: BraraVioAvailableAccountModel?,
        position: Int,
    ): BraraVioItem =
        when {
            // A null account and an account with a null id both yield a placeholder.
            globalPositionAccount?.id == null -> mapPlaceholder(position)
            else -> mapAccount(braraVioAccount, globalPositionAccount, position)
        }
}
