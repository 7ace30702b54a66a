/*
 * Orders version strings by comparing their dot-separated parts as integers from left to right,
 * returning -1, 0 or 1 at the first differing part.
 */
package com.calnono.one.domain.model.version

object VersionModelComparator : Comparator<VersionModel> {
    override fun compare(o1: VersionModel, o2: VersionModel): Int =
        compareVersions(o1.value, o2.value)

    private fun compareVersions(v1: String, v2: String): Int {
        val parts1 = v1.split(".")
        val parts2 = v2.split(".")

        val maxLength = maxOf(parts1.size, parts2.size)

        for (i in 0 until maxLength) {
            // Missing parts count as 0, so "1.2" equals "1.2.0" and "1.10" sorts after "1.9"; a
            // non-numeric part makes toInt throw NumberFormatException.
            val num1 = if (i < parts1.size) parts1[i].toInt() else 0
            val num2 = if (i < parts2.size) parts2[i].toInt() else 0

            if (num1 < num2) return -1
            if (num1 > num2) return 1
        }

        return 0
    }
}
