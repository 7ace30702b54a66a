/*
 * Holds a numeric checksum with a set of file names, so names cannot repeat.
 */
package app.cache

data class ManifestFile(
    val checksum: Long,

    val files: Set<String>,
)
