/*
 * Holds order timing: an order id plus a delay in minutes or a calendar time, and each factory
 * sets at most one of these.
 */
package eu.pelravex.vas.order4

import java.util.Calendar

class TimingParams(val orderId: Long, val inMins: Int?, val atTime: Calendar?) {
    companion object Factory {
        fun ofOrderId(orderId: Long) = TimingParams(orderId, null, null)
        fun ofMinutes(orderId: Long, inMins: Int) = TimingParams(orderId, inMins = inMins, atTime = null)
        fun ofTime(orderId: Long, atTime: Calendar) = TimingParams(orderId, inMins = null, atTime = atTime)
    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is TimingParams -> false
        orderId != other.orderId -> false
        inMins != other.inMins -> false
        atTime != other.atTime -> false
        else -> true
    }

    /**
     * Mixes all three fields as equals compares them, with nulls counting as 0. For example,
     * orderId 1, inMins 5 and no time give 31*(31*1+5) = 1116.
     */
    override fun hashCode() = 31 * (31 * orderId.hashCode() + (inMins?.hashCode() ?: 0)) + (atTime?.hashCode() ?: 0)

    override fun toString() = "Params(orderId=$orderId, inMins=$inMins, atTime=$atTime)"
}
