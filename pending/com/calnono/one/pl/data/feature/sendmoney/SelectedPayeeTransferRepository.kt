/*
 * Supplies the send-money home data for whichever payee is currently selected, and is bound in the
 * app scope in place of SendMoneyHomeRequestsImpl. loadFavourites reads the selected payee id,
 * looks that payee up in the local transfer reader, converts it to a payee model and sets NIP
 * visibility from the session. toPayeeTransferResult then adds country and currency details from
 * the same reader. A null at any lookup ends the chain with SurveyError.GenericError.
 */
package com.calnono.one.pl.data.feature.sendmoney

import injection.config.AppScope as b_2
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import app.payee.selection.SelectedPayeeDataSource
import app.poland.payee.PolandPayeeDetailModel
import app.poland.session.PolandSessionState
import app.sendmoney.model.PayeeDetailWrapperModel
import app.standingorder.toPayeeModel
import app.survey.error.SurveyError
import beneficiary.Beneficiary
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import poland.transfer2.PolandTransferReader
import sendmoney.home.SendMoneyHomeRequests
import sendmoney.home.SendMoneyHomeRequestsImpl

@b_2
@ContributesBinding(
    scope = b_2::class,
    replaces = [SendMoneyHomeRequestsImpl::class]
)
class SelectedPayeeTransferRepository @Inject constructor(
    private val localDataSource: PolandTransferReader,
    private val selectedPayeeDataSource: SelectedPayeeDataSource,
    private val sessionLocalDataSource: PolandSessionState
) : SendMoneyHomeRequests {

    /**
     * Both lookups must succeed before a wrapper is built, so a payee whose country or currency
     * code is unknown to the reader never yields a partial result.
     */
    private fun PolandPayeeDetailModel.toPayeeTransferResult(): Result2<PayeeDetailWrapperModel, SurveyError> {
        val countryInfo = localDataSource.findCountryInfo(countryCode())
            ?: return failure(SurveyError.GenericError)

        val currencyInfo = localDataSource.findCurrencyInfo(currency.code)
            ?: return failure(SurveyError.GenericError)

        return success(PayeeDetailWrapperModel(this, countryInfo, currencyInfo))

    }

    override fun loadFavourites(): Result2<PayeeDetailWrapperModel, SurveyError> {

        // findPayee takes a string key, so the selected id is passed in its string form.
        val payeeId =
            selectedPayeeDataSource.getSelectedPayeeId().toString()


        val payee = localDataSource.findPayee(payeeId)?.toPayeeModel()?.apply {
            // NIP is shown only when both conditions hold; for example, a mini company paying to a
            // non-IBAN identifier keeps it hidden.
            setNipVisible(sessionLocalDataSource.isMiniCompany() && bankIdentifierType() == BankIdentifierModelType.IBAN)
        }

        // A payee id with no matching stored payee reaches this fallback.
        return payee?.toPayeeTransferResult() ?: failure(
            SurveyError.GenericError
        )
    }

    override fun validatePayee(payee: Beneficiary): Result2<Boolean, SurveyError>{
        return success(false)
    }
}
