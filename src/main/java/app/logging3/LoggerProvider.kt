/*
 * Dagger Factory object for DynatraceLogger; get and create build a new instance on each call, and
 * getInstance returns the object itself.
 */
package app.logging3

import annotations.MethodMarker
import dagger.internal.Factory

object LoggerProvider : Factory<DynatraceLogger> {

    @MethodMarker
    fun getInstance(): LoggerProvider {
        return this
    }

    @MethodMarker
    fun create(): DynatraceLogger {
        return DynatraceLogger()
    }

    override fun get(): DynatraceLogger {
        return create()
    }
}
