/*
 * Flags sort by key in String's case-sensitive lexicographic order.
 */
package app.featureflag

interface FeatureFlag : Comparable<FeatureFlag> {
    val key: String

    override fun compareTo(other: FeatureFlag): Int = key.compareTo(other.key)
}
