/*
 * Decides whether a path is rooted by measuring its root prefix with the platform separator; any
 * root length above zero counts as rooted.
 */
package io.util

import java.io.File

object FilePathUtils {
    /**
     * Root lengths with '/' as separator: "/x" gives 1, and "//srv/share/x" gives 12, covering the
     * server and share. "//srv" with no further separator gives 1. "C:/x" gives 3, "C:" with no
     * separator gives its full length of 2, and "a/b" gives 0.
     */
    private fun getRootLength(path: String): Int {
        val slash: Char = File.separatorChar
        val firstSlash: Int = path.indexOf(slash, startIndex = 0, ignoreCase = false)

        return when {
            firstSlash == 0 -> {
                if (path.length > 1 && path[1] == slash) {
                    val nextSlash = path.indexOf(slash, startIndex = 2, ignoreCase = false)
                    if (nextSlash >= 0) {
                        val nextNextSlash = path.indexOf(
                            slash, startIndex = nextSlash + 1, ignoreCase = false
                        )
                        if (nextNextSlash >= 0) nextNextSlash + 1 else path.length
                    } else {
                        1
                    }
                } else {
                    1
                }
            }

            firstSlash > 0 && path[firstSlash - 1] == ':' -> {
                firstSlash + 1
            }

            firstSlash == -1 && path.contains(':') -> {
                path.length
            }

            else -> 0
        }
    }

    /**
     * Determines whether this file path is rooted.
     */
    val File.isRooted: Boolean
        get() = getRootLength(this.path) > 0
}
