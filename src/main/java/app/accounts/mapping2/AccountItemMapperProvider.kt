/*
 * A singleton Dagger factory where get and provideMapper each build a new AccountItemMapper, and
 * getInstance returns the object itself.
 */
package app.accounts.mapping2

import dagger.internal.Factory

object AccountItemMapperProvider : Factory<AccountItemMapper> {
    @JvmStatic
    fun getInstance(): AccountItemMapperProvider {
        return this
    }

    override fun get(): AccountItemMapper {
        return provideMapper()
    }

    @JvmStatic
    fun provideMapper(): AccountItemMapper {
        return AccountItemMapper()
    }
}
