/*
 * Identifier whose getValue always returns the constant "-Root-", which toString also returns.
 */
package app.text11

internal class RootIdentifier : ValueProvider {
    override fun getValue(): String = "-Root-"

    override fun toString(): String = getValue()

    /**
     * Only another RootIdentifier can be equal, by comparing values; hashCode uses the same value,
     * so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is RootIdentifier -> value == other.value

        else -> false
    }

    override fun hashCode(): Int =
        value.hashCode()
}
