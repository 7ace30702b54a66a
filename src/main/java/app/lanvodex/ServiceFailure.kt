/*
 * Models a service failure as a sealed type; ServiceError carries an optional message.
 */
package app.lanvodex

sealed class ServiceFailure {
    data class ServiceError(val message: String? = null) : ServiceFailure()
}
