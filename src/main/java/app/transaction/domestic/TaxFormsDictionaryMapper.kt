/*
 * Maps a tax form dictionary DTO into TaxFormsDictionaryModel, reading dateFrom and dateTo in
 * YYYYMMDD format through TimeManager and translating the DTO option set into DictionaryOption
 * values through the private mapped extension.
 */
package app.transaction.domestic

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandTaxFormsDictionaryDTO
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandTaxFormsDictionaryOptionDTO
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxFormsDictionaryModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxFormsDictionaryModel.DictionaryOption

class TaxFormsDictionaryMapper(
    private val timeManager: TimeManager
) {
    private val PolandTaxFormsDictionaryOptionDTO.mapped: DictionaryOption
        /**
         * The when has no else branch, so adding a DTO option stops this from compiling until it
         * gets a mapping here.
         */
        inline get() = when (this) {
            PolandTaxFormsDictionaryOptionDTO.TIME_PERIOD_REQUIRED -> DictionaryOption.TIME_PERIOD_REQUIRED
            PolandTaxFormsDictionaryOptionDTO.FUNDS_FROM_VAT_ACCOUNT -> DictionaryOption.FUNDS_FROM_VAT_ACCOUNT
        }

    /**
     * A null option set maps to an empty set; otherwise each option maps by name, e.g.
     * {TIME_PERIOD_REQUIRED} gives {DictionaryOption.TIME_PERIOD_REQUIRED}.
     */
    private fun mapOptions(options: Set<PolandTaxFormsDictionaryOptionDTO>?): Set<DictionaryOption> =
        options?.map { it.mapped }?.toSet() ?: emptySet()

    fun map(dto: PolandTaxFormsDictionaryDTO): TaxFormsDictionaryModel =
        TaxFormsDictionaryModel(
            dateFrom = timeManager.fromStringtoDate(
                input = dto.dateFrom,
                format = TimeManager.TimeFormat.YYYYMMDD
            ),
            dateTo = timeManager.fromStringtoDate(
                input = dto.dateTo,
                format = TimeManager.TimeFormat.YYYYMMDD
            ),
            symbol = dto.symbol,
            type = dto.type,
            options = mapOptions(dto.options),
            active = dto.active
        )
}
