package app.text11

internal class RootIdentifier : ValueProvider {
    override val value: String = "-Root-"

    override fun toString(): String = value

    /**
     * Equality compares only the constant value, so all instances are equal.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is RootIdentifier -> value == other.value

        else -> false
    }

    override fun hashCode(): Int =
        value.hashCode()
}
