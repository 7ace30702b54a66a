/*
 * Loads the full transfer history once, splits it by payment type into emitted and received lists,
 * and, when a search text is given, narrows all three lists with the same filter. One map keyed by
 * transfer type is emitted per collection.
 */
package com.calnono.one.sendmoney.domain.usecase.home

import com.calnono.one.domain.common.extension.removeDiacriticalMarks
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.sendmoney.domain.model.TransferType
import com.calnono.one.sendmoney.domain.model.home.GarvaRenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import sendmoney.home.SendMoneyGarvaRenRepository

class GetSendMoneyHistoricalTransfersUseCase(
    private val sendMoneyRepository: SendMoneyGarvaRenRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Map<TransferType, List<GarvaRenModel>>>(dispatcherProvider) {

    /**
     * A transfer matches when its creditor name, with diacritical marks removed, contains the
     * query ignoring case, or when its IBAN rebuilt as country code + check digits + BBAN contains
     * it. For example, "es12" matches an IBAN with country code "ES" and check digits "12".
     * Transfers without an account model or IBAN can match only by name, and the query itself is
     * not stripped of diacritics.
     */
    private fun filterTransfers(list: List<GarvaRenModel>, query: String) = list.filter {
        it.creditorName.removeDiacriticalMarks().contains(query, true) || it.accountModel?.iban?.run { countryCode + checkDigits + codBban }?.contains(query, true) == true
    }

    override fun prepareFlow(input: String): Flow<Map<TransferType, List<GarvaRenModel>>> = flow {
        // Every list emitted by the repository is merged into a single list
        val transfers = sendMoneyRepository.getAllGarvaRen(isHistoryQuery = true).toList().flatten()
        var allTransfers = transfers
        // Transfers whose payment type is neither REALIZED nor RECEIVED appear only under ALL.
        var emitted = transfers.filter { it.paymentType == GarvaRenModel.PaymentType.REALIZED }
        var received = transfers.filter { it.paymentType == GarvaRenModel.PaymentType.RECEIVED }
        // An empty query skips filtering, so all three lists stay complete.
        if (input.isNotEmpty()) {
            allTransfers = filterTransfers(allTransfers, input)
            emitted = filterTransfers(emitted, input)
            received = filterTransfers(received, input)
        }
        emit(mapOf(TransferType.ALL to allTransfers, TransferType.EMITTED to emitted, TransferType.RECEIVED to received))
    }
}
