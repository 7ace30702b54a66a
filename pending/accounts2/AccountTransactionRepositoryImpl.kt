/*
 * Serves an account's transaction history, transaction details, receipt PDFs and transfer prefill
 * data, using the account and transaction that the selection data sources currently hold. History
 * reads first check a session cache keyed by the selected account and the current filter. Remote
 * pages are appended to that cached list and written back, so later reads see everything
 * accumulated so far. The selected transaction is looked up locally; if it is missing, the history
 * is fetched again and the lookup repeated. updateTransaction must store a selection before any of
 * the selection-based methods are called.
 */
package accounts2

import kotlin.Unit as u_2
import account.easypay.AccountEasyPayCampaignWrapperModel
import account.home.AccountTransactionSource
import accountlocal.LocalDataSource
import accounts.history.mapper.buildHistorySearchRequest
import accounts.history.mapper.buildTransactionKey
import accountsconfig.AccountsConfig
import accountselection.AccountSelectionDataSource
import accountsremote.AccountsRemoteDataSource
import app.account.model.AccountTransactionCategoryModel
import app.account.model.AccountTransactionDetailModel
import app.account.model.AccountTransactionModel
import app.account.model.AccountTransactionPdfModel
import app.account.model.AccountTransactionState
import app.account.model.AccountTransactionWrapperModel
import app.core.result.Result2
import app.core.result.failure
import app.core.result.success
import injection.config.AppScope
import app.document.pdf.PdfLocalDataSource
import app.navigation15.NavigationToggle
import app.pl.model.DomainError
import app.poland.dto.PolandAccountDTO
import appconfig.StaticAppConfig
import com.calnono.one.accounts.domain.model.filter.AccountTransactionTypeFilter
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.feature.transfer.TransferPredefinedData
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.pl.accounts.domain.model.transaction.PolandTransactionStatusModel
import com.calnono.one.pl.data.remote.accounts.dto.AccountTransactionStatus
import com.calnono.one.pl.data.remote.accounts.dto.DebitFlag
import com.calnono.one.pl.data.remote.accounts.dto.PolandAccountHistorySearchDTO
import com.calnono.one.pl.data.remote.accounts.dto.PolandAccountHistorySearchListDTO
import com.calnono.one.pl.data.remote.accounts.dto.request.AccountHistorySearchRequest
import java.math.BigDecimal
import java.util.Locale
import language.LanguageRepository
import pl.norrivio.mapper.mapToAccountModel
import pl.norrivio.mapper.mapToFilteredHistory
import pl.norrivio.mapper.mapToHistoryPage
import pl.norrivio.mapper.mapToTransactionDetail
import pl.norrivio.mapper.mapToTransactionModel
import sessionlocal.PolandSessionLocalDataSource
import transactionfilter.AccountTransactionFilterDataSource
import transactionselection.SelectedAccountTransactionDataSource

/**
 * Every constructor dependency is a val and there are no other instance fields, so all cached
 * history lives in the session data source under keys from buildTransactionKey.
 */
@AppScope
class AccountTransactionRepositoryImpl(
    private val accountLocalDataSource: LocalDataSource,
    private val sessionLocalDataSource: PolandSessionLocalDataSource,
    private val accountsRemoteDataSource: AccountsRemoteDataSource,
    private val accountSelectionDataSource: AccountSelectionDataSource,
    private val selectedAccountTransactionDataSource: SelectedAccountTransactionDataSource,
    private val accountsConfig: AccountsConfig,
    private val accountTransactionFilterDataSource: AccountTransactionFilterDataSource,
    private val languageRepository: LanguageRepository,
    private val pdfLocalDataSource: PdfLocalDataSource,
    private val staticAppConfig: StaticAppConfig,
    private val timeManager: TimeManager
) : AccountTransactionSource, NavigationToggle {

    /**
     * Reports AVAILABLE only when the selected transaction has a non-null, non-empty receipt id,
     * which is the receipt fetchTransactionPdf downloads. Each read resolves the selection again
     * through selectedTransactionDTO.
     */
    override val availability: AvailabilityType
        get() {
            val isAvailable = !selectedTransactionDTO.receiptId.isNullOrEmpty()
            return if (isAvailable) {
                AvailabilityType.AVAILABLE
            } else {
                AvailabilityType.NOT_ENABLED
            }
        }

    /**
     * True only for EXECUTED or POSTED transactions; any other status, REJECTED included, gives
     * false.
     */
    override fun isAvailable(): Boolean {
        return selectedTransactionDTO.state in listOf(
            AccountTransactionStatus.EXECUTED,
            AccountTransactionStatus.POSTED
        )
    }

    /**
     * Looks the account up again on every call, so a change of selected account is seen by the
     * next call, even within the same method.
     */
    private fun getSelectedAccount(): PolandAccountDTO {
        return accountLocalDataSource.findAccountById(
            accountId = accountSelectionDataSource.getAccountId()
        )
    }

    /**
     * Maps the selected transaction together with the selected account's model, so both selections
     * must already be set.
     */
    override fun getSelectedTransaction() =
        selectedTransactionDTO.mapToTransactionModel(
            accountModel = getSelectedAccount().mapToAccountModel(), timeManager
        )

    /**
     * The suppression covers the casts of session map values to PolandAccountHistorySearchListDTO.
     * A WITHHOLDINGS filter type goes to fetchWithholdingsPage. Any other filter, or no filter,
     * uses the paged merge flow below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fetchTransactionsByStatus(
        paginationModel: PaginationModel?,
        statusList: List<AccountTransactionState>
    ): Result2<AccountTransactionWrapperModel, DomainError> {
        val filter = accountTransactionFilterDataSource.getFilter()

        val isWithHoldings = filter?.accountTransactionTypeFilter?.type ==
                AccountTransactionTypeFilter.Type.WITHHOLDINGS

        if (isWithHoldings) {
            return fetchWithholdingsPage(paginationModel)
        } else {
            // The same key is used to read the cache and to write the merged list back, so both
            // steps see the same list.
            val key =
                getSelectedAccount().buildTransactionKey(filter = filter)

            val sessionTransactions =
                sessionLocalDataSource.getDorsaVikData().accountInfo.accountTransactionList[key] as PolandAccountHistorySearchListDTO?
            if (sessionTransactions != null) {
                // Example: 20 cached items with a null paginationModel are returned with no
                // network call. A PaginationModel with endList = false always goes on to the
                // server, even when the cache is filled.
                val transactionsPageModel =
                    sessionTransactions.mapToHistoryPage(
                        accountModel = getSelectedAccount().mapToAccountModel(),
                        false,
                        filter = filter,
                        timeManager = timeManager
                    )
                // If we do not have the webs real pagination info we always load from cache
                // IF paginationModel is null
                if (transactionsPageModel != null && (paginationModel == null || paginationModel.endList))
                    return success(transactionsPageModel)
            }

            // The pagination model is passed into the request builder together with the filter and
            // the account number.
            val searchAccountHistoryRequest =
                filter.buildHistorySearchRequest(
                    accountNumber = getSelectedAccount().accountNumber,
                    paginationModel = paginationModel,
                    timeManager = timeManager
                )
            return when (val result =
                accountsRemoteDataSource.searchAccountHistoryAlternate(
                    searchAccountHistoryRequest
                )) {
                is Result2.Success -> {
                    // The new page is appended to the cached list, or becomes the whole list when
                    // nothing was cached. It is stored back before mapping, so the returned page
                    // holds every accumulated item and not only the new ones. For example, 20
                    // cached items plus 20 fetched ones give a stored and mapped list of 40.
                    val polandAccountHistorySearchListDTO =
                        sessionTransactions.mergeWith(result.data)
                    sessionLocalDataSource.updateDorsaVik {
                        it.accountInfo.accountTransactionList[key] =
                            polandAccountHistorySearchListDTO
                    }

                    val transactionsPageModel =
                        polandAccountHistorySearchListDTO.mapToHistoryPage(
                            accountModel = getSelectedAccount().mapToAccountModel(),
                            false,
                            filter = filter,
                            timeManager = timeManager
                        )
                    success(transactionsPageModel)
                }

                is Result2.Failure -> result.mapToLeftFailure()
            }
        }
    }

    /**
     * Returns the interface's default recent transactions unchanged.
     */
    override fun getRecentTransactions(): List<AccountTransactionModel> {
        return super.recentTransactions
    }

    /**
     * selectedTransactionDTO reads this stored selection. Call this before getSelectedTransaction,
     * fetchTransactionDetail, fetchTransactionPdf and fetchTransferPredefinedData for a given
     * transaction.
     */
    override fun updateTransaction(accountTransactionModel: AccountTransactionModel) {
        selectedAccountTransactionDataSource.saveSelection(
            accountTransaction = accountTransactionModel
        )
    }

    /**
     * Builds the detail from the stored selection through selectedTransactionDTO, not from
     * accountTransaction, and always returns success. A selection that cannot be found fails
     * inside selectedTransactionDTO instead.
     */
    override fun fetchTransactionDetail(
        accountTransaction: Identifiable
    ): Result2<AccountTransactionDetailModel, DomainError> {
        return success(selectedTransactionDTO.mapToTransactionDetail())
    }

    /**
     * Both parts must hold. The transaction is either a clone (a null isClone counts as false) or
     * REJECTED, and its sub-type is in transactionCodes. For example, a REJECTED transaction with
     * sub-type "102" is eligible, but a clone whose sub-type is not listed is not.
     */
    override fun isTransactionEligible(transaction: AccountTransactionDetailModel): Boolean {
        return (transaction.isClone == true || (transaction.state == PolandTransactionStatusModel.REJECTED)) && transactionCodes.contains(
            transaction.transSubType
        )
    }

    override fun fetchTransactionPdf(): Result2<u_2, DomainError> {
        val receiptId =
            selectedTransactionDTO.receiptId
        // Only a null receipt id skips the request. The language code is the app language
        // uppercased with Locale.ROOT, or an empty code when no language is available.
        receiptId?.let { transactionReceiptId ->
            val languageCode =
                languageRepository.getAppLanguage()?.language?.uppercase(Locale.ROOT) ?: ""
            // The return inside let leaves fetchTransactionPdf itself, so the failure at the end
            // is reached only when receiptId is null.
            return when (val result =
                accountsRemoteDataSource.getReceiptPdf(
                    transactionId = transactionReceiptId, language = languageCode
                )) {
                is Result2.Success -> {
                    // The downloaded data is saved under a fixed file name, and the result carries
                    // only Unit.
                    pdfLocalDataSource.savePdf(result.data, "documento.pdf")
                    success(u_2)
                }

                is Result2.Failure -> result.mapToLeftFailure()
            }
        }

        return DomainError(
            description = "",
            statusCode = ""
        ).failure()
    }


    /**
     * Prefills a transfer from the selected transaction. For a DEBIT the counterpart is the
     * recipient, otherwise the sender. A missing account number or name becomes an empty string.
     */
    override fun fetchTransferPredefinedData(): Result2<TransferPredefinedData, DomainError> {
        val accountHistorySearchDTO =
            selectedTransactionDTO
        val accountTransactionDetailModel = accountHistorySearchDTO.mapToTransactionDetail()
        val isTransferOutput = accountHistorySearchDTO.debitFlag == DebitFlag.DEBIT
        val destinationAccount =
            if (isTransferOutput) accountTransactionDetailModel.recipientAccountNumber.orEmpty() else accountTransactionDetailModel.senderAccountNumber.orEmpty()
        val name =
            if (isTransferOutput) accountTransactionDetailModel.recipientData.orEmpty() else accountTransactionDetailModel.senderData.orEmpty()
        // The country always comes from AppLanguage.POLISH, whatever language the app is using.
        val country = AppLanguage.POLISH.country
        val currencyCode = accountHistorySearchDTO.currency.code
        // The absolute amount is turned into BigDecimal through its string form, so a debit of -40
        // prefills a positive value of 40.
        val value = BigDecimal(Math.abs(accountHistorySearchDTO.amount).toString())
        val reference = accountHistorySearchDTO.transTitle
        // The origin is the currently selected account id, not an account read from the
        // transaction.
        val originAccount = accountSelectionDataSource.getAccountId()
        return success(
            TransferPredefinedData(
                destinationAccountNumber = destinationAccount,
                name = name,
                country = country,
                currency = currencyCode,
                value = value,
                reference = reference,
                originAccountId = originAccount
            )
        )
    }

    /**
     * Uses the same cache-then-remote flow as the non-withholding branch of
     * fetchTransactionsByStatus, but maps with mapToFilteredHistory. fetchAccountHomePdf depends
     * on this writing merged pages back under the key, so it can read the latest cursor
     * afterwards.
     */
    fun fetchTransactionsPage(paginationModel: PaginationModel?): Result2<AccountTransactionWrapperModel, DomainError> {
        val filter = accountTransactionFilterDataSource.getFilter()
        val key =
            getSelectedAccount().buildTransactionKey(filter = filter)

        val sessionTransactions =
            sessionLocalDataSource.getDorsaVikData().accountInfo.accountTransactionList[key] as PolandAccountHistorySearchListDTO?
        if (sessionTransactions != null) {
            val transactionsPageModel =
                sessionTransactions.mapToFilteredHistory(
                    accountModel = getSelectedAccount().mapToAccountModel(),
                    false,
                    filter = filter,
                    timeManager = timeManager
                )
            // If we do not have the webs real pagination info we always load from cache
            // If paginationModel is null
            if (transactionsPageModel != null && (paginationModel == null || paginationModel.endList))
                return success(transactionsPageModel)
        }

        val searchAccountHistoryRequest =
            filter.buildHistorySearchRequest(
                accountNumber = getSelectedAccount().accountNumber,
                paginationModel = paginationModel,
                timeManager = timeManager
            )
        return when (val result =
            accountsRemoteDataSource.searchAccountHistoryAlternate(searchAccountHistoryRequest)) {
            is Result2.Success -> {
                val polandAccountHistorySearchListDTO =
                    sessionTransactions.mergeWith(result.data)
                sessionLocalDataSource.updateDorsaVik {
                    it.accountInfo.accountTransactionList[key] =
                        polandAccountHistorySearchListDTO
                }

                val transactionsPageModel =
                    polandAccountHistorySearchListDTO.mapToFilteredHistory(
                        accountModel = getSelectedAccount().mapToAccountModel(),
                        false,
                        filter = filter,
                        timeManager = timeManager
                    )
                success(transactionsPageModel)
            }

            is Result2.Failure -> result.mapToLeftFailure()
        }
    }


    /**
     * Runs only when the enableWithholdingHomeTransactions config flag is true. Otherwise it
     * returns a failure without touching the cache or the network.
     */
    fun fetchWithholdingsPage(paginationModel: PaginationModel?): Result2<AccountTransactionWrapperModel, DomainError> {
        val withHoldingsFeatureFlag =
            staticAppConfig.getBoolean("enableWithholdingHomeTransactions")
        val isWithHoldingEnabled = withHoldingsFeatureFlag
        return if (isWithHoldingEnabled) {
            val filter = accountTransactionFilterDataSource.getFilter()
            val key =
                getSelectedAccount().buildTransactionKey(filter = filter)

            val sessionTransactions =
                sessionLocalDataSource.getDorsaVikData().accountInfo.accountTransactionList[key] as PolandAccountHistorySearchListDTO?
            if (sessionTransactions != null) {
                // Unlike the paged flows, any cached list that maps to a page is returned whatever
                // paginationModel is.
                val transactionsPageModel =
                    sessionTransactions.mapToHistoryPage(
                        accountModel = getSelectedAccount().mapToAccountModel(),
                        false,
                        filter = filter,
                        timeManager = timeManager
                    )
                if (transactionsPageModel != null) {
                    return success(transactionsPageModel)
                }
            }

            // Spaces are stripped from the account number, so "12 3456" becomes "123456". The
            // request carries only that number and is sent through searchAccountHistory.
            val accountNumberFormatted = getSelectedAccount().accountNumber.replace(" ", "")
            val searchAccountHistoryRequest =
                AccountHistorySearchRequest(accountNumber = listOf(accountNumberFormatted))
            // fetching all home transactions
            return when (val result =
                accountsRemoteDataSource.searchAccountHistory(searchAccountHistoryRequest)) {
                is Result2.Success -> {
                    // The full response replaces whatever was cached under the key; it is not
                    // merged.
                    sessionLocalDataSource.updateDorsaVik {
                        val polandFullSearchResponse: PolandAccountHistorySearchListDTO =
                            result.data
                        it.accountInfo.accountTransactionList[key] = polandFullSearchResponse
                    }

                    val transactionsPageModel =
                        result.data.mapToHistoryPage(
                            accountModel = getSelectedAccount().mapToAccountModel(),
                            false,
                            filter = filter,
                            timeManager = timeManager
                        )
                    success(transactionsPageModel)
                }

                is Result2.Failure -> result.mapToLeftFailure()
            }
        } else {
            DomainError(
                description = "",
                statusCode = ""
            ).failure()
        }
    }

    /**
     * Copies the cached list, or starts empty when the receiver or its list is null, then appends
     * the response items and takes pagingLast from the response. Duplicates are kept: cached [a,
     * b] merged with response [b, c] and cursor "x" gives [a, b, b, c] with cursor "x".
     */
    private fun PolandAccountHistorySearchListDTO?.mergeWith(responseData: PolandAccountHistorySearchListDTO): PolandAccountHistorySearchListDTO {
        val mergedList = this?.list?.toMutableList() ?: mutableListOf()
        mergedList.addAll(responseData.list)
        return PolandAccountHistorySearchListDTO(
            list = mergedList,
            pagingLast = responseData.pagingLast
        )
    }

    /**
     * Gathers up to accountsConfig.step transactions for the PDF by paging recursively. Each call
     * loads through fetchTransactionsPage and then reads the cursor saved in the cache. With at
     * least step items it returns the first step of them; with fewer items and no cursor it
     * returns them all; otherwise it recurses with that cursor.
     */
    override fun fetchAccountHomePdf(
        paginationModel: PaginationModel?,
        accountHolder: String
    ): Result2<AccountTransactionPdfModel, DomainError> {
        return when (val resultTransactions = fetchTransactionsPage(paginationModel)) {
            is Result2.Success -> {
                val accountTransactionWrapperModel =
                    resultTransactions.data

                // The cursor is read after fetchTransactionsPage has stored the merged list. It is
                // therefore the pagingLast of the latest fetched page, or of the cached list when
                // the cache was served.
                val filter = accountTransactionFilterDataSource.getFilter()
                val key =
                    getSelectedAccount().buildTransactionKey(filter = filter)

                val sessionTransactions =  sessionLocalDataSource.getDorsaVikData().accountInfo.accountTransactionList[key]
                        as PolandAccountHistorySearchListDTO?
                val endCursor = sessionTransactions?.pagingLast

                // Example with step 50 and pages of 20: 20 items plus a cursor recurse, 40 recurse
                // again, and 60 are cut to the first 50.
                if (accountTransactionWrapperModel.accountTransactions.size >= accountsConfig.step) {
                    success(
                        AccountTransactionPdfModel(
                            accountTransactions =
                            accountTransactionWrapperModel.accountTransactions.subList(
                                fromIndex = 0,
                                toIndex = accountsConfig.step
                            ),
                            account = getSelectedAccount().mapToAccountModel(),
                            currentUser = accountHolder
                        )
                    )
                } else {
                    if (endCursor.isNullOrEmpty()) {
                        success(
                            AccountTransactionPdfModel(
                                accountTransactions =
                                accountTransactionWrapperModel.accountTransactions,
                                account = getSelectedAccount().mapToAccountModel(),
                                currentUser = accountHolder
                            )
                        )
                    } else {
                        // endList = false makes fetchTransactionsPage skip the cache and request
                        // the next page, which it appends to the cached list.
                        fetchAccountHomePdf(
                            paginationModel = PaginationModel(
                                endList = false, endCursor = endCursor
                            ), accountHolder = accountHolder
                        )
                    }
                }
            }

            is Result2.Failure -> Result2.Failure(resultTransactions.error)
        }
    }


    /**
     * Delegates to the interface's default offer.
     */
    override fun getEasyPayOffer(
        accountTransaction: AccountTransactionModel,
        campaignWrapper: AccountEasyPayCampaignWrapperModel?
    ): Offer {
        return super.getEasyPayOffer(accountTransaction, campaignWrapper)
    }

    /**
     * Delegates to the interface's default category lookup.
     */
    override fun fetchTransactionCategory(identifiable: Identifiable): Result2<AccountTransactionCategoryModel, DomainError> {
        return super.fetchTransactionCategory(identifiable)
    }

    /**
     * Resolves the selected transaction again on every read. It strips "-" from the stored
     * selection id (so "12-34" becomes "1234"), looks it up under the current cache key, and if
     * that fails fetches the history through getTransaction and looks again. If the transaction is
     * still not found, !! throws NullPointerException, so callers need a selection that exists in
     * the account's history.
     */
    private val selectedTransactionDTO: PolandAccountHistorySearchDTO
        get() {
            val selectedTransactionId =
                selectedAccountTransactionDataSource.getSelection()
            val selectedTransactionFormatted = selectedTransactionId?.replace("-", "")
            val filter = accountTransactionFilterDataSource.getFilter()
            val key = getSelectedAccount().buildTransactionKey(filter = filter)
            return accountLocalDataSource.findAccountTransaction(
                accountTransactionId = selectedTransactionFormatted,
                searchId = key
            ) ?: getTransaction(
                selectedTransactionFormatted = selectedTransactionFormatted,
                transactionKey = key
            )!!
        }

    /**
     * Fetches history with no pagination for the current filter. On success it stores the result
     * under transactionKey, replacing the cached list; on failure nothing is stored. Either way it
     * then repeats the local lookup, which may still return null.
     */
    private fun getTransaction(
        selectedTransactionFormatted: String?,
        transactionKey: String
    ): PolandAccountHistorySearchDTO? {
        val filter = accountTransactionFilterDataSource.getFilter()
        val searchAccountHistoryRequest =
            filter.buildHistorySearchRequest(
                accountNumber = getSelectedAccount().accountNumber,
                paginationModel = null,
                timeManager = timeManager
            )
        // fetching all home transactions
        val allTransactions = accountsRemoteDataSource.searchAccountHistoryAlternate(
            searchAccountHistoryRequest
        )
        if (allTransactions is Result2.Success) {
            val polandAccountHistorySearchListDTO =
                null.mergeWith(allTransactions.data)
            sessionLocalDataSource.updateDorsaVik {
                it.accountInfo.accountTransactionList[transactionKey] = polandAccountHistorySearchListDTO
            }
        }

        return accountLocalDataSource.findAccountTransaction(
            accountTransactionId = selectedTransactionFormatted,
            searchId = transactionKey
        )
    }

    /**
     * transSubType is matched with List.contains, which uses exact equality, so only these literal
     * strings qualify.
     */
    companion object {
        // Transaction sub-types accepted by isTransactionEligible
        private val transactionCodes = listOf(
            "101",
            "102",
            "116",
            "130",
            "159",
            "163",
            "158",
            "0"
        )
    }
}
