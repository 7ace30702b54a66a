/*
 * Wraps a string so that equality, hash and text all follow that string alone.
 */
package app.value

class StringValue(override val value: String) : NamedValue {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only StringValue instances can match, so another NamedValue with the same value is not
        // equal.
        if (other !is StringValue) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
