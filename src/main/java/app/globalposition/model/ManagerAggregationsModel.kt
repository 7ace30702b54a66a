/*
 * Holds an aggregation period from dateFrom to dateTo with a total and an expected AmountModel,
 * and compares by value over all four fields. Only dateFrom and totalAmount are readable from
 * outside.
 */
package app.globalposition.model

import com.calnono.one.domain.model.common.AmountModel
import java.util.Date

class ManagerAggregationsModel(
    val dateFrom: Date,
    private val dateTo: Date,
    val totalAmount: AmountModel,
    private val expectedAmount: AmountModel
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManagerAggregationsModel) return false

        // java.util.Date equality compares millisecond instants, so two dates on the same day at
        // different times are not equal.
        if (dateFrom != other.dateFrom) return false
        if (dateTo != other.dateTo) return false
        if (totalAmount != other.totalAmount) return false
        if (expectedAmount != other.expectedAmount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dateFrom.hashCode()
        result = 31 * result + dateTo.hashCode()
        result = 31 * result + totalAmount.hashCode()
        result = 31 * result + expectedAmount.hashCode()
        return result
    }

    override fun toString(): String {
        return "ManagerAggregationsModel(dateFrom=$dateFrom, dateTo=$dateTo, totalAmount=$totalAmount, expectedAmount=$expectedAmount)"
    }

}
