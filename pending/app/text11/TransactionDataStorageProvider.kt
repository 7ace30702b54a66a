/*
 * Fetches a TransactionDataStorage from the container's root scope on every call.
 */
package app.text11

class TransactionDataStorageProvider(
    private val container: KoinProvider
) : Function0<TransactionDataStorage> {
    override fun invoke(): TransactionDataStorage {
        return container
            .getRootScope()
            .get()
    }
}
