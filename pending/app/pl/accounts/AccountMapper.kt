/*
 * Converts remote Polish banking DTOs into PolandMelmeRenAccount models, and transfer DTOs into
 * PolandMelmeRen transactions. Each product DTO (own account, card, deposit, investment fund,
 * loan, savings) has its own mapper, and toAccountModels joins their results in a fixed order.
 * Every mapper builds an IbanModel from the DTO's number and sets isSantander through the shared
 * prefix check. mapMelmeRen reuses accounts the caller already knows; when it has none, it falls
 * back to the private debit and credit mappers, then maps the type, date, amount and optional
 * split payment.
 */
package app.pl.accounts

import app.poland.dto.PolandAccountDTO
import app.poland.dto.PolandDepositDTO
import BG.PolandMelmeRen
import BG.PolandMelmeRenAccount
import BG.SplitPaymentModel
import garvovan.mapper.toAmountModel
import app.domain.transactions.Transaction
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.data.remote.pg.dto.PolandCardDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandInvestmentFundsDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandLoanDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandPGDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandQuavaVioDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.CreditAccountDataDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.DebitAccountDataDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TransactionTypeDTO
import com.calnono.one.pl.data.remote.sendmoney.dto.TransactionsDTO
import com.calnono.one.pl.sendmoney.domain.model.scheduled.PolandMelmeRenType
import java.text.ParseException

/**
 * These prefixes are compared against the start of the unformatted IBAN, and one match is enough,
 * so their order does not matter.
 */
private val bankPrefixes = listOf("1090", "1500", "1910")
/**
 * Returns false when noFormattedIban is null. For example, an unformatted IBAN beginning "1500"
 * matches, while one whose first four characters are none of the listed prefixes does not.
 */
private fun IbanModel.hasPolishBankPrefix(): Boolean =
    noFormattedIban?.let { iban ->
        bankPrefixes.any { iban.startsWith(it) }
    } ?: false

/**
 * availableFunds stays null when the DTO has no funds value, so toAmountModel runs only on a
 * present value. alias comes from the user-defined name, and holderName is null for every product
 * mapped from the user's own lists.
 */
fun PolandAccountDTO.mapOwnAccount(): PolandMelmeRenAccount = run {
    val accountNumber = IbanModel.createFromString(this.accountNumber)
    PolandMelmeRenAccount(
        alias = name.userDefined,
        holderName = null,
        accountNumber = accountNumber,
        availableFunds = availableFunds?.let { toAmountModel(it) },
        isSantander = accountNumber.hasPolishBankPrefix()
    )
}

/**
 * Unlike the own-account mapper, currentBalance is passed to toAmountModel without a null check.
 */
fun PolandDepositDTO.mapDepositAccount(): PolandMelmeRenAccount = run {
    val accountNumber = IbanModel.createFromString(this.accountNumber)
    PolandMelmeRenAccount(
        alias = name.userDefined,
        holderName = null,
        accountNumber = accountNumber,
        availableFunds = toAmountModel(currentBalance),
        isSantander = accountNumber.hasPolishBankPrefix()
    )
}

fun PolandCardDTO.mapCard(): PolandMelmeRenAccount = run {
    // relatedAccountData.accountNo wins, and relatedAccount is used only when relatedAccountData
    // or its accountNo is null.
    val accountNumber = relatedAccountData?.accountNo ?: relatedAccount
    // iban is null only when both sources gave no number. requireNotNull below then throws
    // IllegalArgumentException, and since toAccountModels does not catch it, one such card fails
    // the whole account list.
    val iban = accountNumber?.let { IbanModel.createFromString(it) }
    // Funds prefer the card's availableBalance over the related account's balance, and are null
    // when both are missing. name is nullable on cards, so alias can be null here as well.
    PolandMelmeRenAccount(
        alias = name?.userDefined,
        holderName = null,
        accountNumber = requireNotNull(iban),
        availableFunds = (availableBalance ?: relatedAccountData?.balance)?.let { toAmountModel(it) },
        isSantander = iban.hasPolishBankPrefix()
    )
}

/**
 * Same shape as the deposit mapper, except the number comes from number and the funds come from
 * currentValue.
 */
fun PolandInvestmentFundsDTO.mapInvestmentFund(): PolandMelmeRenAccount = run {
    val accountNumber = IbanModel.createFromString(this.number)
    PolandMelmeRenAccount(
        alias = name.userDefined,
        holderName = null,
        accountNumber = accountNumber,
        availableFunds = toAmountModel(currentValue),
        isSantander = accountNumber.hasPolishBankPrefix()
    )
}

/**
 * Loans never carry funds, so every loan model has availableFunds set to null.
 */
fun PolandLoanDTO.mapLoan(): PolandMelmeRenAccount = run {
    val accountNumber = IbanModel.createFromString(this.number)
    PolandMelmeRenAccount(
        alias = name.userDefined,
        holderName = null,
        accountNumber = accountNumber,
        availableFunds = null,
        isSantander = accountNumber.hasPolishBankPrefix()
    )
}

/**
 * Entries of savingsList are mapped here, with funds taken from currentBalance.
 */
fun PolandQuavaVioDTO.mapQuavaVio(): PolandMelmeRenAccount = run {
    val accountNumber = IbanModel.createFromString(this.number)
    PolandMelmeRenAccount(
        alias = name.userDefined,
        holderName = null,
        accountNumber = accountNumber,
        availableFunds = toAmountModel(currentBalance),
        isSantander = accountNumber.hasPolishBankPrefix()
    )
}

/**
 * Recipient accounts get no alias and no funds. A null or blank customerName, for example "   ",
 * falls back to the DTO's accountName for holderName.
 */
private fun CreditAccountDataDTO.mapCreditAccount(customerName: String?): PolandMelmeRenAccount = run {
    val name = customerName?.takeUnless { it.isBlank() } ?: accountName
    val accountNumber = IbanModel.createFromString(this.accountNo)
    PolandMelmeRenAccount(
        alias = null,
        holderName = name,
        accountNumber = accountNumber,
        availableFunds = null,
        isSantander = accountNumber.hasPolishBankPrefix()
    )
}

/**
 * The default null customerName makes the holder name always come from accountName. The call in
 * mapMelmeRen relies on this.
 */
private fun DebitAccountDataDTO.mapDebitAccount(customerName: String? = null): PolandMelmeRenAccount = run {
    val name = customerName?.takeUnless { it.isBlank() } ?: accountName
    val accountNumber = IbanModel.createFromString(this.accountNo)
    PolandMelmeRenAccount(
        alias = null,
        holderName = name,
        accountNumber = accountNumber,
        availableFunds = null,
        isSantander = accountNumber.hasPolishBankPrefix()
    )
}

/**
 * A null list adds nothing instead of failing. The result order is own accounts, cards, deposits,
 * investments, loans, then savings, and an account that appears in more than one list is kept each
 * time.
 */
fun PolandPGDTO.toAccountModels(): List<PolandMelmeRenAccount> = run {
    val ownAccountModels = accountsList?.map { it.mapOwnAccount() } ?: emptyList()
    val cardModels = cardsList?.map { it.mapCard() } ?: emptyList()
    val depositAccountModels = depositsList?.map { it.mapDepositAccount() } ?: emptyList()
    val investmentModels = investmentsList?.map { it.mapInvestmentFund() } ?: emptyList()
    val loanModels = loansList?.map { it.mapLoan() } ?: emptyList()
    val quavaVioModels = savingsList?.map { it.mapQuavaVio() } ?: emptyList()
    (ownAccountModels + cardModels + depositAccountModels + investmentModels + loanModels + quavaVioModels)
}


/**
 * Throws ParseException when valueDate cannot be parsed. The related accounts are optional, and
 * each one, when given, takes priority over the DTO's own account data.
 */
fun TransactionsDTO.mapMelmeRen(
    relatedFromAccount: PolandMelmeRenAccount?,
    relatedToAccount: PolandMelmeRenAccount?,
    timeManager: TimeManager,
): Transaction {
    // A known source account keeps its alias, funds and isSantander, but its holderName is
    // replaced by the debit data's accountName. With no known account, the debit DTO is mapped
    // with the default null customerName.
    val fromAccount = relatedFromAccount?.copy(
        holderName = debitAccountData.accountName
    ) ?: debitAccountData.mapDebitAccount()
    // A blank customer name, for example "", is replaced by the credit account name. The same
    // resolved value feeds both branches below, so the recipient's holderName is the same whether
    // or not relatedToAccount was given.
    val customerName = customerAddressData.customerName.takeUnless { it.isBlank() } ?: creditAccountData.accountName
    val toAccount = relatedToAccount?.copy(
        holderName = customerName
    ) ?: creditAccountData.mapCreditAccount(customerName)
    val transactionType = type.toMelmeRenType()
    // id merges key.id and key.date with the plus operator, while transferKey below keeps them as
    // separate fields.
    val id = key.id + key.date
    // A null result from parseDate becomes a ParseException with error offset 0. One malformed
    // valueDate therefore aborts the mapping of this transaction rather than producing one without
    // a date.
    val dateFormat = timeManager.parseDate(valueDate, TimeManager.TimeFormat.YYYYMMDD) ?: throw ParseException("Invalid date", 0)
    // The amount is always taken from the debit side, in the debit currency.
    val amount = AmountModel(debitAmountData.amount, CurrencyModel.of(debitAmountData.currency, ""))
    // trusted is true only for this single accountType value, and every other value gives false.
    val trusted = creditAccountData.accountType == 91
    // splitPayment is null when splitPaymentData is absent. Otherwise invoice becomes
    // sessionNumber and vat is converted into the amount.
    val splitPayment = splitPaymentData?.let {
        SplitPaymentModel(
            sessionNumber = it.invoice,
            amount = toAmountModel(it.vat)
        )
    }
    val transferKey = PolandMelmeRen.TransferKey(
        id = key.id,
        date = key.date
    )

    return PolandMelmeRen(
        type = transactionType,
        id = id,
        date = dateFormat,
        title = title,
        amount = amount,
        fromAccount = fromAccount,
        toAccount = toAccount,
        trusted = trusted,
        splitPayment = splitPayment,
        transferKey = transferKey
    )
}

/**
 * Maps each listed DTO constant to the domain constant of the same name. A null receiver, or any
 * constant not listed, falls to else and becomes UNDEFINED, so a new DTO value needs its own
 * branch here to keep its meaning.
 */
private fun TransactionTypeDTO?.toMelmeRenType(): PolandMelmeRenType = when (this) {
    TransactionTypeDTO.OWN_TRANSACTION -> PolandMelmeRenType.OWN_TRANSACTION
    TransactionTypeDTO.TO_DEFINED_TRANSACTION -> PolandMelmeRenType.TO_DEFINED_TRANSACTION
    TransactionTypeDTO.ZUS_TRANSACTION -> PolandMelmeRenType.ZUS_TRANSACTION
    TransactionTypeDTO.MULTICURRENCY_INTERNAL_TRANSACTION -> PolandMelmeRenType.MULTICURRENCY_INTERNAL_TRANSACTION
    TransactionTypeDTO.TWO_CURRENCY_TRANSACTION -> PolandMelmeRenType.TWO_CURRENCY_TRANSACTION
    TransactionTypeDTO.DIRECT_DEBIT_PAYMENT -> PolandMelmeRenType.DIRECT_DEBIT_PAYMENT
    TransactionTypeDTO.SWIFT_TRANSACTION -> PolandMelmeRenType.SWIFT_TRANSACTION
    TransactionTypeDTO.OWN_CURRENCY_TRANSACTION -> PolandMelmeRenType.OWN_CURRENCY_TRANSACTION
    TransactionTypeDTO.TAX_TRANSACTION -> PolandMelmeRenType.TAX_TRANSACTION
    TransactionTypeDTO.TAX_TOKEN_TRANSACTION -> PolandMelmeRenType.TAX_TOKEN_TRANSACTION
    TransactionTypeDTO.MOBILE_TRANSACTION -> PolandMelmeRenType.MOBILE_TRANSACTION
    TransactionTypeDTO.PAYROLL_TRANSFER -> PolandMelmeRenType.PAYROLL_TRANSFER
    TransactionTypeDTO.ONLINE_SHOP_TOKEN_TRANSACTION -> PolandMelmeRenType.ONLINE_SHOP_TOKEN_TRANSACTION
    TransactionTypeDTO.ONLINE_SHOP_TRANSACTION -> PolandMelmeRenType.ONLINE_SHOP_TRANSACTION
    TransactionTypeDTO.DEFAULT_TRANSACTION -> PolandMelmeRenType.DEFAULT_TRANSACTION
    TransactionTypeDTO.ZUS_TOKEN_TRANSACTION -> PolandMelmeRenType.ZUS_TOKEN_TRANSACTION
    TransactionTypeDTO.BLIK_P2P_TRANSACTION -> PolandMelmeRenType.BLIK_P2P_TRANSACTION
    TransactionTypeDTO.SPLIT_PAYMENT_TRANSACTION -> PolandMelmeRenType.SPLIT_PAYMENT_TRANSACTION
    TransactionTypeDTO.OWN_SPLIT_PAYMENT_TRANSACTION -> PolandMelmeRenType.OWN_SPLIT_PAYMENT_TRANSACTION
    TransactionTypeDTO.TO_DEFINED_SPLIT_PAYMENT_TRANSACTION -> PolandMelmeRenType.TO_DEFINED_SPLIT_PAYMENT_TRANSACTION
    TransactionTypeDTO.SPLIT_PAYMENT_MOBILE_TRANSACTION -> PolandMelmeRenType.SPLIT_PAYMENT_MOBILE_TRANSACTION
    TransactionTypeDTO.MULTICURRENCY_SANTANDER_MOBILE_TRANSACTION -> PolandMelmeRenType.MULTICURRENCY_SANTANDER_MOBILE_TRANSACTION
    TransactionTypeDTO.SWIFT_MOBILE_TRANSACTION -> PolandMelmeRenType.SWIFT_MOBILE_TRANSACTION
    TransactionTypeDTO.KRUS_TRANSACTION_LOW_AUTHORIZATION -> PolandMelmeRenType.KRUS_TRANSACTION_LOW_AUTHORIZATION
    TransactionTypeDTO.KRUS_TRANSACTION_HIGH_AUTHORIZATION -> PolandMelmeRenType.KRUS_TRANSACTION_HIGH_AUTHORIZATION
    TransactionTypeDTO.ONEAPP_OWN_TRANSACTION -> PolandMelmeRenType.ONEAPP_OWN_TRANSACTION
    TransactionTypeDTO.ONEAPP_TO_DEFINED_ACCOUNT_TRANSACTION -> PolandMelmeRenType.ONEAPP_TO_DEFINED_ACCOUNT_TRANSACTION
    TransactionTypeDTO.ONEAPP_ZUS_TRANSACTION -> PolandMelmeRenType.ONEAPP_ZUS_TRANSACTION
    TransactionTypeDTO.ONEAPP_OWN_CURRENCY_TRANSACTION -> PolandMelmeRenType.ONEAPP_OWN_CURRENCY_TRANSACTION
    TransactionTypeDTO.ONEAPP_TAX_TRANSACTION -> PolandMelmeRenType.ONEAPP_TAX_TRANSACTION
    TransactionTypeDTO.ONEAPP_MOBILE_TRANSACTION -> PolandMelmeRenType.ONEAPP_MOBILE_TRANSACTION
    TransactionTypeDTO.ONEAPP_VALSAREX_TRANSACTION -> PolandMelmeRenType.ONEAPP_VALSAREX_TRANSACTION
    TransactionTypeDTO.ONEAPP_PREPAID_SMS_TRANSACTION -> PolandMelmeRenType.ONEAPP_PREPAID_SMS_TRANSACTION
    TransactionTypeDTO.ONEAPP_BLIK_P2P_TRANSACTION -> PolandMelmeRenType.ONEAPP_BLIK_P2P_TRANSACTION
    TransactionTypeDTO.ONEAPP_PREPAID_MOBILE_TRANSACTION -> PolandMelmeRenType.ONEAPP_PREPAID_MOBILE_TRANSACTION
    TransactionTypeDTO.ONEAPP_SPLIT_PAYMENT_OWN_TRANSACTION -> PolandMelmeRenType.ONEAPP_SPLIT_PAYMENT_OWN_TRANSACTION
    TransactionTypeDTO.ONEAPP_SPLIT_PAYMENT_TO_DEFINED_ACCOUNT_TRANSACTION -> PolandMelmeRenType.ONEAPP_SPLIT_PAYMENT_TO_DEFINED_ACCOUNT_TRANSACTION
    TransactionTypeDTO.ONEAPP_SPLIT_PAYMENT_MOBILE_TRANSACTION -> PolandMelmeRenType.ONEAPP_SPLIT_PAYMENT_MOBILE_TRANSACTION
    TransactionTypeDTO.ONEAPP_MULTICURRENCY_MOBILE_TRANSACTION -> PolandMelmeRenType.ONEAPP_MULTICURRENCY_MOBILE_TRANSACTION
    TransactionTypeDTO.ONEAPP_FOREIGN_MOBILE_TRANSACTION -> PolandMelmeRenType.ONEAPP_FOREIGN_MOBILE_TRANSACTION
    TransactionTypeDTO.ONEAPP_PLN_FROM_CURRENCY_ACCOUNT_TRANSACTION_TOKEN -> PolandMelmeRenType.ONEAPP_PLN_FROM_CURRENCY_ACCOUNT_TRANSACTION_TOKEN
    TransactionTypeDTO.ONEAPP_KRUS_TRANSACTION_LOW_AUTHORIZATION -> PolandMelmeRenType.ONEAPP_KRUS_TRANSACTION_LOW_AUTHORIZATION
    TransactionTypeDTO.ONEAPP_KRUS_TRANSACTION_HIGH_AUTHORIZATION -> PolandMelmeRenType.ONEAPP_KRUS_TRANSACTION_HIGH_AUTHORIZATION
    TransactionTypeDTO.ONEAPP_PLN_FROM_CURRENCY_ACCOUNT_TRANSACTION -> PolandMelmeRenType.ONEAPP_PLN_FROM_CURRENCY_ACCOUNT_TRANSACTION
    else -> PolandMelmeRenType.UNDEFINED
}
