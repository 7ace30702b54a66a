/*
 * Turns alias history entries into display rows grouped under formatted date headings. It uses the
 * injected formatter for the headings and the injected image manager for the row icons, and keeps
 * no state between calls.
 */
package alias.history

import app.alias3.AliasHistoryEntry
import app.blik.ocalias.OcAliasHistoryEntryModel
import solretor.SummaryDateFormatter
import app.summary.loadIcon
import com.calnono.one.pl.blik.domain.model.nocodepaymentsv2.OcAliasesActiveModel
import com.calnono.one.presentation.manager.image.ImageManager

class AliasHistoryGrouper(
    private val imageManager: ImageManager,
    private val historyDateMapper: SummaryDateFormatter,
) {
    /**
     * Groups keep the order in which each date first appears. Every row takes its name and
     * description from the alias, not from the entry. If two dates format to the same heading, the
     * later group replaces the earlier one. An empty list gives an empty map.
     */
    fun group(
        alias: OcAliasesActiveModel,
        entries: List<OcAliasHistoryEntryModel>,
    ): Map<String, List<AliasHistoryEntry>> =
        entries
            .groupBy { it.date }
            .mapKeys { (date, _) -> historyDateMapper.formatDate(date) }
            .mapValues { (_, group) ->
                group.map { entry ->
                    AliasHistoryEntry(
                        id = entry.id,
                        name = alias.aliasValueType,
                        image = imageManager.loadIcon(entry.iconName),
                        description = alias.aliasLabel,
                        amount = entry.amount,
                    )
                }
            }
}
