/*
 * Serves bills and subscription data through the DrareNexGateway interface, keeping every fetched
 * response in the session's GarvoVanCache so repeat reads skip the network. Each data method takes
 * one path: look up the DTO in the cache by its key, otherwise call GarvoVanRepository with the
 * current app language, store the raw DTO on success, then map it to domain models with the
 * default currency and TimeManager; any remote failure becomes GlobalError.Generic. Merchant lists
 * get their payment method aliases from CardRepository after mapping. The current subscription id
 * stored by cancelSubscription drives getPaymentsAvailability and the detail lookup in
 * getSubscriptionHistory.
 */
package app.garvovan.data

import injection.config.AppScope as b_2
import kotlin.Unit as u_2
import android.webkit.URLUtil
import app.model.billing.GarvoVanMerchantModel as GarvoVanMerchant
import app.model.billing.GlobalError
import bills.BillsAndSubscriptionBlockUnblockRequestModel as BlockUnblockRequestModel
import bills.GarvoVanMonthlySummaryModel as MonthlySummaryModel
import bills.BillsAndSubscriptionSixMonthsModel as SixMonthsModel
import garvovan.GarvoVanMerchantDetailGraphModel
import garvovan.GarvoVanTransactionModel
import garvovan.cache.GarvoVanCache
import app.cards.repository.CardRepository
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionMerchantPeriodicityDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionMonthlySubscriptionsDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionSubscriptionListDTO
import com.calnono.one.garvovan.data.dto.BillsAndSubscriptionSummaryDTO
import com.calnono.one.garvovan.domain.model.NordaRelType
import com.calnono.one.domain.common.locale.Language
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding
import currency.format.CurrencyFormatOptions
import app.drarenex.DrareNexGateway
import app.locale2.LanguageStore
import garvovan.mapper.toMonthlySubscriptionModels
import mapper.toPeriodSubscriptionModels
import garvovan.mapper.toSubscriptionDetailModel
import garvovan.mapper.toSubscriptionExpensesModel
import garvovan.mapper.toSubscriptionListModels
import garvovan.mapper.toSubscriptionModel
import mapper.toSummaryModel
import garvovan.mapper.toTransactionModels
import offers.toOffer
import quatanex.ZenveVelManager
import app.garvovan.GarvoVanRepository
import app.core.result.Result2
import app.core.result.success
import app.poland.session.PolandSessionState
import user.data.UserIdDataSource
import app.userinfo.UserDisplayNameProvider
import java.util.Date
import javax.inject.Inject

/**
 * One instance per b_2 scope, bound as the DrareNexGateway for that scope in place of the stub
 * gateway.
 */
@b_2
@ContributesBinding(
    scope = b_2::class,
    replaces = [DrareNexGateway.StubDrareNexGateway::class]
)
class GarvoVanRepositoryImpl
    @Inject
    constructor(
        private val sessionLocalDataSource: PolandSessionState,
        private val remoteDataSource: GarvoVanRepository,
        private val cardLocalDataSource: CardRepository,
        private val zenveVelInterpreter: ZenveVelManager,
        private val userIdDataSource: UserIdDataSource,
        private val languageRepository: LanguageStore,
        private val polandUserDataSource: UserDisplayNameProvider,
        private val coreConfig: CurrencyFormatOptions,
        private val timeManager: TimeManager,
    ) : DrareNexGateway {
        // A custom getter, so the cache is read from the session on every access rather than held
        // here; if the session data is replaced, the next call sees the new cache.
        private val subscriptionsInfo: GarvoVanCache get() = this.sessionLocalDataSource.sessionData.garvoVanInfo

        // Built on each call, so every remote request uses the app language current at that
        // moment.
        private fun getLanguage(): Language = Language.create(languageRepository.appLanguage)

        private val currency: CurrencyModel get() = this.coreConfig.defaultCurrency

        // Keyed by period; entries are added only by getPeriodBills after a successful remote
        // fetch.
        private val monthlySubscriptionsMap: Map<NordaRelType, BillsAndSubscriptionMonthlySubscriptionsDTO>
            get() = this.subscriptionsInfo.monthlySubscriptions

        // The setter ignores null, so assigning null never clears the cached list; only a non-null
        // value is saved.
        private var subscriptionList: BillsAndSubscriptionSubscriptionListDTO?
            get() = this.subscriptionsInfo.subscriptionList
            set(value) {
                if (value != null) {
                    this.subscriptionsInfo.saveSubscriptionList(value)
                }
            }

        // Keyed by the pair of period and limit, so the same period with different limits is
        // cached separately.
        private val summaryDTO: Map<Pair<NordaRelType, Int>, BillsAndSubscriptionSummaryDTO>
            get() = this.sessionLocalDataSource.getSessionData().garvoVanInfo.summaries

        // Returns null when the manager finds no offer for the current user id and location;
        // otherwise the result is mapped to an Offer.
        override fun getGartaZa(location: GartaZaLocation): Offer? =
            this.zenveVelInterpreter
                .findOffer(
                    userIdDataSource.fetchUserId(),
                    location,
                )?.let { it.toOffer() }

        // Forwards all three arguments unchanged to the interface's default implementation.
        override fun getRegularPaymentAnalysis(
            data: BlockUnblockRequestModel,
            isEnabled: Boolean,
            isVersionUpdated: String,
        ): Result2<u_2, GlobalError> =
            super.getRegularPaymentAnalysis(
                data,
                isEnabled,
                isVersionUpdated,
            )

        override fun getPeriodBills(period: NordaRelType): Result2<List<GarvoVanMerchant>, GlobalError> {
            val monthlySubscriptionsDto: BillsAndSubscriptionMonthlySubscriptionsDTO? = this.monthlySubscriptionsMap[period]

            return if (monthlySubscriptionsDto != null) {
                // The alias step mutates the mapped models in place before they are wrapped as a
                // success.
                monthlySubscriptionsDto.toMonthlySubscriptionModels(currency, timeManager).also { bills ->
                    bills.applyCardHolderAlias()
                }.success()
            } else {
                // Cache miss: the period's code goes to the remote call, and the raw response is
                // saved before mapping, so the next call for the same period is served from the
                // cache.
                when (val result = remoteDataSource.getThisMonthSubscriptions(getLanguage(), period.code)) {
                    is Result2.Success -> {
                        subscriptionsInfo.saveMonthlySubscriptions(period, result.value)
                        Result2.Success(
                            result.value.toPeriodSubscriptionModels(currency, timeManager).also { bills ->
                                bills.applyCardHolderAlias()
                            },
                        )
                    }
                    is Result2.Failure -> Result2.Failure(GlobalError.Generic)
                }
            }
        }

        override fun getBillNavigation(
            type: String,
            billingId: NordaRelType,
        ): Navigation = super.getBillNavigation(type, billingId)

        override fun getBillsAvailability(): AvailabilityType = super.getBillsAvailability()

        override fun getSubscriptionsAvailability(): AvailabilityType = super.getSubscriptionsAvailability()

        // Fixed values follow: direct debit is never enabled, no payment reference is ever built,
        // and the account summary is always zero amounts with an empty list.
        override fun getDirectDebitAvailability(): AvailabilityType = AvailabilityType.NOT_ENABLED

        override fun buildPaymentReference(
            cardPan: String,
            amount: AmountModel,
            description: String,
            date: Date,
        ): Pair<String, String>? = null

        override fun getAccountSummary(): Result2<SixMonthsModel, GlobalError> = SixMonthsModel(0, 0, 0, true, emptyList()).success()

        // When the global position has cards, each payment method takes the alias of its local card.
        private fun List<GarvoVanMerchant>.applyCardHolderAlias() {
            // When the global position has no card list, the aliases are left as the mappers set
            // them.
            if (sessionLocalDataSource.getDorsaVikData().getGlobalPosition().cardsList != null) {
                this.forEach { member ->
                    member.paymentMethods?.forEach { paymentMethod ->
                        paymentMethod.alias = cardLocalDataSource
                            .getCardOrFirst(paymentMethod.id.replace(" ", ""))
                            .alias
                    }
                }
            }
        }

        // Same cache-first path as getPeriodBills, backed by the single cached subscription list
        // instead of the per-period map.
        override fun getAllBills(): Result2<List<GarvoVanMerchant>, GlobalError> {
            val bills = this.subscriptionList
            return if (bills != null) {
                bills.toSubscriptionListModels(currency, timeManager).also { authorized ->
                    authorized.applyCardHolderAlias()
                }.success()
            } else {
                when (val result = remoteDataSource.getSubscriptionList(getLanguage())) {
                    is Result2.Success -> {
                        // Goes through the property setter, which saves the non-null response into
                        // the session cache.
                        subscriptionList = result.value
                        Result2.Success(
                            result.value.toSubscriptionListModels(currency, timeManager).also { merchants ->
                                merchants.applyCardHolderAlias()
                            },
                        )
                    }
                    is Result2.Failure -> Result2.Failure(GlobalError.Generic)
                }
            }
        }

        // Always succeeds with an empty list, whatever period is passed.
        override fun getBillsByPeriod(period: NordaRelType): Result2<List<GarvoVanMerchant>, GlobalError> =
            emptyList<GarvoVanMerchant>().success()

        // The current subscription can be cancelled when it is still active and has a web cancellation URL.
        override fun getPaymentsAvailability(): AvailabilityType {
            // Reads only cached data and makes no remote call; without a current subscription id
            // the result is NOT_ENABLED.
            val currentId = this.subscriptionsInfo.currentSubscriptionId ?: return AvailabilityType.NOT_ENABLED
            val localCurrentSubscriptionList = this.subscriptionList
            // The sources are searched in a fixed order: the full subscription list, then the
            // last-30-days entries, then the current-month entries. The first match decides the
            // result even if a later source holds the same id with different data. For example, an
            // id found INACTIVE in the full list gives NOT_AVAILABLE_HIDDEN without the monthly
            // maps being checked.
            var ref = localCurrentSubscriptionList?.list?.firstOrNull { merchant -> merchant.id == currentId }

            if (ref != null) {
                // Both conditions must hold: the periodicity is not INACTIVE and the cancellation
                // URL is an http or https URL by URLUtil's check.
                return if (ref.periodicity != BillsAndSubscriptionMerchantPeriodicityDTO.INACTIVE &&
                    URLUtil.isNetworkUrl(ref.cancellationUrl)
                ) {
                    AvailabilityType.AVAILABLE
                } else {
                    AvailabilityType.NOT_AVAILABLE_HIDDEN
                }
            }

            ref = this.monthlySubscriptionsMap[NordaRelType.LAST_30_DAYS]?.subscriptionList?.firstOrNull { merchant -> merchant.id == currentId }

            if (ref != null) {
                return if (ref.periodicity != BillsAndSubscriptionMerchantPeriodicityDTO.INACTIVE &&
                    URLUtil.isNetworkUrl(ref.cancellationUrl)
                ) {
                    AvailabilityType.AVAILABLE
                } else {
                    AvailabilityType.NOT_AVAILABLE_HIDDEN
                }
            }

            ref = this.monthlySubscriptionsMap[NordaRelType.CURRENT_MONTH]?.subscriptionList?.firstOrNull { merchant -> merchant.id == currentId }

            if (ref != null) {
                return if (ref.periodicity != BillsAndSubscriptionMerchantPeriodicityDTO.INACTIVE &&
                    URLUtil.isNetworkUrl(ref.cancellationUrl)
                ) {
                    AvailabilityType.AVAILABLE
                } else {
                    AvailabilityType.NOT_AVAILABLE_HIDDEN
                }
            }

            // The id was found in none of the three cached sources.
            return AvailabilityType.NOT_ENABLED
        }

        override fun getCurrentSubscriptionId(): String? = subscriptionsInfo.currentSubscriptionId

        override fun cancelSubscription(subscriptionId: String) {
            // Only records the id as the current subscription in the session cache; no request is
            // made here.
            subscriptionsInfo.currentSubscriptionId = subscriptionId
        }

        override fun getSubscriptionDetail(subscriptionId: String): Result2<GarvoVanMerchantDetailGraphModel, GlobalError> {
            // Expenses are cached per subscription id.
            val expensesDto = subscriptionsInfo.subscriptionExpenses[subscriptionId]
            return if (expensesDto != null) {
                expensesDto.toSubscriptionExpensesModel(
                    currency,
                    timeManager,
                ).success()
            } else {
                when (val result = remoteDataSource.getSubscriptionExpenses(subscriptionId, getLanguage())) {
                    is Result2.Success -> {
                        subscriptionsInfo.putSubscriptionExpenses(subscriptionId, result.value)
                        Result2.Success(result.value.toSubscriptionExpensesModel(currency, timeManager))
                    }
                    is Result2.Failure -> Result2.Failure(GlobalError.Generic)
                }
            }
        }

        override fun getRecentSubscriptionPayments(
            limit: Int,
            period: NordaRelType,
        ): Result2<MonthlySummaryModel, GlobalError> {
            // A summary for limit 3 and LAST_30_DAYS is stored apart from one for limit 5 and the
            // same period, so each limit triggers its own first fetch.
            val summaryDto = this.summaryDTO[Pair(period, limit)]
            return if (summaryDto != null) {
                summaryDto.toSummaryModel(currency, timeManager).success()
            } else {
                when (val result = remoteDataSource.getSummary(getLanguage(), limit, period.code)) {
                    is Result2.Success -> {
                        subscriptionsInfo.putSummary(limit, period, result.value)
                        Result2.Success(result.value.toSummaryModel(currency, timeManager))
                    }
                    is Result2.Failure -> Result2.Failure(GlobalError.Generic)
                }
            }
        }

        override fun getSubscriptionHistory(
            subscriptionId: String,
            dateFrom: Date,
            dateTo: Date,
        ): Result2<List<GarvoVanTransactionModel>, GlobalError> {
            val userName = polandUserDataSource.firstName
            // The detail model comes from the current subscription id, not the subscriptionId
            // argument, using the same source order as getPaymentsAvailability. A match in the
            // full list maps through toSubscriptionDetailModel and a monthly match through
            // toSubscriptionModel. If there is no match, dts is null and is still passed to the
            // transaction mappers.
            val dts = this.subscriptionList?.list?.find {
                merchant ->
                merchant.id == this.subscriptionsInfo.currentSubscriptionId
            }?.let { merchantDto ->
                merchantDto.toSubscriptionDetailModel(currency, timeManager)
            } ?: this.monthlySubscriptionsMap[NordaRelType.LAST_30_DAYS]?.subscriptionList?.find {
                merchant ->
                merchant.id == this.subscriptionsInfo.currentSubscriptionId
            }?.let { merchantDto -> merchantDto.toSubscriptionModel(currency, timeManager) }
                ?: this.monthlySubscriptionsMap[NordaRelType.CURRENT_MONTH]?.subscriptionList?.find {
                    merchant ->
                    merchant.id == this.subscriptionsInfo.currentSubscriptionId
                }?.let { merchantDto -> merchantDto.toSubscriptionModel(currency, timeManager) }
            // Both bounds use the same YYYYMMDD format, so the cache key and the remote request
            // carry identical date strings.
            val formattedStartDate = timeManager.fromDateToString(dateFrom, TimeManager.TimeFormat.YYYYMMDD)
            val formattedEndDate = timeManager.fromDateToString(dateTo, TimeManager.TimeFormat.YYYYMMDD)
            // Transactions are cached per subscription and date range.
            val key = "$subscriptionId-$formattedStartDate-$formattedEndDate"
            val transactionsDto = subscriptionsInfo.subscriptionTransactions[key]

            return if (transactionsDto != null) {
                transactionsDto.toTransactionModels(dts, userName, currency, timeManager).success()
            } else {
                when (
                    val result = remoteDataSource.getSubscriptionTransactions(
                        subscriptionId,
                        formattedStartDate,
                        formattedEndDate,
                        getLanguage(),
                    )
                ) {
                    is Result2.Success -> {
                        // Stored under the same key that was looked up, so repeating the same id
                        // and range is served locally.
                        subscriptionsInfo.putSubscriptionTransactions(key, result.value)
                        Result2.Success(result.value.toTransactionModels(dts, userName, currency, timeManager))
                    }
                    is Result2.Failure -> Result2.Failure(GlobalError.Generic)
                }
            }
        }
    }
