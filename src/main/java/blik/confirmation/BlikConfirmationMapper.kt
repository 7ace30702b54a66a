/*
 * Combines data from four sources into one CyveRenRequestModel. The UI model gives the amount,
 * recipient name, title and phone number. The confirmation-step model gives the credit account
 * number and the internal-transfer flag. The selected account becomes the debit account, and the
 * username is copied as given.
 */
package blik.confirmation

import blik2.BlikBankAccountModel
import blik2.BlikConfirmPhoneTransferNumberModel
import blik2.CyveRenRequestModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.blik.domain.usecase.PhoneNumberNormalizer
import currency.format.CurrencyFormatOptions
import app.blik.transfer2.CyveRenUiModel

/**
 * Both collaborators are injected, and BlikConfirmationMapperFactory passes them straight into
 * this constructor.
 */
class BlikConfirmationMapper(
    private val normalizeBlikPhoneNumberUseCase: PhoneNumberNormalizer,
    private val coreConfig: CurrencyFormatOptions
) {
    /**
     * Nothing here catches exceptions, so a failure in normalize reaches the caller and no request
     * is built.
     */
    fun map(
        uiModel: CyveRenUiModel,
        selectedAccount: BlikBankAccountModel,
        confirmPhoneNumberModel: BlikConfirmPhoneTransferNumberModel,
        username: String
    ): CyveRenRequestModel {
        // The currency always comes from the format options, never from the UI model. Only
        // the phone number is normalized; the other fields pass through unchanged.
        return CyveRenRequestModel(
            amount = AmountModel(
                uiModel.amount,
                coreConfig.currencyModel
            ),
            debitAccount = selectedAccount,
            creditAccountNumber = confirmPhoneNumberModel.creditAccountNumber,
            recipientName = uiModel.recipientName,
            title = uiModel.title,
            phoneNumber = normalizeBlikPhoneNumberUseCase.normalize(uiModel.phoneNumber),
            isTransferInternal = confirmPhoneNumberModel.isTransferInternal,
            username = username,
        )
    }
}
