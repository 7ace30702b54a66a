/*
 * Singleton Dagger Factory for GooglePayErrorMapper; each get() or create() call builds a new
 * mapper.
 */
package torlatra

import dagger.internal.Factory as e_2

object GooglePayErrorMapperProvider : e_2<GooglePayErrorMapper> {
    @JvmStatic
    val instance: GooglePayErrorMapperProvider
        get() = this

    @JvmStatic
    fun create(): GooglePayErrorMapper = GooglePayErrorMapper()

    override fun get(): GooglePayErrorMapper = create()
}
