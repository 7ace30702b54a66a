/*
 * Turns a filled SwitchesOneSendForm into the request objects for the switches flow.
 * buildSwitchesSummary joins the output of two private builders. One builds a ConfirmRequest
 * holding accounts, amounts, concept and dates. The other builds a PolandPreConfirmRequest holding
 * origin, amount and pricing state. buildSwitchesSubmission takes the form but returns the
 * PolandSwitchesEmpty object without reading it. The class holds no state, so one app-scoped
 * instance serves every call.
 */
package switches

import injection.config.AppScope
import app.poland.switches.PolandSwitchesConfirmRequest
import app.poland.switches.PolandSwitchesEmpty
import com.calnono.one.domain.feature.transfer.TransferSendDateType
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.sendmoney.domain.model.PolandAccountModelType
import com.calnono.one.pl.sendmoney.domain.model.transfer.FinalFeeServiceIdTypeModel
import com.calnono.one.sendmoneyone.ui.feature.operative.switches.model.SwitchesOneSendForm
import com.squareup.anvil.annotations.ContributesBinding
import java.math.BigDecimal
import javax.inject.Inject
import poland.transfer.ConfirmRequest
import poland.transfer.PolandPreConfirmRequest
import sendmoney.switches2.SwitchesOneOperations
import sendmoney.transfer.mapper.TransferModelMapper

@AppScope
@ContributesBinding(AppScope::class)
class SwitchesOneTransactionMapper @Inject constructor() : SwitchesOneOperations {

	/**
	 * Missing form values are replaced here rather than passed as null. Absent accounts become an
	 * empty IbanModel, and a missing holder or note becomes an empty string. A missing origin
	 * (effectiveAmount) or destination (destinationAmountModel) amount becomes zero in the
	 * currency of countryInfo.currencyCode.
	 */
	private fun buildPaymentInfo(switchesOneInfoWrapper: SwitchesOneSendForm): ConfirmRequest {
		return ConfirmRequest(
			destinationAccount = switchesOneInfoWrapper.destinationAccount?.iban ?: IbanModel(),
			destinationHolder = switchesOneInfoWrapper.destinationAccount?.holder.orEmpty(),
			originAccount = switchesOneInfoWrapper.originAccount?.iban ?: IbanModel(),
			originPaymentAmount = switchesOneInfoWrapper.effectiveAmount ?: AmountModel(
				BigDecimal.ZERO,
				CurrencyModel.of(switchesOneInfoWrapper.countryInfo.currencyCode, "")
			),
			destinationPaymentAmount = switchesOneInfoWrapper.destinationAmountModel
				?: AmountModel(
					BigDecimal.ZERO,
					CurrencyModel.of(switchesOneInfoWrapper.countryInfo.currencyCode, "")
				),
			paymentConcept = switchesOneInfoWrapper.note.orEmpty(),
			specialPricesType = FinalFeeServiceIdTypeModel.INTERNAL_CASE_0,
			valueDate = switchesOneInfoWrapper.scheduledStartDate.time.takeIf {
				// valueDate is kept only for the SCHEDULED send date type and is null otherwise,
				// although scheduledStartDate is always read. Likewise, expirationDay is kept only
				// when regularEnabled is true.
				switchesOneInfoWrapper.selectedSendDateType == TransferSendDateType.SCHEDULED
			},
			isRegularTransfer = TransferModelMapper.isRegularSendDate(switchesOneInfoWrapper),
			firstExecutionDay = switchesOneInfoWrapper.regularStartDate,
			expirationDay = switchesOneInfoWrapper.selectedDate?.takeIf { switchesOneInfoWrapper.regularEnabled },
			periodicity = switchesOneInfoWrapper.periodicity,
		)
	}

	/**
	 * Unlike the payment part, nullable values pass through here as null. isCreditCard is true
	 * only when the origin type is CREDIT_CARD, so a missing origin gives false. The currency code
	 * comes from the origin account and is empty when there is none.
	 */
	private fun buildAmountInfo(switchesOneInfoWrapper: SwitchesOneSendForm): PolandPreConfirmRequest {
		return PolandPreConfirmRequest(
			isCreditCard = switchesOneInfoWrapper.originAccount?.accountModelType == PolandAccountModelType.CREDIT_CARD,
			specialPricesRequest = TransferModelMapper.buildSwitchesState(switchesOneInfoWrapper),
			destinationAccount = switchesOneInfoWrapper.destinationAccount?.iban,
			originAccount = switchesOneInfoWrapper.originAccount,
			amount = switchesOneInfoWrapper.effectiveAmount,
			currency = CurrencyModel.of(switchesOneInfoWrapper.originAccount?.currencyCode.orEmpty(), ""),
			isRegularTransfer = TransferModelMapper.isRegularSendDate(switchesOneInfoWrapper)
		)
	}

	/**
	 * Both parts are built from the same form in one call, so they read the same accounts and the
	 * same effectiveAmount.
	 */
	override fun buildSwitchesSummary(switchesOneInfoWrapper: SwitchesOneSendForm): PolandSwitchesConfirmRequest {
		return PolandSwitchesConfirmRequest(
			paymentInfo = buildPaymentInfo(switchesOneInfoWrapper),
			amountInfo = buildAmountInfo(switchesOneInfoWrapper)
		)
	}

	override fun buildSwitchesSubmission(switchesOneInfoWrapper: SwitchesOneSendForm): PolandSwitchesEmpty {
		return PolandSwitchesEmpty
	}
}
