/*
 * Checks that a tax period's number fits its period type and returns true or false, or null where
 * the type needs no number. Numbers of the wrong shape are logged with a call stack and count as
 * invalid.
 */
package selveria.period

import app.logging4.Logger2
import com.calnono.one.pl.sendmoney.domain.model.selveria.periods.PeriodType
import javax.inject.Inject
import selveria.period.PeriodNumber.DecadeOfMonth
import selveria.period.PeriodNumber.NumberedPeriod

class PeriodNumberValidator @Inject constructor() {
    fun validate(taxPeriod: TaxPeriodModel): Boolean? {
        val (periodType, periodNumber) = taxPeriod.run { periodType to periodNumber }
        // Because && binds tighter than ||, this rejects a missing type, and it rejects any
        // non-YEAR type that has no number. As a result, DAY with no number gives false, while DAY
        // with a number gives null.
        if (periodType == null || periodType != PeriodType.YEAR && periodNumber == null) return false
        return when (periodType) {
            PeriodType.YEAR -> NOT_APPLICABLE
            // This is never null here, because the guard above already ensured a number exists.
            // For example, MONTH with 13 gives false.
            PeriodType.HALF_YEAR -> periodNumber?.run { isValidNumericRange(2) }
            PeriodType.QUARTER -> periodNumber?.run { isValidNumericRange(4) }
            PeriodType.MONTH -> periodNumber?.run { isValidNumericRange(12) }
            PeriodType.DECADE -> periodNumber?.run(::isValidDecadeNumber)
            PeriodType.DAY -> NOT_APPLICABLE
        }
    }

    /**
     * Only a missing or non-numbered value reaches the logging branch. A number that is out of
     * range returns false from isInRange without writing a log.
     */
    private fun PeriodNumber.isValidNumericRange(upperBound: Int): Boolean =
        (this as? NumberedPeriod)?.number?.isInRange(upperBound)
            ?: run {
                Logger2.logWithCallStack(
                    javaClass.simpleName,
                    "Implementation error: Expected a numeric range instead of $this."
                )
                false
            }

    private fun isValidDecadeNumber(periodNumber: PeriodNumber): Boolean {
        return if (periodNumber !is DecadeOfMonth) {
            Logger2.logWithCallStack(
                PeriodNumberValidator::class.java.simpleName,
                "Implementation error: If period type is Decade, period number must be a DecadeOfMonth instance"
            )
            false
        } else {
            // The decade must be 1 to 3 and the month 1 to 12. For example, decade 4 of month 5 is
            // rejected and logged.
            if (periodNumber.decade.isInRange(3) && periodNumber.month
                    .isInRange(12)
            ) true else {
                Logger2.logWithCallStack(
                    PeriodNumberValidator::class.java.simpleName,
                    "Implementation error: ${periodNumber.decade} is not a valid month decade"
                )
                false
            }
        }
    }

    private fun Int.isInRange(upperBound: Int): Boolean = this in 1..upperBound

    companion object {
        // Result for period types that carry no period number to validate
        private val NOT_APPLICABLE: Nothing? = null
    }
}
