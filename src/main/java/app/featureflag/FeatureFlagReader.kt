/*
 * Answers whether the flag stored under the given key is on.
 */
package app.featureflag

interface FeatureFlagReader {
    fun isEnabled(key: String): Boolean
}
