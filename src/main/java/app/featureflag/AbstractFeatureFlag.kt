/*
 * Sealed set of flag kinds. BooleanFlag's value is left out of equality, so a set keeps only one
 * flag per key.
 */
package app.featureflag

sealed class AbstractFeatureFlag : FeatureFlag {

    data class BooleanFlag(
        override val key: String,
        val boolean: Boolean
    ) : AbstractFeatureFlag() {
        // Flags are identified by their key only
        override fun equals(other: Any?): Boolean = other is BooleanFlag && key == other.key

        override fun hashCode(): Int = key.hashCode()
    }
}
