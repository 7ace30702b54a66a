package blik7

import com.calnono.one.pl.blik.domain.model.BlikRecurringTransactionFrequency

// Parses inputs such as "12M" (1-999 followed by D, W, M or Y); returns null when the input does not match.
fun parseFrequency(frequencyInput: String): BlikRecurringTransactionFrequency? =
    Regex("([1-9][0-9]{0,2})([DWMY])")
        .matchEntire(frequencyInput)
        ?.groupValues
        ?.let { groups ->
            val unit =
                when (groups[2]) {
                    "D" -> BlikRecurringTransactionFrequency.Unit.DAY
                    "W" -> BlikRecurringTransactionFrequency.Unit.WEEK
                    "M" -> BlikRecurringTransactionFrequency.Unit.MONTH
                    "Y" -> BlikRecurringTransactionFrequency.Unit.YEAR
                    else -> throw IllegalArgumentException("Invalid frequency input")
                }
            // Group 1 is one to three digits with no leading zero, so toInt cannot fail and yields
            // 1-999; "12M" gives 12 and MONTH.
            BlikRecurringTransactionFrequency(
                groups[1].toInt(),
                unit,
            )
        }
