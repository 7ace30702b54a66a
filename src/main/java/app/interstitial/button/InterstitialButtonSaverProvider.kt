/*
 * Dagger-style factory for InterstitialButtonSaverImpl: create wraps a data source provider, and
 * get resolves it and passes the result to newSaver.
 */
package app.interstitial.button

import dagger.internal.Factory
import javax.inject.Provider

class InterstitialButtonSaverProvider(
    private val dataSourceProvider: Provider<InterstitialButtonDataSource>
) : Factory<InterstitialButtonSaverImpl> {
    /**
     * Every call builds a new saver around whatever data source the provider returns at that
     * moment.
     */
    override fun get(): InterstitialButtonSaverImpl = newSaver(dataSourceProvider.get())

    companion object {
        @JvmStatic
        fun create(
            dataSourceProvider: Provider<InterstitialButtonDataSource>
        ): InterstitialButtonSaverProvider = InterstitialButtonSaverProvider(dataSourceProvider)

        @JvmStatic
        fun newSaver(
            dataSource: InterstitialButtonDataSource
        ): InterstitialButtonSaverImpl = InterstitialButtonSaverImpl(dataSource)
    }
}
