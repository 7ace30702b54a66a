package connectivity2

import com.calnono.one.domain.error.exception.NetworkException

/**
 * Failure is reported only by throwing; a normal return means no issue.
 */
interface ConnectivityChecker {

    /**
     * Checks device network conectivity
     *
     * @throws NetworkException When the device perceives a network issue
     */
    @Throws(NetworkException::class)
    fun checkConnectivity()
}
