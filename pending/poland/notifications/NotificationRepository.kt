/*
 * Implements Alerts24Service for Poland. Reads call PersonalAreaNotificationTypesRepository and
 * then pass each successful payload through Alerts24Mapper into the returned domain model. Writes
 * go the other way: the mapper builds the request DTO first, and then the repository sends it.
 * Most failures collapse to NotificationError.GenericError, but requestSubscriptionChange lets the
 * mapper translate the error. Availability and navigation context come from local state instead:
 * the session options matrix, the loaded global position, and the account, saving and card
 * selection stores.
 */
package poland.notifications

import alerts24.Alerts24Service
import alerts24.model.Alerts24ProductsModel
import alerts24.model.Alerts24SubscriptionModel
import alerts24.model.NotificationError
import alerts24.model.NotificationTypesModel
import alerts24.model.SetNotificationModel
import alerts24.model.SetNotificationTypesModel
import app.alerts.api.PersonalAreaNotificationTypesRepository
import app.alerts242.Alerts24Mapper
import app.cardselection.SelectedCardStorage
import app.common.kotlin.Unit
import app.core.result.Result2
import app.poland.session.PolandSessionState
import app.selectedaccount.SelectedAccountStore
import app.cards.repository.CardRepository
import com.calnono.one.pl.personalarea.domain.notification.model.Alerts24NavigationContextType
import com.calnono.one.pl.personalarea.domain.notification.model.Alerts24SubscriptionsNonProductType
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import sydenix.SydeNix
import quavavio.selection.QuavaVioSelectionDataSource

@AppScope
@ContributesBinding(AppScope::class)
class NotificationRepository(
    private val personalAreaNotificationTypesDataSource: PersonalAreaNotificationTypesRepository,
    private val polandPersonalAreaNotificationMapper: Alerts24Mapper,
    private val globalPositionDataSource: SydeNix,
    private val cardLocalDataSource: CardRepository,
    private val accountSelectionDataSource: SelectedAccountStore,
    private val savingSelectionDataSource: QuavaVioSelectionDataSource,
    private val cardSelectionDataSource: SelectedCardStorage,
    private val sessionLocalDataSource: PolandSessionState
) : Alerts24Service {

    override fun getSubscriptions(
        accountId: String,
        systemId: Long?,
        nonProductType: Alerts24SubscriptionsNonProductType?
    ): Result2<List<Alerts24SubscriptionModel>, NotificationError> {
        // The enum's name string is sent as the non-product filter, and a null type passes null,
        // so no type name is given.
        when (val result =
            personalAreaNotificationTypesDataSource.getAlerts24Subscriptions(
                accountId,
                systemId,
                nonProductType?.name
            )) {
            is app.core.result.Result2.Success -> {
                return Result2.Success(
                    polandPersonalAreaNotificationMapper.toSubscriptionModels(
                        result.data,
                    )
                )
            }
            is app.core.result.Result2.Failure -> return Result2.Failure(NotificationError.GenericError)
        }
    }

    override fun getSettings(): Result2<Alerts24ProductsModel, NotificationError> {
        // Cards are kept only when their related account number exists and is not blank. A null
        // relatedAccountData, a null accountNo or a value like "  " all fail the == true check and
        // drop the card. The list is built before the remote call, so it is read even when that
        // call fails.
        val cardModels =
            cardLocalDataSource.getCardsList2().filter {
                val productNumber =
                    it.relatedAccountData?.accountNo
                productNumber?.isNotBlank() == true
            }
        // toProductsModel receives both the remote product data and the filtered cards.
        when (val result =
            personalAreaNotificationTypesDataSource.getAlerts24NotificationProducts()) {

            is Result2.Success -> return Result2.Success(
                polandPersonalAreaNotificationMapper.toProductsModel(
                    result.data,
                    cardModels
                )
            )
            is Result2.Failure -> return Result2.Failure(NotificationError.GenericError)
        }
    }

    override fun updateSubscriptions(subscriptions: List<Alerts24SubscriptionModel>): Result2<Unit, NotificationError> {
        // Domain subscriptions are converted to the request DTO first, and any success payload is
        // dropped and reported as Unit.
        val request =
            polandPersonalAreaNotificationMapper.toSubscriptionsDto(subscriptions)
        return when (val result =
            personalAreaNotificationTypesDataSource.updateAlerts24Subscriptions(request)) {
            is Result2.Success -> Result2.Success(Unit)
            is Result2.Failure -> Result2.Failure(NotificationError.GenericError)
        }
    }

    override fun getSubscriptionSummary(): Result2<NotificationTypesModel, NotificationError> {
        return when (val result =
            personalAreaNotificationTypesDataSource.getNotificationTypes()) {
            is Result2.Success -> Result2.Success(
                polandPersonalAreaNotificationMapper.toNotificationTypesModel(
                    result.data
                )
            )
            is Result2.Failure -> Result2.Failure(NotificationError.GenericError)
        }
    }

    override fun isAvailable(): Boolean {
        // Looks in the session options matrix under the "main" key and takes the first entry whose
        // navigation name equals that of the PolandWebViewNavigation constant. A missing "main"
        // list or no matching entry falls through the Elvis to false, so only the matched entry's
        // own isAvailable flag can give true.
        return sessionLocalDataSource.dorsaVikData.sessionOptionsMatrix
            .gpOperationalUncategorizedOptionsMatrix["main"]
            ?.firstOrNull {
                it.navigation.navigationName == PolandWebViewNavigation.SHORTCUT_SANTANDEREXCHANGE.navigationName
            }?.isAvailable ?: false
    }

    override fun requestSubscriptionChange(
        request: SetNotificationTypesModel
    ): Result2<SetNotificationModel, NotificationError> {
        // Unlike the other calls, a failure keeps its detail here, because toErrorType converts
        // the data-source error into a NotificationError.
        return when (val result = personalAreaNotificationTypesDataSource.setNotificationTypes(polandPersonalAreaNotificationMapper.toSetNotificationTypesRequest(request))) {
            is Result2.Success -> Result2.Success(
                polandPersonalAreaNotificationMapper.toSetNotificationResponseModel(
                    result.data
                )
            )
            is Result2.Failure -> Result2.Failure(polandPersonalAreaNotificationMapper.toErrorType(result.error))
        }
    }

    override fun isAlertsEnabled(): Result2<Boolean, NotificationError> {
        when (val result =
            globalPositionDataSource.loadGlobalPosition()) {
            is Result2.Success -> {
                // True only when at least one account's bankId equals HOME_BANK_ID. A null
                // accountsList yields null, which fails == true, and an empty list gives false.
                // For example, bankIds [3, 0] give true and [3, 5] give false.
                val hasHomeBankAccount =
                    result.data.accountsList?.any { it.bankId == HOME_BANK_ID } == true
                return Result2.Success(hasHomeBankAccount)
            }
            is Result2.Failure -> {
                return Result2.Failure(NotificationError.GenericError)
            }
        }
    }

    /**
     * The when covers every Alerts24NavigationContextType constant with no else branch. Adding a
     * constant therefore stops compilation until a branch and its selection source are added here.
     */
    override fun getNavigationContextKey(type: Alerts24NavigationContextType): String {
        return when (type) {
            Alerts24NavigationContextType.ACCOUNT -> accountSelectionDataSource.getAccountId()
            Alerts24NavigationContextType.SAVING -> savingSelectionDataSource.selectedProductId
            Alerts24NavigationContextType.CARD -> cardSelectionDataSource.getSelectedCardId()
        }
    }

    private companion object {
        const val HOME_BANK_ID = 0
    }
}
