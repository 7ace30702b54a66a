/*
 * Holds one nullable badge count; equality and hashing use that value alone.
 */
package app.badge

import java.util.Objects

internal class BadgeData(
    override val value: Int?
) : BadgeValueSource {
    /**
     * A null value equals only another null value of the same class.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
            (
                other?.javaClass == javaClass &&
                    (other as? BadgeData).let {
                        value == it?.value
                    }
                )
    }

    override fun hashCode(): Int {
        return Objects.hash(this.value)
    }

    override fun toString(): String {
        return "BadgeData(" +
            "value=$value" +
            ")"
    }
}
