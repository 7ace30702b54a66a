/*
 * Turns domain check models into list items for the UI. Only ACTIVE checks become ActiveBlikCheck;
 * every other status becomes ArchivalBlikCheck, which also carries a UI status and an optional
 * used amount. Both kinds share the same title, number, amount and date formatting. Titles fall
 * back to the grouped check number. Dates are re-parsed from the timestamp pattern into the
 * day-month-year and hour-minute pattern through timeManager and stringLoader.
 */
package blik.checks

import blik2.BlikCheckModel
import app.blik3.BlikCheck
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.blik.domain.model.BlikCheckStatusModel
import com.calnono.one.pl.blik.ui.features.checks.list.model.BlikCheckStatusUiModel
import com.calnono.one.pl.domain.datetime.PolandTimeFormat
import com.calnono.one.presentation.extension.TypeFormat
import app.datetime.parseAndFormat
import app.common.view.formatAmountText
import app.logging4.Logger2 as Logger
import app.resources5.LocalizedStrings
import util.extensions.logTag

class BlikCheckMapper(
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings
) {

    // Splits the check number into groups of three characters.
    private fun BlikCheckModel.buildShortName() = number.chunked(3).joinToString(separator = " ")

    private fun formatAmount(amount: AmountModel) =
        amount.formatAmountText(TypeFormat.DEFAULT, CurrencyFormat.TEXT).toString()

    /**
     * Matches by enum constant name. A domain status with no UI constant of the same name is
     * logged and becomes UNKNOWN instead of failing the whole mapping.
     */
    private fun BlikCheckStatusModel.toUiStatus(): BlikCheckStatusUiModel {
        return try {
            BlikCheckStatusUiModel.valueOf(name)
        } catch (e: IllegalArgumentException) {
            Logger.logError(logTag(), null, e)
            BlikCheckStatusUiModel.UNKNOWN
        }
    }

    private fun formatDate(date: String) = timeManager.parseAndFormat(
        time = date,
        input = TimeManager.TimeFormat.YYYY_MM_DD_T_HHmmssSSS,
        output = PolandTimeFormat.ddMMyyyy_HHmm,
        stringLoader = stringLoader
    )

    /**
     * A null or empty title uses the grouped number instead; for example, number "12345678" yields
     * "123 456 78".
     */
    private fun BlikCheckModel.resolveTitle() = title?.takeIf { it.isNotEmpty() } ?: buildShortName()

    private fun BlikCheckModel.toActiveCheck() = BlikCheck.ActiveBlikCheck(
        id = id,
        title = resolveTitle(),
        number = buildShortName(),
        amount = formatAmount(amount),
        creationDate = formatDate(creationDate),
        expirationDate = formatDate(expirationDate)
    )

    /**
     * usedAmount stays null when the model has none; otherwise it is formatted like the main
     * amount.
     */
    private fun BlikCheckModel.toInactiveCheck() = BlikCheck.ArchivalBlikCheck(
        id = id,
        title = resolveTitle(),
        number = buildShortName(),
        amount = formatAmount(amount),
        creationDate = formatDate(creationDate),
        expirationDate = formatDate(expirationDate),
        status = status.toUiStatus(),
        usedAmount = usedAmount?.let { formatAmount(it) }
    )

    /**
     * Any status other than ACTIVE, including UNKNOWN-bound ones, is mapped as archival.
     */
    private fun BlikCheckModel.toCheckModel() = when (status) {
        BlikCheckStatusModel.ACTIVE -> toActiveCheck()
        else -> toInactiveCheck()
    }

    /**
     * Keeps input order one-to-one; an empty list gives an empty list.
     */
    internal fun mapChecks(checks: List<BlikCheckModel>): List<BlikCheck> = checks.map {
        it.toCheckModel()
    }
}
