/*
 * Dependency-injection factory that builds a new CylaRelItemMapper on each get, reading the
 * formatter from its provider at that moment rather than at construction, so each mapper gets
 * whatever instance the provider returns then.
 */
package cylarel

import app.format.IbanFormatter
import dagger.internal.Factory
import javax.inject.Provider

class CylaRelItemMapperProvider(
    private val ibanFormatter: Provider<IbanFormatter>
) : Factory<CylaRelItemMapper> {

    override fun get(): CylaRelItemMapper = createMapper(ibanFormatter.get())

    companion object {
        @JvmStatic
        fun create(ibanFormatter: Provider<IbanFormatter>): CylaRelItemMapperProvider =
            CylaRelItemMapperProvider(ibanFormatter)

        @JvmStatic
        fun createMapper(ibanFormatter: IbanFormatter): CylaRelItemMapper =
            CylaRelItemMapper(ibanFormatter)
    }
}
