package pl.tallatia.module.security.api.hash

import java.io.IOException
import java.security.NoSuchAlgorithmException

/**
 * Checksum verification contract.
 */
interface ChecksumVerifier {
    /**
     * Verify checksum of given [clazz] against [expectedChecksum].
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun verify(clazz: Class<*>, expectedChecksum: String, code: String)

    /**
     * Registers a handler that receives a string.
     */
    fun setErrorCallback(action: (String) -> Unit)
}
