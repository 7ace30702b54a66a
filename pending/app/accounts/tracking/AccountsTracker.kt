/*
 * Sends analytics events for the accounts screen. AccountsTrackerImpl implements the
 * AccountsTracker interface and forwards most calls to an AccountsTrackerHelper, which holds a
 * reference back to it. The helper reads the tracker's state (homeTrackerItem alias, fileName,
 * gpType, appInterface) and its trackingData map, adds labels for the specific event, and hands
 * the result to eventTracker or screenTracker. trackingData is rebuilt on every read, so each
 * event starts from the same base keys and edits made for one event never reach the next. fileName
 * and homeTrackerItem must be set before the events that read them, or empty strings are sent.
 */
package app.accounts.tracking

import analytics2.AnalyticsTracker
import injection.config.AppScope
import app.common.kotlin.PairFactory
import com.calnono.one.accounts.domain.navigation.AccountNavigation
import com.calnono.one.accounts.domain.tracker.AccountsTrackerTag.Account
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.tracker.TrackerTag
import com.calnono.one.receipts.navigation.ReceiptNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.squareup.anvil.annotations.ContributesBinding
import screen.tracking.ScreenTracker

/**
 * Holds no state of its own; every value it sends is read from the wrapped tracker at call time.
 */
class AccountsTrackerHelper(val tracker: AccountsTracker) {

    /**
     * Declared as a member extension, so it can only be called where an AccountsTrackerHelper is
     * the receiver in scope, as trackNavigation does with with(helperTracker). A null gpType or
     * appInterface is sent as an empty string rather than left out, unlike trackingData, which
     * omits appInterface when it is null.
     */
    fun AccountsTracker.buildShortcutParams(): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put(
                Account.OperativeType.ShortCut.PAGE_TYPE.key,
                Account.OperativeType.ShortCut.PAGE_TYPE.value
            )
            put(
                Account.OperativeType.ShortCut.PAGE_CATEGORY.key,
                Account.OperativeType.ShortCut.PAGE_CATEGORY.value
            )
            put(
                Account.OperativeType.ShortCut.PRODUCT_CATEGORY.key,
                Account.OperativeType.ShortCut.PRODUCT_CATEGORY.value
            )
            put(Account.OperativeType.ShortCut.GP_TYPE.key, gpType.orEmpty())
            put(Account.OperativeType.ShortCut.APP_INTERFACE.key, appInterface.orEmpty())
        }
    }

    fun trackBubbleHelp(id: Account.LordaTixOperationId) {
        // Relies on trackingData returning a fresh map, so removing PRODUCT_CATEGORY here does not
        // affect other events. If id.id is 7, the label is the BUBBLE event name, a space, then 7.
        val trackingParams = tracker.trackingData.apply {
            remove(Account.OperativeType.ShortCut.PRODUCT_CATEGORY.key)
            put("event_label", "${Account.Event.BUBBLE.eventName} ${id.id}")
        }
        tracker.eventTracker.trackEvent(Account.ACCOUNTS.screenName, Account.Event.CLICK_ELEMENT.eventName, trackingParams)
    }

    /**
     * Operative types other than the three listed get an empty event name, which is still passed
     * to trackEvent.
     */
    private fun eventNameFor(type: Account.OperativeType): String {
        return when (type) {
            Account.OperativeType.CANCEL_ACCOUNT -> Account.Event.CLICK_FREQUENTLY_SHORTCUT.eventName
            Account.OperativeType.CONTEXTUAL_HELP,
            Account.OperativeType.CONTEXTUAL_FLOATING_BUTTON_HELP -> Account.Event.CLICK_ELEMENT.eventName
            else -> ""
        }
    }

    /**
     * The two help types start from an empty map, while every other type gets the five shortcut
     * entries in insertion order, because linkedMapOf keeps that order.
     */
    private fun buildOperativeParams(type: Account.OperativeType): Map<String, Any> {
        val forBothTrackers: MutableMap<String, Any> = when (type) {
            Account.OperativeType.CONTEXTUAL_HELP,
            Account.OperativeType.CONTEXTUAL_FLOATING_BUTTON_HELP -> mutableMapOf()
            else -> linkedMapOf(
                PairFactory.create(
                    Account.OperativeType.ShortCut.PAGE_CATEGORY.key,
                    Account.OperativeType.ShortCut.PAGE_CATEGORY.value
                ),
                PairFactory.create(
                    Account.OperativeType.ShortCut.PAGE_TYPE.key,
                    Account.OperativeType.ShortCut.PAGE_TYPE.value
                ),
                PairFactory.create(
                    Account.OperativeType.ShortCut.SCREEN_TITLE.key,
                    Account.OperativeType.ShortCut.SCREEN_TITLE.value
                ),
                PairFactory.create(
                    Account.OperativeType.ShortCut.PRODUCT_CATEGORY.key,
                    Account.OperativeType.ShortCut.PRODUCT_CATEGORY.value
                ),
                PairFactory.create("event_label", TrackerTag.goToFormat(type.type))
            )
        }

        // This second when works on the map built above. The help types end with only event_label
        // in click format, gp_type and app_interface. CANCEL_ACCOUNT keeps its goTo-formatted
        // label and adds product_name, which is empty when no homeTrackerItem has been set.
        return when (type) {
            Account.OperativeType.CANCEL_ACCOUNT -> forBothTrackers.apply {
                put("product_name", tracker.homeTrackerItem?.alias.orEmpty())
            }
            Account.OperativeType.CONTEXTUAL_HELP,
            Account.OperativeType.CONTEXTUAL_FLOATING_BUTTON_HELP -> forBothTrackers.apply {
                put("event_label", TrackerTag.clickFormat(type.type))
                put("gp_type", tracker.gpType.orEmpty())
                put("app_interface", tracker.appInterface.orEmpty())
            }
            else -> forBothTrackers
        }
    }

    /**
     * Only CANCEL_ACCOUNT reports under the shortcut screen title; every other operative,
     * including the help types, reports under the accounts screen name.
     */
    private fun screenTitleFor(type: Account.OperativeType): String {
        return when (type) {
            Account.OperativeType.CANCEL_ACCOUNT -> Account.OperativeType.ShortCut.SCREEN_TITLE.value
            else -> Account.ACCOUNTS.screenName
        }
    }

    /**
     * Maps known shortcut destinations from several feature modules to accounts-specific event
     * names, with when matching by equality against each constant in turn. Any other destination
     * falls back to its own navigationName, the same value that trackNavigation sends as
     * NAVIGATION_NAME.
     */
    fun shortcutEventName(navigation: InternalNavigation): String = when (navigation) {
        AccountNavigation.SHORTCUT_ACCOUNTDETAIL -> Account.EventName.SHORTCUT_ACCOUNTDETAIL.type
        AccountNavigation.SHORTCUT_MYSPACE -> Account.EventName.SHORTCUT_MYSPACE.type
        AccountNavigation.SHORTCUT_ONEACCOUNT -> Account.EventName.SHORTCUT_ONEACCOUNT.type
        SendMoneyNavigation.SHORTCUT_ACCOUNTS_INTERNALTRANSFERS -> Account.EventName.SHORTCUT_ACCOUNTS_INTERNALTRANSFERS.type
        SendMoneyNavigation.SHORTCUT_ACCOUNTS_FAVORITETRANSFER -> Account.EventName.SHORTCUT_ACCOUNTS_FAVORITETRANSFER.type
        ReceiptNavigation.SHORTCUT_ACCOUNTS_PAYTAX -> Account.EventName.SHORTCUT_ACCOUNTS_PAYTAX.type
        ReceiptNavigation.SHORTCUT_ACCOUNTS_PAYBILL -> Account.EventName.SHORTCUT_ACCOUNTS_PAYBILL.type
        ReceiptNavigation.SHORTCUT_RETURNBILL -> Account.EventName.SHORTCUT_RETURNBILL.type
        ReceiptNavigation.SHORTCUT_CANCELBILL -> Account.EventName.SHORTCUT_CANCELBILL.type
        AccountNavigation.SHORTCUT_DONATE -> Account.EventName.SHORTCUT_DONATE.type
        AccountNavigation.SHORTCUT_ACCOUNTS_CORREOSCASH -> Account.EventName.SHORTCUT_ACCOUNTS_CORREOSCASH.type
        SendMoneyNavigation.SHORTCUT_SENDMONEY -> Account.EventName.SHORTCUT_SENDMONEY.type
        ReceiptNavigation.SHORTCUT_BILLS -> Account.EventName.SHORTCUT_BILLS.type
        AccountNavigation.SHORTCUT_FINANCEPAYMENTS -> Account.EventName.SHORTCUT_FINANCEPAYMENTS.type
        AccountNavigation.SHORTCUT_CLOSEACCOUNT -> Account.EventName.SHORTCUT_CLOSEACCOUNT.type
        AccountNavigation.SHORTCUT_AUTOMATICOPERATIONS -> Account.EventName.SHORTCUT_AUTOMATICOPERATIONS.type
        AccountNavigation.SHORTCUT_ACCOUNT_ONEPAYFX -> Account.EventName.SHORTCUT_ACCOUNT_ONEPAYFX.type
        BrilaTo.SHORTCUT_VIEWCARD -> Account.EventName.SHORTCUT_VIEWCARD.type
        else -> navigation.navigationName
    }

    /**
     * The screen title, the event name and the parameters are each chosen from the operative type
     * by the three private helpers above.
     */
    fun trackOperative(operative: Account.OperativeType) {
        tracker.eventTracker.trackEvent(
            screenTitleFor(operative),
            eventNameFor(operative),
            buildOperativeParams(operative)
        )
    }

    /**
     * trackingData is read only once, so every branch below mutates the same fresh map before
     * sending it.
     */
    fun trackAccountEvent(event: Account.Event) {
        val trackingMap = tracker.trackingData
        val productName = tracker.homeTrackerItem?.alias.orEmpty()
        // Each listed event adds its own label and the current alias. The screen is the accounts
        // screen, and the event name is CLICK_ELEMENT, CLICK_DETAIL, FILE_DOWNLOAD or, for
        // pending-movements info, that event's own name. Events that are not listed are sent under
        // their own name with null parameters, so none of the base trackingData keys go with them.
        when (event) {
            Account.Event.CLICK_FILTER -> {
                trackingMap.apply {
                    put("event_label", Account.Event.CLICK_FILTER.eventName)
                    put("product_name", productName)
                }
                tracker.eventTracker.trackEvent(Account.ACCOUNTS.screenName, Account.Event.CLICK_ELEMENT.eventName, trackingMap)
            }
            Account.Event.CLICK_ACCOUNT_TRANSACTION -> {
                trackingMap.apply {
                    put("event_label", Account.Event.CLICK_ACCOUNT_TRANSACTION.eventName)
                    put("product_name", productName)
                }
                tracker.eventTracker.trackEvent(Account.ACCOUNTS.screenName, Account.Event.CLICK_DETAIL.eventName, trackingMap)
            }
            // OPEN_PDF and DOWNLOAD_EXCEL differ only in the extension sent. Both send the last
            // name given to setDownloadFileName, or an empty string if none was given.
            Account.Event.OPEN_PDF -> {
                trackingMap.apply {
                    put("event_label", Account.Event.CLICK_EXPORT_FILE.eventName)
                    put("product_name", productName)
                    put(Account.OperativeType.ShortCut.FILE_EXTENSION.key, "pdf")
                    put(Account.OperativeType.ShortCut.FILE_NAME.key, tracker.fileName.orEmpty())
                }
                tracker.eventTracker.trackEvent(Account.ACCOUNTS.screenName, Account.Event.FILE_DOWNLOAD.eventName, trackingMap)
            }
            Account.Event.DOWNLOAD_EXCEL -> {
                trackingMap.apply {
                    put("event_label", Account.Event.CLICK_EXPORT_FILE.eventName)
                    put("product_name", productName)
                    put(Account.OperativeType.ShortCut.FILE_EXTENSION.key, "xlsx")
                    put(Account.OperativeType.ShortCut.FILE_NAME.key, tracker.fileName.orEmpty())
                }
                tracker.eventTracker.trackEvent(Account.ACCOUNTS.screenName, Account.Event.FILE_DOWNLOAD.eventName, trackingMap)
            }
            Account.Event.CLICK_FLOATING_HELP -> {
                trackingMap.apply {
                    put("event_label", Account.Event.CLICK_FLOATING_HELP.eventName)
                    put("product_name", productName)
                }
                tracker.eventTracker.trackEvent(Account.ACCOUNTS.screenName, Account.Event.CLICK_ELEMENT.eventName, trackingMap)
            }
            Account.Event.SHARE_IBAN -> {
                trackingMap.apply {
                    put("event_label", Account.Event.SHARE_IBAN.eventName)
                    put("product_name", productName)
                }
                tracker.eventTracker.trackEvent(Account.ACCOUNTS.screenName, Account.Event.CLICK_ELEMENT.eventName, trackingMap)
            }
            Account.Event.VIEW_WITHHOLDING -> {
                trackingMap.apply {
                    put("event_label", Account.Event.VIEW_WITHHOLDING.eventName)
                    put("product_name", productName)
                }
                tracker.eventTracker.trackEvent(Account.ACCOUNTS.screenName, Account.Event.CLICK_ELEMENT.eventName, trackingMap)
            }
            Account.Event.CLICK_CROSS_SELLING -> {
                trackingMap.apply {
                    put("event_label", Account.Event.CLICK_CROSS_SELLING.eventName)
                    put("product_name", productName)
                }
                tracker.eventTracker.trackEvent(Account.ACCOUNTS.screenName, Account.Event.CLICK_ELEMENT.eventName, trackingMap)
            }
            Account.Event.CLICK_PENDING_MOVEMENTS_INFO -> {
                trackingMap.apply {
                    put("event_label", Account.Event.CLICK_PENDING_MOVEMENTS_INFO.eventName)
                    put("product_name", productName)
                }
                tracker.eventTracker.trackEvent(Account.ACCOUNTS.screenName, Account.Event.CLICK_PENDING_MOVEMENTS_INFO.eventName, trackingMap)
            }
            else -> tracker.eventTracker.trackEvent(Account.ACCOUNTS.screenName, event.eventName, null)
        }
    }

    /**
     * Passes the items and params through unchanged as a promotion event on the accounts screen.
     */
    fun trackEventWithList(event: Account.Event, items: List<String>, params: Map<String, Any>) {
        tracker.eventTracker.trackPromotion(Account.ACCOUNTS.screenName, event.eventName, items, params)
    }

    /**
     * Reports the same screen twice: to the analytics tracker with the base trackingData, and to
     * the separate screen tracker with only the name.
     */
    fun trackScreenView() {
        tracker.eventTracker.trackScreen(Account.ACCOUNTS.screenName, tracker.trackingData)
        tracker.screenTracker.trackScreen(Account.ACCOUNTS.screenName)
    }
}

/**
 * Carries only the account alias, which is sent as product_name.
 */
data class AccountHomeTrackerItem(
    val alias: String
)

/**
 * Contributed through Anvil as the binding for AccountsTracker in AppScope; the state properties
 * below persist across calls on an instance.
 */
@AppScope
@ContributesBinding(AppScope::class)
class AccountsTrackerImpl : AccountsTracker {

    override fun trackEvent(event: Account.Event, offerIdList: List<String>, dimensions: Map<String, Any>) {
        helperTracker.trackEventWithList(event, offerIdList, dimensions)
    }

    override fun trackLordaTix(operationId: Account.LordaTixOperationId) {
        helperTracker.trackBubbleHelp(operationId)
    }

    override fun trackAccountEvent(event: Account.Event) {
        helperTracker.trackAccountEvent(event)
    }

    override fun trackOperative(operative: Account.OperativeType) {
        helperTracker.trackOperative(operative)
    }

    override fun trackScreen() {
        helperTracker.trackScreenView()
    }

    /**
     * The helper constructor only stores this reference and reads nothing from it, so the
     * properties initialized below are not touched before they are set.
     */
    private val helperTracker: AccountsTrackerHelper = AccountsTrackerHelper(this)

    // A null item never clears the one already set
    override var homeTrackerItem: AccountHomeTrackerItem? = null
        set(value) {
            if (value != null) field = value
        }

    /**
     * Written by setDownloadFileName and read when OPEN_PDF or DOWNLOAD_EXCEL is tracked; it keeps
     * its last value between downloads.
     */
    override var fileName: String? = null

    /**
     * Null in this class, so trackingData leaves GP_TYPE out, while buildShortcutParams and the
     * help operatives send an empty string for it.
     */
    override val gpType: String? = null

    /**
     * Resolved from ServicesInjector on every access rather than stored.
     */
    override val eventTracker: AnalyticsTracker
        get() = ServicesInjector.trackers.analyticsTracker

    override val screenTracker: ScreenTracker
        get() = ServicesInjector.trackers.screenTracker

    /**
     * When this is null, trackingData omits APP_INTERFACE, while the shortcut and help parameters
     * send it as an empty string.
     */
    override var appInterface: String? = null

    override fun setPgType(pgType: String) {
    }

    override fun setDownloadFileName(downloadFileName: String) {
        fileName = downloadFileName
    }

    /**
     * Built anew on every read, so callers may mutate the returned map. Each event then starts
     * from PAGE_TYPE, PAGE_CATEGORY and PRODUCT_CATEGORY, plus APP_INTERFACE when appInterface is
     * set.
     */
    override val trackingData: MutableMap<String, String>
        get() {
            val data = mutableMapOf<String, String>()
            with(data) {
                put(Account.OperativeType.ShortCut.PAGE_TYPE.key, Account.OperativeType.ShortCut.PAGE_TYPE.value)
                put(Account.OperativeType.ShortCut.PAGE_CATEGORY.key, Account.OperativeType.ShortCut.PAGE_CATEGORY.value)
                put(Account.OperativeType.ShortCut.PRODUCT_CATEGORY.key, Account.OperativeType.ShortCut.PRODUCT_CATEGORY.value)
                gpType?.let { put(Account.OperativeType.ShortCut.GP_TYPE.key, gpType ?: "") } ?: remove(Account.OperativeType.ShortCut.GP_TYPE.key)
                appInterface?.let { put(Account.OperativeType.ShortCut.APP_INTERFACE.key, it) }
            }
            return data
        }

    /**
     * Starts from buildShortcutParams, adds the destination's navigationName, and adds ORIGIN only
     * for AllShortcutsNavigation. The event name comes from shortcutEventName, so a known shortcut
     * and an unknown one differ only in that name.
     */
    override fun trackNavigation(event: AccountsTracker.TrackerNavigation) {
        with(helperTracker) {
            val trackingParams = buildShortcutParams()
            trackingParams.apply {
                put(Account.OperativeType.ShortCut.NAVIGATION_NAME.key, event.navigation.navigationName)
                if (event is AccountsTracker.AllShortcutsNavigation) {
                    put(Account.OperativeType.ShortCut.ORIGIN.key, event.screenName)
                }
            }
            val shortcutEventName = shortcutEventName(event.navigation)
            eventTracker.trackEvent(Account.ACCOUNTS.screenName, shortcutEventName, trackingParams)
        }
    }
}

/**
 * The helper calls back into eventTracker, screenTracker, trackingData and the state properties,
 * so every implementation has to supply all of them.
 */
interface AccountsTracker {

    val eventTracker: AnalyticsTracker
    val screenTracker: ScreenTracker

    fun trackOperative(operative: Account.OperativeType)
    fun trackAccountEvent(event: Account.Event)
    fun trackEvent(event: Account.Event, offerIdList: List<String>, dimensions: Map<String, Any>)
    fun trackNavigation(event: TrackerNavigation)
    fun trackScreen()
    fun setPgType(pgType: String)
    fun setDownloadFileName(downloadFileName: String)
    fun trackLordaTix(operationId: Account.LordaTixOperationId)

    /**
     * homeTrackerItem supplies product_name; appInterface, gpType and fileName feed optional
     * parameters.
     */
    var homeTrackerItem: AccountHomeTrackerItem?
    var appInterface: String?
    val trackingData: MutableMap<String, String>
    val gpType: String?
    val fileName: String?

    interface TrackerNavigation {
        val navigation: InternalNavigation
    }

    /**
     * A shortcut event with no origin, so ORIGIN is not sent.
     */
    data class ShortcutNavigation(
        override val navigation: InternalNavigation
    ) : TrackerNavigation

    /**
     * screenName is sent as the ORIGIN parameter.
     */
    data class AllShortcutsNavigation(
        override val navigation: InternalNavigation,
        val screenName: String
    ) : TrackerNavigation
}
