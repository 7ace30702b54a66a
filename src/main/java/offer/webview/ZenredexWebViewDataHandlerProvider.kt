/*
 * Dagger factory for ZenredexWebViewDataHandler that resolves the ZenredexConfig Provider on each
 * get and builds a new handler around it.
 */
package offer.webview

import app.garlenia.ZenredexConfig

public class ZenredexWebViewDataHandlerProvider(
    private val zenredexRepository: javax.inject.Provider<ZenredexConfig>
) : dagger.internal.Factory<ZenredexWebViewDataHandler> {
    /**
     * Each call reads the Provider again, so the new handler uses whatever config the Provider
     * returns at that moment.
     */
    public override fun get(): ZenredexWebViewDataHandler =
        createHandler(zenredexRepository.get())

    public companion object {
        @JvmStatic
        public fun create(zenredexRepository: javax.inject.Provider<ZenredexConfig>):
                ZenredexWebViewDataHandlerProvider = ZenredexWebViewDataHandlerProvider(
            zenredexRepository)

        // Direct construction path for callers that already hold an ZenredexConfig.
        @JvmStatic
        public fun createHandler(zenredexRepository: ZenredexConfig): ZenredexWebViewDataHandler =
                ZenredexWebViewDataHandler(zenredexRepository)
    }
}
