/*
 * Maps one transaction DTO from the BLIK transaction list into a domain model, returning null when
 * the title is blank, fromCode does not know the transfer type, or either date field cannot be
 * parsed. A regular transaction model is built first; if the DTO carries auto-payment data, that
 * model is wrapped in a recurring one whose billing schedule comes from the nested
 * AutoPaymentMapper according to the payment mode. Private helpers pick the payer, icon and
 * address strings and derive the trusted entity from the alias data.
 */
package app.blik.mapper

import app.blik4.toMerchantCode
import blik2.RecurringBilling
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat.YYYYMMDD
import com.calnono.one.domain.common.manager.datetime.TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS
import com.calnono.one.pl.blik.domain.model.BlikRecurringTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikRegularTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionModel
import com.calnono.one.pl.blik.domain.model.BlikTransactionTypeModel
import com.calnono.one.pl.data.remote.blik.dto.transactions.AutoPaymentMode
import com.calnono.one.pl.data.remote.blik.dto.transactions.BlikTransactionAutoPaymentDto
import com.calnono.one.pl.data.remote.blik.dto.transactions.BlikTransactionDto
import com.calnono.one.pl.data.remote.blik.dto.transactions.BlikTransactionMerchantDto
import blik7.parseFrequency
import java.util.Locale

class BlikTransactionMapper(
    private val timeManager: TimeManager
) {
    fun toModel(
        dto: BlikTransactionDto
    ): BlikTransactionModel? = if (dto.title.isNotBlank()) {
            // The return null statements below leave toModel itself, because let is inline, so one
            // unparsable date drops the whole transaction.
            BlikTransactionTypeModel.fromCode(dto.transferType)?.let { transferType ->
                val date = timeManager.parseDate(
                    input = dto.date,
                    format = YYYYMMDD
                ) ?: return null
                // The time field is parsed with the full timestamp pattern, unlike date, which
                // uses YYYYMMDD.
                val time = timeManager.parseDate(
                    input = dto.time,
                    format = YYYY_MM_DD_T_HHmmssSSS
                ) ?: return null
                // Absent auth or alias data becomes an empty string rather than null, and only the
                // first proposed alias is read.
                val transaction = BlikRegularTransactionModel(
                    id = dto.trnId,
                    amount = dto.amount.amount,
                    title = dto.title,
                    location = buildMerchantAddress(dto.merchant),
                    type = transferType,
                    acquirerId = dto.merchant.acquirerId,
                    merchantId = dto.merchant.merchantId,
                    goods = dto.goods,
                    date = date,
                    time = time,
                    trustedEntity = resolveTrustedEntity(dto),
                    authType = dto.aliases?.auth?.type ?: "",
                    authLabel = dto.aliases?.auth?.label ?: "",
                    alias = dto.aliases?.proposal?.firstOrNull()?.alias ?: "",
                    aliasLabel = dto.aliases?.proposal?.firstOrNull()?.label ?: "",
                    merchantShortName = dto.merchant.shortName ?: ""
                )
                // Without auto-payment data the regular model is returned as is; otherwise it is
                // nested inside the recurring model.
                when (val autoPayment = dto.autoPayment) {
                    null -> transaction
                    else -> BlikRecurringTransactionModel(
                        regularTransactionModel = transaction,
                        seller = buildPayerName(dto),
                        iconName = buildMerchantName(dto),
                        mode = AutoPaymentMapper.buildAutoPayment(autoPayment, timeManager)
                    )
                }
            }
        } else {
            null
        }

    /**
     * Takes the first non-blank of receiver name, merchant short name and merchant name; for
     * example a blank receiver with short name "Shop" gives "Shop", and all blank gives "".
     */
    private fun buildPayerName(dto: BlikTransactionDto): String =
        listOf(dto.autoPaymentReceiverName, dto.merchant.shortName, dto.merchant.name)
            .firstOrNull { it.isNullOrBlank().not() }
            .orEmpty()

    /**
     * The result becomes the recurring model's icon name.
     */
    private fun buildMerchantName(
        dto: BlikTransactionDto
    ) = toMerchantCode(
        merchantShortName = dto.merchant.shortName,
        merchantName = dto.merchant.name
    )

    /**
     * Joins address and city with one space, skipping blank parts; trim drops the trailing space,
     * so address "Main 1" with no city gives "Main 1".
     */
    private fun buildMerchantAddress(
        merchant: BlikTransactionMerchantDto
    ): String = StringBuilder().apply {
        if (merchant.address.isNullOrBlank().not()) append("${merchant.address} ")
        if (merchant.city.isNullOrBlank().not()) append("${merchant.city}")
    }.toString().trim()

    /**
     * A non-blank auth type together with a non-blank auth label always yields NONE, whatever
     * aliases are proposed; otherwise the proposal type is lowercased with Locale.ROOT, so "UID"
     * and "uid" both map to SHOP.
     */
    private fun resolveTrustedEntity(
        dto: BlikTransactionDto
    ) = when {
        dto.aliases?.auth?.type.isNullOrBlank().not() &&
                dto.aliases?.auth?.label.isNullOrBlank().not() -> {
            BlikTransactionModel.TrustedEntity.NONE
        }
        else -> {
            // The entity follows the type of the first proposed alias
            when (dto.aliases?.proposal?.firstOrNull()?.type?.lowercase(Locale.ROOT)) {
                "uid" -> BlikTransactionModel.TrustedEntity.SHOP
                "cookie" -> BlikTransactionModel.TrustedEntity.BROWSER
                "md" -> BlikTransactionModel.TrustedEntity.DEVICE
                else -> BlikTransactionModel.TrustedEntity.NONE
            }
        }
    }

    /**
     * Holds no state, so the TimeManager is passed in on every call.
     */
    private object AutoPaymentMapper {

        fun buildAutoPayment(
            autoPayment: BlikTransactionAutoPaymentDto,
            timeManager: TimeManager
        ): RecurringBilling {
            val frequency = autoPayment.frequency?.let { rawFrequency ->
                parseFrequency(rawFrequency)
            }
            // nextDate is read as YYYYMMDD while the expiration date below uses the timestamp
            // pattern; a missing field stays null.
            val nextBillingDate = autoPayment.nextDate?.let {
                timeManager.parseDate(
                    input = it,
                    format = YYYYMMDD
                )
            }
            val expirationDate = autoPayment.expirationDate?.let {
                timeManager.parseDate(
                    input = it,
                    format = YYYY_MM_DD_T_HHmmssSSS
                )
            }
            // noDelay is inverted: false gives true, true gives false, and a missing flag counts
            // as not deferrable.
            val isDelayAllowed = autoPayment.noDelay?.not() ?: false
            val autoPaymentBilling = when (autoPayment.mode) {
                // One-off billing ignores frequency and next amount.
                AutoPaymentMode.O -> RecurringBilling.OneOff(
                    nextBillingDate = nextBillingDate,
                    expirationDate = expirationDate,
                    isDeferrable = isDelayAllowed
                )
                // Monthly billing keeps frequency and both dates nullable.
                AutoPaymentMode.M -> RecurringBilling.Monthly(
                    frequency = frequency,
                    nextBillingDate = nextBillingDate,
                    expirationDate = expirationDate,
                    isDeferrable = isDelayAllowed
                )
                // This mode requires all four values; checkNotNull throws IllegalStateException
                // with the given message, and toModel does not catch it.
                AutoPaymentMode.A -> RecurringBilling.WithAmount(
                    frequency = checkNotNull(frequency) {
                        "A mode transaction missing frequency information"
                    },
                    nextBillingAmount = checkNotNull(autoPayment.nextBillingAmount) {
                        "A mode transaction missing next billing amount"
                    },
                    nextBillingDate = checkNotNull(nextBillingDate) {
                        "A mode transaction missing next billing date"
                    },
                    expirationDate = checkNotNull(expirationDate) {
                        "A mode transaction missing expiration date"
                    },
                    isDeferrable = isDelayAllowed
                )
            }
            return autoPaymentBilling
        }

    }

}
