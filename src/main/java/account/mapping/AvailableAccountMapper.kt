package account.mapping

import app.accounts.model.AvailableAccountItem
import app.braravio.model.BraraVioAvailableAccountModel
import javax.inject.Inject

internal class AvailableAccountMapper @Inject constructor() {

    /**
     * A null model, or a null field, becomes the four-letter text "null" through toString rather
     * than "". isSelected is always false, and availableFunds stays null when the model is null.
     */
    fun toAccountModel(availableAccountModel: BraraVioAvailableAccountModel?): AvailableAccountItem =
        AvailableAccountItem(
            accountId = availableAccountModel?.id.toString(),
            name = availableAccountModel?.name.toString(),
            number = availableAccountModel?.number.toString(),
            isSelected = false,
            availableFunds = availableAccountModel?.availableFunds
        )
}
