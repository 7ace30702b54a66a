/*
 * Dagger factory for AuthDataMapper: the single factory object comes from instance or factory(),
 * and every get() or create() returns a fresh mapper.
 */
package app.blik.mapper

import dagger.internal.Factory

class AuthDataMapperFactory private constructor() : Factory<AuthDataMapper> {

    override fun get() = create()

    companion object {

        @JvmField
        val instance = AuthDataMapperFactory()

        @JvmStatic
        fun factory(): AuthDataMapperFactory = instance

        @JvmStatic
        fun create(): AuthDataMapper {
            return AuthDataMapper()
        }
    }
}
