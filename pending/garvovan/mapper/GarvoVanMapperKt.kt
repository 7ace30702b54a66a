/*
 * Converts bills-and-subscriptions response DTOs into the app's domain models: merchants, monthly
 * summaries, expense graphs, payment methods and transactions. Each public mapper takes a default
 * currency and a TimeManager and passes both down to shared private helpers for amounts, payment
 * methods, periodicity and date age. No state is kept between calls, so the mappers can be called
 * in any order. A missing optional date turns into a null field, but an unparseable required date
 * (summary date, graph period, transaction date) throws ParseException with offset 0.
 */
package garvovan.mapper

import app.model.billing.GarvoVanMerchant
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentMethodModel
import app.model.billing.TokenModel
import garvovan.GarvoVanTransactionModel
import garvovan.GarvoVanMerchantDetailGraphModel as MerchantDetailGraphModel
import garvovan.MerchantDetailGraphPeriodModel
import bills.GarvoVanMonthlySummaryModel as MonthlySummaryModel
import bills.SummaryMerchantModel
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionMerchantDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionMerchantPeriodicityDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionMonthlySubscriptionsDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionPaymentMethodDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionSubscriptionExpensesDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionSubscriptionListDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionSubscriptionTransactionsListDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionSummaryDTO
import com.calnono.one.garvovan.data.dto.GarvoVanAmountDTO
import com.calnono.one.garvovan.domain.model.MerchantStatusModel
import com.calnono.one.garvovan.domain.model.MerchantType
import com.calnono.one.garvovan.domain.model.PaymentMethodTypeModel
import com.calnono.one.garvovan.domain.model.PeriodicityTypeModel
import com.calnono.one.domain.common.extension.negateAmount
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import java.math.BigDecimal
import java.text.ParseException
import java.util.Calendar
import java.util.Date

/**
 * Wraps the DTO amount in a BigDecimal and picks the currency. An empty currency code falls back
 * to defaultCurrency, so a DTO with currency "" is stamped with the caller's currency instead of
 * an empty code. CurrencyModel.of gets an empty second argument.
 */
fun GarvoVanAmountDTO.toAmountModel(defaultCurrency: CurrencyModel): AmountModel {
    return AmountModel(
        value = BigDecimal(amount),
        currency = if (currency.isNotEmpty()) CurrencyModel.of(currency, "") else defaultCurrency
    )
}

/**
 * Builds one subscription merchant from a merchant DTO; a merchant is active unless its
 * periodicity is INACTIVE. isAlreadyInactive reads only the first payment method's token status. A
 * missing list, token or status is treated as ACTIVE and gives false; only a status equal to
 * SUSPENDED's code gives true. Each optional date stays null when absent instead of being parsed.
 */
fun BillsAndSubscriptionMerchantDTO.toSubscriptionModel(
    defaultCurrency: CurrencyModel,
    timeManager: TimeManager
): GarvoVanMerchant {
    return GarvoVanMerchant(
        id = id,
        name = brandName,
        logo = brandLogoUrl,
        amount = currentMonthAmount.toAmountModel(defaultCurrency),
        renewInDays = renewInDays,
        periodicity = periodicity.toPeriodicityTypeModel(),
        isActive = periodicity != BillsAndSubscriptionMerchantPeriodicityDTO.INACTIVE,
        isAlreadyInactive = (((paymentMethods.firstOrNull()?.token?.status
            ?: MerchantStatusModel.ACTIVE.code) == MerchantStatusModel.SUSPENDED.code)),
        firstPayment = firstPayment?.let {
            timeManager.parseDate(date = it, inputFormat = TimeManager.TimeFormat.YYYYMMDD_HHMM)
        },
        lastPaymentDate = lastPaymentDate?.let {
            timeManager.parseDate(date = it, inputFormat = TimeManager.TimeFormat.YYYYMMDD_HHMM)
        },
        nextExpectedPayment = nextExpectedPayment?.let {
            timeManager.parseDate(date = it, inputFormat = TimeManager.TimeFormat.YYYYMMDD_HHMM)
        },
        lastPaymentAmount = null,
        monthlyAmount = annualAmount.toAmountModel(defaultCurrency),
        annualAmount = currentYearAmount.toAmountModel(defaultCurrency),
        type = MerchantType.SUBSCRIPTION,
        paymentMethods = paymentMethods.toPaymentMethodModels(timeManager),
        planName = planName,
        cancellationUrl = cancellationUrl,
        isOlderThanTwoYears = timeManager.parseDate(
            date = firstPayment,
            inputFormat = TimeManager.TimeFormat.YYYYMMDD
        ).isOlderThanTwoYears()
    )
}

// Yields true when the date lies more than two years back, otherwise null
private fun Date?.isOlderThanTwoYears(): Boolean? {
    return this?.let {
        val twoYearsAgo = Calendar.getInstance()
        twoYearsAgo.add(Calendar.YEAR, -2)
        if (it.before(twoYearsAgo.time)) true else null
    }
}

/**
 * Maps every entry of subscriptionList through toSubscriptionModel, keeping the list's order and
 * size.
 */
fun BillsAndSubscriptionMonthlySubscriptionsDTO.toMonthlySubscriptionModels(
    defaultCurrency: CurrencyModel,
    timeManager: TimeManager
): List<GarvoVanMerchant> {
    return subscriptionList.map { it.toSubscriptionModel(defaultCurrency, timeManager) }
}

/**
 * Requires a parseable currentDate in YYYYMMDD format and throws ParseException otherwise. Each
 * pelreTor entry becomes a SummaryMerchantModel whose constructor arguments are passed by
 * position, so their order must follow that constructor. A null plusNumber becomes 0 extra items.
 */
fun BillsAndSubscriptionSummaryDTO.toSummaryModel(
    defaultCurrency: CurrencyModel,
    timeManager: TimeManager
): MonthlySummaryModel {
    return MonthlySummaryModel(
        currentDate = timeManager.parseDate(currentDate, TimeManager.TimeFormat.YYYYMMDD)
            ?: throw ParseException("Invalid date", 0),
        monthlyAmount = monthlyAmount.toAmountModel(defaultCurrency),
        annualAmount = annualAmount.toAmountModel(defaultCurrency),
        differenceAmount = differenceAmount.toAmountModel(defaultCurrency),
        salaryAmount = pelreTor.map {
            SummaryMerchantModel(
                it.id,
                it.brandName,
                it.brandLogoUrl,
                it.periodicity,
                it.periodicityDescription
            )
        },
        extraItems = plusNumber ?: 0
    )
}

/**
 * Builds the detail graph, with one period per expenses entry parsed as year-month. Every period
 * amount goes through negateAmount, so a DTO amount of 30 is plotted as -30 while average is left
 * as received. One unparseable period date fails the whole mapping with ParseException.
 */
fun BillsAndSubscriptionSubscriptionExpensesDTO.toSubscriptionExpensesModel(
    defaultCurrency: CurrencyModel,
    timeManager: TimeManager
): MerchantDetailGraphModel {
    return MerchantDetailGraphModel(
        average = average.toAmountModel(defaultCurrency),
        periods = expenses.map {
            MerchantDetailGraphPeriodModel(
                date = timeManager.parseDate(it.date, TimeManager.TimeFormat.YYYY_MM)
                    ?: throw ParseException("Invalid date", 0),
                amount = it.amount.toAmountModel(defaultCurrency).negateAmount()
            )
        },
        periodicity = periodicity.toPeriodicityTypeModel(),
        periodicityDescription = periodicityDescription
    )
}

/**
 * Builds the same merchant fields as toSubscriptionModel, written inline for each subscriptionList
 * entry. It does not pass isAlreadyInactive or periodicityDescription, so those fields take the
 * GarvoVanMerchant constructor defaults.
 */
fun BillsAndSubscriptionMonthlySubscriptionsDTO.toMonthlySubscriptionModelsInline(
    defaultCurrency: CurrencyModel,
    timeManager: TimeManager
): List<GarvoVanMerchant> {
    return subscriptionList.map { subscription ->
        GarvoVanMerchant(
            id = subscription.id,
            name = subscription.brandName,
            logo = subscription.brandLogoUrl,
            amount = subscription.currentMonthAmount.toAmountModel(defaultCurrency),
            renewInDays = subscription.renewInDays,
            periodicity = subscription.periodicity.toPeriodicityTypeModel(),
            isActive = subscription.periodicity != BillsAndSubscriptionMerchantPeriodicityDTO.INACTIVE,
            firstPayment = subscription.firstPayment?.let {
                timeManager.parseDate(
                    date = it,
                    inputFormat = TimeManager.TimeFormat.YYYYMMDD_HHMM
                )
            },
            lastPaymentDate = subscription.lastPaymentDate?.let {
                timeManager.parseDate(
                    date = it,
                    inputFormat = TimeManager.TimeFormat.YYYYMMDD_HHMM
                )
            },
            nextExpectedPayment = subscription.nextExpectedPayment?.let {
                timeManager.parseDate(
                    date = it,
                    inputFormat = TimeManager.TimeFormat.YYYYMMDD_HHMM
                )
            },
            lastPaymentAmount = null,
            monthlyAmount = subscription.annualAmount.toAmountModel(defaultCurrency),
            annualAmount = subscription.currentYearAmount.toAmountModel(defaultCurrency),
            type = MerchantType.SUBSCRIPTION,
            paymentMethods = subscription.paymentMethods.toPaymentMethodModels(timeManager),
            planName = subscription.planName,
            cancellationUrl = subscription.cancellationUrl,
            isOlderThanTwoYears = timeManager.parseDate(
                date = subscription.firstPayment,
                inputFormat = TimeManager.TimeFormat.YYYYMMDD
            ).isOlderThanTwoYears()
        )
    }
}

/**
 * Uses maskedId as both id and number; toTransactionModels later matches transactions to cards on
 * that number. The last payment date is parsed as year-month. An unknown type code falls back to
 * CREDIT. A token is kept only when both the token and its status are present, so a token with a
 * null status maps to a null token.
 */
private fun List<BillsAndSubscriptionPaymentMethodDTO>.toPaymentMethodModels(timeManager: TimeManager): List<PaymentMethodModel> {
    return map { paymentMethod ->
        PaymentMethodModel(
            id = paymentMethod.maskedId,
            number = paymentMethod.maskedId,
            date = paymentMethod.lastPaymentDate?.let {
                timeManager.parseDate(
                    date = it,
                    inputFormat = TimeManager.TimeFormat.YYYY_MM
                )
            },
            imgCode = paymentMethod.imgCode,
            type = PaymentMethodTypeModel.fromType(paymentMethod.type)
                ?: PaymentMethodTypeModel.CREDIT,
            token = paymentMethod.token?.let { token ->
                token.status?.let { status ->
                    TokenModel(
                        tokenId = token.tokenId,
                        status = MerchantStatusModel.fromCode(code = status)
                    )
                }
            }
        )
    }
}

/**
 * The when has no else branch, so adding a DTO periodicity constant stops compilation until it is
 * mapped here.
 */
private fun BillsAndSubscriptionMerchantPeriodicityDTO.toPeriodicityTypeModel(): PeriodicityTypeModel {
    return when (this) {
        BillsAndSubscriptionMerchantPeriodicityDTO.MONTHLY -> PeriodicityTypeModel.MONTHLY
        BillsAndSubscriptionMerchantPeriodicityDTO.BIMONTHLY -> PeriodicityTypeModel.BIMONTHLY
        BillsAndSubscriptionMerchantPeriodicityDTO.QUARTERLY -> PeriodicityTypeModel.QUARTERLY
        BillsAndSubscriptionMerchantPeriodicityDTO.BIANNUAL -> PeriodicityTypeModel.BIANNUAL
        BillsAndSubscriptionMerchantPeriodicityDTO.TRIANNUAL -> PeriodicityTypeModel.TRIANNUAL
        BillsAndSubscriptionMerchantPeriodicityDTO.ANNUAL -> PeriodicityTypeModel.ANNUAL
        BillsAndSubscriptionMerchantPeriodicityDTO.INACTIVE -> PeriodicityTypeModel.INACTIVE
    }
}

/**
 * Matches toSubscriptionModel field for field, but also carries periodicityDescription for the
 * detail screen.
 */
fun BillsAndSubscriptionMerchantDTO.toSubscriptionDetailModel(
    defaultCurrency: CurrencyModel,
    timeManager: TimeManager
): GarvoVanMerchant {
    return GarvoVanMerchant(
        id = id,
        name = brandName,
        logo = brandLogoUrl,
        amount = currentMonthAmount.toAmountModel(defaultCurrency),
        renewInDays = renewInDays,
        periodicity = periodicity.toPeriodicityTypeModel(),
        periodicityDescription = periodicityDescription,
        isActive = (periodicity != BillsAndSubscriptionMerchantPeriodicityDTO.INACTIVE),
        isAlreadyInactive = (((paymentMethods.firstOrNull()?.token?.status
            ?: MerchantStatusModel.ACTIVE.code) == MerchantStatusModel.SUSPENDED.code)),
        firstPayment = firstPayment?.let {
            timeManager.parseDate(date = it, inputFormat = TimeManager.TimeFormat.YYYYMMDD_HHMM)
        },
        lastPaymentDate = lastPaymentDate?.let {
            timeManager.parseDate(date = it, inputFormat = TimeManager.TimeFormat.YYYYMMDD_HHMM)
        },
        nextExpectedPayment = nextExpectedPayment?.let {
            timeManager.parseDate(date = it, inputFormat = TimeManager.TimeFormat.YYYYMMDD_HHMM)
        },
        lastPaymentAmount = null,
        monthlyAmount = annualAmount.toAmountModel(defaultCurrency),
        annualAmount = currentYearAmount.toAmountModel(defaultCurrency),
        type = MerchantType.SUBSCRIPTION,
        paymentMethods = paymentMethods.toPaymentMethodModels(timeManager),
        planName = planName,
        cancellationUrl = cancellationUrl,
        isOlderThanTwoYears = timeManager.parseDate(
            date = firstPayment,
            inputFormat = TimeManager.TimeFormat.YYYYMMDD
        ).isOlderThanTwoYears()
    )
}

/**
 * Maps each list entry with toSubscriptionDetailModel, so list items carry periodicityDescription
 * too.
 */
fun BillsAndSubscriptionSubscriptionListDTO.toSubscriptionListModels(
    defaultCurrency: CurrencyModel,
    timeManager: TimeManager
): List<GarvoVanMerchant> {
    return list.map {
        it.toSubscriptionDetailModel(defaultCurrency, timeManager)
    }
}

/**
 * Builds one transaction per DTO, using the optional merchant for name, logo, active flag and card
 * details. When merchant is null, isActive defaults to true, and name, logo and the card fields
 * are null.
 */
fun BillsAndSubscriptionSubscriptionTransactionsListDTO.toTransactionModels(
    merchant: GarvoVanMerchant?,
    userName: String,
    defaultCurrency: CurrencyModel,
    timeManager: TimeManager
): List<GarvoVanTransactionModel> {
    // The id is the entry's position as text ("0", "1", ...), so ids are unique only within one
    // returned list.
    return list.mapIndexed { index, dto ->
        val paymentDate = dto.paymentDate?.let { date ->
            Calendar.getInstance().apply {
                this.time = timeManager.parseDate(date, TimeManager.TimeFormat.YYYYMMDD)
                    ?: throw ParseException("Invalid date", 0)
            }
        }
        // transactionDate is required, and an unparseable value aborts the whole list mapping.
        val transactionDate = Calendar.getInstance().apply {
            this.time = timeManager.parseDate(dto.transactionDate, TimeManager.TimeFormat.YYYYMMDD)
                ?: throw ParseException("Invalid date", 0)
        }
        GarvoVanTransactionModel(
            id = index.toString(),
            name = merchant?.name,
            logo = merchant?.logo,
            isActive = merchant?.isActive ?: true,
            description = dto.description,
            amount = dto.amount.toAmountModel(defaultCurrency),
            lockedPan = dto.maskedId,
            ownerName = userName,
            paymentDate = paymentDate,
            transactionDate = transactionDate,
            pocketAlias = merchant?.paymentMethods?.firstOrNull {
                // Finds the merchant's payment method whose number equals this transaction's
                // maskedId; the null check stops a null number from matching a null maskedId.
                it.number != null && it.number == dto.maskedId
            }?.alias,
            pocketIcon = merchant?.paymentMethods?.firstOrNull {
                // Runs the same search again for the icon, so alias and icon always come from the
                // same payment method, or are both null when nothing matches.
                it.number != null && it.number == dto.maskedId
            }?.imgCode
        )
    }
}
