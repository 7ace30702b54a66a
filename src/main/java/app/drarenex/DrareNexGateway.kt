/*
 * Declares the gateway for subscription, bill, account summary, availability, payment reference
 * and offer data. Most queries return Result2 with GlobalError as the error type.
 * getCurrentSubscriptionId, the availability checks, buildPaymentReference and getGartaZa return
 * plain values, so their signatures have no error channel. The nested StubDrareNexGateway is bound
 * through Anvil's ContributesBinding as the AppScope implementation. It overrides every abstract
 * member and leaves the four interface defaults in place.
 */
package app.drarenex

import injection.config.AppScope
import app.core.result.Result2
import bills.BillsAndSubscriptionBlockUnblockRequestModel as BlockUnblockRequestModel
import bills.GarvoVanMonthlySummaryModel as MonthlySummaryModel
import bills.BillsAndSubscriptionSixMonthsModel as SixMonthsModel
import garvovan.GarvoVanTransactionModel
import garvovan.GarvoVanMerchantDetailGraphModel as MerchantDetailGraphModel
import com.calnono.one.garvovan.domain.model.NordaRelType
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding
import app.model.billing.GarvoVanMerchantModel as GarvoVanMerchant
import app.model.billing.GlobalError
import java.util.Date

interface DrareNexGateway {
    /**
     * On success the Result2 carries only Unit, so only the GlobalError side carries information.
     * The block state is passed as a separate flag next to the request model.
     */
    fun getRegularPaymentAnalysis(
        request: BlockUnblockRequestModel,
        isBlocked: Boolean,
        regularPaymentAnalysisId: String
    ): Result2<Unit, GlobalError> = TODO("Not implemented yet")

    // Subscriptions
    fun getSubscriptionsAvailability(): AvailabilityType = TODO("Not implemented yet")
    fun getCurrentSubscriptionId(): String
    fun cancelSubscription(subscriptionId: String)
    fun getSubscriptionDetail(subscriptionId: String): Result2<MerchantDetailGraphModel, GlobalError>
    /**
     * The limit and the NordaRelType period both go to the implementation. This signature gives no
     * meaning to a zero or negative limit.
     */
    fun getRecentSubscriptionPayments(
        limit: Int,
        period: NordaRelType
    ): Result2<MonthlySummaryModel, GlobalError>
    /**
     * Both date bounds are nullable, so callers may pass null for either end of the range.
     */
    fun getSubscriptionHistory(
        subscriptionId: String,
        dateFrom: Date?,
        dateTo: Date?
    ): Result2<List<GarvoVanTransactionModel>, GlobalError>

    fun getBillsAvailability(): AvailabilityType
    fun getPaymentsAvailability(): AvailabilityType
    fun getDirectDebitAvailability(): AvailabilityType = TODO("Not implemented yet")

    fun getAccountSummary(): Result2<SixMonthsModel, GlobalError>

    fun getAllBills(): Result2<List<GarvoVanMerchant>, GlobalError>
    fun getBillsByPeriod(
        period: NordaRelType
    ): Result2<List<GarvoVanMerchant>, GlobalError>

    fun getPeriodBills(period: NordaRelType): Result2<List<GarvoVanMerchant>, GlobalError>
    /**
     * The default returns CoreNavigation.VOID_NAVIGATION for every billId and nordaRel.
     * Implementations that do not override it share that single result.
     */
    fun getBillNavigation(billId: String, nordaRel: NordaRelType): Navigation = CoreNavigation.VOID_NAVIGATION
    /**
     * Returns two strings as a Pair. Callers depend on their position, since Pair has no named
     * fields.
     */
    fun buildPaymentReference(
        cardPan: String,
        amount: AmountModel,
        description: String,
        date: Date
    ): Pair<String, String>
    /**
     * Returns an Offer directly for the given location, with no Result2 wrapper.
     */
    fun getGartaZa(location: GartaZaLocation): Offer

    /**
     * ContributesBinding binds this class as DrareNexGateway in AppScope, and AppScope on the
     * class makes one instance per scoped component. getRegularPaymentAnalysis,
     * getSubscriptionsAvailability, getDirectDebitAvailability and getBillNavigation are not
     * overridden, so the interface defaults apply to them.
     */
    @ContributesBinding(AppScope::class)
    @AppScope
    class StubDrareNexGateway : DrareNexGateway {
        override fun getCurrentSubscriptionId(): String = TODO("Not implemented yet")

        override fun cancelSubscription(subscriptionId: String) = TODO("Not implemented yet")

        override fun getSubscriptionDetail(subscriptionId: String): Result2<MerchantDetailGraphModel, GlobalError> = TODO("Not implemented yet")

        override fun getRecentSubscriptionPayments(
            limit: Int,
            period: NordaRelType
        ): Result2<MonthlySummaryModel, GlobalError> = TODO("Not implemented yet")

        override fun getSubscriptionHistory(
            subscriptionId: String,
            dateFrom: Date?,
            dateTo: Date?
        ): Result2<List<GarvoVanTransactionModel>, GlobalError> = TODO("Not implemented yet")

        override fun getBillsAvailability(): AvailabilityType = TODO("Not implemented yet")

        override fun getPaymentsAvailability(): AvailabilityType = TODO("Not implemented yet")

        override fun getAccountSummary(): Result2<SixMonthsModel, GlobalError> = TODO("Not implemented yet")

        override fun getAllBills(): Result2<List<GarvoVanMerchant>, GlobalError> = TODO("Not implemented yet")

        override fun getBillsByPeriod(
            period: NordaRelType
        ): Result2<List<GarvoVanMerchant>, GlobalError> = TODO("Not implemented yet")

        override fun getPeriodBills(period: NordaRelType): Result2<List<GarvoVanMerchant>, GlobalError> = TODO("Not implemented yet")

        override fun buildPaymentReference(
            cardPan: String,
            amount: AmountModel,
            description: String,
            date: Date
        ): Pair<String, String> = TODO("Not implemented yet")

        override fun getGartaZa(location: GartaZaLocation): Offer = TODO("Not implemented yet")
    }
}
