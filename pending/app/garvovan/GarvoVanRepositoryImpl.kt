/*
 * Fetches subscription and recurring-payment data from remote endpoints and returns each payload
 * as a Result2. Every public method follows the same path. It reads the endpoint address from
 * RegularPaymentUrls and asks GarvoVanService for a call carrying the query values and a locale
 * tag. It then wraps that call in a RetrofitServiceRequest and runs it through ServicesExecutor.
 * The executor's result is mapped to the data field of the ServiceResponse, so callers receive the
 * DTO or an ErrorResponse. The only shared helper is the locale-tag extension, and the class holds
 * no mutable state.
 */
package app.garvovan

import app.core.result.Result2
import injection.config.AppScope
import app.network.ErrorResponse
import app.network.RetrofitServiceRequest
import app.network.ServiceResponse
import app.network.ServicesExecutor
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionMonthlySubscriptionsDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionSubscriptionExpensesDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionSubscriptionListDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionSubscriptionTransactionsListDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionSummaryDTO
import com.calnono.one.domain.common.locale.AppLanguage
import com.calnono.one.domain.common.locale.Language
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import pelretor.RegularPaymentUrls

/**
 * One instance per AppScope, bound by Anvil as the GarvoVanRepository implementation.
 * The URL provider gives each endpoint's address, and the service builds each request from it.
 */
@AppScope
@ContributesBinding(AppScope::class)
class GarvoVanRepositoryImpl @Inject constructor(
    private val servicesExecutor: ServicesExecutor,
    private val garvoVanCommonServicesUrlProvider: RegularPaymentUrls,
    private val garvoVanService: GarvoVanService
) : GarvoVanRepository {

    // Locale tag sent to the service; null when there is no language or app language
    private val Language?.toLanguageTag: String?
        get() = this?.appLanguage?.let {
            // Both Spanish variants share one tag, as do both Portuguese variants, and any
            // AppLanguage not listed yields an empty string rather than null. For example, ENGLISH
            // gives en-GB, while a Language whose appLanguage is null gives null, which every
            // caller turns into an empty string with orEmpty.
            when (it) {
                AppLanguage.SPANISH, AppLanguage.SPANISH_PB -> "es-ES"
                AppLanguage.ENGLISH -> "en-GB"
                AppLanguage.CATALA -> "cat-ES-CT"
                AppLanguage.GALEGO -> "glg-ES-GA"
                AppLanguage.EUSKERA -> "eus-ES-PV"
                AppLanguage.ITALIAN -> "it-IT"
                AppLanguage.FRENCH -> "fr-FR"
                AppLanguage.POLISH -> "pl-PL"
                AppLanguage.PORTUGUESE, AppLanguage.PORTUGUESE_PJ -> "pt-PT"
                else -> ""
            }
        }

    /**
     * Uses the fixed current-month address, and period, cards and ibans are passed through
     * unchanged, with no check here for blank or empty values.
     */
    override fun getThisMonthSubscriptions(
        language: Language?,
        period: String,
        cards: List<String>,
        ibans: List<String>
    ): Result2<BillsAndSubscriptionMonthlySubscriptionsDTO, ErrorResponse> {
        val url = garvoVanCommonServicesUrlProvider.currentMonthUrl
        // Runs the request through the executor and keeps only the data field of the
        // ServiceResponse; the other four methods end the same way.
        return servicesExecutor.execute(
            serviceRequest = RetrofitServiceRequest(
                service = garvoVanService.getMonthlySubscriptions(
                    url = url,
                    period = period,
                    cards = cards,
                    ibans = ibans,
                    language = language.toLanguageTag.orEmpty()
                )
            )
        ).map(ServiceResponse<BillsAndSubscriptionMonthlySubscriptionsDTO>::data)
    }

    /**
     * Unlike the monthly and summary calls, the address is built from subscriptionId, and dateFrom
     * and dateTo are forwarded as plain strings with no parsing or ordering check here.
     */
    override fun getSubscriptionTransactions(
        subscriptionId: String,
        dateFrom: String,
        dateTo: String,
        language: Language?
    ): Result2<BillsAndSubscriptionSubscriptionTransactionsListDTO, ErrorResponse> {
        val url = garvoVanCommonServicesUrlProvider.transactionsUrl(subscriptionId)
        return servicesExecutor.execute(
            serviceRequest = RetrofitServiceRequest(
                service = garvoVanService.getSubscriptionTransactions(
                    url = url,
                    dateFrom = dateFrom,
                    dateTo = dateTo,
                    language = language.toLanguageTag.orEmpty()
                )
            )
        ).map(ServiceResponse<BillsAndSubscriptionSubscriptionTransactionsListDTO>::data)
    }

    /**
     * Same request shape as getThisMonthSubscriptions plus limit, which is forwarded as given, so
     * zero or negative values reach the service unchecked.
     */
    override fun getSummary(
        language: Language?,
        limit: Int,
        period: String,
        cards: List<String>,
        ibans: List<String>
    ): Result2<BillsAndSubscriptionSummaryDTO, ErrorResponse> {
        val url = garvoVanCommonServicesUrlProvider.summaryUrl
        return servicesExecutor.execute(
            serviceRequest = RetrofitServiceRequest(
                service = garvoVanService.getGarvoVanSummary(
                    url = url,
                    period = period,
                    limit = limit,
                    cards = cards,
                    ibans = ibans,
                    language = language.toLanguageTag.orEmpty()
                )
            )
        ).map(ServiceResponse<BillsAndSubscriptionSummaryDTO>::data)
    }

    /**
     * The address comes from subscriptionId, and the only query value sent is the locale tag.
     */
    override fun getSubscriptionExpenses(
        subscriptionId: String,
        language: Language?
    ): Result2<BillsAndSubscriptionSubscriptionExpensesDTO, ErrorResponse> {
        val url = garvoVanCommonServicesUrlProvider.expensesUrl(subscriptionId)
        return servicesExecutor.execute(
            serviceRequest = RetrofitServiceRequest(
                service = garvoVanService.getSubscriptionExpenses(
                    url = url,
                    language = language.toLanguageTag.orEmpty()
                )
            )
        ).map(ServiceResponse<BillsAndSubscriptionSubscriptionExpensesDTO>::data)
    }

    /**
     * Takes no filters; only the fixed payments address and the locale tag are sent.
     */
    override fun getSubscriptionList(language: Language?): Result2<BillsAndSubscriptionSubscriptionListDTO, ErrorResponse> {
        val url = garvoVanCommonServicesUrlProvider.paymentsUrl
        return servicesExecutor.execute(
            serviceRequest = RetrofitServiceRequest(
                service = garvoVanService.getSubscriptionList(
                    url = url,
                    language = language.toLanguageTag.orEmpty()
                )
            )
        ).map(ServiceResponse<BillsAndSubscriptionSubscriptionListDTO>::data)
    }
}
