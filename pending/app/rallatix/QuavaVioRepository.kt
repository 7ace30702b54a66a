/*
 * Serves saving products by reading stored product DTOs from RallaTixLocalDataSource, mapping them
 * to domain models, and calling RallaTixRepository2 and DravaZoRepository for history, bonuses,
 * term details, alias changes and receipts. The selected product is not cached: each call reads
 * the id from the selection data source and looks it up again in the local store. As a result,
 * getSubType, getSelectedQuavaVio, getQuavaVioByAlias and the built details all follow whatever is
 * selected at call time. Transactions and extra details split on the product subtype: SAVINGS goes
 * to history search and bonus lookups, and every other case goes to the term endpoints. Failures
 * from those calls become a DomainError made from the status code and the description, with an
 * empty description when none is given.
 */
package app.rallatix

import app.common.kotlin.Unit
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.getOrNull
import app.core.result.success
import app.core.result.successUnit
import app.document.pdf.PdfLocalDataSource
import app.locale2.LanguageStore
import app.mapping.toAccountBonuses
import app.mapping.toAccountsWithBonuses
import app.mapping.toHistoryPage
import app.mapping.toOperationPage
import app.mapping.toProductBonuses
import app.mapping.toQuavaVio
import app.mapping.toQuavaVioModel
import app.mapping.toTermDetails
import app.pl.model.DomainError
import app.poland.session.PolandSessionState
import app.dravazo.DravaZoRepository
import app.savings.QuavaVioSubTypeProvider
import app.savings.detail.QuavaVioMainData
import app.savings.filter.QuavaVioFilterDataSource
import app.savings.model.ProductBonus
import app.savings.model.SavingAccountBonusModel
import app.savings.model.SavingAccountsWithBonusesModel
import app.savings.model.QuavaVioModel
import app.savings.model.QuavaVioTransactionsModel
import app.savings.model.SavingTermDetailsModel
import app.savings.model.SavingTransactionModel
import app.savings.remote.RallaTixRepository2
import app.savings.repository.RallaTixRepository
import mimevik.QuavaVioTransaction
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.feature.filter.ExpenseIncomeFilter
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.data.remote.pg.dto.PolandQuavaVioDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandQuavaVioSubTypeDTO
import com.calnono.one.pl.data.remote.changealias.dto.request.PolandDravaZoRequest
import com.calnono.one.pl.data.remote.rallatix.dto.request.MovementTypeTransactions
import com.calnono.one.pl.data.remote.rallatix.dto.request.QuavaVioHistorySearchRequest
import com.calnono.one.pl.domain.extensions.formatDateOrEmpty
import com.calnono.one.pl.domain.rallatix.PolandQuavaVioSubType
import com.calnono.one.rallatix.domain.usecase.QuavaVioExtraDetails
import com.squareup.anvil.annotations.ContributesBinding
import quavavio.selection.QuavaVioSelectionDataSource

import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Binds this one instance under two interfaces: as the RallaTixRepository that replaces the
 * default binding, and as the QuavaVioSubTypeProvider.
 */
@Singleton
@ContributesBinding(
    boundType = RallaTixRepository::class,
    replaces = [RallaTixRepository.Default::class],
    scope = Singleton::class
)
@ContributesBinding(
    boundType = QuavaVioSubTypeProvider::class,
    scope = Singleton::class
)
class QuavaVioRepository @Inject constructor(
    private val rallaTixLocalDataSource: RallaTixLocalDataSource,
    private val rallaTixDataSource: RallaTixRepository2,
    private val selectedRallaTixDataSource: QuavaVioSelectionDataSource,
    private val dravaZoRemoteDataSource: DravaZoRepository,
    private val sessionLocalDataSource: PolandSessionState,
    private val languageRepository: LanguageStore,
    private val pdfDataSource: PdfLocalDataSource,
    private val timeManager: TimeManager,
    private val quavaVioFilterDataSource: QuavaVioFilterDataSource
) : RallaTixRepository,
    QuavaVioSubTypeProvider {

    /**
     * Only products that the local source returns for the main section are listed. Each DTO is
     * mapped with the negation of isProductVisible for that same DTO, so the flag handed to
     * toQuavaVio comes from a second, separate check.
     */
    override fun getRallaTix(): List<QuavaVioModel> {
        return rallaTixLocalDataSource.getVisibleRallaTix(
            isMainSection = true
        ).map { quavaVioDto ->
            quavaVioDto.toQuavaVio(
                !rallaTixLocalDataSource.isProductVisible(
                    quavaVioDto
                )
            )
        }
    }

    /**
     * An unknown id gives EMPTY_SAVING_PRODUCT instead of null, so callers must compare against
     * that empty model to detect a missing product.
     */
    override fun findQuavaVio(id: String): QuavaVioModel =
        rallaTixLocalDataSource.findProductById(id)?.toQuavaVioModel() ?: EMPTY_SAVING_PRODUCT

    /**
     * Always returns success: for an unknown id the four fields come from EMPTY_SAVING_PRODUCT's
     * defaults, not from an error.
     */
    override fun getQuavaVioMainData(id: String): Result<QuavaVioMainData, DomainError> =
        findQuavaVio(id).run {
            success(
                QuavaVioMainData(
                    contributionToDate,
                    contributionRemaining,
                    interestRate,
                    productName
                )
            )
        }

    override fun getRallaTixTransactions(
        id: String,
        pagingLast: String?,
        toDate: String?,
        operationLP: String?,
        resultSize: Int?
    ): Result<QuavaVioTransactionsModel, DomainError> {

        // Looked up once and used both for choosing the branch and for building the request ids.
        val product = rallaTixLocalDataSource.findProductById(id)
        // Read once so the request and toHistoryPage see the same filter object, which may be
        // null.
        val filter = quavaVioFilterDataSource.filter

        // Only SAVINGS takes the history search. A product of any other subtype, or no product at
        // all, takes the term branch, and a missing product sends null system id and id.
        return if (product?.subType == PolandQuavaVioSubTypeDTO.SAVINGS) {
            // An active filter adds movement type, amount bounds, description text and a YYYYMMDD
            // date range. pageSize falls back to 10 only when resultSize is null, while limit is
            // always 10; for example, resultSize 25 sends pageSize 25 and limit 10.
            val request = if (filter != null && (filter.isActive)) {
                QuavaVioHistorySearchRequest(
                    productId = listOf(product.number),
                    pageSize = resultSize ?: 10,
                    movementType = getMovementType(filter.expenseIncomeFilter.expenseIncome),
                    minPrice = filter.amountFilter.minAmount,
                    maxPrice = filter.amountFilter.maxAmount,
                    description = filter.textFilter.text,
                    startDate = timeManager.formatDateOrEmpty(
                        filter.dateFilter.startDate?.time,
                        TimeManager.TimeFormat.YYYYMMDD
                    ),
                    endDate = timeManager.formatDateOrEmpty(
                        filter.dateFilter.endDate?.time,
                        TimeManager.TimeFormat.YYYYMMDD
                    ),
                    startDatePartial = pagingLast,
                    limit = 10
                )
            } else {
                // A null or inactive filter sends only the product number, the page size and the
                // pagingLast cursor.
                QuavaVioHistorySearchRequest(
                    productId = listOf(product.number),
                    pageSize = resultSize ?: 10,
                    startDatePartial = pagingLast,
                    limit = 10
                )
            }

            // The page is mapped with the session customer and the same filter, so an inactive or
            // null filter is passed through as is.
            rallaTixDataSource.getQuavaVioHistory(request).mapSuccess {
                it.toHistoryPage(
                    sessionLocalDataSource.dorsaVikData.customer,
                    timeManager,
                    filter
                )
            }
                    .mapFailure { DomainError(it.statusCode.toString(), it.description ?: "") }
        } else {
            rallaTixDataSource.getSavingTermTransactions(
                product?.accountId?.systemId,
                product?.accountId?.id,
                toDate = toDate,
                pageSize = resultSize ?: 10,
                operationLP = operationLP,
                transactionFilter = if (toDate != null || operationLP != null) {
                    // TRANSACTION_FILTER is sent when toDate or operationLP is non-null; with both
                    // null the request carries no transaction filter.
                    TRANSACTION_FILTER
                } else {
                    null
                }
            )
                .mapSuccess {
                    // The mapper always receives 10, whatever resultSize was; a resultSize of 20
                    // requests 20 items but maps with 10.
                    it.toOperationPage(
                        10,
                        timeManager
                    )
                }
                .mapFailure { DomainError(it.statusCode.toString(), it.description ?: "") }
        }
    }

    /**
     * Returns null when nothing is selected, when the subtype is not a PolandQuavaVioSubType,
     * or when it is anything but GOAL or COMPANY_GOAL.
     */
    override fun getSubType() = selectedRallaTixDataSource.selectedProductId?.let {
        (getSelectedQuavaVio().subType as? PolandQuavaVioSubType)?.let {
            // Only the two goal subtypes pass; SAVINGS and every other PolandQuavaVioSubType
            // become null.
            when (it) {
                PolandQuavaVioSubType.GOAL,
                PolandQuavaVioSubType.COMPANY_GOAL -> it
                else -> null
            }
        }
    }

    /**
     * Falls back to EMPTY_SAVING_PRODUCT when no product is selected or the selected id is not
     * stored.
     */
    override fun getSelectedQuavaVio(): QuavaVioModel =
        findSelectedProductDto()?.toQuavaVioModel() ?: EMPTY_SAVING_PRODUCT

    override fun getQuavaVioByAlias(alias: String): Result<Unit, DomainError> {
        // The selected DTO is looked up separately for systemId and for id. With no selection both
        // are null and still go to changeProductAlias. A success is reduced to Unit, discarding
        // the response body.
        val result = dravaZoRemoteDataSource.changeProductAlias(
            systemId = findSelectedProductDto()?.productId?.systemId,
            id = findSelectedProductDto()?.productId?.id,
            dravaZoRequest = PolandDravaZoRequest(alias = alias)
        )
        return when (result) {
            is Result.Success -> successUnit()
            is Result.Failure -> failure(
                DomainError(result.error.statusCode.toString(), result.error.description ?: "")
            )
        }
    }

    /**
     * Delegates straight to getProductUrl with the given id, which may be null, with no local
     * lookup.
     */
    override fun getQuavaVioName(id: String?): String = rallaTixDataSource.getProductUrl(id)

    /**
     * subType must be a PolandQuavaVioSubType or null, or the cast throws. Null takes the
     * term branch.
     */
    override fun buildQuavaVioUseCase(quavaVio: QuavaVioModel): QuavaVioExtraDetails =
        if (quavaVio.subType as PolandQuavaVioSubType? == PolandQuavaVioSubType.SAVINGS)
            /**
             * Fills bonuses, the first alias account and the interest rate.
             */
            buildProductDetails(quavaVio)
        else
            buildTermProduct(quavaVio)

    /**
     * The transaction must be a QuavaVioTransaction, or the cast throws. A missing receiptId
     * fails with an empty code and an empty description.
     */
    override fun getTransactionIdentifier(transaction: SavingTransactionModel): Result<String, DomainError> =
        (transaction as QuavaVioTransaction).receiptId?.let { receiptId ->
            rallaTixDataSource.getReceipt(
                receiptId,
                languageRepository.getAppLanguage().language.uppercase(Locale.ROOT)
            )
                .mapSuccess { documentData ->
                    pdfDataSource.savePdf(
                        documentData.file,
                        "documento.pdf"
                    )
                    // The PDF is saved under a fixed file name, but the value returned is the
                    // fileName from the response. The language code is uppercased with Locale.ROOT
                    // so the result does not depend on the device locale.
                    documentData.fileName
                }
                .mapFailure { DomainError(it.statusCode.toString(), it.description ?: "") }
        } ?: failure(DomainError("", ""))

    /**
     * EXPENSES and INCOME map to their request values; null or any other choice yields null, so no
     * movement type is sent.
     */
    fun getMovementType(movement: ExpenseIncomeFilter.ExpenseIncome?): String? = when (movement) {
        ExpenseIncomeFilter.ExpenseIncome.EXPENSES -> {
            MovementTypeTransactions.EXPENSES.value
        }
        ExpenseIncomeFilter.ExpenseIncome.INCOME -> {
            MovementTypeTransactions.INCOME.value
        }
        else -> null
    }

    /**
     * Starts from a default QuavaVioExtraDetails holding the account bonuses fetched by
     * identification. When the first bonus has a productId, it adds that product's bonuses, one
     * accounts-with-bonuses entry holding the first alias account number (null if none), and the
     * session savings entry whose accountId.id equals product.id. From that entry it takes the
     * interest rate as a Double.
     */
    private fun buildProductDetails(product: QuavaVioModel): QuavaVioExtraDetails {
        return QuavaVioExtraDetails().copy(accountBonuses = fetchAccounts(product.identification))
            .run {
                // With no bonuses or no productId on the first one, the details keep only
                // accountBonuses.
                accountBonuses?.firstOrNull()?.productId?.let { quavaVioId ->
                    copy(
                        productBonuses = fetchProductInfos(quavaVioId),
                        accountsWithBonuses = listOf(
                            SavingAccountsWithBonusesModel(
                                fetchProductAliases(quavaVioId)?.firstOrNull()?.accountNumber
                            )
                        ), interestRate = globalPositionDto.savingsList?.firstOrNull { s ->
                            s.accountId.id == product.id
                        }?.interestRateData?.interestRate?.toDouble()
                    )
                } ?: this
            }
    }

    /**
     * termDetails is null when the request fails, since fetchTermDetails discards the error.
     */
    private fun buildTermProduct(product: QuavaVioModel): QuavaVioExtraDetails =
        QuavaVioExtraDetails(termDetails = fetchTermDetails(product.identification))

    /**
     * Passes the current selected id to findProductById as is, even when it is null.
     */
    private fun findSelectedProductDto(): PolandQuavaVioDTO? {
        val id = selectedRallaTixDataSource.selectedProductId
        return rallaTixLocalDataSource.findProductById(id)
    }

    /**
     * A getter, so each access reads the session's current global position rather than a stored
     * copy.
     */
    private val globalPositionDto get() = sessionLocalDataSource.dorsaVikData.globalPosition

    /**
     * Like the other fetch helpers, a failed call turns into null through getOrNull, so errors
     * never reach callers of buildQuavaVioUseCase.
     */
    private fun fetchProductAliases(productId: String): List<SavingAccountsWithBonusesModel>? {
        return rallaTixDataSource.getSavingAccountsWithBonuses(productId).getOrNull()
            ?.toAccountsWithBonuses()
    }

    /**
     * Returns null on failure; the caller then skips every step that depends on the first bonus's
     * productId.
     */
    private fun fetchAccounts(accountNumber: String): List<SavingAccountBonusModel>? {
        return rallaTixDataSource.getSavingAccountBonuses(
            accountNumber
        ).getOrNull()?.toAccountBonuses()
    }

    /**
     * A failed bonus request leaves productBonuses null instead of failing the whole details
     * build.
     */
    private fun fetchProductInfos(productId: String): List<ProductBonus>? {
        return rallaTixDataSource.getQuavaVioBonuses(productId).getOrNull()?.toProductBonuses()
    }

    /**
     * A failed request gives null, which buildTermProduct stores as termDetails.
     */
    private fun fetchTermDetails(accountNumber: String): SavingTermDetailsModel? {
        return rallaTixDataSource.getSavingTermDetails(accountNumber)
            .getOrNull()
            ?.toTermDetails()
    }

    companion object {
        /**
         * Sent as transactionFilter on term transaction requests that carry toDate or operationLP.
         */
        private const val TRANSACTION_FILTER = 8

        // Returned when no stored saving product matches.
        private val EMPTY_SAVING_PRODUCT = QuavaVioModel(
            id = "",
            identification = "",
            balance = AmountModel(BigDecimal.valueOf(0L), CurrencyModel.EMPTY)
        )
    }
}
