/*
 * Converts remote Poland fund DTOs into domain fund models: a fund summary, fund details, single
 * transactions and a paged transaction list. Dates are parsed through the caller's TimeManager in
 * YYYYMMDD format, and amounts in the details and transactions go through AmountMapper.
 * toFundTransactionList maps each entry with toFundTransaction, so one unparsable execution date
 * fails the whole list.
 */
package funds.mapping

import amount.AmountMapper
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.pl.data.remote.funds.dto.PolandFundDetailsDTO
import com.calnono.one.pl.data.remote.funds.dto.PolandFundTransactionDTO
import com.calnono.one.pl.data.remote.funds.dto.PolandFundsTransactionListDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandInvestmentFundsDTO
import fund.FundDetailsModel
import fund.FundModel
import fund.FundTransactionEntryModel
import fund.FundTransactionModel
import app.investments.extensions.toAccountId
import java.math.BigDecimal
import java.text.ParseException

fun PolandInvestmentFundsDTO.toInvestmentFund(isHidden: Boolean? = null): FundModel {
	// One currency is built from the DTO's code and shared by both amounts, so the counter value
	// carries the fund's own currency code rather than a separate base currency.
	val currency = CurrencyModel.of(currencyCode, "")
	// A missing base-currency value becomes zero rather than null, while isHidden is passed
	// through and stays null unless given.
	return FundModel(
		id = toAccountId(),
		alias = name.userDefined,
		number = number,
		amount = AmountModel(currentValue.value, currency),
		counterValueAmount = AmountModel(
			currentValue.valueInBaseCurrency ?: BigDecimal.ZERO,
			currency
		),
		isHidden = isHidden
	)
}

fun PolandFundDetailsDTO.toFundDetails(
	alias: String,
	timeManager: TimeManager
): FundDetailsModel = FundDetailsModel(
	alias = alias,
	valuationDate = timeManager.parseDate(valuationDate, TimeFormat.YYYYMMDD),
	units = units,
	valueUnit = AmountMapper.map(amountPerUnit),
	totalValue = AmountMapper.map(amount),
	unitCategory = unitCategory
)

/**
 * Execution date is required: if parsing yields null a ParseException with offset 0 is thrown.
 * Submitted date may stay null.
 */
fun PolandFundTransactionDTO.toFundTransaction(timeManager: TimeManager): FundTransactionEntryModel =
	FundTransactionEntryModel(
		id = "",
		executionDate = timeManager.parseDate(executionDate, TimeFormat.YYYYMMDD)
			?: throw ParseException("Invalid date", 0),
		submittedDate = timeManager.parseDate(submittedDate, TimeFormat.YYYYMMDD),
		name = operName,
		amount = AmountMapper.map(amount),
		units = units
	)

/**
 * The first pagination argument is the negation of the DTO's more flag, so more = true gives
 * false; the second is always null.
 */
fun PolandFundsTransactionListDTO.toFundTransactionList(timeManager: TimeManager): FundTransactionModel =
	FundTransactionModel(
		entries = transactionsList.map { it.toFundTransaction(timeManager) },
		paginationModel = PaginationModel(!more, null)
	)
