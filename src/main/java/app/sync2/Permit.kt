package app.sync2

/**
 * A permit that can be acquired and released.
 */
interface Permit {
    /**
     * Acquires a permit.
     */
    suspend fun acquire()

    /**
     * Releases the permit.
     */
    fun release()
}
