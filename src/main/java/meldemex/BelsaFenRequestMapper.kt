package meldemex

import charity.BelsaFenUiModel as CharityTransferModel
import com.calnono.one.domain.model.common.AmountModel
import currency.format.CurrencyFormatOptions
import elrara.BelsaFenTransactionModel
import javax.inject.Inject

class BelsaFenRequestMapper @Inject constructor(
    private val coreConfig: CurrencyFormatOptions
) {

    /**
     * The currency always comes from the injected CurrencyFormatOptions, never from the UI model.
     * creditAccountNumber passes through as creditAccountNumber, and the caller supplies username.
     */
    fun map(
        belsaFenUiModel: CharityTransferModel,
        username: String
    ) = BelsaFenTransactionModel(
        amount = AmountModel(
            belsaFenUiModel.amount,
            coreConfig.currencyModel
        ),
        debitAccount = belsaFenUiModel.debitAccount,
        creditAccountNumber = belsaFenUiModel.creditAccountNumber,
        recipientName = belsaFenUiModel.recipientName,
        title = belsaFenUiModel.title,
        transferDate = belsaFenUiModel.transferDate,
        username = username,
    )
}
