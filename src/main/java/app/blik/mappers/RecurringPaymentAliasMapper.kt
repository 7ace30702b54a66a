/*
 * Turns remote recurring-payment alias records into domain models and parses their timestamps
 * through the injected TimeManager. mapAlias handles one record and returns null when the proposal
 * or registration date cannot be parsed. mapAliases runs mapAlias over the active and inactive
 * lists and drops those nulls, so a malformed record is left out of the result and the rest of the
 * list still maps.
 */
package app.blik.mappers

import app.blik.recurring.BlikRecurringPaymentModel
import app.blik.recurring.BlikRecurringPaymentsModel
import app.currency2.zloty
import blik7.parseFrequency
import app.logging4.Logger2 as Logger
import util.extensions.logTag
import app.blik4.toMerchantCode
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.data.remote.blik.dto.transactions.AutoPaymentMode
import com.calnono.one.pl.data.remote.blik.recurringpayments.dto.RecurringPaymentAliasDto
import com.calnono.one.pl.data.remote.blik.recurringpayments.dto.RecurringPaymentAliasesDto

class RecurringPaymentAliasMapper(
    private val timeManager: TimeManager
) {

    /**
     * Both dates are parsed with the same millisecond ISO-style format. A failed required date
     * ends the mapping with a log entry, while optional dates, the amount and the frequency simply
     * become null.
     */
    fun mapAlias(aliasDto: RecurringPaymentAliasDto): BlikRecurringPaymentModel? {
        val format = TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS

        // When parsing yields null, the also block logs first and then mapAlias returns null.
        val proposalDate = timeManager.parseDate(
            input = aliasDto.proposalDate,
            format = format
        ) ?: return null.also {
            Logger.log(
                aliasDto.logTag(),
                "Cannot parse proposal date"
            )
        }

        val registrationDate = timeManager.parseDate(
            input = aliasDto.registrationDate,
            format = format
        ) ?: return null.also {
            Logger.log(
                aliasDto.logTag(),
                "Cannot parse registration date"
            )
        }

        // Unregister and expiration dates are optional, so a failed parse leaves them null instead
        // of rejecting the alias.
        val unregisterDate = timeManager.parseDate(
            input = aliasDto.unregisterDate,
            format = format
        )

        val expirationDate = timeManager.parseDate(
            input = aliasDto.expirationDate,
            format = format
        )

        // The seller is the first non-blank value among receiver name, merchant short name and
        // merchant name. For example, a blank receiver name with short name "Shop" gives "Shop";
        // if all three are blank, the result is an empty string.
        val merchantName = aliasDto.autoPayment
            .let { autoPayment ->
                listOf(
                    autoPayment.receiverName,
                    autoPayment.merchantShortName,
                    autoPayment.merchantName
                )
                    .firstOrNull { it.isNullOrBlank().not() }
                    ?: ""
            }

        val merchantCode = toMerchantCode(
            merchantShortName = aliasDto.autoPayment.merchantShortName,
            merchantName = aliasDto.autoPayment.merchantName
        )

        // The billing amount is kept only for mode A. For modes M and O it is dropped, even if the
        // DTO carries one.
        val billingAmountValue = aliasDto.autoPayment.billingAmount
            .takeIf { aliasDto.autoPayment.mode == AutoPaymentMode.A }

        // When the DTO gives no currency, it falls back to zloty.
        val billingAmount = billingAmountValue
            ?.let { billingAmount ->
                AmountModel(
                    value = billingAmount,
                    currency = aliasDto.autoPayment.currency?.let { CurrencyModel.of(it, "") }
                        ?: zloty
                )
            }

        // Frequency is parsed only when present; a null frequency stays null.
        val frequency = aliasDto.autoPayment.frequency
            ?.let { frequency ->
                parseFrequency(frequency)
            }

        return BlikRecurringPaymentModel(
            alias = aliasDto.alias,
            acquirerId = aliasDto.acquirerId,
            merchantId = aliasDto.merchantId,
            mode = toBlikMode(aliasDto.autoPayment.mode),
            aliasLabel = aliasDto.aliasLabel,
            proposalDate = proposalDate,
            registrationDate = registrationDate,
            unregisterDate = unregisterDate,
            expirationDate = expirationDate,
            seller = merchantName,
            iconName = merchantCode,
            billingAmount = billingAmount,
            frequency = frequency,
            aliasType = aliasDto.aliasType
        )
    }

    /**
     * Each output list keeps the DTO's order, minus any aliases whose proposal or registration
     * date failed to parse.
     */
    fun mapAliases(aliasesDto: RecurringPaymentAliasesDto): BlikRecurringPaymentsModel {
        return BlikRecurringPaymentsModel(
            active = aliasesDto.active.mapNotNull { aliasDto -> mapAlias(aliasDto) },
            inactive = aliasesDto.inactive.mapNotNull { aliasDto -> mapAlias(aliasDto) }
        )
    }

}
