/*
 * Declares the synchronous send-money home operations; every one returns a Result2 carrying either
 * its payload or a SurveyError, except getAvailability and getLastTransfer, which return their
 * values directly.
 */
package sendmoney.home

import app.core.result.Result2
import app.survey.error.SurveyError
import app.sendmoney.model.PayeeDetailWrapperModel
import beneficiary.Beneficiary
import com.calnono.one.domain.feature.transfer.TransferPredefinedData
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import sendmoney.model.PdfTemplateHolder
import standingorder.StandingOrderDetailModel
import standingorders.StandingOrdersModel
import com.calnono.one.sendmoneyone.ui.tag.TransactionDetail

/**
 * Only validatePayee and loadFavourites lack default bodies, so every implementer must provide
 * those two.
 */
interface SendMoneyHomeRequests {
    fun loadSummary(): Result2<StandingOrderDetailModel, SurveyError> = TODO("Not implemented yet")
    /**
     * loadAccounts and loadContacts share the PdfTemplateHolder payload type.
     */
    fun loadAccounts(): Result2<PdfTemplateHolder, SurveyError> = TODO("Not implemented yet")
    fun getAvailability(): AvailabilityType = TODO("Not implemented yet")
    /**
     * The repeat operations return Result2 of Unit, so success carries no data and callers only
     * need to handle the error side.
     */
    fun repeatStandingOrder(standingOrder: StandingOrdersModel):
            Result2<Unit, SurveyError> = TODO("Not implemented yet")

    fun loadContacts(): Result2<PdfTemplateHolder, SurveyError> = TODO("Not implemented yet")

    fun getLastTransfer(): GarvaRenModel = TODO("Not implemented yet")
    fun validatePayee(payee: Beneficiary): Result2<Boolean, SurveyError>
    fun repeatTransfer(recentTransferModel: GarvaRenModel): Result2<Unit, SurveyError> =
        TODO("Not implemented yet")

    fun loadFavourites(): Result2<PayeeDetailWrapperModel, SurveyError>

    fun loadBeneficiaries(): Result2<TransactionDetail, SurveyError> =
        TODO("Not implemented yet")

    fun getPredefinedData(): Result2<TransferPredefinedData, SurveyError> =
        TODO("Not implemented yet")

}
