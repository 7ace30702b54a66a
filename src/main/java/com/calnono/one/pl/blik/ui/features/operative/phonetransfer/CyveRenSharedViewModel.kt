/*
 * Holds the state shared by the phone-transfer screens: loaded bank accounts, the chosen account,
 * the transfer and confirmation models, and the phone number. Calling setEntryPoint starts the
 * account load, and its outcome reaches the UI only as one-shot values on events. The summary
 * builders read whatever fields are set at the moment they are called, so screens must fill
 * phoneTransferModel, selectedAccount and the phone number first. reset returns every field to its
 * initial value.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blik.transfer2.CyveRenUiModel
import app.core.result.Result2 as Result
import injection.config.AppScope
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds
import app.summary3.SummaryDetailAmountItem
import app.summary3.SummaryDetailFooterItem
import app.summary3.SummaryDetailInfoItem
import app.summary3.SummaryDetailItem
import blik2.BlikBankAccountModel
import blik2.BlikConfirmPhoneTransferNumberModel
import blik2.BlikPermissionState
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.blik.domain.usecase.CandidateSelector
import com.calnono.one.pl.blik.domain.usecase.FetchBlikBankAccountsUseCase
import com.calnono.one.pl.blik.domain.usecase.FetchBlikInfoUseCase
import com.squareup.anvil.annotations.ContributesMultibinding
import currency.format.CurrencyFormatOptions
import java.math.BigDecimal
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import phone.format.PhoneNumberFormatter

/**
 * Contributed to the app-scoped ViewModel multibinding, so instances come from the injection graph
 * rather than being built directly.
 */
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class CyveRenSharedViewModel(
    private val delegate: SafeFlowUseCaseDelegate,
    private val fetchBlikInfoUseCase: FetchBlikInfoUseCase,
    private val fetchBlikBankAccountsUseCase: FetchBlikBankAccountsUseCase,
    private val resolveBlikDefaultBankAccountUseCase: CandidateSelector,
    private val stringLoader: LocalizedStrings,
    private val coreConfig: CurrencyFormatOptions,
    private val bankAccountFormatter: PhoneNumberFormatter
) : ViewModel(), SafeFlowUseCaseDelegate by delegate {

    /**
     * Chooses whether the BLIK info check runs before the account load; false until setEntryPoint
     * sets it, and false again after reset.
     */
    private var isEntryPoint: Boolean = false

    companion object {
        /**
         * One shared empty model used at start and on reset, so the amount and total items show
         * zero and blank texts before a real model is set.
         */
        private val EMPTY_MODEL = CyveRenUiModel("", "", BigDecimal.ZERO, "")
    }

    /**
     * A rendezvous channel: each send suspends until a collector of events receives it, and
     * receiveAsFlow hands each event to only one collector, with no replay.
     */
    private val eventChannel = Channel<Event>()

    val events: Flow<Event> = eventChannel.receiveAsFlow()

    var bankAccounts: List<BlikBankAccountModel> = listOf()

    var selectedAccount: BlikBankAccountModel? = null

    var phoneTransferModel: CyveRenUiModel = EMPTY_MODEL

    var confirmNumberModel: BlikConfirmPhoneTransferNumberModel? = null

    var phoneNumber: String = ""

    var formattedPhoneNumber: String = ""
        /**
         * Only formatAndStorePhoneNumber writes this, so it always holds formatter output.
         */
        private set

    private fun getInfoItem() = SummaryDetailInfoItem(
        title = stringLoader.getString(ResourceIds.MAIN_INFO_LABEL),
        subTitle = stringLoader.getString(ResourceIds.MAIN_INFO_TEXT)
    )

    // Characters of the account number are separated by spaces so screen readers spell them out
    private fun getAccessibleAccountInfoItem() = SummaryDetailInfoItem(
        title = stringLoader.getString(ResourceIds.RECIPIENT_TITLE),
        subTitle = selectedAccount?.name.orEmpty(),
        description = selectedAccount?.number.orEmpty().toList().joinToString(" ")
    )

    /**
     * Amount and concept come from phoneTransferModel, paired with the currency from the shared
     * format options.
     */
    private fun getAmountItem() = SummaryDetailAmountItem(
        title = stringLoader.getString(ResourceIds.AMOUNT_TITLE),
        amount = AmountModel(
            value = phoneTransferModel.amount,
            currency = coreConfig.currencyModel
        ),
        concept = phoneTransferModel.title
    )

    /**
     * With no selected account the formatter is given an empty string.
     */
    private fun getAccountInfoItem() = SummaryDetailInfoItem(
        title = stringLoader.getString(ResourceIds.RECIPIENT_TITLE),
        subTitle = selectedAccount?.name.orEmpty(),
        description = bankAccountFormatter.formatNumber(selectedAccount?.number.orEmpty())
    )

    private fun getHelpInfoItem() = SummaryDetailInfoItem(
        title = stringLoader.getString(ResourceIds.HELP_TITLE),
        subTitle = stringLoader.getString(ResourceIds.HELP_TEXT)
    )

    private fun getTotalFooterItem() = SummaryDetailFooterItem(
        title = stringLoader.getString(ResourceIds.TOTAL_TITLE),
        amount = AmountModel(
            value = phoneTransferModel.amount,
            currency = coreConfig.currencyModel
        )
    )

    /**
     * Subtitle and description are the recipient name and phone number of phoneTransferModel.
     */
    private fun getFeeItem() = SummaryDetailInfoItem(
        title = stringLoader.getString(ResourceIds.FEE_TITLE),
        subTitle = phoneTransferModel.recipientName,
        description = phoneTransferModel.phoneNumber
    )

    /**
     * Reads phoneNumber and formattedPhoneNumber as two separate fields, so they match only if
     * formatAndStorePhoneNumber was last given the same value.
     */
    private fun getEditAccountInfoItem() = SummaryDetailInfoItem(
        title = stringLoader.getString(ResourceIds.RECIPIENT_TITLE),
        subTitle = phoneNumber,
        description = formattedPhoneNumber
    )

    /**
     * An empty list sends NoAccounts and leaves any earlier bankAccounts and selectedAccount in
     * place. A non-empty list replaces both before AccountsLoaded is sent, so listeners already
     * see the new values. Any failure becomes a generic global error.
     */
    private suspend fun fetchBankAccounts() {
        fetchBlikBankAccountsUseCase.safePrepare(Unit).collect {
            when (it) {
                is Result.Success -> {
                    val accounts = it.data
                    if (accounts.isEmpty()) {
                        eventChannel.send(Event.NoAccounts)
                    } else {
                        bankAccounts = accounts
                        selectedAccount = resolveBlikDefaultBankAccountUseCase.selectFirstActive(accounts)
                        eventChannel.send(Event.AccountsLoaded)
                    }
                }

                is Result.Failure -> {
                    eventChannel.send(Event.GlobalError(GlobalErrorType.GENERIC_ERROR))
                }
            }
        }
    }

    // As an entry point, BLIK availability is verified before the accounts are loaded
    private fun fetchBankAccountsWithBlikAvailabilityCheck() {
        viewModelScope.launch {
            if (isEntryPoint) {
                // Each Success emission runs a full account load inside this collect.
                fetchBlikInfoUseCase.safePrepare().collect {
                    when (it) {
                        is Result.Success -> {
                            fetchBankAccounts()
                        }
                        is Result.Failure -> {
                            val error = it.error
                            // Maps the permission state carried by the failure:
                            // BlikPermissionGranted becomes Unauthorized, and BlikPermissionDenied
                            // becomes a generic global error.
                            val event = when (error) {
                                BlikPermissionState.BlikPermissionGranted -> Event.Unauthorized
                                BlikPermissionState.BlikPermissionDenied -> {
                                    Event.GlobalError(
                                        GlobalErrorType.GENERIC_ERROR
                                    )
                                }
                            }
                            eventChannel.send(event)
                        }
                    }
                }
            } else {
                fetchBankAccounts()
            }
        }
    }

    /**
     * Each call launches a new load in viewModelScope, so calling it twice loads the accounts
     * twice and sends two sets of events.
     */
    fun setEntryPoint(isEntryPoint: Boolean) {
        this.isEntryPoint = isEntryPoint
        fetchBankAccountsWithBlikAvailabilityCheck()
    }

    fun formatAndStorePhoneNumber(phoneNumber: String) {
        formattedPhoneNumber = bankAccountFormatter.formatNumber(phoneNumber)
    }

    fun reset() {
        bankAccounts = emptyList()
        selectedAccount = null
        confirmNumberModel = null
        phoneTransferModel = EMPTY_MODEL
        phoneNumber = ""
        // The setter of formattedPhoneNumber is private, so it is cleared by formatting an empty
        // string.
        formatAndStorePhoneNumber("")
        isEntryPoint = false
    }

    /**
     * Returns six items in a fixed order ending with the total footer. Accessibility mode swaps
     * only the account item, spelling out the account number instead of formatting it.
     */
    fun buildSummaryItems(isAccessibilityMode: Boolean): List<SummaryDetailItem> {
        val accountItem = if (isAccessibilityMode) {
            getAccessibleAccountInfoItem()
        } else {
            getAccountInfoItem()
        }

        return listOf(
            getAmountItem(),
            accountItem,
            getFeeItem(),
            getInfoItem(),
            getHelpInfoItem(),
            getTotalFooterItem()
        )
    }

    /**
     * Returns five items with no total footer, and the recipient item shows the entered phone
     * number instead of the selected account.
     */
    fun buildEditSummaryItems(): List<SummaryDetailItem> {
        return listOf(
            getAmountItem(),
            getEditAccountInfoItem(),
            getFeeItem(),
            getInfoItem(),
            getHelpInfoItem()
        )
    }

    /**
     * Sent once each through eventChannel; GlobalError always carries GENERIC_ERROR here.
     */
    interface Event {
        data class GlobalError(val globalErrorType: GlobalErrorType) : Event
        object Unauthorized : Event
        object NoAccounts : Event
        object AccountsLoaded : Event
    }
}
