/*
 * Dagger Factory for the send-money mapper. It keeps a Provider of LocalizedStrings, and on each
 * get it pulls a loader from that Provider and builds a new SendMoneyNavigationMapperImpl through
 * createMapper.
 */
package app.payments

import javax.inject.Provider
import dagger.internal.Factory
import app.resources5.LocalizedStrings

class SendMoneyNavigationMapperProvider(
    private val stringLoaderProvider: Provider<LocalizedStrings>,
) : Factory<SendMoneyNavigationMapper.SendMoneyNavigationMapperImpl> {

    override fun get(): SendMoneyNavigationMapper.SendMoneyNavigationMapperImpl {
        // Nothing is cached here, so each call yields a separate mapper built on whatever loader
        // the provider returns at that moment.
        return createMapper(stringLoaderProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            stringLoaderProvider: Provider<LocalizedStrings>,
        ): SendMoneyNavigationMapperProvider = SendMoneyNavigationMapperProvider(stringLoaderProvider)

        @JvmStatic
        fun createMapper(
            stringLoader: LocalizedStrings,
        ): SendMoneyNavigationMapper.SendMoneyNavigationMapperImpl =
            SendMoneyNavigationMapper.SendMoneyNavigationMapperImpl(stringLoader)
    }
}
