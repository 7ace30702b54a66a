/*
 * Orders dot-separated version strings newest-first by comparing their numeric parts in turn.
 */
package appversion

import kotlin.text.toIntOrNull

object VersionComparator : Comparator<String> {

    private fun compareVersionParts(v1: List<String>, v2: List<String>): Int {
        if (v1.isEmpty() || v2.isEmpty()) {
            return v1.size.compareTo(v2.size)
        }

        // A non-numeric part counts as smaller. For "2.10" against "2.9", the equal 2s recurse,
        // then 9 < 10, so "2.10" sorts first.
        val head1 = v1.first().toIntOrNull() ?: return -1
        val head2 = v2.first().toIntOrNull() ?: return 1

        return if (head1 == head2) compareVersionParts(v1.drop(1), v2.drop(1))
        else head1.compareTo(head2)
    }

    override fun compare(o1: String, o2: String): Int {
        // Operands are swapped so that newer versions sort first
        val version1Parts = o2.split(".")
        val version2Parts = o1.split(".")

        return compareVersionParts(version1Parts, version2Parts)
    }
}
