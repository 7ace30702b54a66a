/*
 * Dagger Factory for CardFactoryImpl: get and createCardFactory each build a new instance, and
 * instance returns this object.
 */
package app.card

import dagger.internal.Factory

object CardFactoryProvider : Factory<CardFactoryImpl> {
    override fun get(): CardFactoryImpl {
        return createCardFactory()
    }

    @JvmStatic
    fun createCardFactory(): CardFactoryImpl {
        return CardFactoryImpl()
    }

    @JvmStatic
    fun instance(): CardFactoryProvider = this
}
