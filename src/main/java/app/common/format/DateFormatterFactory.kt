/*
 * Stateless Dagger factory object: getInstance returns the object itself, and each get() creates a
 * new DateFormatter.
 */
package app.common.format

import annotations.MethodMarker
import dagger.internal.Factory

object DateFormatterFactory : Factory<DateFormatter> {
    @MethodMarker
    fun getInstance(): DateFormatterFactory = this

    @MethodMarker
    fun provideDateFormatter(): DateFormatter = DateFormatter()

    override fun get(): DateFormatter {
        return provideDateFormatter()
    }
}
