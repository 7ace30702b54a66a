/*
 * Extension functions that map loan DTOs into the domain models for loan lists, operation lists
 * and operation details. Amounts are built with toAmountModel in each operation's own currency,
 * and dates are parsed with the TimeManager passed in, using YYYYMMDD.
 */
package app.loan.mapper

import app.common.mapper.toAmountModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat.YYYYMMDD
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.pl.data.remote.loans.dto.PolandLoanOperationDTO
import com.calnono.one.pl.data.remote.loans.dto.PolandLoanOperationListDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandLoanDTO
import loan.filter.LoanFilter
import loan.model.LoanModel
import loan.model2.LoanTransactionDetailModel
import loan.model2.LoanTransactionModel
import loan.model2.LoanTransactionWrapperModel

fun PolandLoanDTO.toLoan(isHidden: Boolean? = null) = LoanModel(
	id = accountId.id,
	number = number,
	name = name.userDefined,
	limit = currentLimit.toAmountModel(),
	isHidden = isHidden
)

/**
 * A null operationList yields an empty transaction list, and pagination and filter are passed
 * through unchanged.
 */
fun PolandLoanOperationListDTO.toOperationList(
	loanAlias: String,
	paginationModel: PaginationModel?,
	filter: LoanFilter?,
	timeManager: TimeManager
) = LoanTransactionWrapperModel(
	operationList?.map {
		it.toOperationItem(loanAlias, timeManager)
	} ?: emptyList(),
	paginationModel,
	filter
)

/**
 * The list amount is capital plus interest, e.g. amount 100 and interestAmount 5 give 105, and the
 * date comes from valueDate.
 */
fun PolandLoanOperationDTO.toOperationItem(
	loanAlias: String,
	timeManager: TimeManager
) = LoanTransactionModel(
	id = operationKey(),
	loanAlias = loanAlias,
	description = title,
	amount = (amount + interestAmount).toAmountModel(extraData.operationCurrency),
	operationDate = timeManager.parseDate(
		valueDate,
		YYYYMMDD
	)
)

/**
 * Unlike the list item, the detail takes operationDate from the posting date and bookingDate from
 * valueDate, and also keeps capital and interest apart.
 */
fun PolandLoanOperationDTO.toOperation(
	currentLoan: PolandLoanDTO,
	timeManager: TimeManager
) = LoanTransactionDetailModel(
	id = operationKey(),
	alias = currentLoan.name.userDefined,
	description = title,
	amount = (amount + interestAmount).toAmountModel(extraData.operationCurrency),
	operationDate = timeManager.parseDate(
		operationId.postingDate,
		YYYYMMDD
	),
	bookingDate = timeManager.parseDate(valueDate, YYYYMMDD),
	capital = amount.toAmountModel(extraData.operationCurrency),
	interestAmount = interestAmount.toAmountModel(extraData.operationCurrency),
	accountNumber = extraData.sideCredit?.accountNo?.takeUnless {
		// A missing or blank side-credit account number falls back to the loan's own number.
		it.isBlank()
	} ?: currentLoan.number,
	accountAddress = extraData.sideCredit?.address
)

/**
 * Builds the id shared by list items and details as postingDate/operationLP, e.g. posting date P
 * and LP 7 give "P/7".
 */
fun PolandLoanOperationDTO.operationKey() = "${operationId.postingDate}/${operationId.operationLP}"
fun PolandLoanDTO.accountId() = accountId.id
