/*
 * Holds the shared state of a charity transfer flow across screens and turns it into summary rows
 * and request models. setUp must run first: it collects the init use case in viewModelScope,
 * stores the accounts and transfer settings, picks a default account and emits Success, or emits
 * InitialError when the result is a failure or the flow throws. Screens then push the amount, date
 * and account choice through the setters, and observe eventFlow. The item builders and the two
 * model builders read whatever state is current when they are called, and fall back to empty
 * strings or null where nothing has been set.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen

import injection.config.AppScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.result.Result2 as Result
import app.common.view.formatDate
import logging.Logger
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.summary3.SummaryDetailAmountItem
import app.summary3.SummaryDetailFooterItem
import app.summary3.SummaryDetailInfoItem
import app.summary3.SummaryDetailItem
import charity.transfer.CharityTransferModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.sendmoney.domain.usecase.belsafen.AccountSelector
import com.calnono.one.pl.sendmoney.domain.usecase.belsafen.InitBelsaFenUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatOptions
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import phone.format.PhoneNumberFormatter
import util.extensions.logTag
import elrara.CharityMobileAuthorizationDataModel
import elrara.BelsaFenBankAccountModel
import elrara.BelsaFenSettings
import java.math.BigDecimal
import java.util.Date

@[ContributesMultibinding(
    scope = AppScope::class,
    boundType = ViewModel::class
)]
class BelsaFenOperativeSharedViewModel(
    private val stringLoader: LocalizedStrings,
    private val coreConfig: CurrencyFormatOptions,
    private val bankAccountFormatter: PhoneNumberFormatter,
    private val globalErrorMapper: GlobalErrorMapper,
    private val timeManager: TimeManager,
    private val initBelsaFenUseCase: InitBelsaFenUseCase,
    private val resolveDefaultBankAccountUseCase: AccountSelector
) : ViewModel() {
    /**
     * Channel() with no arguments is rendezvous, so each send suspends the setUp collection until
     * a collector of eventFlow takes the event. receiveAsFlow hands each event to only one
     * collector.
     */
    private val events: Channel<BelsaFenSetupEvent> = Channel()
    val eventFlow = events.receiveAsFlow()

    /**
     * Null until setUp succeeds or setAccounts is called; while it is null, selectAccountById
     * always clears the selection.
     */
    private var accounts: List<BelsaFenBankAccountModel>? = null
    private var selectedAccount: BelsaFenBankAccountModel? = null
    private var selectedDetails: BelsaFenSettings? = null
    private var transferDate: Date? = null
    /**
     * Starts at zero, so summary rows and request models built before setAmount carry a zero
     * amount.
     */
    private var amount: BigDecimal = BigDecimal.ZERO

    /**
     * The choice is delegated to AccountSelector over the current list. Success is sent even if
     * the selector returns null, so screens can check isAccountNotSelected afterwards.
     */
    private suspend fun resolveDefaultAccount() {
        selectedAccount = resolveDefaultBankAccountUseCase.selectAccount(
            accounts = accounts
        )
        events.send(BelsaFenSetupEvent.Success)
    }

    companion object

    fun getAccounts(): List<BelsaFenBankAccountModel>? = accounts

    fun getSelectedAccount(): BelsaFenBankAccountModel? = selectedAccount

    fun getSelectedDetails(): BelsaFenSettings? = selectedDetails

    fun selectAccountById(bankAccountId: String) {
        // An unknown id sets the selection to null instead of keeping the earlier account.
        selectedAccount = accounts?.find { it.id == bankAccountId }
    }

    fun isAccountNotSelected() = selectedAccount == null

    fun setAmount(amount: BigDecimal) {
        this.amount = amount
    }

    fun setAccounts(accounts: List<BelsaFenBankAccountModel>?) {
        this.accounts = accounts
    }

    fun setSelectedAccount(account: BelsaFenBankAccountModel?) {
        selectedAccount = account
    }

    fun setTransferDate(date: Date?) {
        transferDate = date
    }

    fun setSelectedDetails(details: BelsaFenSettings?) {
        selectedDetails = details
    }

    private fun buildAmountModel(): AmountModel {
        // The currency always comes from the configured options, not from the selected account.
        return AmountModel(value = amount, currency = coreConfig.getCurrency())
    }

    private fun buildAmountItem(): SummaryDetailAmountItem {
        return SummaryDetailAmountItem(
            title = stringLoader.getString(ResourceIds.charity_transfer_amount),
            amount = buildAmountModel(),
            concept = selectedDetails?.transferTitle.orEmpty()
        )
    }

    private fun buildSelectedAccountItem(): SummaryDetailInfoItem {
        return SummaryDetailInfoItem(
            title = stringLoader.getString(ResourceIds.charity_transfer_account),
            subTitle = selectedAccount?.name.orEmpty(),
            description = bankAccountFormatter.formatNumber(selectedAccount?.accountNumber.orEmpty())
        )
    }

    private fun buildAccountItem(): SummaryDetailInfoItem {
        return SummaryDetailInfoItem(
            title = stringLoader.getString(ResourceIds.charity_transfer_account),
            subTitle = selectedAccount?.name.orEmpty(),
            description = bankAccountFormatter.formatNumber(selectedAccount?.accountNumber.orEmpty())
        )
    }

    private fun buildBeneficiaryItem(): SummaryDetailInfoItem {
        return SummaryDetailInfoItem(
            title = stringLoader.getString(ResourceIds.charity_transfer_recipient),
            subTitle = selectedDetails?.transferRecipientName.orEmpty()
        )
    }

    private fun buildTitleItem(): SummaryDetailInfoItem {
        return SummaryDetailInfoItem(
            title = stringLoader.getString(ResourceIds.charity_transfer_title),
            subTitle = stringLoader.getString(ResourceIds.charity_transfer_title_value)
        )
    }

    private fun buildDateItem(): SummaryDetailInfoItem {
        // A set date is formatted as DD_MM_YYYY; with no date, a localized placeholder string is
        // shown instead.
        val dateString = transferDate?.let {
            timeManager.formatDate(
                date = it,
                format = TimeManager.TimeFormat.DD_MM_YYYY
            )
        } ?: stringLoader.getString(ResourceIds.charity_transfer_no_date)

        return SummaryDetailInfoItem(
            title = stringLoader.getString(ResourceIds.charity_transfer_date),
            subTitle = dateString
        )
    }

    /**
     * The total footer reuses the same amount model as the amount row, so no fee is added on top.
     */
    private fun buildFeeItem(): SummaryDetailFooterItem {
        return SummaryDetailFooterItem(
            title = stringLoader.getString(ResourceIds.charity_transfer_total),
            amount = buildAmountModel()
        )
    }

    fun setUp() {
        initBelsaFenUseCase
            .prepare(Unit)
            .onEach {
                if (it is Result.Success) {
                    val input = it.data
                    // The selection is cleared before the new list is stored, so an account picked
                    // from an earlier list does not survive a repeated setUp.
                    selectedAccount = null
                    accounts = input.bankAccounts
                    selectedDetails = input.transferSettings
                    resolveDefaultAccount()
                }
                if (it is Result.Failure) {
                    // Every Failure result is reported as GENERIC_ERROR whatever it contains,
                    // while thrown exceptions are mapped through globalErrorMapper below.
                    val global = GlobalErrorType.GENERIC_ERROR
                    events.send(BelsaFenSetupEvent.InitialError(error = global))
                }
            }.catch { error ->
                Logger.e(logTag, error)
                // catch also receives exceptions thrown inside onEach, including those from
                // resolveDefaultAccount. After it handles one, the flow completes and no further
                // results are processed.
                val mappedError = globalErrorMapper.map(error)
                events.send(
                    BelsaFenSetupEvent.InitialError(
                        error = mappedError
                    )
                )
            }.launchIn(viewModelScope)
    }

    /**
     * Six rows ending with the total footer; getSummaryItems builds the same sequence without the
     * footer, giving five rows.
     */
    fun getDisplayItems(): List<SummaryDetailItem> {
        return listOf(
            buildAmountItem(),
            buildSelectedAccountItem(),
            buildBeneficiaryItem(),
            buildTitleItem(),
            buildDateItem(),
            buildFeeItem(),
        )
    }

    fun getSummaryItems(): List<SummaryDetailItem> {
        return mutableListOf(
            buildAmountItem(),
            buildAccountItem(),
            buildBeneficiaryItem(),
            buildTitleItem(),
            buildDateItem(),
        )
    }

    /**
     * debitAccount stays null if no account was chosen, and the settings-based fields become empty
     * strings when settings are missing.
     */
    fun buildConfirmationModel(): CharityTransferModel {
        return CharityTransferModel(
            amount = amount,
            debitAccount = selectedAccount,
            creditAccountNumber = selectedDetails?.transferAccountNumber.orEmpty(),
            recipientName = selectedDetails?.transferRecipientName.orEmpty(),
            title = selectedDetails?.transferTitle.orEmpty(),
            transferDate = transferDate
        )
    }

    fun buildTransferRequest(): CharityMobileAuthorizationDataModel {
        // The amount model is built twice, so the credit and debit amounts hold equal values as
        // separate instances.
        val amount = buildAmountModel()
        // The credit account is assembled here from the transfer settings, with a zero available
        // balance in the configured currency and the fixed id, type and subtype values shown.
        return CharityMobileAuthorizationDataModel(
            creditAmount = amount,
            debitAmount = buildAmountModel(),
            debitAccount = selectedAccount,
            creditAccount = BelsaFenBankAccountModel(
                id = "0",
                name = selectedDetails?.transferRecipientName.orEmpty(),
                accountNumber = selectedDetails?.transferAccountNumber.orEmpty(),
                availableFunds = AmountModel(
                    value = BigDecimal.ZERO,
                    currency = coreConfig.getCurrency()
                ),
                isDefault = false,
                accountType = 90,
                accountSubtype = 0
            ),
            title = selectedDetails?.transferTitle.orEmpty(),
            date = transferDate
        )
    }
}
