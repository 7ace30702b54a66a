package file.model

/**
 * Pairs a file name with the file's raw bytes held in memory.
 */
class FileData(
    val fileName: String,
    val file: ByteArray,
)
