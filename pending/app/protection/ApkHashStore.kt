/*
 * Remembers a set of package names as a SHA-1 digest in preferences, so a later check can tell
 * whether the set has changed.
 */
package app.protection

class ApkHashStore(private val prefs: SharedPreferenceStore) {
    fun checkDigest(packageNames: ArrayList<String>): CacheResult {
        // Digest of the sorted names, compared with the stored one
        val sortedNames = packageNames.toSortedSet()
        // Sorting into a set drops duplicates and order, so [b, a, a] is hashed as "a,b".
        val digest = HashUtils.sha1OfString(sortedNames.joinToString(separator = ","))
        with(prefs) {
            return CacheResult(digest, digest == preferences.getString("pref-lp-cch-dgst", ""))
        }
    }

    fun saveDigest(result: CacheResult) {
        with(prefs) {
            putString("pref-lp-cch-dgst", result.digest)
        }
    }
}
