/*
 * A Logger2 that discards every message, whatever its level.
 */
package app.logging

import org.koin.core.logger.Level

class NoOpLogger : Logger2(Level.NONE) {
    override fun log(level: Level, msg: String) = Unit
}
