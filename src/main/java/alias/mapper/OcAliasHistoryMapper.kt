/*
 * Converts a paged list of one-click alias history DTOs into paged models. toPage passes each
 * entry through toModel using mapPagedData.
 */
package alias.mapper

import app.blik4.mapPagedData
import app.blik4.toMerchantCode
import app.blik.ocalias.OcAliasHistoryEntryModel
import app.currency2.zloty
import blik2.BlikBtsPagedDataModel
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.pl.data.remote.blik.BlikBtsPagedData
import com.calnono.one.pl.data.remote.blik.nocodepaymentsv2.dto.OcAliasHistoryEntryDto

class OcAliasHistoryMapper(private val timeManager: TimeManager) {

    /**
     * The id joins date and trnId with a hyphen, so date D and trnId T give "D-T". The date is
     * parsed as YYYYMMDD; if parsing returns null, error throws IllegalStateException "Entry date
     * missing". The amount is always tagged as zloty.
     */
    private fun toModel(dto: OcAliasHistoryEntryDto): OcAliasHistoryEntryModel {
        return OcAliasHistoryEntryModel(
            id = dto.date + "-" + dto.trnId,
            date = timeManager.parseDate(
                dto.date,
                TimeManager.TimeFormat.YYYYMMDD
            ) ?: error("Entry date missing"),
            iconName = toMerchantCode(
                merchantShortName = dto.merchant.shortName,
                merchantName = dto.merchant.name
            ),
            amount = AmountModel(
                value = dto.amount,
                currency = zloty
            )
        )
    }

    /**
     * One entry whose date cannot be parsed throws from toModel and fails the whole page.
     */
    fun toPage(
        dto: BlikBtsPagedData<OcAliasHistoryEntryDto>
    ): BlikBtsPagedDataModel<OcAliasHistoryEntryModel> {
        return dto.mapPagedData { toModel(it) }
    }
}
