package account.mapping

import app.accounts.model.AvailableAccountItem
import app.braravio.model.BraraVioAvailableAccountModel
import javax.inject.Inject

internal class AvailableAccountMapper @Inject constructor() {

    /**
     * A null model, or a null field, becomes the four-letter text "null" through toString rather
     * than "". isVirtual is always false, and availableFunds stays null when the model is null.
     */
    fun toAccountModel(availableAccountModel: BraraVioAvailableAccountModel?): AvailableAccountItem =
        AvailableAccountItem(
            id = availableAccountModel?.id.toString(),
            name = availableAccountModel?.name.toString(),
            number = availableAccountModel?.number.toString(),
            isVirtual = false,
            availableFunds = availableAccountModel?.availableFunds
        )
}
