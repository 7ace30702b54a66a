/*
 * Factory function that fetches three typed services from the Settings2 scope and bundles them
 * into a new ServiceBundle on each call; the second argument is not read. The companion holds one
 * shared instance.
 */
package app.text8

private class McServiceFactory() : Function2<Settings2, ArgsHolder, ServiceBundle> {
    override fun invoke(scope: Settings2, type: ArgsHolder): ServiceBundle {
        val netService = scope.get<HandlerHolder>()
        val repository = scope.get<KeyStore2>()
        val references = scope.get<WalletDataEncryptor>()
        return ServiceBundle(netService, repository, references)
    }

    companion object {
        val instance: McServiceFactory = McServiceFactory()
    }
}
