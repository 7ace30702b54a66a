/*
 * Drops messages below a minimum Level before passing them to the subclass's log.
 */
package app.logging

import org.koin.core.logger.Level

abstract class Logger2(private var minLevel: Level) {
    abstract fun log(level: Level, msg: String)

    /**
     * Compares the enum order, so with minLevel WARNING a debug call is dropped while error
     * passes.
     */
    fun isEnabled(lvl: Level) = minLevel <= lvl

    fun logAt(lvl: Level, msg: String) {
        if (isEnabled(lvl)) log(lvl, msg)
    }
    fun debug(msg: String) {
        logAt(Level.DEBUG, msg)
    }

    fun error(msg: String) {
        logAt(Level.ERROR, msg)
    }

    fun warn(msg: String) {
        logAt(Level.WARNING, msg)
    }

    fun info(msg: String) {
        logAt(Level.INFO, msg)
    }
}
