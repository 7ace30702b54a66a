/*
 * Renders list rows for scheduled transfers. The MelmeRenItem override draws a custom row only for
 * PolandMelmeRen items and passes every other Transaction to the interface's default
 * implementation. The row's fields come from the item's source account, amount and trust flag. The
 * top-right date label is built by formatRelativeDate from the injected TimeManager and
 * LocalizedStrings.
 */
package poland.melmeren.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import accessibility.initials
import formatting.formatAmountText
import formatting.maskedLastFour
import app.datetime.durationBetween
import app.datetime.formatDateText
import app.datetime.shortMonthName
import app.domain.transactions.Transaction
import BG.PolandMelmeRen
import app.resources5.LocalizedStrings
import resources.ResourceIds
import injection.config.AppScope
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.type.vibration.DifferenceDaysType
import com.calnono.one.pl.scheduled.transfer.ui.operative.list.PolandScheduledTransfersListUi
import com.calnono.one.strings.StringReplacement
import com.squareup.anvil.annotations.ContributesBinding
import contacts.colors.ContactColorProvider
import java.util.Date

@ContributesBinding(AppScope::class)
class PolandScheduledTransfersListUiImpl constructor(
    private val base: PolandScheduledTransfersListUi,
    private val timeManager: TimeManager,
    private val stringsManager: LocalizedStrings
) : PolandScheduledTransfersListUi {

    @Composable
    override fun MelmeRenOverlay(content: () -> Unit) {
        // No overlay is drawn.
    }

    @Composable
    override fun MelmeRenItem(item: Transaction) {
        // The smart cast lets this branch read sourceAccount, date and isTrusted. Any other
        // Transaction subtype goes to super, which is the default body declared on
        // PolandScheduledTransfersListUi.
        if (item is PolandMelmeRen) {
            val context = LocalContext.current
            // A null initials result becomes an empty string. That same string is the key for the
            // avatar colour lookup below, so accounts with the same initials pass the same key.
            val headerTitle = item.sourceAccount.name.initials().orEmpty()
            val topRight = formatRelativeDate(item.date, timeManager, stringsManager)
            val avatarBg = Color(ContactColorProvider.getColor(context, headerTitle))
            val subtitle = item.sourceAccount.name.orEmpty()
            val bottomLeft = maskedLastFour(item.sourceAccount.accountNumber)
            val bottomRight = item.amount.formatAmountText().toString()
            MelmeRenListItem(
                topRight = topRight,
                headerTitle = headerTitle,
                avatarBackgroundColor = avatarBg,
                subtitle = subtitle,
                bottomLeftText = bottomLeft,
                bottomRightText = bottomRight,
                isFavorite = item.isTrusted,
                imgUrl = item.sourceAccount.productCode
            )
        } else {
            super.MelmeRenItem(item)
        }
    }

    /**
     * Builds the label as the day, a space, the upper-cased short month name, then the year, which
     * carries its own leading space. For example, day "7", month "lis" and year Y give "7 LIS Y".
     * That text is then inserted into either the today string or the on-date string.
     */
    private fun formatRelativeDate(date: Date, timeManager: TimeManager, stringsManager: LocalizedStrings): String {
        val dateText = timeManager.formatDateText(date, TimeManager.TimeFormat.D, stringsManager)
        val monthShort = timeManager.shortMonthName(date, stringsManager).toString().uppercase()
        val yearShort = " " + timeManager.formatDateText(date, TimeManager.TimeFormat.YYYY, stringsManager)

        // The gap from today to the date is converted to an Int before DifferenceDaysType
        // classifies it by days.
        val daysDiff = timeManager.durationBetween(timeManager.getToday().time, date).toInt()
        val type = DifferenceDaysType.fromDays(daysDiff)
        // Only TODAY selects its own string. Every other difference, past or future, uses the
        // on-date string, and both get the same date replacement text.
        val placeholder = when (type) {
            DifferenceDaysType.TODAY -> ResourceIds.resourceIdToday
            else -> ResourceIds.resourceIdOnDate
        }
        return stringsManager.formatString(
            placeholder,
            StringReplacement.forDate().withText("$dateText $monthShort$yearShort")
        ).toString()
    }
}
