/*
 * Builds, without any I/O, a tax form dictionary entry and a recipient account from values typed
 * into a form, and emits them together as one Pair. Both objects are created inside a single flow
 * body, once per collection. The account's type and payer identifier come from
 * TaxAccountTypeRecognizer, applied to the account number as entered.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxFormsDictionaryModel
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.validation.TaxAccountTypeRecognizer
import kotlinx.coroutines.flow.flow

class CreateCylaRelFormResultUseCase(
    private val accountTypeRecognizer: TaxAccountTypeRecognizer,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<CreateCylaRelFormResultUseCase.Input, Pair<TaxFormsDictionaryModel, CylaRelModel>>(dispatcherProvider) {

    data class Input(
        val symbol: String,
        val taxFormType: Int,
        val authorityName: String,
        val accountNumber: String,
        val city: String?,
        val dictionaryOptions: Set<TaxFormsDictionaryModel.DictionaryOption>,
        val accountType: CylaRelModel.AccountType,
        val schemaType: CylaRelModel.SchemaType
    )

    override fun prepareFlow(input: Input) = flow {
        /**
         * Symbol, form type and options are copied from the input; the remaining constructor
         * arguments are fixed values.
         */
        val taxDict = TaxFormsDictionaryModel(
            null,
            null,
            input.symbol,
            input.taxFormType,
            input.dictionaryOptions,
            true
        )

        val recipientAccount = CylaRelModel(
            name = input.authorityName,
            accountNumber = input.accountNumber.filterNot { it.isWhitespace() },
            accountType = accountTypeRecognizer.classifyAccount(input.accountNumber),
            irpPayerIdentifier = accountTypeRecognizer.toIrpPayerIdentifier(input.accountNumber),
            city = input.city,
            transactionTitle = null,
            taxFormType = input.taxFormType,
            validTo = null,
            isDefined = false,
            schemaType = input.schemaType
        )

        /**
         * The pair order matches the declared output type: dictionary entry first, account second.
         */
        emit(taxDict to recipientAccount)
    }
}
