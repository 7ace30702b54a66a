/*
 * Turns a list of push notifications into the rows of the notification inbox. buildRows picks the
 * layout from the enabled-category state: an empty placeholder, info banners or date-grouped
 * entries. A system banner is added when system notifications are off and all categories are
 * enabled. groupByDate filters the notifications, groups them by a localized day label and puts a
 * header before each group, and toNotificationItems turns each group into items with timestamp,
 * icon, bold flag and separator flag. Today and yesterday are judged against the calendar returned
 * by calendarProvider.
 */
package notifications.inbox.mapper

import android.annotation.SuppressLint
import app.datetime.formatCalendar
import app.resources5.LocalizedStrings
import app.resources.StringIds
import calendar.CalendarProvider
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.domain.datetime.PolandTimeFormat
import com.calnono.one.pl.galdator.domain.model.PushNotificationCategoryModel
import com.calnono.one.pl.galdator.domain.model.PushNotificationStatusModel
import com.calnono.one.pl.galdator.ui.feature.main.adapter.model.EnabledNotificationsCategories
import com.calnono.one.pl.galdator.ui.feature.main.adapter.model.EnabledNotificationsCategories.ALERTS_ONLY_ENABLED
import com.calnono.one.pl.galdator.ui.feature.main.adapter.model.EnabledNotificationsCategories.ALL_DISABLED
import com.calnono.one.pl.galdator.ui.feature.main.adapter.model.EnabledNotificationsCategories.ALL_ENABLED
import com.calnono.one.pl.galdator.ui.feature.main.adapter.model.EnabledNotificationsCategories.INFO_ONLY_ENABLED
import inbox.resources.R
import galdator.PushNotificationModel
import notification.inbox.DateHeaderItem
import notification.inbox.InboxItem
import notification.inbox.NotificationInboxEmptyItem
import notification.inbox.NotificationInboxInfoBannerItem
import notification.inbox.GaldaTorPushItem
import java.text.SimpleDateFormat
import java.util.Calendar

class GaldaTorMapper(
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings,
    private val calendarProvider: CalendarProvider,
) {

    fun buildRows(
        pushNotifications: List<PushNotificationModel>,
        enabledNotificationsCategories: EnabledNotificationsCategories,
        isCompanyContext: Boolean,
        isSystemNotificationEnabled: Boolean
    ): List<InboxItem> =
        when {
            // With every category enabled and nothing to show, the inbox shows the empty
            // placeholder, followed by the system banner only when system notifications are off.
            enabledNotificationsCategories == ALL_ENABLED && pushNotifications.isEmpty() ->
                listOf(NotificationInboxEmptyItem()) + buildSystemNotificationRows(isSystemNotificationEnabled)

            enabledNotificationsCategories == ALL_ENABLED && pushNotifications.isNotEmpty() ->
                groupByDate(
                    pushNotifications,
                    isCompanyContext
                ) + buildSystemNotificationRows(isSystemNotificationEnabled)

            // Category banners stand alone here; the system-notification banner is added only in
            // the two ALL_ENABLED branches above.
            enabledNotificationsCategories != ALL_ENABLED && pushNotifications.isEmpty() ->
                buildDisabledCategoryRows(
                    enabledNotificationsCategories,
                    isCompanyContext,
                    isSystemNotificationEnabled
                )

            else ->
                buildDisabledCategoryRows(
                    enabledNotificationsCategories,
                    isCompanyContext,
                    isSystemNotificationEnabled
                ) +
                    groupByDate(pushNotifications, isCompanyContext)
        }

    /**
     * Branch order matters: the company-context checks come first, so in company context
     * ALERTS_ONLY_ENABLED and INFO_ONLY_ENABLED get the same banner as ALL_DISABLED instead of
     * their own texts.
     */
    private fun buildDisabledCategoryRows(
        enabledNotificationsCategories: EnabledNotificationsCategories,
        isCompanyContext: Boolean,
        isSystemNotificationEnabled: Boolean
    ): List<InboxItem> =
        when {
            isCompanyContext && enabledNotificationsCategories == ALERTS_ONLY_ENABLED ->
                listOf(NotificationInboxInfoBannerItem(StringIds.id_0_remword_0_informative_article_read))

            isCompanyContext && enabledNotificationsCategories == INFO_ONLY_ENABLED ->
                listOf(NotificationInboxInfoBannerItem(StringIds.id_0_remword_0_informative_article_read))

            enabledNotificationsCategories == ALL_DISABLED ->
                listOf(NotificationInboxInfoBannerItem(StringIds.id_0_remword_0_informative_article_read))

            enabledNotificationsCategories == ALL_ENABLED ->
                listOf<InboxItem>() + buildSystemNotificationRows(isSystemNotificationEnabled)

            enabledNotificationsCategories == ALERTS_ONLY_ENABLED ->
                listOf(NotificationInboxInfoBannerItem(StringIds.id_0_remword_177_read_alerts))

            enabledNotificationsCategories == INFO_ONLY_ENABLED ->
                listOf(NotificationInboxInfoBannerItem(StringIds.id_0_remword_176_read_info_and_alerts))

            else -> emptyList()
        }

    private fun buildSystemNotificationRows(isSystemNotificationEnabled: Boolean): List<InboxItem> =
        if (isSystemNotificationEnabled) emptyList()
        else listOf(NotificationInboxInfoBannerItem(StringIds.id_0_remword_0_informative_article_read))

    /**
     * In company context ALERT notifications are dropped before grouping. groupBy keeps labels in
     * first-seen order and input order within each label, so a list sorted newest first with today
     * 10:00, today 08:00 and yesterday becomes Header(today), item, item, Header(yesterday), item.
     */
    private fun groupByDate(
        pushNotifications: List<PushNotificationModel>,
        isCompanyContext: Boolean
    ): List<InboxItem> =
        pushNotifications
            .filterNot { notification ->
                isCompanyContext &&
                    notification.category == PushNotificationCategoryModel.ALERT
            }
            .groupBy(::dateLabel)
            .flatMap { (label, notifications) ->
                listOf<InboxItem>(DateHeaderItem(label)) +
                    notifications.toNotificationItems()
            }

    /**
     * The label is also the grouping key, so notifications from different days share a header only
     * if their formatted labels are equal.
     */
    private fun dateLabel(notification: PushNotificationModel): String {
        return if (notification.date.isToday()) {
            stringLoader.getString(StringIds.id_0_remword_271_today).toString()
        } else if (notification.date.isYesterday()) {
            stringLoader.getString(StringIds.id_0_remword_284_yesterday).toString()
        } else {
            // Older days get a date-only label, unlike the per-item timestamp, which also shows
            // hours and minutes.
            formatCalendar(
                timeManager = timeManager,
                calendar = notification.date,
                timeFormat = TimeManager.TimeFormat.DD_MM_YYYY,
                stringLoader = stringLoader
            )
        }
    }

    /**
     * Compares year and day of year only, so any time on the current day counts; a fresh calendar
     * is read from calendarProvider on every call.
     */
    fun Calendar.isToday(): Boolean {
        val today = calendarProvider.getCalendar()
        return get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
            get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
    }

    fun Calendar.isYesterday(): Boolean {
        val today = calendarProvider.getCalendar()
        // Within the same year the day of year must be exactly one less, e.g. day 45 against
        // today's day 46; on January 1st today's day of year is 1, so this branch cannot match and
        // the previous-year branch handles it.
        return when {
            get(Calendar.YEAR) == today.get(Calendar.YEAR) ->
                get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) - 1
            // December 31st of the previous year while today is January 1st
            get(Calendar.YEAR) == today.get(Calendar.YEAR) - 1 ->
                get(Calendar.MONTH) == Calendar.DECEMBER &&
                    get(Calendar.DAY_OF_MONTH) == 31 &&
                    today.get(Calendar.MONTH) == Calendar.JANUARY &&
                    today.get(Calendar.DAY_OF_MONTH) == 1
            else -> false
        }
    }

    @SuppressLint("SimpleDateFormat")
    /**
     * Checks whether the element at [index] is on the same day as the element at [index] + 1 in [pushNotifications].
     * If that next element does not exist (last item), it is not on the same day so false is returned.
     */
    private fun isSameDayAsNext(index: Int, pushNotifications: List<PushNotificationModel>): Boolean {
        val currentDate = pushNotifications[index].date.time
        val nextPushNotification = pushNotifications.getOrNull(index + 1)
        return nextPushNotification?.let {
            val nextElementDate = it.date.time
            // Both times are formatted as yyyyMMdd in the default time zone, so two notifications
            // on the same calendar day produce equal strings whatever their hours.
            val sdf = SimpleDateFormat("yyyyMMdd")

            sdf.format(currentDate) == sdf.format(nextElementDate)
        } ?: false
    }

    /**
     * Picks one of four drawables: ALERT versus any other category, each split by READ versus any
     * other status.
     */
    private fun iconResource(pushNotification: PushNotificationModel): Int =
        when (pushNotification.category) {
            PushNotificationCategoryModel.ALERT -> {
                if (pushNotification.status == PushNotificationStatusModel.READ) {
                    R.drawable.toolbar_icon
                } else {
                    R.drawable.splash_image
                }
            }

            else -> {
                if (pushNotification.status == PushNotificationStatusModel.READ) {
                    R.drawable.card_background
                } else {
                    R.drawable.card_shadow
                }
            }
        }

    /**
     * Runs once per date group, so the separator flag compares neighbours within the group and the
     * last item of each group always gets false; isBold is true for every status other than READ.
     */
    private fun List<PushNotificationModel>.toNotificationItems(): List<GaldaTorPushItem> =
        mapIndexed { index, pushNotification ->
            GaldaTorPushItem(
                title = pushNotification.title,
                timestamp = formatCalendar(
                    timeManager = timeManager,
                    calendar = pushNotification.date,
                    timeFormat = PolandTimeFormat.ddMMyyyy_HHmm,
                    stringLoader = stringLoader
                ),
                iconRes = iconResource(pushNotification),
                hasSepar = isSameDayAsNext(index, this),
                isBold = pushNotification.status != PushNotificationStatusModel.READ,
                notificationId = pushNotification.id
            )
        }
}
