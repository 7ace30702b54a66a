/*
 * Supplies the send-money screens with standing orders and future-dated transfers, and builds the
 * detail of the one the user selected. getStandingOrders runs two loads in parallel. Each load
 * uses the lists cached in PolandTransferReader when they exist, and otherwise calls SendMoneyApi
 * and writes the response back into that reader. loadConfiguration reads only that cache, keyed by
 * the selected account and transfer date, so it can only find items that an earlier load has
 * stored. Remote failures go through getOrThrow instead of being returned as a Failure.
 */
package com.calnono.one.pl.data.feature.sendmoney.standingorders

import accounts.ordering.AccountsRepository
import app.common.time.Timestamped
import app.common.view.addDays
import app.core.result.Result2
import app.core.result.failure
import app.core.result.getOrNull
import app.core.result.getOrThrow
import app.core.result.success
import app.errors4.ApiError
import app.pl.model.DomainError
import app.rallatix.RallaTixRepository
import app.sendmoney.api.SendMoneyApi
import app.sendmoney.selectedaccount.SelectedSendMoneyAccountDataSource
import app.standingorder.StandingOrderMapper
import app.standingorder2.StandingOrderItemModel
import app.transfer.SelectedTransferStorage
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.data.remote.sendmoney.dto.StandingOrdersTransferDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TransactionListRequestDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TransactionTypeDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TransactionsDTO
import com.squareup.anvil.annotations.ContributesBinding
import currency.format.CurrencyFormatOptions
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import injection.config.AppScope
import app.customer.context.CustomerContextProvider
import poland.transfer2.PolandTransferReader
import sendmoney.home.SendMoneyPayeeListSource
import sendmoney.home.SendMoneyPayeeListSourceImpl
import standingorder.StandingOrderDetailModel

/**
 * Bound as the AppScope SendMoneyPayeeListSource in place of SendMoneyPayeeListSourceImpl; it
 * holds no state of its own, since all caching goes through localDataSource.
 */
@AppScope
@ContributesBinding(scope = AppScope::class, replaces = [SendMoneyPayeeListSourceImpl::class])
class StandingOrdersRepositoryImpl(
    private val accountLocalDataSource: AccountsRepository,
    private val sendMoneyRemoteDataSource: SendMoneyApi,
    private val selectedSendMoneyAccountDataSource: SelectedSendMoneyAccountDataSource,
    private val selectedSendMoneyTransferDataSource: SelectedTransferStorage,
    private val localDataSource: PolandTransferReader,
    private val timeManager: TimeManager,
    private val coreConfig: CurrencyFormatOptions,
    private val timeProvider: Timestamped,
    private val rallaTixLocalDataSource: RallaTixRepository,
    private val customerRepository: CustomerContextProvider,
) : SendMoneyPayeeListSource {

    /**
     * Needs both a selected account and a selected transfer date; if either is missing, or neither
     * cache lookup yields a mappable item, it returns a Failure with a plain DomainError.
     */
    override fun loadConfiguration(): Result2<StandingOrderDetailModel, DomainError> {
        val selectedAccountNumber = selectedSendMoneyAccountDataSource.loadSelectedAccountId()
        val selectedTransferDate = selectedSendMoneyTransferDataSource.getSelectedTransfer()
        return if (selectedAccountNumber != null && selectedTransferDate != null) {
            // The account repository wins only when its account has a user-defined name; otherwise
            // the RallaTix product name is tried, and the result falls back to an empty string.
            val sourceName = accountLocalDataSource.findAccountByNumber(selectedAccountNumber)?.name?.userDefined
                ?: rallaTixLocalDataSource.findProductByNumber(selectedAccountNumber)?.name?.userDefined.orEmpty()
            val hideBalance = localDataSource.isSessionActive
            val melmeRen = localDataSource.findMelmeRen(
                accountNumber = selectedAccountNumber,
                date = selectedTransferDate
            )
            // A cached scheduled transaction is tried first; if the mapper returns null for it,
            // the code falls through to the regular-transfer lookup instead of failing.
            melmeRen?.let {
                val detail = StandingOrderMapper.toStandingOrderDetailFromTransaction(
                    scheduledTransaction = it,
                    sourceName = sourceName,
                    timeManager = timeManager,
                    hideBalance = hideBalance
                )
                if (detail != null) {
                    return Result2.Success(detail)
                }
            }
            val foundTransfer = localDataSource.findRegularTransfer(
                accountNumber = selectedAccountNumber,
                date = selectedTransferDate
            )
            // Regular transfers are formatted with the default currency model from coreConfig,
            // which the scheduled-transaction mapping above does not take.
            val detail = foundTransfer?.let {
                StandingOrderMapper.toStandingOrderDetail(
                    transfer = it,
                    sourceName = sourceName,
                    timeManager = timeManager,
                    defaultCurrencyFormat = coreConfig.currencyModel
                )
            }
            if (detail != null) {
                return Result2.Success(detail)
            }
            Result2.Failure(DomainError())
        } else {
            Result2.Failure(DomainError())
        }
    }

    /**
     * Both loads run concurrently inside coroutineScope, so if one throws, the other is cancelled
     * and the exception propagates out of this call. Otherwise the result is always a Success,
     * with standing orders listed before scheduled transfers.
     */
    override suspend fun getStandingOrders(): Result2<List<StandingOrderItemModel>, DomainError> = coroutineScope {
        // A non-null cache is used even when it is empty, so an empty cached map does not trigger
        // another remote fetch.
        val regularTransfers = async {
            (getCachedStandingOrders() ?: fetchRemoteRegularTransfers())
                .map {
                    StandingOrderMapper.toStandingOrderTransferByFirstExecution(
                        standingOrderDto = it,
                        timeManager = timeManager,
                        defaultCurrencyFormat = coreConfig.currencyModel
                    )
                }
        }

        val scheduledTransfers = async {
            (getCachedTransactions() ?: fetchScheduledTransfers())
            .map {
                StandingOrderMapper.toStandingOrderTransferFromTransaction(
                    transaction = it,
                    timeManager = timeManager
                )
            }
        }

        val standingOrders = regularTransfers.await()
        val scheduled = scheduledTransfers.await()

        Result2.Success(standingOrders + scheduled)
    }

    /**
     * Returns the given item unchanged and never fails.
     */
    override suspend fun updateItem(itemModel: StandingOrderItemModel): Result2.Success<StandingOrderItemModel> {
        return Result2.Success(itemModel)
    }

    /**
     * Returns an empty list only for a selected company context. If the context list fails or
     * nothing is selected, selectedContext is null and the remote fetch still goes ahead.
     */
    private suspend fun fetchRemoteRegularTransfers(): List<StandingOrdersTransferDTO> {
        val selectedContext = customerRepository.fetchContextList()
            .getOrNull()
            ?.find { it.isSelected }

        // Standing orders are not fetched for a company context
        if (selectedContext?.type == ContextTypeModel.COMPANY) return emptyList()

        // Fetches the accounts, then fetches each account's standing orders concurrently and
        // caches them per account. The lists are flattened in account order, so two accounts with
        // 2 and 3 orders give 5 items.
        return when (val result = sendMoneyRemoteDataSource.getStandingOrdersAccounts()) {
            is Result2.Success -> {
                val accountsResponse = result.data
                Result2.Success(
                    coroutineScope {
                        accountsResponse.map { account ->
                            async { fetchAndCacheStandingOrders(account.number) }
                        }.awaitAll().flatten()
                    }
                )
            }
            is Result2.Failure -> Result2.Failure(result.error)
        }.getOrThrow()
    }

    private fun fetchScheduledTransfers(): List<TransactionsDTO> {
        // Only transfers dated from tomorrow onwards are requested; the date is formatted as
        // YYYYMMDD.
        val nextDay = timeManager.fromDateToString(timeProvider.date.addDays(1), TimeManager.TimeFormat.YYYYMMDD)
        val request = TransactionListRequestDTO(
            type = "ALL_NOT_CANCELED",
            limit = 999,
            dateFrom = nextDay,
            productId = 1
        )
        return when (val result = sendMoneyRemoteDataSource.getTransactionList(request)) {
            is Result2.Success -> success(result.data.filterNot { transaction ->
                transaction.type in EXCLUDED_TRANSACTION_TYPES
            })
            // No scheduled transfers is reported as an error and treated as an empty list
            is Result2.Failure -> if (result.error is ApiError.TransferNotFound) success(emptyList()) else failure(result.error)
        }.apply {
            if (this is Result2.Success) {
                // Groups by debit account number so the cache has the same per-account shape as
                // the regular transfers. For example, two transactions from account A and one from
                // B give a map with two keys.
                val transactions = this.data.groupBy { it.debitAccountData.accountNo }

                localDataSource.setScheduledTransfers(transactions)
            }
        }.getOrThrow()
    }

    /**
     * The cache is written only on success, so a failed account is not stored and will be
     * requested again on the next call.
     */
    private fun fetchAndCacheStandingOrders(accNumber: String): List<StandingOrdersTransferDTO> = sendMoneyRemoteDataSource
            .getStandingOrdersTransfers(accNumber)
            .apply {
                if (this is Result2.Success) {
                    localDataSource.setRegularTransfers(accNumber, this.data)
                }
            }.getOrThrow()

    /**
     * Returns null while nothing is cached, which sends getStandingOrders to the remote fetch;
     * otherwise it joins all accounts' lists.
     */
    private fun getCachedStandingOrders(): List<StandingOrdersTransferDTO>? = localDataSource.regularTransfers?.values?.flatten()

    private fun getCachedTransactions(): List<TransactionsDTO>? = localDataSource.scheduledTransfers?.values?.flatten()

    private companion object {
        // These transaction types are dropped before the scheduled list is cached or mapped, so
        // they never appear in the cache or the result.
        private val EXCLUDED_TRANSACTION_TYPES = listOf(
            TransactionTypeDTO.VALSAREX_TRANSACTION,
            TransactionTypeDTO.ONEAPP_VALSAREX_TRANSACTION,
            TransactionTypeDTO.PIS_TRANSACTION
        )
    }
}
