/*
 * Poland's country transfer data, with a flag for whether the recipient account belongs to the
 * same bank.
 */
package poland.transfer

import app.transfer.model.TransferCountryModel

data class PolandTransferModel(
    val isInternalBankAccount: Boolean = false
) : TransferCountryModel
