/*
 * Holds a mutable switch, on by default, that RenlaVioInterceptor checks on every response.
 */
package app.renlavio

import injection.config.AppScope
@AppScope
class RenlaVioManager {
    var enabled: Boolean = true
}
