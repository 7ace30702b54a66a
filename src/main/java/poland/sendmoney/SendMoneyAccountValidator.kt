/*
 * Accepts a send-money account only when it is non-null, its currency code matches the configured
 * currency, and its type is AVISTA, PERSONAL or SAVINGS.
 */
package poland.sendmoney

import injection.config.AppScope
import com.calnono.one.pl.sendmoney.domain.model.PolandAccountModelType
import com.squareup.anvil.annotations.ContributesBinding
import currency.format.CurrencyFormatOptions
import sendmoney.model.SendMoneyAccountModel
import app.qrcode.validation.SendMoneyAccountValidator as AccountValidator

@AppScope
@ContributesBinding(AppScope::class)
class SendMoneyAccountValidator(
	private val coreConfig: CurrencyFormatOptions
) : AccountValidator {
	override fun validate(
		sendMoneyAccountModel: SendMoneyAccountModel?
	): Boolean {
		// The null test comes first so the later checks can smart-cast; e.g. a SAVINGS account
		// whose code differs from coreConfig.currencyModel.code is still rejected.
		return sendMoneyAccountModel != null &&
			sendMoneyAccountModel.currencyCode == coreConfig.currencyModel.code &&
			(sendMoneyAccountModel.accountModelType == PolandAccountModelType.AVISTA ||
			sendMoneyAccountModel.accountModelType == PolandAccountModelType.PERSONAL ||
			sendMoneyAccountModel.accountModelType == PolandAccountModelType.SAVINGS)
	}
}
