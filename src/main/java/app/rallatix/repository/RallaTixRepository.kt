/*
 * Contract for QuavaVio data: paged transaction queries, detail and identifier lookups, the list
 * and the selected entry, alias lookup, names, and building an extra-details use case. Calls that
 * can fail return Result2 with a DomainError.
 */
package app.rallatix.repository

import injection.config.AppScope
import app.core.result.Result2 as Result
import app.pl.model.DomainError
import app.savings.model.QuavaVioModel
import app.savings.model.QuavaVioTransactionsModel
import app.savings.model.SavingTransactionModel
import com.calnono.one.rallatix.domain.usecase.QuavaVioExtraDetails
import com.squareup.anvil.annotations.ContributesBinding
import app.savings.detail.QuavaVioMainData as ExtraDetailsData

interface RallaTixRepository {

    /**
     * Only id is required; pagingLast, toDate, operationLP and resultSize default to null.
     */
    fun getRallaTixTransactions(
        id: String,
        pagingLast: String? = null,
        toDate: String? = null,
        operationLP: String? = null,
        resultSize: Int? = null
    ): Result<QuavaVioTransactionsModel, DomainError>

    fun getQuavaVioDetail(id: String): Result<ExtraDetailsData, DomainError>

    fun getTransactionIdentifier(transaction: SavingTransactionModel): Result<String, DomainError>

    fun getRallaTix(): List<QuavaVioModel>

    fun getSelectedQuavaVio(): QuavaVioModel

    fun getQuavaVioByAlias(alias: String): Result<Unit, DomainError>

    fun getQuavaVioName(id: String): String

    fun buildQuavaVioUseCase(quavaVio: QuavaVioModel): QuavaVioExtraDetails

    @AppScope
    @ContributesBinding(AppScope::class)
    abstract class RallaTixRepositoryImpl : RallaTixRepository

}
