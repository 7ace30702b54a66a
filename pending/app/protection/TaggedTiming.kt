/*
 * Records a tag with start, end and elapsed times, all defaulting to 0. Equality and hashing use
 * all four fields, and toString joins them with colons.
 */
package app.protection

import antivirus.Antivirus

class TaggedTiming(val tag: String, val startTime: Long = 0, val endTime: Long = 0, val elapsed: Long = 0) {

    companion object {
        /**
         * This is a TimingKey, not a TaggedTiming, and it is built once, when the class is
         * initialized, from Antivirus.current().
         */
        @JvmStatic
        val DEFAULT: TimingKey = TimingKey("StPkg", Antivirus.current())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaggedTiming) return false

        if (tag != other.tag) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (elapsed != other.elapsed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + elapsed.hashCode()
        return result
    }

    /**
     * A tag "scan" with times 10, 25 and 15 prints as "scan:10:25:15"; elapsed is printed as given
     * and is not computed from end minus start.
     */
    override fun toString(): String {
        return "$tag:$startTime:$endTime:$elapsed"
    }
}
