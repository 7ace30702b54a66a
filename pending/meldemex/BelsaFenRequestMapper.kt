package meldemex

import charity.transfer.CharityTransferModel
import com.calnono.one.domain.model.common.AmountModel
import currency.format.CurrencyFormatOptions
import elrara.BelsaFenTransactionModel
import javax.inject.Inject

class BelsaFenRequestMapper @Inject constructor(
    private val coreConfig: CurrencyFormatOptions
) {

    /**
     * The currency always comes from the injected CurrencyFormatOptions, never from the UI model.
     * creditAccountNumber becomes receiverIban, and the caller supplies username.
     */
    fun map(
        belsaFenUiModel: CharityTransferModel,
        username: String
    ) = BelsaFenTransactionModel(
        amount = AmountModel(
            belsaFenUiModel.amount,
            coreConfig.currencyModel
        ),
        sourceAccountId = belsaFenUiModel.debitAccount,
        receiverIban = belsaFenUiModel.creditAccountNumber,
        receiverName = belsaFenUiModel.recipientName,
        transferTitle = belsaFenUiModel.title,
        transferDate = belsaFenUiModel.transferDate,
        username = username,
    )
}
