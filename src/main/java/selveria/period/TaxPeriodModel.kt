/*
 * Immutable tax period selection, and its with-methods return updated copies.
 */
package selveria.period

import com.calnono.one.pl.sendmoney.domain.model.selveria.periods.PeriodType
import selveria.period.PeriodNumber.NamedPeriod

data class TaxPeriodModel(
    val year: NamedPeriod,
    val periodType: PeriodType?,
    val periodNumber: PeriodNumber?,
) {
    fun withPeriodNumber(periodNumber: PeriodNumber?): TaxPeriodModel =
        copy(periodNumber = periodNumber)

    /**
     * Returns the same instance when the type is unchanged. It keeps the current period number
     * even when the type changes.
     */
    fun withPeriodType(periodType: PeriodType?): TaxPeriodModel =
        if (periodType != this.periodType) copy(periodType = periodType) else this

    fun withYear(year: NamedPeriod): TaxPeriodModel =
        copy(year = year)

    companion object {
        // It has neither a type nor a number, so the validator returns false for it.
        val EMPTY: TaxPeriodModel =
            TaxPeriodModel(NamedPeriod(""), null, null)
    }
}
