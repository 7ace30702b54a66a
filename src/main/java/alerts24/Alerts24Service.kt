package alerts24

import alerts24.model.Alerts24ProductsModel as AccountTransaction2
import alerts24.model.Alerts24SubscriptionModel
import alerts24.model.NotificationError
import alerts24.model.NotificationTypesModel
import alerts24.model.SetNotificationModel
import alerts24.model.SetNotificationTypesModel
import app.core.result.Result2
import com.calnono.one.pl.personalarea.domain.notification.model.Alerts24NavigationContextType
import com.calnono.one.pl.personalarea.domain.notification.model.Alerts24SubscriptionsNonProductType

/**
 * Every call except isAvailable and getNavigationContextKey reports failure as a NotificationError
 * inside Result2 and does not throw.
 */
interface Alerts24Service {
    /**
     * @param accountId The account identifier for which to get subscriptions
     * @param systemId The system identifier for which to get subscriptions
     * @param nonProductType The non-product type for which to get subscriptions
     */
    fun getSubscriptions(
        accountId: String?,
        systemId: Long?,
        nonProductType: Alerts24SubscriptionsNonProductType?,
    ): Result2<List<Alerts24SubscriptionModel>, NotificationError>

    fun getSettings(): Result2<AccountTransaction2, NotificationError>

    fun updateSubscriptions(subscriptions: List<Alerts24SubscriptionModel>): Result2<Unit, NotificationError>

    fun getSubscriptionSummary(): Result2<NotificationTypesModel, NotificationError>

    /**
     * Returns a plain Boolean, so it has no error channel.
     */
    fun isAvailable(): Boolean

    fun requestSubscriptionChange(request: SetNotificationTypesModel): Result2<SetNotificationModel, NotificationError>

    fun getAlertsEnabled(): Result2<Boolean, NotificationError>

    /**
     * Returns the key directly, with no Result2 wrapper.
     */
    fun getNavigationContextKey(type: Alerts24NavigationContextType): String
}
