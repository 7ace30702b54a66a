/*
 * Exposes three string properties, each read again on every access from a static call on
 * NetworkConnectionException.
 */
package networkmessages

import pl.tallatia.module.mdc.api.exception.NetworkConnectionException

class NetworkMessages private constructor(
) {
     val connectionTitle : String
          get() = NetworkConnectionException.a()
     val connectionMessage : String
          get() = NetworkConnectionException.b()
     val retryButtonText : String
          get() = NetworkConnectionException.c()
}
