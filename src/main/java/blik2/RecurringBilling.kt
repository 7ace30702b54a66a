/*
 * Three shapes of recurring billing share an expiration date and a deferrable flag, so callers can
 * read both without checking the subtype. WithAmount makes every field non-null and adds the next
 * amount, while Monthly and OneOff leave their dates nullable.
 */
package blik2

import com.calnono.one.pl.blik.domain.model.BlikRecurringTransactionFrequency
import java.math.BigDecimal
import java.util.Date

/**
 * Model for blik recurring billing
 */
sealed interface RecurringBilling {

    /**
     * Nullable at this level because Monthly and OneOff may lack it, even though WithAmount always
     * sets it.
     */
    val expirationDate: Date?

    val isDeferrable: Boolean

    data class Monthly(
        val frequency: BlikRecurringTransactionFrequency?,
        val nextBillingDate: Date?,
        override val expirationDate: Date?,
        override val isDeferrable: Boolean
    ): RecurringBilling {
        /**
         * Uses a one-letter prefix instead of the class name, so logs stay short.
         */
        override fun toString(): String =
            "M(frequency=$frequency, nextBillingDate=$nextBillingDate, expirationDate=$expirationDate, isDeferrable=$isDeferrable)"
    }

    /**
     * The only variant with a next billing amount.
     */
    data class WithAmount(
        val frequency: BlikRecurringTransactionFrequency,
        val nextBillingAmount: BigDecimal,
        val nextBillingDate: Date,
        override val expirationDate: Date,
        override val isDeferrable: Boolean
    ): RecurringBilling {
        /**
         * Same short format as the other variants, with the amount included.
         */
        override fun toString(): String =
            "A(frequency=$frequency, nextBillingAmount=$nextBillingAmount, nextBillingDate=$nextBillingDate, expirationDate=$expirationDate, isDeferrable=$isDeferrable)"
    }

    data class OneOff(
        val nextBillingDate: Date?,
        override val expirationDate: Date?,
        override val isDeferrable: Boolean
    ): RecurringBilling {
        /**
         * Short format with no frequency, since OneOff has none.
         */
        override fun toString(): String =
            "O(nextBillingDate=$nextBillingDate, expirationDate=$expirationDate, isDeferrable=$isDeferrable)"
    }

}
